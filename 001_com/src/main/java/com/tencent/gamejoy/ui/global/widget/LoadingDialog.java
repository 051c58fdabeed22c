/*
 * Shows a full-screen translucent dialog with a centered animated loading image and an optional
 * gray message below it. The views are built in onCreate, which Dialog calls when it is first
 * shown. initViews assembles a transparent RelativeLayout, addMessageView adds the text only when
 * a message was given, and startLoadingAnimation then starts the frame animation set as the
 * image's background. A touch down anywhere on the container dismisses the dialog, but only after
 * setCancelable(true).
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;

public class LoadingDialog extends Dialog implements View.OnTouchListener {

    private RelativeLayout container;
    private View loadingView;
    private TextView messageView;
    private ImageView loadingImage;
    private String message;
    /**
     * Read by onTouch; it defaults to false, so touches do not dismiss the dialog.
     */
    private boolean cancelable = false;

    public LoadingDialog(Context context, String message) {
        // The translucent no-title theme lets the transparent container cover the screen.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.message = message;
    }

    public LoadingDialog(Context context) {
        // A null message means no text view is added.
        this(context, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        startLoadingAnimation();
    }

    /**
     * Relies on initViews having set the animation resource as the background, since the cast
     * depends on it.
     */
    private void startLoadingAnimation() {
        if (loadingImage != null) {
            AnimationDrawable animd = (AnimationDrawable)loadingImage.getBackground();
            animd.start();
        }
    }

    private void initViews() {
        Context context = this.getContext();

        container = new RelativeLayout(context);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setOnTouchListener(this);

        LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingView = inflator.inflate(R.layout.customprogressdialog, null);
        loadingImage = (ImageView)loadingView.findViewById(R.id.loadingImageView);
        loadingImage.setBackgroundResource(R.anim.comm_loading_anim);

        // Fixed id so that the message view's BELOW rule can refer to the loading view; both
        // places must use the same value.
        loadingView.setId(0x12345678);
        RelativeLayout.LayoutParams loadingParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.addView(loadingView, loadingParam);
        addMessageView();
        setContentView(container);
    }

    private void addMessageView() {
        // Adds the text at most once, and not at all for a null or empty message.
        if (messageView == null && !TextUtils.isEmpty(message)) {
            Context context = this.getContext();
            messageView = new TextView(context);
            Resources res = context.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();

            messageView.setTextColor(Color.GRAY);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            messageView.setText(message);

            RelativeLayout.LayoutParams messageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            messageParam.addRule(RelativeLayout.BELOW, 0x12345678);
            messageParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // A 3dp top gap converted to pixels; with a density of 2.0 it is 6px.
            messageParam.setMargins(0, (int)(dm.density * 3), 0, 0);
            container.addView(messageView, messageParam);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Only a touch down dismisses, and only when cancelable; returning false leaves the event
        // unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && cancelable) {
            dismiss();
        }
        return false;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Kept locally for onTouch and also passed to Dialog, which handles back-key cancelling.
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

}
