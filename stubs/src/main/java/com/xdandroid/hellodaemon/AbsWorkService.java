// Stand-in for HelloDaemon (com.xdandroid.hellodaemon): the base of a long-running work service. It
// starts the work on each start command unless told to stop, and reports binding and the end of the
// service to its subclass. No keep-alive daemon is run.
package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbsWorkService extends Service {

    /** Whether the service should stop instead of working. */
    public abstract Boolean a(Intent intent, int flags, int startId);

    /** Starts the work. */
    public abstract void b(Intent intent, int flags, int startId);

    /** Stops the work. */
    public abstract void c(Intent intent, int flags, int startId);

    /** Whether the work is running now. */
    public abstract Boolean d(Intent intent, int flags, int startId);

    /** Binds the service. */
    public abstract IBinder a(Intent intent, Void unused);

    /** The service is ending: its task was removed or it was destroyed. */
    public abstract void b(Intent rootIntent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Boolean shouldStop = a(intent, flags, startId);
        if (shouldStop != null && shouldStop) {
            c(intent, flags, startId);
            stopSelf();
            return START_NOT_STICKY;
        }
        Boolean running = d(intent, flags, startId);
        if (running == null || !running) {
            b(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return a(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        b(rootIntent);
    }

    @Override
    public void onDestroy() {
        b((Intent) null);
    }
}
