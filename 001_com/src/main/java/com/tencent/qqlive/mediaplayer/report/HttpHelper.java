/*
 * Holds shared HTTP settings: two three-entry timeout tables, a user-agent string built once at
 * class load from the app version name, the Android release and the device model, and
 * appendCommonParams, which adds the standard query parameters to a URL.
 */
package com.tencent.qqlive.mediaplayer.report;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpHelper
{
	public static final int []connectTimeouts = new int[]{3000,3000,6000};
	public static final int []readTimeouts = new int[]{6000,6000, 9000};
	private static String userAgentBase = "qqlive4Android/" + TencentVideo.getVersionName() + "  Dalvik (Android " + android.os.Build.VERSION.RELEASE +";" +android.os.Build.MODEL +")";
	public static String userAgent = userAgentBase;
	
	public static String appendCommonParams(String url) {
		String result = url;
		if (!TextUtils.isEmpty(url)) {
			StringBuilder builder = new StringBuilder(url);
			if (!url.contains("?")) {
				builder.append("?");
			}
			
			if (!url.contains("cdncode")) {
				builder.append("&cdncode=CDN_CODE_PLACEHOLDER");
			}
			
			if (!url.contains("guid=")) {
				try {
					builder.append("&guid=").append(URLEncoder.encode(TencentVideo.getGuid(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					// If encoding fails, the guid parameter is left out and the other parameters
					// are still appended.
					Utils.logError("HttpHelper", e);
				}
			}
			
			// Only a parameter named exactly "platform" counts here, so "newplatform" does not
			// stand in for it.
			if (!url.contains("?platform=") && !url.contains("&platform=")) {
				builder.append("&platform=").append("10303");
			}
			
			if (!url.contains("newplatform")) {
				builder.append("&newplatform=").append("10303");
			}
			
			result = builder.toString();
		}
		
		return result;
	}
	

}
