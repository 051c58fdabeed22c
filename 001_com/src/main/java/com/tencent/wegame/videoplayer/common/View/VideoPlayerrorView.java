/*
 * Draws an error screen with a back button in the top-left corner and, centred, a white error
 * message above an orange retry text. setModelWhatAndErrString fills the message with the error
 * text and its two codes; taps on back and retry are forwarded to the IVideoPlayerrorListener as
 * onBackClick and onRetryClick. The VideoBuilder set through setVideoBuilder decides, together
 * with the screen orientation, whether the back button is shown, and the back handler also reads
 * it. Text sizes and icon scale are fixed from the orientation at construction time.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoPlayerror;

/**
 * 描述：视频播放错误页面，包括背景和一些按钮控制事件监听
 */
public class VideoPlayerrorView extends FrameLayout implements IVideoPlayerror {

    private Context context;
    IVideoPlayerrorListener listener;

    ImageView backButton;

    //错误视图
    TextView errorTextView;
    /**
     * what and errorCode are only stored for display in the error text.
     */
    private int what;
    private int errorCode;

    VideoBuilder videoBuilder;

    /**
     * Notifies the listener first, then, when not in portrait, shows or hides the back button by
     * showMoreView; with no builder set, the visibility is left alone.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBackClick();
            }
            if (VideoUtils.getScreenOrientation(context) != Configuration.ORIENTATION_PORTRAIT) {//横屏
                if (videoBuilder != null) {
                    if (videoBuilder.showMoreView) {
                        backButton.setVisibility(VISIBLE);
                    } else {
                        backButton.setVisibility(GONE);
                    }
                }
            }
        }
    };
    View.OnClickListener retryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRetryClick();
            }
        }
    };

    public VideoPlayerrorView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The vertical container holds the message and the retry text and is added after the back
        // button, so it lies above it in drawing order.
        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams psrcontainer = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        psrcontainer.gravity = Gravity.CENTER;
        container.setOrientation(LinearLayout.VERTICAL);
        errorTextView = new TextView(context);
        errorTextView.setTextColor(Color.WHITE);
        backButton = new ImageView(context);
        // Density-based padding: density 3.0 gives 48 px on the left and 31 px on top.
        int reallyScale = (int) (16 * VideoUtils.density);
        backButton.setPadding(reallyScale, (int) (reallyScale * 0.65), 0, 0);
        backButton.setImageDrawable(createStateDrawable(
                "ic_back_bg_player.png", "ic_back_bg_player_s.png", VideoUtils.DIRECTORY.COMMON));

        LinearLayout.LayoutParams psrLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        psrLeft.gravity = Gravity.TOP | Gravity.LEFT;
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(backButton, psrLeft);

        backButton.setOnClickListener(backClickListener);

        container.addView(errorTextView, psrcontainer);

        final TextView clickTextView = new TextView(context);
        clickTextView.setTextColor(Color.rgb(255, 112, 0));
        clickTextView.setText(context.getString(R.string.video_retry_click));
        // Portrait uses 13 dip for both texts; any other orientation uses 14 dip for the message
        // and 15 dip for the retry text.
        if (VideoUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            clickTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else {
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            clickTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        clickTextView.setOnClickListener(retryClickListener);
        // psrcontainer is the same object already given to errorTextView, so this top margin of 5
        // dp applies to both texts; with density 2.0 it is 10 px.
        psrcontainer.topMargin = (int) (5 * VideoUtils.density);
        container.addView(clickTextView, psrcontainer);
        LinearLayout.LayoutParams psrcontainerLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        psrcontainerLP.gravity = Gravity.CENTER;
        container.setVisibility(VISIBLE);
        addView(container, psrcontainerLP);

    }

    /**
     * 生成StateListDrawable
     */
    public StateListDrawable createStateDrawable(String normalID, String pressedID, VideoUtils.DIRECTORY directory) {
        StateListDrawable clickSelector = new StateListDrawable();
        // With density 2.0 the back icon scale is 0.8 in portrait and 0.9 otherwise.
        float d = VideoUtils.getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT ? VideoUtils.density * 2.0F / 5.0F : VideoUtils.density * 9.0F / 20.0F;
        Drawable normal = VideoUtils.loadDrawable(normalID, directory, context, d);
        Drawable focused = VideoUtils.loadDrawable(pressedID, directory, context, d);//获取焦点时的也用按下时候的图
        Drawable pressed = VideoUtils.loadDrawable(pressedID, directory, context, d);
        // Order matters: the first matching state set wins, so pressed is checked before focused
        // and enabled, and EMPTY_STATE_SET catches everything else.
        clickSelector.addState(View.PRESSED_ENABLED_STATE_SET, pressed);
        clickSelector.addState(View.ENABLED_FOCUSED_STATE_SET, focused);
        clickSelector.addState(View.ENABLED_STATE_SET, normal);
        clickSelector.addState(View.FOCUSED_STATE_SET, focused);
        clickSelector.addState(View.EMPTY_STATE_SET, normal);
        return clickSelector;
    }

    @Override
    public void setModelWhatAndErrString(int what, int error, String errString) {

        this.what = what;
        this.errorCode = error;
        // Message and codes are joined as text(what,error): "Load failed", 1 and -1004 give "Load
        // failed(1,-1004)"; a null errString shows as "null".
        errorTextView.setText(errString + "(" + this.what + "," + this.errorCode + ")");

    }

    @Override
    public void setIVideoPlayerrorListener(IVideoPlayerrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoBuilder(VideoBuilder videoBuilder) {
        // A null builder is ignored, keeping the previous builder and back button state.
        if (videoBuilder != null) {
            this.videoBuilder = videoBuilder;
            // Portrait visibility follows showMoreView and other orientations follow
            // showErrorView, while the back handler later uses showMoreView outside portrait.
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
