package com.tencent.gamejoy.recorder;

/**
 * Quality slider of RecordSettingView: index 0-2 is stored as LOW, MEDIUM, HIGH (1-3).
 */
class QualitySlideListener implements SwitchMoveLayout.SlideSelect {
    final RecordSettingView view;

    QualitySlideListener(RecordSettingView view) {
        this.view = view;
    }

    @Override
    public void onSlideSelect(int index) {
        VideoQualityType[] types = { VideoQualityType.LOW, VideoQualityType.MEDIUM, VideoQualityType.HIGH };
        if (index >= 0 && index < types.length) {
            RecordSettings.getInstance().setVideoQuality(types[index]);
        }
    }
}
