/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.http.imageloader;

/**
 * The app-wide image loader handed to presenters by injection. The app injects it but loads every
 * image through {@link com.jess.arms.http.imageloader.glide.GlideArms}, so it carries no members.
 */
public final class ImageLoader {
}
