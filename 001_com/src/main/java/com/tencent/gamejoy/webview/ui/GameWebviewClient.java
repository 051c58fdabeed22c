/*
 * Serves versioned .lc.css, .lc.js and .lc.html resources from an MD5-named cache on external
 * storage, keeps navigation within GameWebView.domain, and reports page completion and errors to
 * the GameWebView. A cached file is served only when the tail of its hash matches the hash segment
 * in the URL. Otherwise FileDownload is asked to refill the cache while the current request goes
 * to the network. Class loading queues CacheCleanJob, which trims the same directory.
 */
package com.tencent.gamejoy.webview.ui;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.utils.FileUtil;
import com.tencent.component.utils.MD5;
import com.tencent.component.utils.PlatformUtil;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.webview.IWebViewContainer;
import com.tencent.gamejoy.webview.plugin.WebViewPluginEngine;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Locale;

public class GameWebviewClient extends WebViewClient {
	private GameWebView webView;
	private IWebViewContainer container;
	public WebViewPluginEngine pluginEngine;

	static {
		ThreadPool.getInstance().submit(new CacheCleanJob());
	}

	public GameWebviewClient(GameWebView webView, IWebViewContainer container, WebViewPluginEngine pluginEngine) {
		this.webView = webView;
		this.container = container;
		this.pluginEngine = pluginEngine;
	}

	@Override
	@TargetApi(11)
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		if (null == url) {

		}else{
			Log.i("GameWebviewClient", "url = " + url);
			// Dropping the query makes every variant of a resource share one cache file; super
			// also receives the stripped URL.
			int endIndex = url.indexOf('?');
			if(endIndex > 0){
				url = url.substring(0, endIndex);
				Log.i("GameWebviewClient", "split url = " + url);
			}
			
			if (FileUtil.isSdCardAvailable()) {
				boolean isLCCss = url.endsWith(".lc.css");
				boolean isLCJs = url.endsWith(".lc.js");
				boolean isLCHtml = url.endsWith(".lc.html");
				if (isLCCss || isLCJs || isLCHtml) {
					// Defaults to html; the suffix names the cache file and the type labels the
					// cached stream.
					String storeSuffix = ".lc.html";
					String contentType = "text/html";
					if (url.endsWith(".lc.css")) {
						storeSuffix = ".lc.css";
						contentType = "text/css";
					} else if (url.endsWith(".lc.js")) {
						storeSuffix = ".lc.js";
						contentType = "application/x-javascript";
					}

					String urlmd5 = MD5.StrMD5(url);
					// The cache name is the MD5 of the query-less URL plus its suffix.
					String storename = getScriptDir() + File.separator + urlmd5 + storeSuffix;
					Log.i("GameWebviewClient", "storename  = " + storename);
					// 获取本地存储文件是否存在
					if (FileUtil.fileExists(storename)) {
						try {
							long starttime = System.currentTimeMillis();
							// 计算md5值
							String md5str = SecurityUtil.getFileMd5(new File(storename));
							if(md5str != null){
								Log.i("GameWebviewClient", "file md5str = " + md5str);
								Log.i("GameWebviewClient", "file md5str time = " + (System.currentTimeMillis() - starttime));
								String temp = url.substring(0, url.length() - storeSuffix.length());
								// 服务器url的md5
								String serverMd5 = temp.substring(temp.lastIndexOf('.') + 1, temp.length());
								// 对比文件的md5和服务器的md5
								int index = md5str.length() - serverMd5.length() < 0 ? 0 : md5str.length() - serverMd5.length();
								String fileMd5 = md5str.substring(index, md5str.length());
								Log.i("GameWebviewClient", "severMd5|fileMd5  = " + serverMd5 +"|"+fileMd5);
								if (fileMd5.equalsIgnoreCase(serverMd5)) {
									try {
										FileInputStream fis = new FileInputStream(storename);
										return new WebResourceResponse(contentType, "utf-8", fis);
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									// The stale copy is deleted first because startDownload starts
									// a new download only when the target file is absent.
									new File(storename).delete();
									startDownload(url, storename);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// 启动下载
						startDownload(url, storename);
					}
				}
			} 
			// Every case other than a cache hit lands here, so the current request still goes to
			// the network.
			return super.shouldInterceptRequest(view, url);
		}

		return super.shouldInterceptRequest(view, url);
	}

	/**
	 * A task FileDownload already tracks for the URL is restarted only in statuses 4 to 6 and
	 * otherwise left as it is. With no task, a new download goes into the cache directory under
	 * the computed name.
	 */
	private void startDownload(String url,String storename) {
		DownloadTask task = FileDownload.getTask(url);
		if (task != null) {
			switch (task.status) {
				case 4:
				case 5:
				case 6: {
					FileDownload.startTask(task);
				}
					break;
				default:
					break;
			}
		} else {
			try {
				File temp = new File(storename);
				if (!temp.exists()) {
					FileDownload.download(
							url, temp.getParentFile().getAbsolutePath(), temp.getName(), null);
				}
			} catch (Exception e) {
				LogUtil.e("GameWebviewClient", e.getMessage(), e);
			}
		}
	}

	/**
	 * Always returns true, so the WebView never navigates by itself: foreign hosts are dropped,
	 * webview=2 links go to the container, bridge URLs go to the plugin engine, and the rest go
	 * through GameWebView.loadUrl.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			URI uri = URI.create(url);

			// A URL without a host, such as javascript:, counts as in-domain.
			if (uri.getHost() == null || isDomainHost(uri.getHost())) {

			} else {
				return true;
			}
		} catch (IllegalArgumentException e) {
			// 如果这个url不属于指定的域名，那么不应该application去处理
			String host = Uri.parse(url).getHost();
			// For strings that URI rejects, Android's Uri is tried; if it finds no host either, a
			// substring test on the domain decides.
			if (host != null ? isDomainHost(host) : url.contains(GameWebView.domain)) {

			} else {
				return true;
			}
		}

		if (url.indexOf("webview=2") > 0) {
			container.showMessage(webView.getContext(), url);
		} else {
			if (pluginEngine != null) {
				if (pluginEngine.handleBridgeUrl(url)) {
					return true;
				}

			}
			webView.loadUrl(url);
		}
		return true;
	}

	/**
	 * Case-insensitive match on a dot boundary: with domain .example.com, example.com and
	 * m.example.com match but badexample.com does not. An empty domain matches nothing.
	 */
	private static boolean isDomainHost(String host) {
		String domain = GameWebView.domain;
		if (host == null || TextUtils.isEmpty(domain)) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		domain = domain.toLowerCase(Locale.US);
		if (domain.startsWith(".")) {
			domain = domain.substring(1);
		}
		return host.equals(domain) || host.endsWith("." + domain);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView.cancelTimeout();
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		Log.e("GameWebviewClient", "loadresource:" + url + "---DeviceInfo.getAPIVersion() " + PlatformUtil.version());
		// Only on platform version 10, and only while timeoutFlag is set, is a webview=2 resource
		// handed to the container and the load stopped.
		if (PlatformUtil.version() == 10) {
			/**
			 * 针对版本10的android webview的url重定向处理
			 */
			if (url.indexOf("webview=2") > 0) {
				Log.e("GameWebviewClient", "loadresource: stop");
				if (webView.timeoutFlag) {

					if (container != null) {
						container.showMessage(view.getContext(), url);
					}

					webView.getWebView().stopLoading();
				}
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		webView.showError();
	}

	/**
	 * Keeps the 300 most recently modified entries: with 305 entries, count is 5 and the five
	 * oldest after sorting are deleted. A missing directory lists null and nothing happens.
	 */
	static void clearOldFiles(String parentPath) {
		if (TextUtils.isEmpty(parentPath)) {
			return;
		}
		try {
			File file = new File(parentPath);
			File[] fileList = file.listFiles();
			if (fileList != null) {
				Arrays.sort(fileList, new FileModifiedComparator());
				int threshold = 300;
				int count = fileList.length - threshold;
				if (count > 0) {
					for (int index = 0; index < count; index++) {
						fileList[index].delete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String getScriptDir(){
		return Environment.getExternalStorageDirectory() + File.separator + "/.GameJoy" + File.separator + "script";
	}
}
