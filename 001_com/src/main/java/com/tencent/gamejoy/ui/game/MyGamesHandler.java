/*
 * Handles messages for MyGamesActivity on the looper passed to the constructor. Messages 3000 and
 * 3001 reload the game list and footer when their package is in the list. Messages 900, 2200 and
 * 8101 end the pull-to-refresh and, if no games are shown, pass arg1 to onPageSelected.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;

class MyGamesHandler extends Handler {
    final MyGamesActivity activity;

    MyGamesHandler(MyGamesActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        // This check runs before any message is read, so no view of a finishing or destroyed
        // activity is touched.
        if (activity.isFinishing() || activity.destroyed) {
            return;
        }
        switch (msg.what) {
            case 3000:
            case 3001:

                AllApkInfo apkInfo = (AllApkInfo) msg.obj;
                if (apkInfo != null) {
                    if (activity.gameListAdapter.containsPackage(apkInfo.mPackageName)) {
                        activity.gameListAdapter.reload();
                        activity.updateFooter();
                    }
                }

                break;

            case 900:
            case 2200:
            case 8101:

                RLog.debug("MyGamesView", "---received err---code:" + msg.arg1);
                activity.refreshListView.setRefreshComplete(true);
                if (!activity.gameListAdapter.hasGames()) {
                    activity.onPageSelected(msg.arg1);

                }
                break;
            default:
                break;
        }
    }
}
