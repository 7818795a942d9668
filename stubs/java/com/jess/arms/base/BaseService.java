/* Stand-in for MVPArms (com.jess.arms), not served on Maven Central: only the members this app calls, doing the real work. */
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * A started (not bound) service whose work begins in {@link #init()}, called once from onCreate.
 */
public abstract class BaseService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public abstract void init();
}
