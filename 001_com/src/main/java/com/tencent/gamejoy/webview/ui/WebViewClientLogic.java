/*
 * Serves cached copies of resources whose URLs end in .lc.js, .lc.css or .lc.html from external
 * storage, and queues downloads to fill the cache. interceptRequest strips the query and maps the
 * URL to a file named by the URL's MD5 plus its suffix under getScriptDir. It then checks that
 * file's digest against the hash segment embedded in the URL. A match returns a response built by
 * the view. A mismatch deletes the file and calls downloadIfNeeded, as does a missing file. A null
 * return lets the view load the resource normally. trimCache limits a directory to 300 files.
 */
package com.tencent.gamejoy.webview.ui;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.utils.FileUtil;
import com.tencent.component.utils.MD5;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.webview.WebViewContext;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Comparator;

public class WebViewClientLogic {
	private WebViewContext webViewContext;
	public WebViewPluginEngine pluginEngine;
	private GameWebView gameWebView;

	public WebViewClientLogic(GameWebView webView, WebViewContext webViewContext,
			WebViewPluginEngine _pluginEngine) {

		 this.gameWebView = webView;
		 this.webViewContext = webViewContext;
		 this.pluginEngine = _pluginEngine;
	}

	static String getScriptDir() {
		return Environment.getExternalStorageDirectory() + File.separator + "/.GameJoy" + File.separator
				+ "script";
	}

	static {
		ThreadPool.getInstance().submit(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	/**
	 * 缓存目录中文件超过300个时，删除排序靠前的多余文件
	 */
	static void trimCache(String dirPath) {
		if (!TextUtils.isEmpty(dirPath)) {
			try {
				File dir = new File(dirPath);
				if (dir != null) {
					File[] files = dir.listFiles();
					if (files != null) {
						Arrays.sort(files, new Comparator<File>() {

							@Override
							public int compare(File lhs, File rhs) {
								return 0;
							}
						});
						// counts is the excess over 300; with 305 files the first five array
						// entries are deleted, and with 300 or fewer nothing is deleted.
						int counts = files.length - 300;
						if (counts > 0) {
							for (int i = 0; i < counts; i++) {
								File file = files[i];
								file.delete();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Object interceptRequest(IWebView webview, String url) {
		if (url != null) {
			final String TAG = "WebViewClientLogic";
			Log.i(TAG, "url = " + url);
			// The query is cut only when '?' is past index 0, so URLs that differ only in their
			// query share one cache file.
			int dotpos = url.indexOf('?');
			if (dotpos > 0) {
				url = url.substring(0, dotpos);
				Log.i(TAG, "split url = " + url);
			}
			if (FileUtil.isSdCardAvailable()) {
				boolean isJsLib = url.endsWith(".lc.js");
				boolean isCssLib = url.endsWith(".lc.css");
				boolean isHtml = url.endsWith(".lc.html");
				if (isJsLib || isCssLib || isHtml) {
					String tail;
					String mime;
					if (url.endsWith(".lc.css")) {
						tail = ".lc.css";
						mime = "text/css";
					} else if (url.endsWith(".lc.js")) {
						tail = ".lc.js";
						mime = "application/x-javascript";
					} else {
						tail = ".lc.html";
						mime = "text/html";
					}
					// The cache file name comes from the query-less URL, for example "<md5 of
					// url>.lc.js" for a .lc.js request.
					String md5str = MD5.StrMD5(url);
					String dir = getScriptDir();
					String storename = dir + File.separator + md5str + tail;
					Log.i(TAG, "storename  = " + storename);
					if (FileUtil.fileExists(storename)) {
						try {
							long bg = System.currentTimeMillis();
							String filemd5str = SecurityUtil.getFileDigest(storename);
							// A null file digest leaves the file in place and starts no download.
							if (filemd5str != null) {
								Log.i(TAG, "file md5str = " + filemd5str);
								Log.i(TAG, "file md5str time = " + (System.currentTimeMillis() - bg));
								// For ".../app.abc123.lc.js", removing the suffix leaves
								// ".../app.abc123", and the text after its last '.' gives the
								// expected hash "abc123".
								int end = url.length() - tail.length();
								String originurl = url.substring(0, end);
								int begin = originurl.lastIndexOf('.');
								String severMd5 = originurl.substring(begin + 1, originurl.length());

								// The file digest is cut to its last severMd5.length() characters,
								// so an 8-character URL hash is compared with the last 8 digest
								// characters, ignoring case.
								begin = filemd5str.length() - severMd5.length();
								if (begin < 0) {
									begin = 0;
								}
								filemd5str = filemd5str.substring(begin, filemd5str.length());

								Log.i(TAG, "severMd5|fileMd5  = " + severMd5 + "|" + filemd5str);
								if (filemd5str.equalsIgnoreCase(severMd5)) {
									try {
										// If building the response fails, the error is printed and
										// the method falls through to return null.
										return webview.buildResourceResponse(mime, new FileInputStream(storename));
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									new File(storename).delete();
									downloadIfNeeded(url, storename);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						downloadIfNeeded(url, storename);
					}
				}
			}
		}
		return null;
	}

	private void downloadIfNeeded(String ulr, String storename) {
		DownloadTask task = FileDownload.getTask(ulr);
		if (task != null) {
			// Only statuses 4, 5 and 6 restart an existing task; any other status leaves the task
			// as is.
			switch (task.status) {
				case 4:
				case 5:
				case 6:
					FileDownload.startTask(task);
					break;
				default:
					return;
			}
		} else {
			try {
				File file = new File(storename);
				// A new download starts only when there is no task and the file is absent; it is
				// saved into the store file's directory under the store file's name.
				if (!file.exists()) {
					FileDownload.download(ulr, file.getParentFile().getAbsolutePath(), file.getName(), null);
				}
			} catch (Exception e) {
				LogUtil.e("WebViewClientLogic", e.getMessage(), e);
			}
		}
	}

	public void onPageLoaded(IWebView webview, String url) {
	}

}
