/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served on Maven Central: only the members this app calls, doing the real work. */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Passes every error that reaches an ErrorHandleSubscriber to the app's ResponseErrorListener.
 */
public final class RxErrorHandler {

    private final Context mContext;
    @Nullable
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(@NonNull Throwable t) {
        if (mResponseErrorListener != null) mResponseErrorListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(@Nullable ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) throw new IllegalStateException("context is required");
            return new RxErrorHandler(this);
        }
    }
}
