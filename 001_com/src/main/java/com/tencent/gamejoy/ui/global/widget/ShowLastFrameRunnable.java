/*
 * Builds the final screen of the new-version view: inflates its layout, slides its children up
 * from the bottom one after another, wires the jump button and adds the screen under the visible
 * top edge.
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

class ShowLastFrameRunnable implements Runnable {

	ShowLastFrameRunnable(WhatsWebNewView whatsWebNewView) {
		this.whatsWebView = whatsWebNewView;
	}
	@Override
	public void run() {
		ViewGroup view = (ViewGroup) View.inflate(whatsWebView.getContext(), R.layout.ly_newversion_lastframe, null);
		Rect visibleFrame = new Rect();
		whatsWebView.getWindowVisibleDisplayFrame(visibleFrame);
		// Each child starts one view height below its place and moves up into it over 500 ms.
		Animation item = new TranslateAnimation(0, 0, whatsWebView.getHeight(), 0);
		item.setDuration(500);
		// A delay of 0.2 of the 500 ms animation starts children 100 ms apart, in layout order.
		LayoutAnimationController controller = new LayoutAnimationController(item, .2f);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		view.setLayoutAnimation(controller);
		View jumpBtn = view.findViewById(R.id.btn_jump);
		jumpBtn.setOnClickListener(whatsWebView);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The top margin equals the top of the window's visible frame, keeping the screen below
		// anything covering the top of the window.
		lp.topMargin = visibleFrame.top;
		whatsWebView.addView(view, lp);
	}
	final WhatsWebNewView whatsWebView;
}
