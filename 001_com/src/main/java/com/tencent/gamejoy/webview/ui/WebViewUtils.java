/*
 * Static helpers that pass login state to web pages, either as cookies or inside URLs.
 * buildLoginParams turns an ILoginTokenManager into a key-value map, and syncCookies writes that
 * map as one cookie per key. buildUrl fills placeholder tokens, adds a sid and appends
 * config-driven web parameters. bytesToHex formats the binary token as uppercase hex.
 */
package com.tencent.gamejoy.webview.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.WebViewConfig;

import java.util.HashMap;

/**
 * web view tools
 */
class WebViewUtils {
	private static final char[] HEX_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * 同步登录的参数到Cookie
	 * 
	 * @param context
	 * @param domain
	 * @param mgr
	 */
	public static void syncLoginCookies(Context context, String domain, ILoginTokenManager mgr) {
		HashMap<String, String> param = buildLoginParams(mgr);
		syncCookies(context, domain, param);
	}

	/**
	 * 把一系列的参数同步到Webview里面
	 * 
	 * @param context
	 * @param domain
	 * @param params
	 */
	public static void syncCookies(Context context, String domain, HashMap<String, String> params) {
		// An empty map, which buildLoginParams returns for a null manager, sets no cookies.
		if (TextUtils.isEmpty(domain) || context == null || params == null || params.size() == 0) {
			return;
		}

		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().sync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		String url = String.format("http://www.%s/", domain);
		for (String key : params.keySet()) {
			if (!TextUtils.isEmpty(key)) {
				String value = params.get(key);
				String cookieStr = key + "=%1$s;domain=%2$s; path=/";
				String cookie = String.format(cookieStr, value, domain);
				cookieManager.setCookie(url, cookie);
				Log.e("syncLoginCookies", "setCookie:" + key);
			}
		}
	}

	/***
	 *  生成登录参数
	 */
	@SuppressWarnings({ "rawtypes" })
	public static HashMap buildLoginParams(ILoginTokenManager mgr) {
		HashMap<String, String> p = new HashMap<String, String>(1);
		// Fields the manager leaves unset are stored as null, and a null or empty token becomes
		// null through bytesToHex.
		if (mgr != null) {
			String sid = mgr.getSid();
			String skey = mgr.getSkey();
			String qquin = mgr.getQqUin();
			String svcType = String.valueOf(mgr.getSvcType());
			String syb_token = bytesToHex(mgr.getSybToken());
			String syb_id = String.valueOf(mgr.getUin());
			String qq_token = mgr.getToken(1);
			String qq_openid = mgr.getOpenId(1);
			String wechat_token = mgr.getToken(2);
			String wechat_openid = mgr.getOpenId(2);
			String platformType = mgr.getPlatformType();
			String platformVer = mgr.getPlatformVersion();
			p.put("iLoginType", "2");
			p.put("sid", sid);
			p.put("skey", skey);
			p.put("qquin", qquin);
			p.put("syb_token", syb_token);
			p.put("syb_id", syb_id);
			p.put("wechat_token", wechat_token);
			p.put("wechat_openid", wechat_openid);
			p.put("qq_token", qq_token);
			p.put("qq_openid", qq_openid);
			p.put("svc_type", svcType);
			p.put("platformtype", platformType);
			p.put("platform_ver", platformVer);
		}
		return p;
	}

	/**
	 * Does nothing unless url, host and login manager are all present. Login-jump URLs only get
	 * their placeholders filled. Other URLs get @{SID} replaced, a sid added when missing and
	 * non-empty, and web params appended.
	 */
	public static String buildUrl(String url, IWebViewContainer host, ILoginTokenManager loginMgr) {
		if (url != null && loginMgr != null && host != null) {
			if (isLoginJumpUrl(url)) {
				url = replaceLoginPlaceholders(url, loginMgr);
			} else {
				String sid = loginMgr.getSid();

				if (url.indexOf("@{SID}") > 0) {
					url = url.replace("@{SID}", "" + sid);
				}

				// Markers are matched with indexOf > 0, so one at index 0 is not seen.
				if (url.indexOf("sid=") > 0) {
					// url 中已有sid
					url = appendWebParams(url, host);
				} else {
					if (!TextUtils.isEmpty(sid)) {
						if (url.indexOf('?') > 0) {
							url = url + "&sid=" + sid;
						} else {
							url = url + "?sid=" + sid;
						}
						url = appendWebParams(url, host);
					} else {
						url = appendWebParams(url, host);
					}
				}
			}
		}
		return url;
	}

	/** 添加web参数 */
	private static String appendWebParams(String url, IWebViewContainer host) {
		// Skipped when gqq_from= is already present, so a URL built twice gets the parameters
		// once. Nothing is appended when the host has no config.
		if (host != null && url != null && url.indexOf("gqq_from=") <= 0) {
			WebViewConfig config = host.getConfig();
			if (config != null) {
				StringBuilder builder = new StringBuilder(128);
				builder.append("gqq_from=").append(config.getGqqFrom()).append("&ADTAG=").append(config.getAdTag()).append("&cssflag=")
						.append(config.getCssFlag()).append("&styleflag=").append(config.getStyleFlag());
				Log.d("WebParam", builder.toString());

				if (url.indexOf('?') > 0) {
					url = url + "&" + builder.toString();
				} else {
					url = url + "?" + builder.toString();
				}
			}
		}

		return url;
	}

	/**
	 * 
	 * 替换登录的参数。
	 * 
	 * @param url
	 * @param loginMgr
	 */
	private static String replaceLoginPlaceholders(String url, ILoginTokenManager loginMgr) {
		if (url != null && loginMgr != null) {
			if (url.indexOf("@{clientuin}") > 0) {
				url = url.replace("@{clientuin}", "" + loginMgr.getUin());
			}

			if (url.indexOf("@{clientkey}") > 0) {
				// The client key placeholder is emptied, not filled.
				url = url.replace("@{clientkey}", "");
			}

			if (url.indexOf("@{sid}") > 0) {
				url = url.replace("@{sid}", "" + loginMgr.getSid());
			}

			LogUtil.d("WebViewTools", url);
		}

		return url;
	}

	private static boolean isLoginJumpUrl(String url) {
		// Exact, case-sensitive prefix check against the fixed login-jump address.
		return url.startsWith("http://ptlogin2.qq.com/jump?");
	}

	/**
	 * Gives two uppercase hex chars per byte, high nibble first: {0x1F, (byte) 0xA0} gives "1FA0".
	 * The & 0x0F masks keep sign-extended negative bytes in range, and null or empty input gives
	 * null.
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j];
			hexChars[j * 2 + 1] = HEX_CHARS[v & 0x0F];
			hexChars[j * 2] = HEX_CHARS[(byte) (v >>> 4) & 0x0F];
		}
		return new String(hexChars);
	}
}
