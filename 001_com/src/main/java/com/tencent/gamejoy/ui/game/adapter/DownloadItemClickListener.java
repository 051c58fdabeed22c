/*
 * Handles a click on a download row. An item in category 11 is restarted. Any other item is
 * installed if its APK file still exists. If the file is gone, the row is removed, the download
 * record is deleted, the counts are updated and a toast says the file does not exist.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.io.File;

class DownloadItemClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;

    DownloadItemClickListener(DownloadManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof ApkDownloadInfo) {
            ApkDownloadInfo info = (ApkDownloadInfo) object;
            // The restart follows the same steps as the action button: cancel with true, reset the
            // retry count, set the category to 999, then start the download.
            if (info.getCategory() == 11) {
                MainLogicCtrl.download.cancelDownload(info, true);
                info.retryCount = 0;
                info.setCategory(999);

                UIToolsAssitant.getInstance().startDownload((Context) adapter.activity, info);
            } else {
                File file = new File(info.getFilePath());
                if (!file.exists()) {
                    // Rows are matched by packageName, and the loop stops at the first match after
                    // removing it.
                    for (int i = 0; i < adapter.loadedList.size(); i++) {
                        ApkDownloadInfo thisInfo = (ApkDownloadInfo) adapter.loadedList.get(i);
                        if (thisInfo.packageName.equals(info.packageName)) {
                            adapter.loadedList.remove(thisInfo);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    MainLogicCtrl.download.deleteDownload(info);
                    adapter.activity.updateCounts(adapter.loadingList, adapter.loadedList);
                    Toast.makeText(DLApp.getAppContext(), DLApp.getAppContext().getString(R.string.error_download_apk_not_exist),
                            Toast.LENGTH_SHORT).show();

                    // Returning here skips both the install and its "302" report.
                    return;
                }

                TContext.installApk(info);
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.getApkMd5(),
                        "302", new String[] { "03" });
            }
        }
    }
}
