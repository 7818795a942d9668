/* Stand-in for okhttputils (com.zhy.http.okhttp), not served on Maven Central in the form this app
 * calls: only the members UpdateAppHttpUtil uses, on OkHttp 3. Callbacks run on the main thread. */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /** Later requests go through this client. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Each call replaces the client here, unlike okhttputils, where initClient builds the
        // instance only while none exists and later calls keep the first one.
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient != null ? okHttpClient : new OkHttpClient());
            return instance;
        }
    }

    /** The client set by initClient, or a plain one when none was set. */
    public static OkHttpUtils getInstance() {
        OkHttpUtils current = instance;
        if (current == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
                current = instance;
            }
        }
        return current;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Runs the call on OkHttp's threads; onBefore, onError/onResponse and onAfter come on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(RequestCall requestCall, final Callback callback) {
        // this app gives its requests no ids
        final int id = 0;
        final Request request = requestCall.getRequest();
        // onBefore is posted to the main thread here, whereas okhttputils calls it from
        // RequestCall.execute on the calling thread; a null callback is also not swapped for a
        // default one here, as it is there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, null, e, callback, id);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(call, response, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(call, response, new IOException("request failed, response's code is : " + response.code()), callback, id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, response, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendError(final Call call, final Response response, final Exception e, final Callback<?> callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e, id);
                callback.onAfter(id);
            }
        });
    }
}
