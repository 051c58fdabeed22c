/*
 * Runnable whose run only calls refresh on the shared QmiSettingManager instance, so the refresh
 * can be posted to run later.
 */
package com.tencent.gamejoy.ui.setting;

import com.tencent.gamejoy.business.setting.QmiSettingManager;

class QmiSettingRefreshTask implements Runnable {
    final QMiSettingsActivity activity;

    QmiSettingRefreshTask(QMiSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QmiSettingManager.getInstance().refresh();
    }
}
