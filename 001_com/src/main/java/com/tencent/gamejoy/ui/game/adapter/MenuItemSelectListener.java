/*
 * Handles a choice from the popup context menu of one downloaded item. The string resource id of
 * the chosen menu item selects the action, so install and reinstall share a branch, as do the two
 * path entries and the two detail entries. Any other id does nothing.
 */
package com.tencent.gamejoy.ui.game.adapter;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.global.widget.PopupContextMenu;

class MenuItemSelectListener implements PopupContextMenu.OnContextMenuSelectListener {
    final DownloadManageAdapter adapter;
    final ApkDownloadInfo info;

    MenuItemSelectListener(DownloadManageAdapter adapter, ApkDownloadInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onContextMenuSelect(int itemId) {
        switch (itemId) {
            case R.string.pop_menu_install_app:
            case R.string.pop_menu_reinstall_app:
                // Both install entries go through the adapter's removeLoadedItem and then report
                // "415".
                adapter.removeLoadedItem(info);
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.apkMd5, "415",
                        new String[] { "05" });
                break;

            case R.string.pop_menu_launch_app:
                boolean result = SoftActionHelper.startGameByPackage(info.apkMd5, 0, 0, adapter.activity);
                // A failed launch shows a toast. No event is reported on the launch path, whether
                // it succeeds or fails.
                if (!result) {
                    adapter.activity.showToastRes(R.string.Error_Apk_Cannot_Lunch);
                }
                break;

            case R.string.pop_menu_delete_file:
                // Any exception from deleteLoadedItem is printed and swallowed, so the "405"
                // report below still runs.
                try {
                    adapter.deleteLoadedItem(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 0, info.apkMd5, "405",
                        new String[] { "05" });
                break;

            case R.string.see_book_path:
            case R.string.see_apk_path:
                // Shows the item's name and APK path in a dialog; nothing changes on disk or in
                // the list.
                UIToolsAssitant.showDownloadPathDialog(adapter.activity, info.appName, info.getFilePath());
                break;

            case R.string.see_book_detail:
            case R.string.see_game_detail:
                // Any exception from opening the detail page is printed and swallowed, and no
                // event is reported.
                try {
                    adapter.openGameDetail(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
