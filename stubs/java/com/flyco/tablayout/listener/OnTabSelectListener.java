/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served on Maven Central for the support library: only
   the members this app calls, doing the real work. */
package com.flyco.tablayout.listener;

/** Told when a tab is clicked: onTabSelect for another tab, onTabReselect for the current one. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
