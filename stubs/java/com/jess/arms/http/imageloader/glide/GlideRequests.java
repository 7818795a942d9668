/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.http.imageloader.glide;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.RequestManager;

/**
 * The Glide request manager of one lifecycle owner; {@link #load(Object)} starts a request.
 */
public final class GlideRequests {

    private final RequestManager requestManager;

    GlideRequests(@NonNull RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /** Any model Glide takes: a URL string, a File, a resource id, a Uri ... */
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return new GlideRequest<>(requestManager.load(model));
    }
}
