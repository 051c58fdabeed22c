package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <pre>
 * 图片控件：显示进度，显示录音过程中音量的进度
 * 监听器监听进度消息然后更新它
 * </pre> 
 */
public class VoiceValum extends ImageView {
	/**
	 * Index i is the image shown for progress i.
	 */
	private Drawable[] progressImages;    //进度时显示的图片

	public VoiceValum(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VoiceValum(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VoiceValum(Context context) {
		super(context);
	}
	
	/**
	 * set progress
	 * show the image of current progress
	 * note that maximum progress is progressImage.size() - 1
	 * progress <= maximun progress
	 * @param progress int
	 */
	public void setProgress(int progress){
		// Progress at or above the image count keeps the current image; progress must not be
		// negative.
		if (progressImages != null && progress < progressImages.length) {
			setImageDrawable(progressImages[progress]);
		}
		// A redraw is requested even when the image did not change.
		postInvalidate();
	}
	
	/**
	 * set images to represent different process, usually loudness. <br>
	 * note that maximum progress is progressImage.size() - 1 <br>
	 * @param images Drawable[]
	 */
	public void setProgressImage(Drawable[] images) {
		progressImages = images;
	}
	
	/**
	 * set images resource to represent different process, usually loudness. <br>
	 * set maximum progress is progressImage.size() - 1 <br>
	 * this function is used to set progressImages by using loudness picture resources
	 * @param images int[]: loudness picture resources
	 */
	public void setProgressImageResource(int[] images) {
		// Replaces any earlier images; every drawable is loaded up front, one per resource id.
		progressImages = new Drawable[images.length];
		for(int i=0;i<images.length;i++){
			Drawable plug = getContext().getResources().getDrawable(images[i]);
			progressImages[i] = plug;
		}
	}
}
