/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.FormatPrinter;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * What the app configures: base URL, HTTP hooks, error listener, Gson options and OkHttp options.
 * {@link com.jess.arms.di.component.ArmsAppComponent} builds its objects from it.
 */
public final class GlobalConfigModule {

    /** Asked for the base URL when Retrofit is first built (so a stored setting is read then). */
    public interface BaseUrl {
        @NonNull
        HttpUrl url();
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    private final BaseUrl baseUrl;
    private final GlobalHttpHandler globalHttpHandler;
    private final ResponseErrorListener responseErrorListener;
    private final AppModule.GsonConfiguration gsonConfiguration;
    private final FormatPrinter formatPrinter;
    private final OkhttpConfiguration okhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.globalHttpHandler = builder.globalHttpHandler;
        this.responseErrorListener = builder.responseErrorListener;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.formatPrinter = builder.formatPrinter;
        this.okhttpConfiguration = builder.okhttpConfiguration;
    }

    public BaseUrl getBaseUrl() {
        return baseUrl;
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return globalHttpHandler;
    }

    @Nullable
    public ResponseErrorListener getResponseErrorListener() {
        return responseErrorListener;
    }

    @Nullable
    public AppModule.GsonConfiguration getGsonConfiguration() {
        return gsonConfiguration;
    }

    @Nullable
    public FormatPrinter getFormatPrinter() {
        return formatPrinter;
    }

    @Nullable
    public OkhttpConfiguration getOkhttpConfiguration() {
        return okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private BaseUrl baseUrl;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private FormatPrinter formatPrinter;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        public Builder baseurl(@NonNull BaseUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder formatPrinter(FormatPrinter formatPrinter) {
            this.formatPrinter = formatPrinter;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            // A missing base URL fails here, unlike MVPArms, whose config falls back to a default
            // URL when none is given.
            if (baseUrl == null) throw new IllegalStateException("baseurl is required");
            return new GlobalConfigModule(this);
        }
    }
}
