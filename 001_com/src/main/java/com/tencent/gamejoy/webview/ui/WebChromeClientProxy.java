/*
 * Forwards custom-view and lifecycle events from a chrome client to one optional listener set
 * through setListener. When no listener is set, each forward is skipped and back is not
 * intercepted. Subclasses supply the page title and progress handling.
 */
package com.tencent.gamejoy.webview.ui;

import android.view.ViewGroup;

public abstract class WebChromeClientProxy {

	public void setListener(WebChromeClientProxyListener listener) {
		this.listener = listener;
	}

	private WebChromeClientProxyListener listener;

	public interface WebChromeClientProxyListener {

		public void onShowView(ViewGroup videoViewContainer);

		public void onHideView(ViewGroup videoViewContainer);

		public void releaseResources();

		public boolean interceptBack();
	}

	public void onShowCustomView(ViewGroup videoViewContainer) {
		// 全屏播放状态
		if (listener != null) {
			// Entering the custom view forwards to onHideView, and leaving it forwards to
			// onShowView, with the same container both times.
			listener.onHideView(videoViewContainer);
		}

	}

	public void onHideCustomView(ViewGroup videoViewContainer) {
		if (listener != null) {
			listener.onShowView(videoViewContainer);
		}
	}

	public abstract String getPageTitle(IWebView view, String defTitle);

	public abstract void onProgressChanged(IWebView view, int newProgress);

	public boolean shouldInterceptBack() {

		if (listener != null) {
			return listener.interceptBack();
		} else {
			return false;
		}
	}

	public void onRelease() {
		if (listener != null) {
			listener.releaseResources();
		}

	}
}
