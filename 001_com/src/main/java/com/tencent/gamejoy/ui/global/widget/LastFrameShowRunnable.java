/*
 * Builds and shows the closing screen on a WhatsWebNewView. It inflates the last-frame layout,
 * routes its jump button's clicks to the view, and adds it filling the view below the top of the
 * window's visible area.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.tencent.gamejoy.R;

class LastFrameShowRunnable implements Runnable {
	
	final WhatsWebNewView whatsWebView;
	
	LastFrameShowRunnable( WhatsWebNewView whatsWebView ) {
		this.whatsWebView = whatsWebView;
	}

	@Override
	public void run() {
		ViewGroup ly_content = (ViewGroup) View
				.inflate(whatsWebView.getContext(), R.layout.ly_newversion_lastframe, null);
		Rect frame = new Rect();
		whatsWebView.getWindowVisibleDisplayFrame(frame);
		// Each child slides up from one view height below its place over 500 ms, starting 0.2 of
		// that time after the previous child.
		Animation anim = new TranslateAnimation(0, 0, whatsWebView.getHeight(), 0);
		anim.setDuration(500);
		LayoutAnimationController lac = new LayoutAnimationController(
				anim, 0.2f);
		lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
		ly_content.setLayoutAnimation(lac);
		ly_content.findViewById(R.id.btn_jump)
				.setOnClickListener(whatsWebView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		params.topMargin = frame.top;
		whatsWebView.addView(ly_content, params);

	}
}
