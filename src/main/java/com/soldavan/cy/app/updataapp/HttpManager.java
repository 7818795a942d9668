/*
 * Abstracts the HTTP layer used by the update flow. GET and POST take a URL and form parameters
 * and answer through Callback with either the body string or an error message. download saves the
 * file under the given path and file name and reports through FileCallback. Each call returns at
 * once, and results arrive later through the callback.
 */
package com.soldavan.cy.app.updataapp;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

/**
 *      网络请求接口   实现类通过传入的url下载文件，或者通过url获取Json数据。
 *
 *      封装了所有网络请求后会回调到这个类中
 *
 */

public interface HttpManager {
    /**
     * 异步的Get请求
     */
    void  asyncGet(@NonNull String url, @NonNull Map<String, String> params,
                   @NonNull Callback callBack);


    /**
     * 异步的Post请求
     */
    void  asyncPost(@NonNull String url, @NonNull Map<String, String> params,
                    @NonNull Callback callBack);


    /**
     * 文件下载
     */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName,
                  @NonNull FileCallback callback);

    interface  Callback{
        public  void  onResponse(String result);
        public  void  onError(String error);
    }


    /**
     * In UpdateAppHttpUtil, onBefore fires as the request starts, onProgress follows as bytes
     * arrive, and onError or onResponse ends the download.
     */
    interface  FileCallback{
        /**
         * 下载之前的准备
         */
        public void onBefore();

        /**
         * 下载进度
         */
        public void onProgress(float progress, long total);

        /**
         * 下载失败回调
         */
        public void onError(String error);

        /**
         * 下载完成回调
         */
        public void onResponse(File file);
    }
}
