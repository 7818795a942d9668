/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central under this
   package name: only the members this app calls, doing the real work. */
package com.scwang.smartrefresh.layout.constant;

/** What the layout is doing. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
