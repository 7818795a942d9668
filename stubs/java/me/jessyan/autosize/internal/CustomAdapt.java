/* Stand-in for AndroidAutoSize (me.jessyan.autosize), not served on Maven Central: only the members this app calls. */
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that states its own design size: the size in dp of the design's width
 * (isBaseOnWidth true) or height (false).
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
