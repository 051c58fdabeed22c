/*
 * A floating panel sized to its content instead of the full screen. Each time content is set, it
 * measures the container against the screen size and copies the measured size into the window
 * params.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class NotFullScreenFloatPanel extends FloatPanel {

	@Override
	protected void onContentChange() {
		View contentView = mViewContainer.getContentView();
		android.view.ViewGroup.LayoutParams params = null;
		if(contentView != null) {
			params = contentView.getLayoutParams();
		}
		// A MATCH_PARENT dimension is measured EXACTLY at the screen size, and any other value or
		// missing params AT_MOST. On a 1080-pixel-wide screen, a wrap-content child 400 pixels
		// wide gives a window 400 pixels wide.
		int widthMode = View.MeasureSpec.AT_MOST;
		int heightMode = View.MeasureSpec.AT_MOST;
		if(params != null) {
			widthMode = params.width == ViewGroup.LayoutParams.MATCH_PARENT
					? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
			heightMode = params.height == ViewGroup.LayoutParams.MATCH_PARENT 
					? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
		}
		mViewContainer.measure(View.MeasureSpec.makeMeasureSpec(mScreenWidth, widthMode),
				View.MeasureSpec.makeMeasureSpec(mScreenHeight, heightMode));
		WindowManager.LayoutParams lp = getAttributes();
		lp.width = mViewContainer.getMeasuredWidth();
		lp.height = mViewContainer.getMeasuredHeight();
	}

	public NotFullScreenFloatPanel(android.content.Context context) {
		super(context);
	}
	
}
