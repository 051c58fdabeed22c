/*
 * Pull-to-refresh container around a transparent GameWebView that uses its inner web view's scroll
 * position to decide when pulling may start. Pull-down may start at the page top while the
 * container rests at minus the head-space height, and pull-up once the page's bottom is reached.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.webview.ui.GameWebView;

public class QQGamePullToRefreshWebView extends QQGamePullToRefreshBase<GameWebView> {
	public QQGamePullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GameWebView createRefreshableView(Context context, AttributeSet attrs) 
	{
	    GameWebView webView = new GameWebView(context);
	    // The view background and the drawing-cache background are both transparent, so whatever
	    // lies behind the container shows through.
	    webView.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
	    webView.setDrawingCacheBackgroundColor(this.getResources().getColor(android.R.color.transparent));
	    webView.setId(R.id.game_webview);
	    return webView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		// The scroll checked is that of the inner web view held by contentView, not of contentView
		// itself.
		return contentView.webView.getScrollY() == 0 && getScrollY() == -getHeadSpaceHeight();
	}

	@Override
	protected boolean isReadyForPullUp() {
		View scrollViewChild = contentView.getChildAt(0);
		
		// A missing child never allows pull-up. Otherwise this needs the web view's scroll to
		// reach the page's scaled height minus the web view's height.
		GameWebView.InnerWebView webView = contentView.webView;
		return (scrollViewChild != null ? webView.getScrollY() >= (webView.getContentHeight() * webView.getScale() - webView.getHeight()) : false);
	}

}
