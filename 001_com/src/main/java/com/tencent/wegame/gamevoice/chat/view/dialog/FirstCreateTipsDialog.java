/*
 * Non-cancelable dialog that shows a new channel id and then animates it away. playEnterAnimation
 * shows the dialog and pulses the id, and the end of that pulse starts playExitAnimation. The exit
 * animation lifts and shrinks the id, hides the title and line, and dismisses the dialog. Call
 * setChannelId before playEnterAnimation so the id is in place when the dialog appears.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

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
        super(context, R.style.transparent_dialog);
        setContentView(R.layout.dialog_first_create_tip);
        setCancelable(false);

        // The window is pinned to the top of the screen, as wide as its content and full height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setChannelId(String channelId) {
        TextView channelIdTv = (TextView) this.findViewById(R.id.channelIdValueTextView);
        channelIdTv.setText(channelId);
    }

    /**
     * Use this instead of show(): it shows the dialog itself, and its animation chain ends in
     * dismiss.
     */
    public void playEnterAnimation() {
        this.show();
        AnimationSet animationSet = new AnimationSet(true);

        // Pulse the channel id: grow, then shrink back
        ScaleAnimation sa1 = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // Timing: sa1 runs from 200 to 600 ms and sa2 from 600 to 1000 ms, so the whole set lasts
        // about one second.
        sa1.setStartOffset(200);
        sa1.setDuration(400);

        // The factor 1/1.2 is the inverse of sa1's, so 1.2 × (1/1.2) = 1 and the text ends at its
        // normal size.
        ScaleAnimation sa2 = new ScaleAnimation(1f, 1f / 1.2f, 1f, 1f / 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        sa2.setStartOffset(600);
        sa2.setDuration(400);

        animationSet.addAnimation(sa1);
        animationSet.addAnimation(sa2);

        final TextView channelIdTv = (TextView) this.findViewById(R.id.channelIdValueTextView);
        channelIdTv.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit animation is chained here, so the two animations run back to back
                // without a timer.
                playExitAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    private void playExitAnimation() {
        final TextView channelIdTv = (TextView) this.findViewById(R.id.channelIdValueTextView);

        // 300 dp in pixels, the distance the id moves up.
        float height = DeviceUtils.dp2px(getContext(), 300);

        AnimationSet animationSet = new AnimationSet(true);

        // Move the channel id up while shrinking it
        TranslateAnimation ta1 = new TranslateAnimation(0, 0, 0, -height);
        ta1.setDuration(500);

        ScaleAnimation sa1 = new ScaleAnimation(1f, 0.7f, 1f, 0.7f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        sa1.setDuration(500);

        animationSet.addAnimation(sa1);
        animationSet.addAnimation(ta1);

        // The whole exit set waits 100 ms before it starts.
        animationSet.setStartOffset(100);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Null checks let this run with layouts that lack these views.
                View line1 = FirstCreateTipsDialog.this.findViewById(R.id.line1);
                if (line1 != null) {
                    line1.setVisibility(View.INVISIBLE);
                }

                View titleTv = FirstCreateTipsDialog.this.findViewById(R.id.titleTextView);
                if (titleTv != null) {
                    titleTv.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden before dismiss so it is not drawn back at its start position
                // when the animation ends, since no fill-after is set.
                channelIdTv.setVisibility(View.INVISIBLE);
                FirstCreateTipsDialog.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        channelIdTv.startAnimation(animationSet);
    }
}
