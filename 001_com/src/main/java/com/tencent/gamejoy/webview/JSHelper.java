/*
 * Builds JavaScript snippets that call page-side callbacks and runs them in an IWebView as a
 * "javascript:" URL. callGlobalCallback and fireEventCallback each assemble a script string and
 * pass it to executeJs. executeJs loads the script directly when the caller is already on the main
 * looper's thread; otherwise it posts the load to the view so loadUrl runs on the UI thread.
 */
package com.tencent.gamejoy.webview;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.webview.ui.IWebView;

import org.json.JSONObject;

public class JSHelper {

	/**
	 * 通知页面某个回调
	 * @param iWebView
	 * @param func
	 * @param params
	 */
	public static void callGlobalCallback(IWebView iWebView, String func, String... params) {
		if (TextUtils.isEmpty(func)) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		// Arguments are joined raw with commas, so each one must already be a JS expression; for
		// example "1","'a'" gives "1,'a'". A null, empty or ""-first list passes the single
		// argument void(0).
		if (params == null || params.length <= 0 || "".equals(params[0])) {
			sb.append("void(0)");
		} else {
			sb.append(params[0]);
			int count = params.length;
			for (int i = 1; i < count; i++) {
				sb.append(',').append(params[i]);
			}
		}

		// Uses gamejoy.execGlobalCallback when the page's gamejoy object reports a version above
		// the given number. Otherwise it falls back to calling window[func] with the remaining
		// arguments, and does nothing if window[func] is undefined.
		String content = "(window.gamejoy && gamejoy.version > 20140616001 && gamejoy.execGlobalCallback ||"
				+ " function(cb) {window[cb] && window[cb].apply(window, [].slice.call(arguments, 1));}).apply(window, [((0)), ((1))]);";
		// func goes in as a JS string literal through StringUtils.toJsString, while the argument
		// list at ((1)) is inserted unchanged.
		content = content.replace("((0))", StringUtils.toJsString(func));
		content = content.replace("((1))", sb);
		executeJs(iWebView, content);

	}

	/**
	 * 执行js代码
	 * @param gameWebView
	 * @param js 如：alert();这种格式即可，不需要javascript:
	 */
	public static void executeJs(final IWebView gameWebView, final String js) {
		if (gameWebView != null) {
			// loadUrl is reached either directly on the main thread or through View.post, never
			// from a background thread.
			if(Looper.myLooper() == Looper.getMainLooper()){
				try {
					gameWebView.loadUrl("javascript:" + js);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				gameWebView.getView().post(new Runnable(){

					@Override
					public void run() {
						try {
							gameWebView.loadUrl("javascript:" + js);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

		}
	}

	public static void fireEventCallback(final IWebView gameWebView, String event, JSONObject post,
			JSONObject resp) {
		// post and resp are concatenated through toString, so a null object appears in the script
		// as JS null.
		String code = "window.gamejoy && gamejoy.execEventCallback && gamejoy.execEventCallback("
				+ StringUtils.toJsString(event) + "," + post + "," + resp + ");";
		executeJs(gameWebView, code);
	}

}
