/*
 * A non-cancelable dialog that announces a channel's new grade and is closed by its confirm
 * button. show() starts the frame animation on the animated icon, and dismiss() stops and hides
 * it. showGrade() sets the grade icon and text from a price.
 */
package com.tencent.wegame.gamevoice.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelOwnerInfo;
import com.tencent.wegame.gamevoice.R;

public class ChannelUpgradeTipsDialog extends Dialog {
    private ImageView animImageView;

    private ImageView micImageView;

    private TextView descTextView;

    public ChannelUpgradeTipsDialog(Context context) {
        super(context, R.style.transparent_dialog);
        setContentView(R.layout.dialog_channel_upgrade_tip);

        initViews();
        // Back presses and outside touches do not close the dialog; only the button's dismiss
        // does.
        setCancelable(false);
    }

    private void initViews() {
        findViewById(R.id.btnIKnown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        animImageView = (ImageView) findViewById(R.id.aniImageView);
        micImageView = (ImageView) findViewById(R.id.micImageView);
        descTextView = (TextView) findViewById(R.id.descriptTextView);
    }

    @Override
    public void show() {
        super.show();
        startIconAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        stopIconAnimation();
    }

    private void startIconAnimation() {
        Drawable drawable = animImageView.getDrawable();
        animImageView.setVisibility(View.VISIBLE);
        // Only frame-animation drawables are started; any other drawable just becomes visible.
        if(drawable instanceof AnimationDrawable){
            ((AnimationDrawable)drawable).start();
        }
    }

    private void stopIconAnimation() {
        Drawable drawable = animImageView.getDrawable();
        if(drawable instanceof AnimationDrawable){
            ((AnimationDrawable)drawable).stop();
        }

        // INVISIBLE keeps the view's layout space while the animation is stopped; show makes it
        // visible again.
        animImageView.setVisibility(View.INVISIBLE);
    }

    public void showGrade(int price) {
        // Both lookups take the price; a resId of 0 means no icon and keeps the current image.
        int resId = ChannelOwnerInfo.getGradeResoucesId(price, false);
        String desc = ChannelOwnerInfo.getGradeName(price);
        if (resId != 0) {
            micImageView.setImageResource(resId);
        }

        // The description is a fixed prefix followed by the grade name.
        descTextView.setText(String.format("升级到%s", desc));
    }
}
