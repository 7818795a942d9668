/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer shows for the layout. */
public interface RefreshInternal {
    @NonNull
    android.view.View getView();

    /** colors[0] is the background, colors[1] (if given) the text and icon colour. */
    void setPrimaryColors(@ColorInt int... colors);

    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** The refresh or load ended, successfully or not. */
    void onFinish(@NonNull RefreshLayout layout, boolean success);
}
