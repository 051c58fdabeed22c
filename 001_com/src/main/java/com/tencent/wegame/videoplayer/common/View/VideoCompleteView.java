/*
 * Builds the end-of-playback screen: a black frame with a back image at the top-left and, centred,
 * a row of replay icon and replay text. A tap on the back image reports onBackClick, and a tap on
 * the replay text reports onReplayClick, to the listener set through
 * setIVideoCompleteViewListener. setVideoBuilder must be called after construction; it decides
 * whether the back image shows and moves it below the status bar. The view also claims every
 * touch, so nothing behind it reacts while it is shown.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.VideoUtils.DIRECTORY;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoCompleteViewInterface;

public class VideoCompleteView extends FrameLayout implements IVideoCompleteViewInterface {

    ImageView coverImage;
    
    private LinearLayout replayLayout;

    VideoBuilder videoBuilder;

    // 播放完成界面监听器
    IVideoCompleteViewListener listener;

    // 返回按钮点击
    OnClickListener replayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Attached to the back image; it reports onBackClick.
            if (listener != null) {
                listener.onBackClick();
            }

        }
    };

    OnClickListener retryClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Attached to the replay text only. The replay icon beside it has no click handler, so
            // onReplayClick fires only for taps on the text.
            if (listener != null) {
                listener.onReplayClick();
            }

        }
    };

    private Context context;

    public VideoCompleteView(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
    	
    	this.setBackgroundColor(Color.BLACK);
    	
        // 返回按钮
        coverImage = new ImageView(context);
        // This is the starting padding; setVideoBuilder replaces it with padding that adds the
        // status bar offset to the top.
        int paddingButton = (int) (16 * VideoUtils.density);
        coverImage.setPadding(paddingButton, (int) (paddingButton * 0.65), 0, 0);
        coverImage.setImageDrawable(createStateDrawable("ic_back_bg_player.png", "ic_back_bg_player_s.png", DIRECTORY.COMMON));
        LinearLayout.LayoutParams coverImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        coverImageParams.gravity = Gravity.LEFT | Gravity.TOP;
        coverImage.setScaleType(ScaleType.CENTER);
        addView(coverImage, coverImageParams);
        coverImage.setOnClickListener(replayClickListener);

        // 制作重播界面
        initReplayLayout();
        

    }

	private void initReplayLayout() {
		
		replayLayout = new LinearLayout(context);
		replayLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		ImageView replayImageView = new ImageView(context);
		
		float replayScales;
		// The replay icon scale is 0.45 x density when getScreenOrientation returns 1, else 0.5 x
		// density. At density 2 that is 0.9 or 1.0.
		if (VideoUtils.getScreenOrientation(context) == 1) {
			replayScales = 9f * VideoUtils.density / 20;
		} else {
			replayScales = VideoUtils.density / 2;
		}
		
		replayImageView.setImageDrawable(VideoUtils.getDrawable("icon_replay.png", DIRECTORY.RECOMMOND, context,replayScales));
		replayImageView.setScaleType(ScaleType.CENTER);
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		imageParams.gravity = android.view.Gravity.CENTER;
		replayLayout.addView(replayImageView, imageParams);
		
		// 重播文字
		TextView replayTextView = new TextView(context);
		replayTextView.setText(context.getString(R.string.video_retry_play));
		replayTextView.setTextColor(Color.WHITE);
		replayTextView.setGravity(Gravity.CENTER);
		if (VideoUtils.getScreenOrientation(context) == 1) {
			replayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		} else {
			replayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}
		// View.setAlpha is not present on the oldest platform versions, so the call is guarded by
		// SDK level.
		if (Build.VERSION.SDK_INT >= 14) {
			replayTextView.setAlpha(1.f);
		}
		replayTextView.setBackgroundColor(0);
		LinearLayout.LayoutParams replayTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		replayLayout.addView(replayTextView,replayTextParams);
		replayTextView.setOnClickListener(retryClickListener);
		
		
		// These are the FrameLayout params this class inherits, so the gravity centres the replay
		// row within the whole frame.
		LayoutParams relativeLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		relativeLayoutParam.gravity = Gravity.CENTER;
		addView(replayLayout, relativeLayoutParam);
	}

    /**
     * 创建StateListDrawable
     */
    public StateListDrawable createStateDrawable(String normalPic, String pushPic, DIRECTORY basePath) {
        StateListDrawable states = new StateListDrawable();
        float scale;
        // The back image scale is 0.4 x density in orientation 1 and 0.45 x density otherwise. The
        // pressed image also serves the focused states. The pressed entry must come before
        // ENABLED_STATE_SET, because the first matching set wins.
        if (VideoUtils.getScreenOrientation(context) == 1) {
            scale = 2f * VideoUtils.density / 5;
        }
        else {
            scale = 9f * VideoUtils.density / 20;
        }
        Drawable nomalD = VideoUtils.getDrawable(normalPic, basePath, context, scale);
        Drawable pressedD = VideoUtils.getDrawable(pushPic, basePath, context, scale);
        Drawable focused = VideoUtils.getDrawable(pushPic, basePath, context, scale);
        // 设置各状态下的图片
        states.addState(View.PRESSED_ENABLED_STATE_SET, pressedD);
        states.addState(View.ENABLED_FOCUSED_STATE_SET, focused);
        states.addState(View.ENABLED_STATE_SET, nomalD);
        states.addState(View.FOCUSED_STATE_SET, focused);
        states.addState(View.EMPTY_STATE_SET, nomalD);

        return states;
    }

    @Override
    public void setIVideoCompleteViewListener(IVideoCompleteViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoBuilder(VideoBuilder videoBuilder) {
        this.videoBuilder = videoBuilder;

        // videoBuilder must be non-null. In orientation 1 the back image follows showMoreView; in
        // any other orientation it follows showErrorView. Orientation is read only here, so after
        // a rotation this must be called again.
        if (VideoUtils.getScreenOrientation(context) == 1) {
            if (videoBuilder.showMoreView) {
                coverImage.setVisibility(View.VISIBLE);
            }
            else {
                coverImage.setVisibility(View.GONE);
            }

        }
        else {
            if (videoBuilder.showErrorView) {
                coverImage.setVisibility(View.VISIBLE);
            }
            else {
                coverImage.setVisibility(View.GONE);
            }
        }

        int interval = (int) (16 * VideoUtils.density);
        // The top padding adds the builder's status bar offset. At density 2 with an offset of 50
        // px, left is 32 and top is 20 + 50 = 70.
        coverImage.setPadding(interval, (int) (interval * 0.65) + videoBuilder.getStatusBarOffset(context), 0, 0);
    }

    
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	// Children still get the event first. Returning true in every case marks it as handled, so
    	// the parent does not pass it on to views beneath this one.
    	super.dispatchTouchEvent(ev);
    	return true;
    }
}
