/*
 * Applies the danmaku text size slider: the level goes to the danmaku config unchanged, is saved
 * under danmu_wordsize, and is reported with code 7 and the level's index.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

class WordSizeLevelListener implements DanmuSeekBar.DanmuSettingLevelListener {
    final DanmuSettingDialog dialog;

    WordSizeLevelListener(DanmuSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLevelChanged(float level) {
        DanmakuGlobalConfig.a.a(level);
        // Preferences are loaded on first change and shared through the dialog; if loading gives
        // null, the write is skipped.
        if (dialog.prefs == null) {
            dialog.prefs = PreferenceUtil.getPreferences(dialog.parentView.getContext());
        }
        if (dialog.prefs != null) {
            dialog.prefs.edit().putFloat("danmu_wordsize", level).commit();
        }
        MainLogicCtrl.statics.reportActivityEventFull(
                (TActivity)dialog.parentView.getContext(),
                dialog.levelToIndex(level),
                "", "200",
                new String[] {
                    "7"
                });
    }
}
