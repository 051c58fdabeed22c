/*
 * RelativeLayout that forwards each size change to one optional listener through onSizeChanged2,
 * after the framework's own handling has run.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *
 * Video播放时使用的基准View
 */
public class VideoBaseView extends RelativeLayout{
	
	/**
	 * Only one listener is kept; setting another replaces it, and null turns forwarding off.
	 */
	private OnViewSizeChangedListener sizeChangedListener;
	
	public VideoBaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VideoBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoBaseView(Context context) {
		super(context);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The framework calls this only when the size actually changes; on the first layout oldw
		// and oldh are 0.
		super.onSizeChanged(w, h, oldw, oldh);
		if(sizeChangedListener != null){
			sizeChangedListener.onSizeChanged2(w, h, oldw, oldh);
		}
	}
	
	public void setOnViewSizeChangedListener(OnViewSizeChangedListener listener){
		sizeChangedListener = listener;
	}
	
	public static interface OnViewSizeChangedListener{
		public void onSizeChanged2(int w, int h, int oldw, int oldh);
	}
}
