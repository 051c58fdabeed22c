/*
 * Custom LinearLayout that shows a player's audio-sign result. Every constructor inflates
 * view_audio_sign into this view and caches its children. setData later copies an AudioBean into
 * those children and draws a row of five stars from the bean's timbre score. A null bean leaves
 * all views as they were.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.gamevoice.R;

/**
 * Description: 玩家的音频签名测试结果
 */
public class AudioSignView extends LinearLayout {


    private RecordVoicePlayView voicePlayView;
    private TextView audioNameView;
    private ImageView iconView;
    private LinearLayout starsLayout;

    private TextView descView;

    private AudioBean audioBean;

    public AudioSignView(Context context) {
        super(context);
        initViews(context);
    }

    public AudioSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AudioSignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public AudioSignView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflating with this view as root adds the layout's views as children, so the findViewById
     * calls below search them.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_audio_sign, this);

        voicePlayView = (RecordVoicePlayView) findViewById(R.id.recordVoicePlayView);
        iconView = (ImageView) findViewById(R.id.imageView);

        audioNameView = (TextView) findViewById(R.id.audioName);
        starsLayout = (LinearLayout) findViewById(R.id.voiceSignStars);

        descView = (TextView) findViewById(R.id.voiceDescTextView);

    }

    public void setData(AudioBean audioBean) {
        this.audioBean = audioBean;
        if (audioBean != null) {
            audioNameView.setText(audioBean.getAudioName());
            // -1 means no icon, and the image set by the layout stays.
            if (audioBean.getIconResouceId() != -1) {
                iconView.setImageResource(audioBean.getIconResouceId());
            }
            String des = audioBean.getAudioNameDescription();
            descView.setText(des);

            // A 4 dp gap, converted to pixels and truncated to int, becomes the left padding of
            // each star.
            float ds = DeviceUtils.dp2px(getContext(), 4);

            // Old stars are removed first, so repeated setData calls replace the row instead of
            // adding more stars.
            starsLayout.removeAllViews();
            // Five stars, lit up to the timbre score
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(getContext());

                imageView.setPadding((int) ds, 0, 0, 0);

                // With timbre_score 3, stars 0 to 2 are lit and stars 3 and 4 are not. A score of
                // 0 or less lights none, and 5 or more lights all five.
                if (i < audioBean.timbre_score) {
                    imageView.setImageResource(R.drawable.icon_voice_sign_star_on);
                } else {
                    imageView.setImageResource(R.drawable.icon_voice_sign_star);
                }
                starsLayout.addView(imageView);
            }
        }
    }
}
