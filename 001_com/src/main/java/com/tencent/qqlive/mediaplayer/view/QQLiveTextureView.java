package com.tencent.qqlive.mediaplayer.view;

import android.content.Context;
import android.view.TextureView;

/**
 * The TextureView a player may draw on; once the video size is known it measures to the video's
 * aspect ratio inside the space it is given.
 */
public class QQLiveTextureView extends TextureView {
	private int videoWidth;
	private int videoHeight;

	public QQLiveTextureView(Context context) {
		super(context);
	}

	public void setVideoWidthAndHeight(int width, int height) {
		videoWidth = width;
		videoHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {
			if (videoWidth * height > width * videoHeight) {
				height = width * videoHeight / videoWidth;
			} else {
				width = height * videoWidth / videoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}
}
