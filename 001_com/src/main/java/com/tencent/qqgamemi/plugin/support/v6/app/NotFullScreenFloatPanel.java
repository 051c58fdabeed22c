package com.tencent.qqgamemi.plugin.support.v6.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class NotFullScreenFloatPanel extends FloatPanel {

	@Override
	protected void updateLayout() {
		View contentView = container.getContentView();
		android.view.ViewGroup.LayoutParams params = null;
		if(contentView != null) {
			params = contentView.getLayoutParams();
		}
		// MATCH_PARENT sizes the window to the full screen (EXACTLY). Other sizes are capped at
		// the screen (AT_MOST). For example, on a 1080 px wide screen, content 300 px wide gets a
		// 300 px wide window.
		int widthMode = View.MeasureSpec.AT_MOST;
		int heightMode = View.MeasureSpec.AT_MOST;
		if(params != null) {
			widthMode = params.width == ViewGroup.LayoutParams.MATCH_PARENT
					? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
			heightMode = params.height == ViewGroup.LayoutParams.MATCH_PARENT 
					? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
		}
		container.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, widthMode),
				View.MeasureSpec.makeMeasureSpec(screenHeight, heightMode));
		// The window takes the container's measured size. This runs after each setContentView or
		// setContentLayout.
		WindowManager.LayoutParams lp = getLayoutParams();
		lp.width = container.getMeasuredWidth();
		lp.height = container.getMeasuredHeight();
	}

	protected NotFullScreenFloatPanel() {
		super(null);
	}
	
}
