/*
 * Turns two title text views into a two-option toggle and can hold one label view in a container.
 * A click on either title restyles both titles, so the clicked one gets the pressed colours. It
 * then tells the change listener which title was picked and sends a click report tagged with
 * labelId. Each title's background is rebuilt on every click as a half-pill shape: the first title
 * rounds its left corners and the second rounds its right.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

public class VideoTitleView extends FrameLayout implements View.OnClickListener{

    /**
     * These four are colour resource ids, not colour values. They are resolved through
     * context.getResources().getColor each time a title is styled, and pressBackgroundColor also
     * colours the outline in both states.
     */
    private static int normalBackgroundColor = R.color.mgc_wf_video_title_normal_background_color;
    private static int normalTextColor = R.color.mgc_wf_video_title_normal_text_color;
    private static int pressBackgroundColor = R.color.mgc_wf_video_title_press_background_color;
    private static int pressTextColor = R.color.mgc_wf_video_title_press_text_color;
    private Context context;
    private TextView title1;
    private TextView title2;
    private LinearLayout container;
    private VideoLabelView labelView;
    private VideoTitleChangeListener changeListener;
    /**
     * Sent as the id argument of every click report.
     */
    private int labelId;

    protected VideoTitleView() {
        super(null);
    }

    public void setVideoOrderChangeListener(VideoTitleChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Removes any label view set earlier, so the container holds at most one label view from this
     * method, and makes the container visible.
     */
    public void setVideoLabelView(VideoLabelView videoLabelView) {
        if(labelView != null) {
            container.removeView(labelView);
        }
        this.labelView = videoLabelView;
        container.setVisibility(View.VISIBLE);
        container.addView(labelView);
    }
    public VideoLabelView getVideoLabelView() {
        return this.labelView;
    }

    @Override
    public void onClick(View v) {
        // Both titles are restyled on every click, so exactly one of them shows the selected
        // colours afterwards; clicks from other view ids do nothing.
        switch(v.getId()) {
            case R.id.video_table_title1:                               //切换到最新视频
                if(changeListener != null) changeListener.onTitleSelected(false);
                styleTitle(title1, 0, true);
                styleTitle(title2, 1, false);
                ReportZoneEvt.reportGameNameEvent("VIDEO_NEW_LIST_TYPE_CLICK", Integer.valueOf(labelId), false);
                break;
            case R.id.video_table_title2:                               //切换到最热视频
                if(changeListener != null) changeListener.onTitleDeselected(false);
                styleTitle(title1, 0, false);
                styleTitle(title2, 1, true);
                ReportZoneEvt.reportGameNameEvent("VIDEO_HOT_LIST_TYPE_CLICK", Integer.valueOf(labelId), false);
                break;
        }
    }

    /**
     * labelState 0 gives the left half of a pill and 1 the right half; any other value keeps
     * square corners. The 15 dp radius is converted to pixels for the current device before use.
     */
    private void styleTitle(TextView titleView, int labelState, boolean isSelected) {
        if(titleView == null) return;
        GradientDrawable drawable = new GradientDrawable();
        int radius = DeviceUtils.dipToPx(context, 15);
        if(labelState == 0) {
            // Corner radii come in x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so here only the left corners are rounded.
            drawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        } else if(labelState == 1) {
            drawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        }

        int strokeWidth = DeviceUtils.dipToPx(context, 1);
        // A 1 dp outline in the pressed background colour is drawn in both states, so an
        // unselected title still shows an edge matching the selected fill.
        drawable.setStroke(strokeWidth, context.getResources().getColor(pressBackgroundColor));

        if(isSelected) {
            drawable.setColor(context.getResources().getColor(pressBackgroundColor));
            titleView.setTextColor(context.getResources().getColor(pressTextColor));
        } else {
            drawable.setColor(context.getResources().getColor(normalBackgroundColor));
            titleView.setTextColor(context.getResources().getColor(normalTextColor));
        }

        // The same drawable is registered for every state, including the empty default set, so
        // pressing or focusing does not change the look; selection is shown only by rebuilding the
        // drawable.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused}, drawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_focused}, drawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, drawable);
        stateListDrawable.addState(new int[]{}, drawable);
        // View.setBackground exists from API 16; older platforms need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            titleView.setBackground(stateListDrawable);
        } else {
            titleView.setBackgroundDrawable(stateListDrawable);
        }
    }
}
