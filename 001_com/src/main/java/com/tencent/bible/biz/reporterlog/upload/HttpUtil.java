/*
 * Builds the form body for the log-switch request. It holds the user id, the token, the game id
 * under two keys, and the system name from TGTServer. Each value is URL-encoded as UTF-8.
 * OnRequestListener is the callback type that the request reports to.
 */
package com.tencent.bible.biz.reporterlog.upload;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

	public interface OnRequestListener {

		/**
		 * 请求得到正确的返回
		 */
		public void onSuccess(String json);

		/**
		 * 请求失败或发生异常时回调
		 */
		public void onError(int errorCode, String errorMsg);
	}

	private static Map<String, Object> buildParams(String userId, String token, String gameId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("token", token);
		params.put("cGameId", gameId);
		params.put("gameId", gameId);
		params.put("cSystem", TGTServer.getInstance().getSystemName());
		return params;
	}

	/**
	 * The map always holds five entries, so a non-null string comes back. It ends with a trailing
	 * "&" and its pairs follow HashMap iteration order.
	 */
	static String buildQueryString(String userId, String token, String gameId) {
		Map<String, Object> params = buildParams(userId, token, gameId);
		if (params == null) {
			params = new HashMap<String, Object>();
		}

		String query = null;
		if (!params.isEmpty()) {
			StringBuilder queryBuilder = encodeParams(params);
			query = queryBuilder.toString();
		}
		return query;
	}

	private static StringBuilder encodeParams(Map<String, Object> params) {
		StringBuilder queryBuilder = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			queryBuilder.append(entry.getKey())
					.append("=")
					.append(urlEncode(entry.getValue().toString()))
					.append("&");
		}
		return queryBuilder;
	}

	/**
	 * Encode URL
	 */
	private static String urlEncode(String value) {
		// A null value is encoded as an empty string.
		if (value == null) {
			value = "";
		}
		String encoded = null;
		try {
			encoded = URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			encoded = URLEncoder.encode(value);
		}
		return encoded;
	}


}
