/* Stand-in for youth Banner 1.x (com.youth.banner), not served on Maven Central in this version: only the members
   this app calls, doing the real work. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of a banner page and shows one image (path) in it. */
public interface ImageLoaderInterface<T extends View> {

    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}
