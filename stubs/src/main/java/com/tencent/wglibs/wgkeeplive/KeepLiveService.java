// Stand-in for the WeGame keep-alive library (com.tencent.wglibs.wgkeeplive): the service started while
// a voice room is being joined. It stays started until stopped; no foreground notification or daemon.
package com.tencent.wglibs.wgkeeplive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class KeepLiveService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
