package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The live room's "claim a flower" button. A tap asks the listener for one free flower and
 * blocks further taps until the answer comes back through onGainSuccess or onGainFailed.
 * The same button is moved between the small-screen corner and the fullscreen player, so
 * it has a normal and a fullscreen style.
 */
public class FlowerButton extends TextView implements View.OnClickListener {

    public interface OnGainFlowerListener {
        /**
         * The user tapped the button: one free flower should be requested.
         */
        void onGainFlower();
    }

    private static final String TEXT_NORMAL = "领鲜花";
    private static final String TEXT_GAINING = "领取中";

    private OnGainFlowerListener listener;
    private boolean gaining = false;

    public FlowerButton(Context context) {
        this(context, null);
    }

    public FlowerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setText(TEXT_NORMAL);
        setOnClickListener(this);
        showNormalStyle();
    }

    public void setListner(OnGainFlowerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (gaining || listener == null) {
            return;
        }
        gaining = true;
        setEnabled(false);
        setText(TEXT_GAINING);
        listener.onGainFlower();
    }

    /**
     * The room gave five flowers on entering: the button shows them and stays usable.
     */
    public void onWelcomeGain() {
        gaining = false;
        setEnabled(true);
        setText(TEXT_NORMAL + " +5");
    }

    public void onGainSuccess() {
        gaining = false;
        setEnabled(true);
        setText(TEXT_NORMAL + " +1");
    }

    public void onGainFailed() {
        gaining = false;
        setEnabled(true);
        setText(TEXT_NORMAL);
    }

    /**
     * Light text on a dark translucent ground, over the playing video.
     */
    public void showFullscreenStyle() {
        setTextColor(Color.WHITE);
        setBackgroundColor(0x80000000);
    }

    /**
     * Dark text on a light ground, in the corner beside the chat.
     */
    public void showNormalStyle() {
        setTextColor(0xffff5a82);
        setBackgroundColor(0xfff5f5f5);
    }
}
