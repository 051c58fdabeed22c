/*
 * Onboarding guide for the channel list that either shows a full-screen dialog or, in plain mode,
 * finishes at once without any UI.
 */
package com.tencent.wegame.mangod.guide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.wegame.channel.ChannelFragment;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.mangod.MainActivity;

import java.util.Map;

/**
 * 按游戏分题新手引导
 *
 */
public class ChannelListGuide extends BaseGuide {

    /**
     * 0 means plain mode with no dialog and 1 means show the dialog; any other value makes
     * shouldShow false and keeps the guide queued.
     */
    private int displayMode;

    @Override
    public void show(Context context, GuideCallback callback) {
        // When shown from MainActivity on a tab other than the channel fragment, the mode is
        // forced to 0. The dialog therefore only appears on the channel tab or from another kind
        // of Context, and a null tab fragment leaves the mode unchanged.
        if (context != null && context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            Fragment curFragment = activity.getCurTabContentFragment();
            if (curFragment != null && !(curFragment instanceof ChannelFragment)) {
                displayMode = 0; // 默认不展示navbar提示
            }
        }

        if (displayMode == 0) {
            // 简洁模式，nothing to do
            runCallbackAsync(context, callback);
        } else {
            // 弹出对话框提示
            final GuideDialog dialog = new GuideDialog(context, R.layout.activity_guide_channel_list, callback);
            dialog.findViewById(R.id.btnIknow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a statistics event; dismiss then runs the GuideDialog callback that
                    // advances the guide chain.
                    StatisticUtils.report(600, 23485);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean shouldShow() {
        return displayMode == 1 || displayMode == 0; // 0简洁模式 1弹框提示
    }

    @Override
    public void configure(Map<String, Object> params) {
        // A missing display key gives 0. A value that is not an Integer fails the cast with
        // ClassCastException, and a null value fails on unboxing.
        displayMode = (params.containsKey("display") ? (int) params.get("display") : 0);
    }
}
