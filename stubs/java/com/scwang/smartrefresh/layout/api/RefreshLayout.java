/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

/** A layout that refreshes its content when pulled down and loads more when pulled up. */
public interface RefreshLayout {

    /** Colour resources: [0] the header/footer background, [1] their text and icons. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
