/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.http.log;

import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * First interceptor of the shared OkHttp client: lets the {@link GlobalHttpHandler} see and replace
 * each request and response, and hands both to the {@link FormatPrinter}. A text response body is
 * read without consuming it, so the converter still gets it.
 */
public final class RequestInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Nullable
    private final GlobalHttpHandler handler;
    @Nullable
    private final FormatPrinter printer;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler, @Nullable FormatPrinter printer) {
        this.handler = handler;
        this.printer = printer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) request = handler.onHttpRequestBefore(chain, request);

        if (printer != null) {
            RequestBody requestBody = request.body();
            if (requestBody != null && isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                printer.printJsonRequest(request, buffer.readString(charsetOf(requestBody.contentType())));
            } else {
                printer.printFileRequest(request);
            }
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long chainMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        ResponseBody body = response.body();
        String bodyString = null;
        MediaType contentType = body == null ? null : body.contentType();
        if (body != null && (contentType == null || isText(contentType))) {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            bodyString = source.buffer().clone().readString(charsetOf(contentType));
        }

        if (printer != null) {
            String url = response.request().url().toString();
            if (bodyString != null) {
                printer.printJsonResponse(chainMs, response.isSuccessful(), response.code(), response.headers().toString(),
                        contentType, bodyString, response.request().url().encodedPathSegments(), response.message(), url);
            } else {
                printer.printFileResponse(chainMs, response.isSuccessful(), response.code(), response.headers().toString(),
                        response.request().url().encodedPathSegments(), response.message(), url);
            }
        }

        if (handler != null) return handler.onHttpResultResponse(bodyString, chain, response);
        return response;
    }

    private static Charset charsetOf(@Nullable MediaType type) {
        return type == null ? UTF8 : type.charset(UTF8);
    }

    /** json, xml, html, plain text and url-encoded forms are text; multipart and binary types are not. */
    private static boolean isText(@Nullable MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
