/*
 * Builds the ad cover, which is a full-size black layer with a centred retry button and a back
 * image at the top-left, and passes taps on them to the listener given to
 * setIVideoAdCoverListener. A tap on the back image reports onAdSkip. Outside orientation 1, and
 * only while a VideoBuilder is held, that tap also shows or hides the image by the builder's
 * showMoreView flag. A tap on retry reports onAdFinish. Neither click handler reports anything
 * until a listener is set.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.tencent.wegame.framework_videoplayer.R;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.VideoUtils.DIRECTORY;
import com.tencent.wegame.videoplayer.common.ViewInterface.IVideoAdCover;

public class VideoAdCoverView extends FrameLayout implements IVideoAdCover {

	ImageView coverImage;
	Button retryButton;

	VideoBuilder videoBuilder;

	// 广告封面监听器
	IVideoAdCoverListener listener;

	// 返回按钮点击
	View.OnClickListener coverClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			if (listener != null) {
				listener.onAdSkip();
			}

			// The listener is told first, so this visibility change happens after onAdSkip
			// returns. getScreenOrientation is read on every tap, so the current orientation is
			// used, not the one at construction.
			if (VideoUtils.getScreenOrientation(context) != 1 && null != videoBuilder) {
				if (videoBuilder.showMoreView) {
					coverImage.setVisibility(View.VISIBLE);
				} else {
					coverImage.setVisibility(View.GONE);
				}
			}
		}
	};

	View.OnClickListener retryClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			if (listener != null) {
				// Retry changes nothing in this view itself; it only reports onAdFinish.
				listener.onAdFinish();
			}
		}
	};

	private Context context;

	public VideoAdCoverView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		// 背景布局
		LinearLayout bgLayout = new LinearLayout(context);
		bgLayout.setGravity(Gravity.CENTER);

		bgLayout.setOrientation(LinearLayout.VERTICAL);
		bgLayout.setBackgroundColor(Color.BLACK);

		// 重试按钮
		retryButton = new Button(context);
		retryButton.setTextColor(Color.WHITE);
		retryButton.setText(context.getString(R.string.video_retry));
		LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		retryParams.gravity = Gravity.CENTER;

		// 返回按钮
		coverImage = new ImageView(context);
		// The padding is 16 scaled by VideoUtils.density, with the top at 65% of that: at density
		// 2 this gives 32 px left and (int) 20.8 = 20 px top.
		int paddingButton = (int) (16 * VideoUtils.density);
		coverImage.setPadding(paddingButton, (int) (paddingButton * 0.65), 0, 0);
		coverImage.setImageDrawable(createStateDrawable(
				"ic_back_bg_player.png", "ic_back_bg_player_s.png",
				DIRECTORY.COMMON));
		LinearLayout.LayoutParams coverImageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		coverImageParams.gravity = Gravity.LEFT | Gravity.TOP;
		coverImage.setScaleType(ScaleType.CENTER);
		addView(coverImage, coverImageParams);
		coverImage.setOnClickListener(coverClickListener);

		bgLayout.addView(retryButton, retryParams);
		retryButton.setOnClickListener(retryClickListener);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		bgLayout.setVisibility(View.VISIBLE);
		// Index 0 places the black layer beneath the back image added earlier. The layer fills the
		// frame while the back image is still drawn on top and still receives taps.
		addView(bgLayout, 0, params);

	}

	/**
	 * 创建StateListDrawable
	 */
	public StateListDrawable createStateDrawable(String normalPic,
			String pushPic, DIRECTORY basePath) {
		StateListDrawable states = new StateListDrawable();
		float scale;
		// The scale depends on orientation: 0.4 x density when getScreenOrientation returns 1,
		// else 0.45 x density. At density 3 that is 1.2 or 1.35.
		if (VideoUtils.getScreenOrientation(context) == 1) {
			scale = 2f * VideoUtils.density / 5;
		} else {
			scale = 9f * VideoUtils.density / 20;
		}
		Drawable nomalD = VideoUtils.getDrawable(normalPic, basePath, context,scale);
		Drawable pressedD = VideoUtils.getDrawable(pushPic, basePath, context,scale);
		Drawable focused = VideoUtils.getDrawable(pushPic, basePath, context,scale);
		// 设置各状态下的图片
		states.addState(View.PRESSED_ENABLED_STATE_SET, pressedD);
		// StateListDrawable uses the first entry whose set matches. So the pressed and focused
		// sets must come before ENABLED_STATE_SET, and the empty set goes last as the catch-all.
		// In any other order the normal image would show while pressed. The pressed image also
		// serves the focused states.
		states.addState(View.ENABLED_FOCUSED_STATE_SET, focused);
		states.addState(View.ENABLED_STATE_SET, nomalD);
		states.addState(View.FOCUSED_STATE_SET, focused);
		states.addState(View.EMPTY_STATE_SET, nomalD);
		
		return states;
	}

	public void setIVideoAdCoverListener(IVideoAdCoverListener listener) {
		this.listener = listener;
	}

	@Override
	public void setVideoBuilder(VideoBuilder videoBuilder) {
	}
}
