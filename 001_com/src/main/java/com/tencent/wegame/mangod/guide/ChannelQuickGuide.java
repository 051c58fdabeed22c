/*
 * Onboarding guide for the channel shortcut, always shown as a full-screen dialog once enough uses
 * have been counted or display mode 1 is requested.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.wegame.common.utils.StatisticUtils;

import java.util.Map;

/**
 * 按游戏分题快捷方式新手引导
 *
 */
public class ChannelQuickGuide extends BaseGuide {

    /**
     * Accumulates across configure calls on the same instance. GuideManager drops the instance
     * once it is shown, so a later guide for this name starts again from 0.
     */
    private int count;
    private int displayMode;

    @Override
    public void show(Context context, GuideCallback callback) {
        // 弹出对话框提示
        final GuideDialog dialog = new GuideDialog(context, R.layout.activity_guide_channel_quick, callback);
        dialog.findViewById(R.id.btnIknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticUtils.report(600, 23485);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean shouldShow() {
        // With count 1 passed on each call, the fourth configure brings count to 4 and the guide
        // becomes eligible.
        return count >= 4 || displayMode == 1;
    }

    @Override
    public void configure(Map<String, Object> params) {
        if (params.containsKey("display")) {
            displayMode = (int)params.get("display");
        }
        if (params.containsKey("count")) {
            count += (int)params.get("count");
        }
    }
}
