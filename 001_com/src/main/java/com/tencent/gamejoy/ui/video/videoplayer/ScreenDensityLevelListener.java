/*
 * Applies the danmaku density slider: the level becomes a count for the danmaku config, the raw
 * level is saved, and a statistics event is reported.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

class ScreenDensityLevelListener implements DanmuSeekBar.DanmuSettingLevelListener {
    final DanmuSettingDialog dialog;

    ScreenDensityLevelListener(DanmuSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLevelChanged(float level) {
        int density = DanmuSettingDialog.levelToCount(level);
        DanmakuGlobalConfig.a.a(density);
        // Preferences are loaded from the parent view's context on first change and kept in the
        // dialog, where the other level listeners reuse them.
        if (dialog.prefs == null) {
            dialog.prefs = PreferenceUtil.getPreferences(dialog.parentView.getContext());
        }
        // The raw slider level is saved under danmu_screendensity, not the count made from it;
        // commit writes at once.
        dialog.prefs.edit().putFloat("danmu_screendensity", level).commit();
        // The level's index is sent as the event value, with code 8 for density.
        MainLogicCtrl.statics.reportActivityEventFull(
                (TActivity)dialog.parentView.getContext(),
                dialog.levelToIndex(level),
                "", "200",
                new String[] {
                        "8"
                });
    }

}
