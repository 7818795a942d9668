/* Stand-in for okhttputils (com.zhy.http.okhttp), not served on Maven Central in the form this app
 * calls: only the members UpdateAppHttpUtil uses, on OkHttp 3. Callbacks run on the main thread. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

/** A built request, ready to run. */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public void execute(Callback<?> callback) {
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
