package com.tencent.gamejoy.ui.channel.pkrecord;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the PK record page; it holds the page weakly so queued work does not
 * keep a closed page alive.
 */
class PkRecordPublishHandler extends Handler {

    final WeakReference<PkRecordPublishDialog> dialogRef;

    PkRecordPublishHandler(PkRecordPublishDialog dialog) {
        super(Looper.getMainLooper());
        this.dialogRef = new WeakReference<PkRecordPublishDialog>(dialog);
    }
}
