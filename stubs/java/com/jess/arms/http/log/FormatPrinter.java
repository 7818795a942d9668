/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.http.log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Receives what {@link RequestInterceptor} logs: requests with a text body (printJsonRequest) or
 * another body (printFileRequest), and responses likewise.
 */
public interface FormatPrinter {

    void printJsonRequest(Request request, String bodyString);

    void printFileRequest(Request request);

    void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                           String bodyString, List<String> segments, String message, String responseUrl);

    void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers,
                           List<String> segments, String message, String responseUrl);
}
