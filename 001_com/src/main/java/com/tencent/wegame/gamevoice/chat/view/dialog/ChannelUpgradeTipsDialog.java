/*
 * Tip dialog about a channel upgrade. show starts the frame animation in aniImageView, and dismiss
 * stops it and hides that view. setGrade fills the mic icon and the description from a grade
 * number. The dialog is not cancelable, so within this class only the button closes it.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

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

    private ImageView aniImageView;
    private ImageView micImageView;
    private TextView descTextView;


    public ChannelUpgradeTipsDialog(Context context) {
        super(context, R.style.transparent_dialog);
        setContentView(R.layout.dialog_channel_upgrade_tip);
        bindViews();
        setCancelable(false);
    }

    private void bindViews() {
        findViewById(R.id.btnIKnown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        aniImageView = (ImageView) findViewById(R.id.aniImageView);
        micImageView = (ImageView) findViewById(R.id.micImageView);

        descTextView = (TextView) findViewById(R.id.descriptTextView);

    }

    @Override
    public void show() {
        super.show();
        // Started after super.show, so the animation begins once the dialog is showing.
        startAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stopAnimation();
    }

    private void startAnimation() {
        Drawable drawable = aniImageView.getDrawable();
        aniImageView.setVisibility(View.VISIBLE);
        // Only an AnimationDrawable is started; any other drawable is just made visible.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.start();
        }
    }

    private void stopAnimation() {
        Drawable drawable = aniImageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // INVISIBLE hides the stopped frame but keeps its space in the layout.
        aniImageView.setVisibility(View.INVISIBLE);
    }

    public void setGrade(int grade) {
        int resId = ChannelOwnerInfo.getGradeResoucesId(grade, false);
        String gradeName = ChannelOwnerInfo.getGradeName(grade);
        // A resource id of 0 is skipped and the current mic image stays; the description text is
        // set either way.
        if (resId != 0) {
            micImageView.setImageResource(resId);
        }

        descTextView.setText(String.format("升级到%s", gradeName));
    }


}
