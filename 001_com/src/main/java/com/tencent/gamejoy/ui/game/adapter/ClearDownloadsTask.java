/*
 * Posted by ClearAllConfirmListener, this task deletes the APK file of each finished download and
 * cancels its record. It then posts the list clear to the UI thread and notifies the adapter's
 * refresh handler, the download controller, the app's UI handler, the activity's counts and the
 * update list. The adapter's hasPendingRefresh flag stops a second run from starting while one is
 * still going.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ClearDownloadsTask implements Runnable {
    final ClearAllConfirmListener listener;

    ClearDownloadsTask(ClearAllConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A run that is already in progress has set the flag, so a second post returns without
        // doing anything.
        if (listener.adapter.hasPendingRefresh) {
            return;
        }
        listener.adapter.hasPendingRefresh = true;
        if (listener.adapter.loadedList != null) {
            // The loop works on a snapshot, so changes to loadedList during the loop do not change
            // which entries get processed.
            List<ApkDownloadInfo> loadedListCopy = new ArrayList<ApkDownloadInfo>(
                    listener.adapter.loadedList);
            for (int i = 0; i < loadedListCopy.size(); i++) {
                ApkDownloadInfo thisInfo = loadedListCopy.get(i);
                if (thisInfo == null) {
                    LogUtil.e(DownloadManageAdapter.TAG, "info is null");
                    // A null entry ends the loop, so any entries after it keep their files and
                    // records.
                    break;
                }

                File file = new File(thisInfo.getFilePath());
                if (file.exists()) {
                    boolean isDeleteSuccess = file.delete();
                    LogUtil.d(DownloadManageAdapter.TAG, "delete " + file.getName() + " is " + isDeleteSuccess);
                }

                // The second argument is false, as in DeleteFileConfirmListener. The restart paths
                // of the click listeners pass true.
                MainLogicCtrl.download.cancelDownload(thisInfo, false);
            }
        }

        if (listener.adapter.activity != null) {
            // The list itself is emptied on the UI thread by ClearListRefreshTask, because the
            // adapter backs a visible view.
            listener.adapter.activity.runOnUiThread(new ClearListRefreshTask(this));
        }
        listener.adapter.hasPendingRefresh = false;
        if (listener.adapter.refreshHandler != null) {
            listener.adapter.refreshHandler.sendEmptyMessage(0);
        }
        MainLogicCtrl.download.onDownloadRemoved(null);
        if (GameJoy.instance != null) {
            // Message.obtain takes a message from the pool. It reaches the app's UI handler after
            // a 300 ms delay.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = 0;
            GameJoy.instance.uiHandler.sendMessageDelayed(msg, 300);
        }

        if (listener.adapter.activity != null) {
            listener.adapter.activity.updateCounts(listener.adapter.loadingList, listener.adapter.loadedList);
        }
        MainLogicCtrl.apkUpdate.refreshUpdateList();
    }
}
