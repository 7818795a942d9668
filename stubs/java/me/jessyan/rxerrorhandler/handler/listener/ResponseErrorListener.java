/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served on Maven Central: only the members this app calls, doing the real work. */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** The app's single place for request errors. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
