/*
 * A non-cancelable, top-anchored dialog that shows a newly created channel's id, pulses it, then
 * slides it away and dismisses itself. setChannelId fills the text. playEntranceAnimation shows
 * the dialog and runs a scale pulse on the id. When the pulse ends, playExitAnimation moves the id
 * up while shrinking it and dismisses the dialog at the end. Callers set the id before playing the
 * entrance, since the animations only move the existing text.
 */
package com.tencent.wegame.gamevoice.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;

public class FirstCreateTipsDialog extends Dialog {

    public FirstCreateTipsDialog(Context context) {
        super(context,R.style.transparent_dialog);
        setContentView(R.layout.dialog_first_create_tip);
        setCancelable(false);

        // The window is pinned to the top, as wide as its content and as tall as its parent, so
        // the upward exit slide happens inside it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    public void setChannelId(String channelId) {
        TextView channelIdTextView = (TextView) findViewById(R.id.channelIdValueTextView);
        channelIdTextView.setText(channelId);
    }

    public void playEntranceAnimation() {

        // The dialog is shown before animating so the text view is attached when the animation
        // starts.
        show();

        // The set shares one interpolator and its two scales compose. The text grows to 1.2
        // between 200 and 600 ms, then shrinks by 1/1.2 from 600 to 1000 ms, ending back at 1.0.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scaleUpAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnimation.setStartOffset(200);
        scaleUpAnimation.setDuration(400);

        ScaleAnimation scaleDownAnimation = new ScaleAnimation(1f, 1f / 1.2f, 1f, 1f / 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleDownAnimation.setStartOffset(600);
        scaleDownAnimation.setDuration(400);

        set.addAnimation(scaleUpAnimation);
        set.addAnimation(scaleDownAnimation);


        TextView channelIdTextView = (TextView) findViewById(R.id.channelIdValueTextView);
        channelIdTextView.startAnimation(set);

        // The listener is registered right after starting; its end callback chains into the exit
        // animation.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playExitAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void playExitAnimation() {
        final TextView channelIdTextView = (TextView) findViewById(R.id.channelIdValueTextView);

        // 300 dp in pixels, which is how far the id slides upward.
        float marginTop = DeviceUtils.dp2px(getContext(), 300);

        AnimationSet set = new AnimationSet(true);
        // fromY 0 to -marginTop moves the text up. It runs together with the scale to 0.7, both
        // for 500 ms after the set's 100 ms offset.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, -marginTop);
        translateAnimation.setDuration(500);

        ScaleAnimation scaleUpAnimation = new ScaleAnimation(1f, 0.7f, 1f, 0.7f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleUpAnimation.setDuration(500);

        set.addAnimation(scaleUpAnimation);
        set.addAnimation(translateAnimation);
        set.setStartOffset(100);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The line and title are hidden as soon as the slide begins, leaving only the
                // moving id; the null checks allow layouts without them.
                View line1 = findViewById(R.id.line1);
                if(line1 != null){
                    line1.setVisibility(View.INVISIBLE);
                }

                View titleTextView = findViewById(R.id.titleTextView);
                if (titleTextView != null) {
                    titleTextView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden before dismiss, because a view animation does not change the view's real
                // position.
                channelIdTextView.setVisibility(View.INVISIBLE);

                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        channelIdTextView.startAnimation(set);
    }
}
