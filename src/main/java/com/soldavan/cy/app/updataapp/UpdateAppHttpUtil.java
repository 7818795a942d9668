/*
 * Implements HttpManager on top of OkHttpUtils by turning each library callback into the simpler
 * HttpManager callback. Failures pass the exception and any response through validateError, so
 * callers receive only a message string. Successful GET and POST bodies pass through unchanged,
 * and a download passes on the saved File.
 */
package com.soldavan.cy.app.updataapp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *      封装Http请求  需要引入OkHttpUtil
 *
 *
 */

public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Used only by asyncGet, to reach the app component's OkHttpClient.
     */
    private Context context;

    public UpdateAppHttpUtil(Context context) {
        this.context = context;

    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // Hands the app component's OkHttpClient to OkHttpUtils before each GET. asyncPost and download
        // skip this step, so they use whatever client OkHttpUtils holds at that moment.
        OkHttpUtils.initClient(ArmsUtils.obtainAppComponentFromContext(context).okHttpClient());
        ((com.zhy.http.okhttp.builder.GetBuilder) OkHttpUtils.get().url(url))
                .params(params)
                    .build()
                        .execute(new StringCallback() {
                             @Override
                              public void onError(Call call, Response response, Exception e, int id) {
                                // The library's exception and any partial response are reduced to
                                // one string before reaching the caller.
                                callBack.onError(validateError(e, response));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                callBack.onResponse(response);
                            }
                        });
    }

    /**
     * The params map becomes form fields of the POST body through PostFormBuilder.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        ((PostFormBuilder) OkHttpUtils.post().url(url))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });

    }


    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // The download runs on whatever client OkHttpUtils holds at this point.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The library's progress value and total byte count are forwarded
                        // unchanged.
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callback.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        callback.onResponse(file);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The base onBefore runs first, then the caller's preparation hook.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });

    }




}
