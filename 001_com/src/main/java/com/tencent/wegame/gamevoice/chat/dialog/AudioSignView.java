/*
 * A compound view that shows one voice sign: its name, icon, description, a play view and a
 * five-star timbre rating. Every constructor inflates the same layout into this view and caches
 * the child views. setData then fills those views from an AudioBean.
 */
package com.tencent.wegame.gamevoice.chat.dialog;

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

public class AudioSignView extends LinearLayout {
    private RecordVoicePlayView voicePlayView;

    private TextView nameTextView;

    private ImageView iconImageView;

    private LinearLayout starsLayout;

    private TextView descTextView;

    /**
     * The last bean passed to setData; may be null.
     */
    private AudioBean audio;

    public AudioSignView(Context context) {
        super(context);
        initViews(context);
    }

    public AudioSignView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public AudioSignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is attached directly to this LinearLayout, so findViewById finds the inflated
     * children.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_audio_sign, this);

        voicePlayView = (RecordVoicePlayView) findViewById(R.id.recordVoicePlayView);
        iconImageView = (ImageView) findViewById(R.id.imageView);
        nameTextView = (TextView) findViewById(R.id.audioName);
        starsLayout = (LinearLayout) findViewById(R.id.voiceSignStars);
        descTextView = (TextView) findViewById(R.id.voiceDescTextView);
    }

    public AudioSignView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    public void setData(AudioBean sign) {
        this.audio = sign;
        // A null bean leaves all views as they were.
        if (audio != null) {
            nameTextView.setText(audio.getAudioName());
            // -1 means no icon, which keeps the image from the layout or from an earlier call.
            if (audio.getIconResouceId() != -1) {
                iconImageView.setImageResource(audio.getIconResouceId());
            }
            descTextView.setText(audio.getAudioNameDescription());

            // 4 dp converted to pixels, used as the left padding of each star.
            float margin = DeviceUtils.dp2px(getContext(), 4f);

            // Clearing first keeps exactly five stars when setData is called repeatedly.
            starsLayout.removeAllViews();
            for (int i=0; i<5; i++) {

                ImageView starImageView = new ImageView(getContext());
                starImageView.setPadding((int)margin, 0, 0, 0);

                // Example: a timbre_score of 3 lights stars 0 to 2 and leaves stars 3 and 4 off; a
                // score of 5 or more lights all of them, and 0 or less lights none.
                if (i < audio.timbre_score ) {
                    starImageView.setImageResource(R.drawable.icon_voice_sign_star_on);
                } else {
                    starImageView.setImageResource(R.drawable.icon_voice_sign_star);
                }

                starsLayout.addView(starImageView);
            }
        }
    }
}
