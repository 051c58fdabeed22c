/*
 * A frame that inflates the video cover layout into itself and offers setters for its cover image,
 * its duration or info text and its cloud icon. Every constructor runs initViews, so the child
 * fields are set before any setter is used.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class VideoFrontCoverView extends FrameLayout {
    private GameJoyAsyncImageView coverImage;
    private TextView durationText;
    private ImageView cloudIcon;
    private ImageView playIcon;

    Context context;

    public VideoFrontCoverView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoFrontCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public VideoFrontCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.item_video_front_cover, this, true);
        coverImage = (GameJoyAsyncImageView) findViewById(R.id.video_cover_imageview);
        durationText = (TextView) findViewById(R.id.video_cover_duration_textview);
        cloudIcon = (ImageView) findViewById(R.id.video_cover_cloud_icon);
        playIcon = (ImageView) findViewById(R.id.video_cover_play_icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height is measured under the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setAsyncImageUrl(String url) {
        coverImage.setAsyncImageUrl(url);
    }

    public void setCloudIconShowed(boolean showed) {
        cloudIcon.setVisibility(showed ? View.VISIBLE : View.GONE);
    }

    public void setDuration(long durationInSecond) {
        durationText.setText(formatDuration(durationInSecond));
    }

    /**
     * Negative input gives --:--. Under a minute gives 00:ss, under an hour mm:ss, otherwise
     * h:mm:ss with hours not wrapped. For example 59 gives 00:59, 125 gives 02:05 and 3725 gives
     * 01:02:05.
     */
    private String formatDuration(long second) {
        String fmtStr = "--:--";

        if (second < 0) {
            return fmtStr;
        }

        if (second / 60 == 0) {
            fmtStr = String.format("00:%02d", second % 60);
        } else if (second / 3600 == 0) {
            fmtStr = String.format("%02d:%02d", second / 60, second % 60);
        } else {
            fmtStr = String.format("%02d:%02d:%02d", second / 3600, (second / 60) % 60,
                    second % 60);
        }

        return fmtStr;
    }

    /**
     * Replaces the duration text with any text in the same view.
     */
    public void setInfoMessage(String msg) {
        durationText.setText(msg);
    }
}
