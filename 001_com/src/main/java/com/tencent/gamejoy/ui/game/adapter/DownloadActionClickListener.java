/*
 * Handles a click on a row's action button. The view's tag is read as an ApkDownloadInfo, and tags
 * of any other type are ignored.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

class DownloadActionClickListener implements View.OnClickListener {
    final DownloadManageAdapter adapter;

    DownloadActionClickListener(DownloadManageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Object object = view.getTag();
        if (object instanceof ApkDownloadInfo) {
            ApkDownloadInfo info = (ApkDownloadInfo) object;
            // Only an info whose flags equal 0 reacts to the click. Any other value is ignored.
            if (info.flags == 0) {
                // Category 11 restarts the download: the old task is cancelled with true, the
                // retry count is reset and the category is set to 999 before startDownload, then
                // 1002 and "300" are reported. Any other category launches the game by its apkMd5
                // and reports 1001 and "303".
                if (info.getCategory() == 11) {
                    MainLogicCtrl.download.cancelDownload(info, true);
                    info.retryCount = 0;
                    info.setCategory(999);

                    UIToolsAssitant.getInstance().startDownload((Context) adapter.activity, info);
                    MainLogicCtrl.statics.reportEventLabel(1002, info.getApkMd5());
                    MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.getApkMd5(), "300", new String[] { "05" });
                } else {
                    SoftActionHelper.startGameByPackage(info.apkMd5, 0, 0, adapter.activity);
                    MainLogicCtrl.statics.reportEventLabel(1001, info.getApkMd5());
                    MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.getApkMd5(), "303", new String[] { "05" });
                }
            }
        }
    }
}
