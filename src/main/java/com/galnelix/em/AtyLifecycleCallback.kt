/*
 * Keeps a linked list of live activities, adding each one when it is created and removing it when
 * it is destroyed, so removeAllActivity can finish every one still open; CrashHelper registers it
 * and calls that method just before it kills the process.
 */
package com.galnelix.em

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedList

class AtyLifecycleCallback : Application.ActivityLifecycleCallbacks {

    private val atylist = LinkedList<Activity>() //双向链表,存储所有活动的activity;

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeAcitvity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addAcitvity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    private fun addAcitvity(aty: Activity) {
        atylist.add(aty)
    }

    private fun removeAcitvity(aty: Activity) {
        atylist.remove(aty)
    }

    fun removeAllActivity() {
        for (atyIndex in atylist) {
            atyIndex.finish()
            // Passing 0, 0 removes the exit animation of the finishing activity.
            atyIndex.overridePendingTransition(0, 0)
        }
    }

}
