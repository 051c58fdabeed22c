/*
 * Turns a choice from a download item's popup context menu into a download action, keyed by the
 * string resource id of the chosen entry. Each instance is bound to one adapter and one
 * ApkDownloadInfo, and it hands both on to the two dialog button listeners when a cancel
 * confirmation is shown. The resume, restart and pause entries take their action from the item's
 * category. The other entries open the detail page, show the file path, or ask before cancelling.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

class DownloadMenuSelectListener implements PopupContextMenu.OnContextMenuSelectListener {
    final DownloadManageAdapter adapter;

    final ApkDownloadInfo downloadInfo;

    DownloadMenuSelectListener(DownloadManageAdapter root,
            ApkDownloadInfo downInfo) {
        adapter = root;
        downloadInfo = downInfo;
    }

    @Override
    public void onContextMenuSelect(int resId) {
        switch (resId) {
            case R.string.continue_downloading:
            case R.string.restart_downloading:
            case R.string.pause_download:
                // The three labels share one branch, so the action depends only on
                // downloadInfo.getCategory(): category 0 or 1 pauses, 2 starts and 4 restarts the
                // task, and any other category does nothing.
                switch (downloadInfo.getCategory()) {
                    case 0:
                    case 1:
                        MainLogicCtrl.download.pauseDownload(downloadInfo, 1);
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downloadInfo.apkMd5, "418", "03");
                        break;
                    case 2:
                        UIToolsAssitant.getInstance().startDownload(adapter.activity,
                                downloadInfo);
                        MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                                downloadInfo.apkMd5, "416", "03");
                        break;
                    case 4:
                        // 立即重试
                        MainLogicCtrl.download.startDownloadTask(downloadInfo);
                        // The retry counter is reset after the task is started. Message 1102 then
                        // goes to adapter.stateHandler; 1102 is the code that
                        // DownloadProgressHandler answers with a state change and a startDownload
                        // call.
                        downloadInfo.retryCount = 0;
                        Message msg = Message.obtain();
                        msg.what = 1102;
                        msg.obj = downloadInfo;
                        adapter.stateHandler.sendMessage(msg);
                        break;
                }
                break;
            case R.string.cancel_download:
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0,
                        downloadInfo.apkMd5, "402", "03");
                MainLogicCtrl.statics.reportEventWithValue(2107, 1);
                AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
                configuration.titleResId = R.string.cancel_download;
                // The dialog text is the cancel_download_detail string with its SOFTWARE_NAME
                // placeholder replaced by the app name.
                configuration.message = adapter.activity.getString(
                        R.string.cancel_download_detail).replace(
                        "SOFTWARE_NAME", downloadInfo.appName);
                configuration.okButtonResIds[0] = R.string.str_ok;
                configuration.cancelButtonResIds[0] = R.string.str_cancel;
                AlertDialogCustom confirmDialog = new AlertDialogCustom(
                        adapter.activity, R.style.dialog, configuration);
                // Both button listeners keep this listener, which gives them the adapter and the
                // download record; only the confirm listener deletes the item.
                confirmDialog.showDoubleButton(new CancelConfirmClickListener(
                        this, confirmDialog), new CancelDismissClickListener(
                        this, confirmDialog));
                confirmDialog.show();
                break;
            case R.string.see_game_detail:
            case R.string.see_book_detail:
                adapter.openGameDetail(downloadInfo);
                break;
            case R.string.see_apk_path:
            case R.string.see_book_path:
                UIToolsAssitant.showDownloadPathDialog(adapter.activity,
                        downloadInfo.appName, downloadInfo.getFilePath());
                break;
        }
    }
}
