/* Stand-in for FlycoTabLayout (com.flyco.tablayout), not served on Maven Central for the support library: only
   the members this app calls, doing the real work. */
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

/** Title and icons of one tab of a CommonTabLayout. */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
