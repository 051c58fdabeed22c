package com.tencent.gamejoy.ui.game.adapter;

import android.content.Intent;
import android.net.Uri;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

/**
 * The long-press menu of an installed app, by string id: check for updates again, or open the
 * app's system settings page (modify, its settings, moving it to or from the SD card).
 */
class LocalSoftMenuListener implements PopupContextMenu.OnContextMenuSelectListener {
    final LocalSoftManageAdapter adapter;
    final AllApkInfo info;

    LocalSoftMenuListener(LocalSoftManageAdapter adapter, AllApkInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onContextMenuSelect(int menuId) {
        if (adapter.activity == null) {
            return;
        }
        if (menuId == R.string.check_update) {
            MainLogicCtrl.apkUpdate.refreshUpdateList();
            adapter.notifyDataSetChanged();
        } else if (menuId == R.string.modify || menuId == R.string.open_info_by_settings
                || menuId == R.string.apptransinde || menuId == R.string.apptranssd) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + info.mPackageName));
            adapter.activity.startActivity(intent);
        }
    }
}
