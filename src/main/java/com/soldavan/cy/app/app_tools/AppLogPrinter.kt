/*
 * Implements the HTTP log FormatPrinter by sending condensed lines to Logger at debug level.
 * Request bodies are printed with a prefix, and file requests are printed by body length. JSON
 * responses are printed as the raw body, and file responses only as a fixed marker.
 */
package com.soldavan.cy.app.app_tools

import com.jess.arms.http.log.FormatPrinter
import com.orhanobut.logger.Logger

import okhttp3.MediaType
import okhttp3.Request

class AppLogPrinter : FormatPrinter {

    override fun printFileResponse(chainMs: Long, isSuccessful: Boolean, code: Int, headers: String?, segments: MutableList<String>?, message: String?, responseUrl: String?) {
        Logger.d("Response-File");
    }

    override fun printJsonRequest(request: Request?, bodyString: String?) {
        Logger.d("Request-" + bodyString);
    }

    override fun printFileRequest(request: Request?) {
        // Prints "null" when the request or its body is missing, and -1 when OkHttp cannot tell
        // the length.
        Logger.d("Request-FileLength:" + request?.body()?.contentLength());
    }

    override fun printJsonResponse(chainMs: Long, isSuccessful: Boolean, code: Int, headers: String?, contentType: MediaType?, bodyString: String?, segments: MutableList<String>?, message: String?, responseUrl: String?) {
        Logger.d(bodyString)
    }
}
