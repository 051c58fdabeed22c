/*
 * Turns URL strings into Uri objects and extracts query parameters into a map, through one lazily
 * created shared instance. getQueryParams collects the parameter names with
 * getQueryParameterNames, then looks up each value and keeps only values that are not blank.
 * getQueryParameterNames uses the platform API above API 10 and falls back to a hand-written
 * parser on older releases.
 */
package com.tencent.gamejoy.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class UrlHelper {

	/**
	 * The holder class is loaded, and the instance created, on the first getInstance call.
	 */
	private static class InstanceHolder {
		public static UrlHelper instance = new UrlHelper();
	}

	public static UrlHelper getInstance() {
		return InstanceHolder.instance;
	}

	private UrlHelper() { }

	public Uri parseUri(String uri) {

		Uri resultUri = null;
		if (uri != null) {
			try {
				// A null input, or a parse that throws UnsupportedOperationException, yields null.
				resultUri = Uri.parse(uri);
			} catch (UnsupportedOperationException e) {
				Log.w("UrlHelper", "UnsupportedOperationException:url=" + uri);
			}
		}
		return resultUri;
	}

	/**
	 * 从URI中获取参数列表
	 * @param uri
	 * @return
	 */
	public HashMap<String, String> getQueryParams(Uri uri) {
		if (uri == null)
			return null;
		Set<String> names = getQueryParameterNames(uri);
		HashMap<String, String> params = new HashMap<String, String>();
		if (names != null) {
			for (String name : names) {
				String value = getQueryParameter(uri, name);
				// Empty or whitespace-only values are dropped, so "?a=&b=1" gives only b.
				if (value != null && value.trim().length() > 0) {
					params.put(name, value);
				}
			}
		}

		return params;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private String getQueryParameter(Uri uri, String para) {
		String result = null;
		try {
			// Any exception is swallowed, so a failed lookup reads as an absent parameter (null).
			result = uri.getQueryParameter(para);
		} catch (Exception e) {
		}
		return result;
	}

	@SuppressLint("NewApi")
	public static Set<String> getQueryParameterNames(Uri uri) {
		// GINGERBREAD_MR1 is API 10; Uri.getQueryParameterNames exists from API 11.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			return uri.getQueryParameterNames();
		} else {
			return queryParameterNamesLegacy(uri);
		}
	}

	/**
	 * 旧版本系统上手动解析参数名
	 * @param uri
	 * @return
	 */
	public static Set<String> queryParameterNamesLegacy(Uri uri) {
		if (uri.isOpaque()) {
			throw new UnsupportedOperationException("This isn't a hierarchical URI.");
		}

		String query = uri.getEncodedQuery();
		if (query == null) {
			return Collections.emptySet();
		}

		// LinkedHashSet keeps names in order of first appearance and drops repeats.
		Set names = new LinkedHashSet();
		int start = 0;
		do {
			int next = query.indexOf('&', start);
			if (next == -1) {
				next = query.length();
			}

			// A name ends at the first '=' inside the current &-segment, or at the segment end.
			// For example, "a=1&b&c=2" yields a, b, c.
			int end = query.indexOf('=', start);
			if ((end > next) || (end == -1)) {
				end = next;
			}
			names.add(Uri.decode(query.substring(start, end)));
			// A trailing '&' stops the loop without adding an empty name. A present but empty
			// query still adds one empty name, because the do-while body runs once.
			start = next + 1;
		} while (start < query.length());

		return Collections.unmodifiableSet(names);
	}
}
