/* Stand-in for okhttputils (com.zhy.http.okhttp), not served on Maven Central in the form this app
 * calls: only the members UpdateAppHttpUtil uses, on OkHttp 3. Callbacks run on the main thread. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET with the params in the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder withParams = parsed.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            withParams.addQueryParameter(param.getKey(), param.getValue());
        }
        return new RequestCall(new Request.Builder().url(withParams.build()).get().build());
    }
}
