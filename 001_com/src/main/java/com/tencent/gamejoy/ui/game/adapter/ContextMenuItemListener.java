package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

/**
 * The items of showContextMenu, by their string id: delete or pause the download, install it,
 * ignore the update or uninstall the app.
 */
class ContextMenuItemListener implements com.tencent.gamejoy.ui.global.widget.PopupContextMenu.OnContextMenuSelectListener {
    final UpdatableAdapter adapter;
    final ApkDownloadInfo apkInfo;

    ContextMenuItemListener(UpdatableAdapter adapter, ApkDownloadInfo apkInfo) {
        this.adapter = adapter;
        this.apkInfo = apkInfo;
    }

    @Override
    public void onContextMenuSelect(int menuId) {
        if (adapter.activity == null) {
            return;
        }
        if (menuId == R.string.question_delete) {
            MainLogicCtrl.download.cancelDownload(apkInfo, true);
        } else if (menuId == R.string.quickinstall_button_pause) {
            MainLogicCtrl.download.pauseDownload(apkInfo, 2);
        } else if (menuId == R.string.quickinstall_button_install_challenger_root) {
            MainLogicCtrl.download.handleDownloaded(adapter.activity, apkInfo);
        } else if (menuId == R.string.question_update_ignore) {
            MainLogicCtrl.apkUpdate.removeUpdate(apkInfo.getApkMd5());
            adapter.removeApp(apkInfo.getApkMd5());
        } else if (menuId == R.string.question_uninstall) {
            TContext.uninstallApp(apkInfo.getApkMd5(), adapter.activity, adapter.handler, true);
        }
        adapter.notifyDataSetChanged();
    }
}
