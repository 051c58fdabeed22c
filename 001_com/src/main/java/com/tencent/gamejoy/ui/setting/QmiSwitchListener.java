/*
 * Switch listener that turns showing on or off for one game package. The toggled button's tag
 * carries a QmiShowInfo, and a real change updates the manager, reports an event and shows a
 * toast.
 */
package com.tencent.gamejoy.ui.setting;

import android.widget.CompoundButton;

import com.tencent.gamejoy.business.setting.QmiSettingManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.setting.QmiShowInfo;

class QmiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final QMiSettingsActivity.SettingsAdapter settingsActivity;

    QmiSwitchListener(QMiSettingsActivity.SettingsAdapter settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        applyEnable(buttonView.getTag(), isChecked);
    }

    private void applyEnable(Object data, boolean enable) {
        QmiShowInfo info = (QmiShowInfo) data;
        // The tag must be a QmiShowInfo or null. A missing tag or a state equal to info.enable
        // does nothing, so no report or toast fires for a non-change.
        if (info == null
                || info.enable == enable) {
            return;
        }
        QmiSettingManager.getInstance().setShowInfoEnabled(
                info.gamePackageName, enable);
        // Event code "200" is reported when enabling and "1219" when disabling.
        MainLogicCtrl.statics.reportActivityEventFull(settingsActivity.activity,
                0, info.gamePackageName,
                enable ? "200" : "1219", new String[]{"03"});
        settingsActivity.activity.showToast("正在为您配置助手，稍等片刻即可使用",
                0);
    }
}
