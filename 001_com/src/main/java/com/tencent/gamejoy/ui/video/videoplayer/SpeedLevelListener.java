/*
 * Applies the danmaku speed slider: the level is turned into a rate for the danmaku config, the
 * raw level is saved under danmu_speed, and a statistics event with code 9 is reported.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

class SpeedLevelListener implements DanmuSeekBar.DanmuSettingLevelListener {

    final DanmuSettingDialog dialog;

    SpeedLevelListener(DanmuSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLevelChanged(float level) {
        // invertLevel maps the slider position to the rate, so the saved level and the applied
        // rate differ.
        float rate = DanmuSettingDialog.invertLevel(level);
        DanmakuGlobalConfig.a.b(rate);
        // Preferences are loaded on first change and shared through the dialog with the other
        // level listeners; if loading gives null, the write is skipped.
        if (dialog.prefs == null) {
            dialog.prefs = PreferenceUtil.getPreferences(dialog.parentView.getContext());
        }
        if (dialog.prefs != null) {
            dialog.prefs.edit().putFloat("danmu_speed", level).commit();
        }
        MainLogicCtrl.statics.reportActivityEventFull(
                (TActivity)dialog.parentView.getContext(),
                dialog.levelToIndex(level),
                "", "200",
                new String[] {
                        "9"
                });
    }

}
