/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's activity callbacks, registered on the Application.
 * <p>
 * onActivityCreated runs inside the activity's super.onCreate: the activity goes on the
 * {@link AppManager} stack, an {@link IActivity} is registered on the EventBus (useEventBus) and
 * gets {@code setupActivityComponent(appComponent)}; a FragmentActivity whose useFragment() is
 * true gets {@link FragmentLifecycle} plus the app's extra fragment callbacks. Every step is also
 * sent to an {@link ActivityLifecycleable}'s subject (RxLifecycle). The activity calls its own
 * initView/initData.
 */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private final AppManager mAppManager;
    private final FragmentLifecycle mFragmentLifecycle;
    private final List<FragmentManager.FragmentLifecycleCallbacks> mExtraFragmentLifecycles;
    private final AppComponent mAppComponent;

    public ActivityLifecycle(@NonNull AppComponent appComponent,
                             @NonNull List<? extends FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles) {
        this.mAppComponent = appComponent;
        this.mAppManager = appComponent.appManager();
        this.mFragmentLifecycle = new FragmentLifecycle(appComponent);
        this.mExtraFragmentLifecycles = new ArrayList<>(extraFragmentLifecycles);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        mAppManager.addActivity(activity);
        boolean useFragment = true;
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) EventBusManager.getInstance().register(activity);
            iActivity.setupActivityComponent(mAppComponent);
            useFragment = iActivity.useFragment();
        }
        if (activity instanceof FragmentActivity && useFragment) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            fragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mExtraFragmentLifecycles) {
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mAppManager.setCurrentActivity(activity);
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (mAppManager.getCurrentActivity() == activity) mAppManager.setCurrentActivity(null);
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mAppManager.removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBusManager.getInstance().unregister(activity);
        }
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
