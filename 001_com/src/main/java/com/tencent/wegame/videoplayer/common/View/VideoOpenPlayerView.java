/*
 * Draws a full-size start screen over the player: a background colour, an optional cover image, a
 * back button in the top-left corner and a centred play button. Back and play taps are forwarded
 * to the IVideoOpenPlayerViewListener as onBackClick and onReplayClick. The VideoBuilder passed to
 * setVideoBuilder supplies the image loader and, together with the screen orientation, decides
 * whether the back button is shown. setVideoImageUrl and setVideoBuilder both load the cover, so
 * the image appears whichever of the two is called last, provided the cover view exists.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoOpenPlayerViewInterface;

/**
 * 描述：视频开始播放页面，包括背景、返回按钮和播放按钮的控制事件监听
 */
public class VideoOpenPlayerView extends FrameLayout implements IVideoOpenPlayerViewInterface {
    private Context context;
    /**
     * Read at click time, so it may be set after construction; while it is null, both click
     * handlers do nothing.
     */
    IVideoOpenPlayerViewListener listener;

    ImageView backButton;
    ImageView videoImageView;

    /**
     * Kept so that setVideoBuilder can load it if the URL arrives before the builder.
     */
    private String videoImageUrl; //视频背景图片
    VideoBuilder videoBuilder;

    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBackClick();
            }
        }
    };
    View.OnClickListener playClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onReplayClick();
            }
        }
    };

    public VideoOpenPlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    @Override
    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
        // Loading needs both the builder and the cover view; otherwise only the URL is stored.
        if (videoBuilder != null && videoImageView != null) {
            videoBuilder.loadImage(videoImageView, this.videoImageUrl);
        }
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.video_player_open_view_bg));
        // The cover view is created only if a URL is already known when this runs; without it, the
        // image loads in the setters are skipped.
        if (!TextUtils.isEmpty(videoImageUrl)) {
            videoImageView = new ImageView(context);
            videoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams psr = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(videoImageView, psr);
        }

        backButton = new ImageView(context);
        // Density-based padding: density 2.0 gives 32 px on the left and (int)(32 * 0.65) = 20 px
        // on top.
        int reallyScale = (int) (16 * VideoUtils.density);
        backButton.setPadding(reallyScale, (int) (reallyScale * 0.65), 0, 0);
        backButton.setImageDrawable(createStateDrawable(
                "ic_back_bg_player.png", "ic_back_bg_player_s.png", VideoUtils.DIRECTORY.COMMON));

        LinearLayout.LayoutParams psrLeft = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        psrLeft.gravity = Gravity.TOP | Gravity.LEFT;
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(backButton, psrLeft);

        backButton.setOnClickListener(backClickListener);

        initPlayButton();
    }

    private void initPlayButton() {
        ImageView playButton = new ImageView(context);
        playButton.setImageDrawable(VideoUtils.loadDrawable(
                "control_open_play_icon.png", VideoUtils.DIRECTORY.CONTROLLERBASE, context, 1.0F));
        playButton.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams psrContronllerButton = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        psrContronllerButton.gravity = Gravity.CENTER;
        playButton.setOnClickListener(playClickListener);

        FrameLayout.LayoutParams psr = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centre gravity on the frame params places the play icon in the middle of the screen at
        // its natural size.
        psr.gravity = Gravity.CENTER;
        addView(playButton, psr);
    }

    /**
     * 生成StateListDrawable
     */
    public StateListDrawable createStateDrawable(String normalID, String pressedID, VideoUtils.DIRECTORY directory) {
        StateListDrawable clickSelector = new StateListDrawable();
        // Icon scale depends on orientation: with density 3.0 it is 1.2 in portrait and 1.35
        // otherwise.
        float d = VideoUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT ? VideoUtils.density * 2.0F / 5.0F : VideoUtils.density * 9.0F / 20.0F;
        Drawable normal = VideoUtils.loadDrawable(normalID, directory, context, d);
        Drawable focused = VideoUtils.loadDrawable(pressedID, directory, context, d);//获取焦点时的也用按下时候的图
        Drawable pressed = VideoUtils.loadDrawable(pressedID, directory, context, d);
        // A StateListDrawable uses the first added state set that matches, so the pressed check
        // comes first and EMPTY_STATE_SET, added last, is the fallback for any other state.
        clickSelector.addState(View.PRESSED_ENABLED_STATE_SET, pressed);
        clickSelector.addState(View.ENABLED_FOCUSED_STATE_SET, focused);
        clickSelector.addState(View.ENABLED_STATE_SET, normal);
        clickSelector.addState(View.FOCUSED_STATE_SET, focused);
        clickSelector.addState(View.EMPTY_STATE_SET, normal);
        return clickSelector;
    }

    @Override
    public void setIVideoOpenPlayerViewListener(IVideoOpenPlayerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoBuilder(VideoBuilder videoBuilder) {
        // A null builder is still stored, so later setVideoImageUrl calls stop loading images; the
        // back button visibility is left unchanged.
        this.videoBuilder = videoBuilder;
        if (this.videoBuilder != null) {
            if (videoImageView != null) {
                this.videoBuilder.loadImage(videoImageView, videoImageUrl);
            }
            // In portrait the back button follows showMoreView; otherwise it follows
            // showErrorView.
            if (VideoUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                if (this.videoBuilder.showMoreView) {
                    backButton.setVisibility(VISIBLE);
                } else {
                    backButton.setVisibility(GONE);
                }
            } else { //横屏
                if (this.videoBuilder.showErrorView) {
                    backButton.setVisibility(VISIBLE);
                } else {
                    backButton.setVisibility(GONE);
                }
            }
        }
    }
}
