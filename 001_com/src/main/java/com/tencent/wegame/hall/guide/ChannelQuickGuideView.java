/*
 * Builds a guide overlay from the channel-quick guide layout, laid out horizontally and centred.
 * Its btnIknow button reports a statistics event under its own id and then detaches the overlay
 * from its parent. An empty click listener on the overlay itself absorbs every other tap.
 */
package com.tencent.wegame.hall.guide;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.hall.R;

public class ChannelQuickGuideView extends LinearLayout {

    private Activity activity;

    public ChannelQuickGuideView(Activity activity) {
        super(activity);
        this.activity = activity;

        initView(activity);
    }

    void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflating into this must happen before the lookup below, because btnIknow only exists
        // once the layout's views are children of this view.
        inflate(context, R.layout.activity_guide_channel_quick, this);
        findViewById(R.id.btnIknow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                StatisticUtils.report(600, 23487);
                // A second tap after the view has left its parent sees null here, so only the
                // report runs.
                if (parent != null) {
                    parent.removeView(ChannelQuickGuideView.this);
                }
            }
        });
        // Swallow clicks so they don't reach the views underneath the guide
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
