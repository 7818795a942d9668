/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

/**
 * An activity run by the framework: {@link com.jess.arms.integration.ActivityLifecycle} calls
 * setupActivityComponent (and registers it on the EventBus when useEventBus) from inside
 * Activity.onCreate's super call; the activity calls initView/initData itself.
 */
public interface IActivity {

    @NonNull
    Cache<String, Object> provideCache();

    void setupActivityComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** true: the framework follows this activity's support fragments (FragmentLifecycle). */
    boolean useFragment();
}
