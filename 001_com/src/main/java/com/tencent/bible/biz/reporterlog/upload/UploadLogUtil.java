package com.tencent.bible.biz.reporterlog.upload;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 以 multipart/form-data 把一个文件连同子类给出的参数 POST 到子类给出的地址
 */
public abstract class UploadLogUtil {

	private static final String BOUNDARY = "----BibleLogUploadBoundary";
	private static final String LINE_END = "\r\n";

	public abstract Map<String, Object> buildRequestParams();

	public abstract String getRequestUrl();

	public abstract void onSuccess(String responseMsg);

	public abstract void onFailure(int errorCode, String responseMsg);

	/**
	 * 在调用线程上同步上传，结果经 onSuccess / onFailure 返回
	 */
	public void uploadFile(String filePath) {
		HttpURLConnection conn = null;
		try {
			File file = new File(filePath);
			conn = (HttpURLConnection) new URL(getRequestUrl()).openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			Map<String, Object> params = buildRequestParams();
			if (params != null) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					dos.writeBytes("--" + BOUNDARY + LINE_END);
					dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
					dos.writeBytes(LINE_END);
					dos.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
					dos.writeBytes(LINE_END);
				}
			}
			dos.writeBytes("--" + BOUNDARY + LINE_END);
			dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END);
			dos.writeBytes("Content-Type: application/octet-stream" + LINE_END);
			dos.writeBytes(LINE_END);
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					dos.write(buffer, 0, len);
				}
			} finally {
				in.close();
			}
			dos.writeBytes(LINE_END);
			dos.writeBytes("--" + BOUNDARY + "--" + LINE_END);
			dos.flush();
			dos.close();
			int code = conn.getResponseCode();
			if (HttpURLConnection.HTTP_OK == code) {
				StringBuffer responseBuffer = new StringBuffer();
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String oneline;
				while ((oneline = reader.readLine()) != null) {
					responseBuffer.append(oneline);
				}
				reader.close();
				onSuccess(responseBuffer.toString());
			} else {
				onFailure(code, conn.getResponseMessage());
			}
			conn.disconnect();
		} catch (IOException ioException) {
			ioException.printStackTrace();
			// 与 CheckLogSwitchTask 一样，IO 失败记为 -10000
			onFailure(-10000, "IO Exception");
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
