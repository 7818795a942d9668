/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout.api;

/** The view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {
    /** Shows (or stops showing) that there is nothing more to load. */
    void setNoMoreData(boolean noMoreData);
}
