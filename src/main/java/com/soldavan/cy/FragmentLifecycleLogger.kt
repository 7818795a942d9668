/*
 * Logs fragment creation and destruction under the FragmentLifecycle tag, using each fragment's
 * toString.
 */
package com.soldavan.cy

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.orhanobut.logger.Logger

class FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Logger.t("FragmentLifecycle").i("$f - onFragmentCreated ")
        // Marks every created fragment as retained, so activity recreation on a configuration
        // change keeps the instance rather than rebuilding it.
        f.retainInstance = true
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Logger.t("FragmentLifecycle").i("$f - onFragmentDestroyed ")
    }

}
