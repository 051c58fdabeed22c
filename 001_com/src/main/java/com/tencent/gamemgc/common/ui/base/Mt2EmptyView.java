/*
 * Frame layout that shows a default empty-state layout with an icon and message, starts hidden,
 * and can swap visibility with a separate content view. With auto switch on, making it visible
 * hides the content view, and any other visibility shows the content view again.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class Mt2EmptyView extends FrameLayout {

    private View contentView;
    private ImageView iconView;
    private TextView messageView;
    private boolean autoSwitch = true;

    public Mt2EmptyView(Context context) {
        super(context);
        initView();
    }

    public Mt2EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Mt2EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Adds the default empty layout filling the frame and finds its icon and message views by id.
     * The icon and message setters rely on that layout holding views with those ids. It ends in
     * GONE through the overridden setVisibility.
     */
    private void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        View defaultEmptyView = View.inflate(getContext(), R.layout.widget_default_empty_view, null);
        addView(defaultEmptyView, params);
        iconView = (ImageView) findViewById(R.id.empty_icon);
        messageView = (TextView) findViewById(R.id.empty_msg);
        // default non-visible
        setVisibility(View.GONE);
    }

    /**
     * The view is only stored; its visibility does not change until setVisibility is next called.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setIcon(int resid) {
        iconView.setImageResource(resid);
    }

    public void setMessage(int resid) {
        messageView.setText(resid);
    }

    public void setMessage(String txt) {
        messageView.setText(txt);
    }

    /**
     * With auto switch off, setVisibility changes only this view and leaves the content view
     * alone.
     */
    public void setAutoSwitch(boolean auto) {
        autoSwitch = auto;
    }

    public boolean isAutoSwitch() {
        return autoSwitch;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE counts as not visible here, so it also shows the content view.
        if (visibility == View.VISIBLE) {
            if (isAutoSwitch() && contentView != null) contentView.setVisibility(View.GONE);
        } else {
            if (isAutoSwitch() && contentView != null) contentView.setVisibility(View.VISIBLE);
        }
    }

}
