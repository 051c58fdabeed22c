/*
 * Defines the download contract for the downloader package: result and mode enums, a generic
 * Callback for start, progress and finish events, a Config holder for the cache location and
 * connect timeout, and a Factory. All Factory overloads end in DownloaderDelegate. A caller builds
 * a downloader through Factory, may then set headers, cookies or a cache key, starts one of the
 * file or text downloads, and receives the outcome in onDownloadFinished.
 */
package com.tencent.wegame.common.downloader;

import android.content.Context;

import com.tencent.wegame.common.downloader2.DownloaderDelegate;

import java.io.File;
import java.util.Date;
import java.util.Map;

/**
 * 实现下载指定http连接
 * 
 */
public interface Downloader {
	// 返回响应码.
	static enum ResultCode {
		SUCCESS,
		// 下载超时
		TIMEOUT,
		NO_NET,
		// 其它网络错误
		ERROR,
		// 主动取消下载的错误
		CANCEL,
		// 从缓存中检索
		FROM_LOCAL
	}
	
	// 下载模式
	static enum DownloadMode {
	    /** 使用缓存 */
	    USER_CACHE,
	    /** 只从网络下载 */
	    ONLY_FROM_NET,
	    /** 只从缓存中下载 */
	    ONLY_FROM_LOCAL,
    }
	
	// 定义下载回调事件
	public interface Callback<T> {
		// 开始下载
		void onStartDownload(String url);

		// 下载进度回调
		void onDownloadProgressChanged(String url, float precent);

		// 下载结果回调
		void onDownloadFinished(String url, ResultCode code, T result);
	}
	
	/**
	 * 配置中心，修改一些相关的配置
	 */
	public static final class Config {
		public static final String DEFAULT_CHARSET = "utf8";
		public static final String CONTINUE_FILE_SUFFIX = ".bak";
		public static final long TIME_SPAN = 100L;
	    /** 默认的连接超时时间 */
	    public static int DEFAULT_CONNECTION_TIMEOUT = 20000;
		

		public static void init(Context context, File file) {
			CacheManager.init(file);
		}
		
		/**
		 * 设置默认http连接超时时间（毫秒）
		 * @param timeout
		 */
		public static void setDefaultConnectTimeout(final int timeout) {
			// Zero and negative values throw instead of being stored, so the smallest accepted
			// timeout is 1 ms.
			if (timeout < 1) {
				throw new IllegalArgumentException("timeout must be larger than 0.");
			}
			
			// The new value is written while holding the Downloader class lock.
			synchronized(Downloader.class) {
				DEFAULT_CONNECTION_TIMEOUT = timeout;
			}
		}

	}

	/*
	 * 下载器的工厂类
	 */
	public static abstract class Factory {
		public static Downloader create(String url, boolean useCache) {
			return create(url, useCache, null);
		}

		/**
		 * useCache true maps to USER_CACHE and false to ONLY_FROM_NET; this overload always passes
		 * repeateSaveReadSize as true.
		 */
		public static Downloader create(String url, boolean useCache, String cacheKey) {
			return create(url, useCache ? DownloadMode.USER_CACHE : DownloadMode.ONLY_FROM_NET, true, cacheKey);
		}

		/**
		 * Uses the same mode mapping as the overload above but passes a null cache key.
		 */
		public static Downloader create(String url, boolean useCache, boolean repeateSaveReadSize) {
			return create(url, useCache ? DownloadMode.USER_CACHE : DownloadMode.ONLY_FROM_NET, repeateSaveReadSize, null);
		}
		
		/**
		 * 创建一个下载器
		 * 
		 * @param url 下载地址
		 * @param downloadMode 下载模式：进行缓存、只从网络下载、只从缓存中下载；
		 * @param repeateSaveReadSize 是否重复下载完整的文件
		 * @return 返回一个Downloader下载器
		 */
		public static Downloader create(String url, DownloadMode downloadMode, boolean repeateSaveReadSize, String cacheKey) {
		    // Every overload except createOffline ends here, so any change to how downloaders are
		    // built belongs in DownloaderDelegate.
		    return DownloaderDelegate.createDownloader(url, downloadMode, repeateSaveReadSize, cacheKey);
		}
		
		// 创建离线下载器
		public static Downloader createOffline(String url) {
			return DownloaderDelegate.createOfflineDownloader(url);
		}
	}

	enum DownLoadType {
		DOWN_LOAD_TYPE_GET,
		DOWN_LOAD_TYPE_POS
	}

	// 设置新的缓存Key
	void setCacheKey(String cacheKey);
	
	// 异步下载
	public void download(File outputFile, boolean repeateSaveReadSize, Callback<File> callback);

	public void download(File outputFile, Callback<File> callback);
	
	public void downloadBySyn(File outputFile, boolean repeateSaveReadSize, Callback<File> callback);

	public void downloadBySyn(File outputFile, Callback<File> callback);

	/**
	 * 下载一个字符串
	 * @param callback
	 */
	public void downloadText(Callback<String> callback);
	
	public void downloadTextPost(Callback<String> callback, String postBody);

	public void downloadAsText(Callback<String> callback,File finalCacheFile);
	
	public void downloadAsTextPost(Callback<String> callback,File finalCacheFile, String postBody);
	
	/** 取消连接 */
	public void cancel();
	
	/** 设置下载url对应的请求HTTP Header头 */
	public void setHeaders(Map<String, String> headers);

	/** 设置url对应的持久化cookie */
	public void setCookies(String cookies);
	
	/**
	 * 添加一条持久化的cookie
	 * @param remotePath  域名的路径
	 * @param keyValue
	 */
	public void addCookie(String remotePath,String keyValue);
	
	/** 清除所有持久化cookie */
	public void clearCookie();

	public String getUrl();
	
	/** 设置是否重复下载完整的文件 **/
	public void setRepeateSaveReadSize(boolean repeateSaveReadSize);
	
	public Date getLastModifyDate();
}
