/*
 * Draws a horizontal, centered row of energy icons. setEnergyCount removes all child views and
 * rebuilds the row on each call, so calling it again replaces the icons rather than appending to
 * them.
 */
package com.tencent.wegame.channel.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.utils.DeviceUtils;

public class ChannelEnergyView extends LinearLayout {
    public ChannelEnergyView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelEnergyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelEnergyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChannelEnergyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * All four constructors share this, so orientation and gravity are set however the view is
     * created.
     */
    void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Always adds six icons, with the first count highlighted and the rest gray. A count of 4
     * gives four highlighted and two gray, zero or less gives all gray, and six or more gives all
     * highlighted.
     */
    public void setEnergyCount(int count) {
        removeAllViews();
        int pa = (int) DeviceUtils.dp2px(getContext(), 1);
        for (int i = 0; i < 6; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i < count) {
                imageView.setImageResource(R.drawable.icon_channel_energy_highlight);
            } else {
                imageView.setImageResource(R.drawable.icon_channel_energy_gray);
            }

            // left and top padding of each icon
            imageView.setPadding(pa, pa, 0, 0);
            addView(imageView);
        }
    }
}
