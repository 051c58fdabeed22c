/*
 * A title bar made of a prefix label, a title label and a back button, inflated from one layout
 * and added as a single full-size child. Every constructor inflates that layout, so callers can
 * set the two texts, the back handler and a background resource right after construction.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class TitleBarView extends FrameLayout {
    private TextView titleView = null;
    private TextView titlePrefixView = null;
    private ImageButton backButton = null;
    private OnClickListener backClickListener = null;

    public TitleBarView(Context context) {
        super(context);
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root's own layout params are dropped and replaced by
        // the MATCH_PARENT params passed to addView below.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.mgc_sociaty_title_bar, null);
        titleView = (TextView)view.findViewById(R.id.action_bar_title);
        titlePrefixView = (TextView)view.findViewById(R.id.action_bar_title_prefix);
        backButton = (ImageButton)view.findViewById(R.id.action_bar_back);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitleString(final String titleStr) {
        titleView.setText(titleStr);
    }

    public void setTitlePrefixString(final String titlePrefixStr) {
        titlePrefixView.setText(titlePrefixStr);
    }

    public void setBackBarListener(OnClickListener onClickListener) {
        // A null listener is ignored, so an existing back handler cannot be cleared through this
        // method.
        if (onClickListener != null) {
            backButton.setOnClickListener(onClickListener);
        }
    }
    
    /**
     * The resource id replaces any current background of this whole bar.
     */
    public void setBacgroundDrawable(final int drawResId){
    	this.setBackgroundResource(drawResId);
    }
}
