/* Stand-in for the shihoo keep-alive library (com.shihoo.daemon), not served on Maven Central: only
 * the members this app's MainWorkService uses. A started Service that runs its subclass's work:
 * each start either stops the work (when the subclass says it is done) or starts it if not running. */
package com.shihoo.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    /** Whether the work is finished and the service is no longer needed. */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    /** Whether the work is running now. */
    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    /** The service is going away: save what must outlive it. */
    public abstract void onServiceKilled(Intent rootIntent);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Boolean.TRUE.equals(shouldStopService(intent, flags, startId))) {
            stopWork(intent, flags, startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!Boolean.TRUE.equals(isWorkRunning(intent, flags, startId))) {
            startWork(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }

    @Override
    public void onDestroy() {
        onServiceKilled(null);
        super.onDestroy();
    }
}
