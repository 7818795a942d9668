/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The stack of live activities, fed by {@link ActivityLifecycle}: created activities are added,
 * destroyed ones removed; the resumed one is the current activity until it stops.
 */
public final class AppManager {

    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new LinkedList<>();
    @Nullable
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) sAppManager = new AppManager();
            }
        }
        return sAppManager;
    }

    /** A new Application starts with an empty stack. */
    public AppManager init(Application application) {
        synchronized (AppManager.class) {
            if (mApplication != application) {
                mActivityList.clear();
                mCurrentActivity = null;
            }
            mApplication = application;
        }
        return this;
    }

    void addActivity(Activity activity) {
        synchronized (AppManager.class) {
            if (!mActivityList.contains(activity)) mActivityList.add(activity);
        }
    }

    void removeActivity(Activity activity) {
        synchronized (AppManager.class) {
            mActivityList.remove(activity);
            if (mCurrentActivity == activity) mCurrentActivity = null;
        }
    }

    void setCurrentActivity(@Nullable Activity activity) {
        mCurrentActivity = activity;
    }

    /** The activity in the foreground (resumed and not yet stopped), or null. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created live activity, or null. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (AppManager.class) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Finishes every live activity of this class and takes it off the stack. */
    public void killActivity(Class<?> activityClass) {
        synchronized (AppManager.class) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity.getClass().equals(activityClass)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    /** Finishes every live activity and empties the stack. */
    public void killAll() {
        List<Activity> activities;
        synchronized (AppManager.class) {
            activities = new ArrayList<>(mActivityList);
            mActivityList.clear();
        }
        for (Activity activity : activities) activity.finish();
    }

    public boolean activityClassIsLive(Class<?> activityClass) {
        synchronized (AppManager.class) {
            for (Activity activity : mActivityList) {
                if (activity.getClass().equals(activityClass)) return true;
            }
            return false;
        }
    }

    /** Closes every activity, then ends the process. */
    public void appExit() {
        killAll();
        Process.killProcess(Process.myPid());
    }

    /** Starts from the top activity; with none alive, from the Application in a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    /** A short snackbar on the current (else top) activity; nothing when no activity is alive. */
    public void showSnackbar(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showSnackbar(message));
            return;
        }
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity == null) return;
        View content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        Snackbar.make(content, message == null ? "" : message, Snackbar.LENGTH_SHORT).show();
    }
}
