/*
 * Logs each activity lifecycle callback under the ActivityLifecycle tag, using the activity's
 * localClassName. On every start it also binds the shared toolbar: the title view gets the
 * activity title, and the back container calls onBackPressed. Each step is wrapped on its own, so
 * an activity that lacks either view still starts.
 */
package com.soldavan.cy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.orhanobut.logger.Logger

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivityPaused ")
    }

    override fun onActivityResumed(activity: Activity?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivityResumed ")
    }

    /**
     * Runs on every start, so the title and click listener are set again after returning from
     * another activity.
     */
    override fun onActivityStarted(activity: Activity) {
        try {
            // In a layout without toolbar_title this call yields null, which throws on assignment
            // and is swallowed below.
            activity.findViewById<TextView>(R.id.toolbar_title).text = activity.title
        }catch (e:Exception){

        }
        try {
            activity.findViewById<RelativeLayout>(R.id.toolbar_back).setOnClickListener { activity.onBackPressed() }
        }catch (e:Exception){
            Logger.e("找不到返回键ID：R.id.toolbar_back - "+activity.localClassName)
        }
        Logger.t("ActivityLifecycle").i("${activity.localClassName} - onActivityStarted ")
    }

    override fun onActivityDestroyed(activity: Activity?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivityDestroyed ")
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivitySaveInstanceState ")
    }

    override fun onActivityStopped(activity: Activity?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivityStopped ")
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        Logger.t("ActivityLifecycle").i("${activity?.localClassName} - onActivityCreated ")
    }
}
