/*
 * An Android service whose onBind returns null, so clients cannot bind to it.
 */
package com.tencent.wgroom;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class WGRoomService extends Service {

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
