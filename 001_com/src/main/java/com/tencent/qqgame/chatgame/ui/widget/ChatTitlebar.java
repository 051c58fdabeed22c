/*
 * Title bar that inflates its layout into itself, looks up its child views by id once, and hands
 * them out through getters so callers can set text, images and listeners directly.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.qqgame.chatgame.R;

public class ChatTitlebar extends OverlapLayout {

    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView logoImageView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView rightFirstImageView;
    private Handler.Callback clickCallback;

    public ChatTitlebar(Context context) {
        super(context);
        init(context);
    }

    public ChatTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatTitlebar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the parent attaches the children directly, so findViewById can
        // reach them right away.
        LayoutInflater.from(context).inflate(R.layout.chatplug_chat_title_bar, this);
        leftImageView = (ImageView) findViewById(R.id.bar_left_image);
        rightFirstImageView = (ImageView) findViewById(R.id.bar_right_first_image);
        rightImageView = (ImageView) findViewById(R.id.bar_right_image);
        titleTextView = (TextView) findViewById(R.id.bar_title);
        rightFirstImageView = (ImageView) this.findViewById(R.id.bar_right_first_image);
    }

    public void setClickCallback(Handler.Callback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Returns the view found by id in init, or null if the inflated layout has no view with that
     * id.
     */
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public ImageView getRightFirstImageView() {
        return rightFirstImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getLogoImageView() {
        return logoImageView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
