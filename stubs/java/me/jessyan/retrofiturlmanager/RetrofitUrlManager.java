/* Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), not served on Maven Central: only the members this app calls, doing the real work. */
package me.jessyan.retrofiturlmanager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a request carrying the header {@code Domain-Name: X} to the URL registered for X with
 * {@link #putDomain}: scheme, host and port are taken from that URL, its path is put before the
 * request's path, and the header is dropped. {@link #with} adds this to an OkHttp client.
 */
public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static volatile RetrofitUrlManager sInstance;

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) sInstance = new RetrofitUrlManager();
            }
        }
        return sInstance;
    }

    public OkHttpClient.Builder with(@NonNull OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** Registers (or replaces) the URL for a domain name. */
    public void putDomain(@NonNull String domainName, @NonNull String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) throw new IllegalArgumentException("Invalid url: " + domainUrl);
        mDomainNameHub.put(domainName, url);
    }

    /** The URL registered for a domain name, or null. */
    @Nullable
    public HttpUrl fetchDomain(@NonNull String domainName) {
        return mDomainNameHub.get(domainName);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) return request;
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = fetchDomain(domainName.trim());
        if (domainUrl == null) return newRequest.build();

        List<String> segments = new ArrayList<>();
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        segments.addAll(request.url().encodedPathSegments());
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath("/");
        for (String segment : segments) url.addEncodedPathSegment(segment);
        return newRequest.url(url.build()).build();
    }
}
