/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.http.imageloader.glide;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * One image request: placeholder/error images, then {@link #into(ImageView)} starts the load.
 */
public final class GlideRequest<T> {

    private RequestBuilder<T> builder;

    GlideRequest(@NonNull RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** Shown while the image loads. */
    @NonNull
    public GlideRequest<T> placeholder(@DrawableRes int resourceId) {
        builder = builder.apply(RequestOptions.placeholderOf(resourceId));
        return this;
    }

    /** Shown when the load fails. */
    @NonNull
    public GlideRequest<T> error(@DrawableRes int resourceId) {
        builder = builder.apply(RequestOptions.errorOf(resourceId));
        return this;
    }

    @NonNull
    public ViewTarget<ImageView, T> into(@NonNull ImageView view) {
        return builder.into(view);
    }
}
