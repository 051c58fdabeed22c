/*
 * Posts the user id, token and game id as a form-encoded body to a log-switch endpoint, then hands
 * the response's "data" object to the listener as JSON text. Callers fill the package-private
 * fields before running it. Each failure the code catches goes to listener.onError when a listener
 * is set.
 */
package com.tencent.bible.biz.reporterlog.upload;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckLogSwitchTask implements Runnable {

	String userId;
	String token;
	String gameId;
	boolean isTest;
	HttpUtil.OnRequestListener listener;

	@Override
	public void run() {
		try {
			URL serverUrl;
			// isTest picks between the test and production hosts, which share the same path.
			String urlPath = isTest ? "https://test.api.helper.qq.com/report/checklogswitch"
					:"https://api2.helper.qq.com/report/checklogswitch";
			try {
				serverUrl = new URL(urlPath);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				if (listener != null) {
					listener.onError(-10000, "传入的是非法URL");
				}
				serverUrl = null;
			}
			HttpURLConnection conn = (HttpURLConnection) serverUrl.openConnection();
			try {
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.connect();
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			try {
			String query = HttpUtil.buildQueryString(userId, token, gameId);
			dos.writeBytes(query);
			dos.flush();
			} finally {
			dos.close(); // flush and close
			}
			// The output stream is closed before getResponseCode, so the whole body is sent before
			// the reply is awaited.
			int code = conn.getResponseCode();
			if (HttpURLConnection.HTTP_OK == code) {
				StringBuffer responseBuffer = new StringBuffer();
				BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				try {
				String oneline;
				// readLine drops line breaks, so a multi-line reply is joined into one string
				// before parsing.
				while ((oneline = in.readLine()) != null) {
					responseBuffer.append(oneline);
				}
				} finally {
				in.close();
				}
				if (listener != null) {
					try {
						JSONObject jsonObject = new JSONObject(responseBuffer.toString());
						// getJSONObject throws JSONException when "data" is missing or is not an
						// object, which leads to the parse-error callback with code 200.
						JSONObject data = jsonObject.getJSONObject("data");
						listener.onSuccess(data.toString());
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onError(code, "JSon 数据解析异常");
					}
				}
				System.out.println(responseBuffer.toString());
			} else {
				if (listener != null) {
					listener.onError(code, conn.getResponseMessage());
				}
			}
			} finally {
			conn.disconnect();
			}
		} catch (IOException ioException) {
			ioException.printStackTrace();
			if (listener != null) {
				// The malformed-URL path and the I/O path both use -10000, so callers tell them
				// apart only by the message.
				listener.onError(-10000, "IO Exception");
			}
		}
	}
}
