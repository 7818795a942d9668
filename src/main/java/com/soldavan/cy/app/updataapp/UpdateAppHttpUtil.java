package com.soldavan.cy.app.updataapp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.zhy.http.okhttp.a.d;
import com.zhy.http.okhttp.a_2;
import com.zhy.http.okhttp.b.b_2;
import com.zhy.http.okhttp.b.c_2;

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
     * Only asyncGet uses this context, to reach the app component's OkHttpClient.
     */
    private Context context;

    public UpdateAppHttpUtil(Context context) {
        this.context = context;

    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        // Hands the app component's OkHttpClient to a_2 before each GET. asyncPost and download
        // skip this step, so they use whatever client a_2 holds at that moment.
        a_2.a(ArmsUtils.obtainAppComponentFromContext(context).okHttpClient());
        ((com.zhy.http.okhttp.a.a_2) a_2.b().a(url))
                .a(params)
                    .a()
                        .b(new c_2() {
                             @Override
                              public void onError(Call call, Response response, Exception e, int id) {
                                // The exception and response are reduced to a single string by
                                // validateError. The request id is dropped in every callback.
                                callBack.onError(validateError(e, response));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                callBack.onResponse(response);
                            }
                        });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        ((d) a_2.c().a(url))
                .a(params)
                .a()
                .b(new c_2() {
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
        a_2
                .b()
                .a(url)
                .a()
                .b(new b_2(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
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
                        // The super call runs first, so the base class prepares for the request
                        // before the caller's onBefore runs.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });

    }




}
