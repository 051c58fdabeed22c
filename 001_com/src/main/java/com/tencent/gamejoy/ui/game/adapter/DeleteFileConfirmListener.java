/*
 * Handles confirmation of deleting one finished download. It drops the matching row from the
 * adapter's loaded list and deletes the APK file. It then cancels the download record, refreshes
 * the activity counts, the controller and the update list, and finally closes the dialog.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.io.File;

class DeleteFileConfirmListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;
    final ApkDownloadInfo info;
    final AlertDialogCustom dialog;

    DeleteFileConfirmListener(DownloadManageAdapter adapter, ApkDownloadInfo info, AlertDialogCustom dialog) {
        this.adapter = adapter;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.apkMd5, "1223",
                new String[] { "06" });
        MainLogicCtrl.statics.reportEventWithValue(2111, 1);

        // Rows are matched by packageName and only the first match is removed. The break also
        // stops the loop from going on over the list it has just shortened.
        for (int i = 0; i < adapter.loadedList.size(); i++) {
            ApkDownloadInfo thisInfo = (ApkDownloadInfo) adapter.loadedList.get(i);
            if (thisInfo.packageName.equals(info.packageName)) {
                adapter.loadedList.remove(thisInfo);
                adapter.notifyDataSetChanged();
                break;
            }
        }

        File file = new File(info.getFilePath());
        if (file.exists()) {
            file.delete();
        } else {
            TContext.showFileNotExistToast(adapter.activity, file);
        }

        MainLogicCtrl.download.cancelDownload(info, false);

        adapter.activity.updateCounts(adapter.loadingList, adapter.loadedList);
        MainLogicCtrl.download.onDownloadRemoved(info.packageName);
        MainLogicCtrl.apkUpdate.refreshUpdateList();
        dialog.dismiss();
    }
}
