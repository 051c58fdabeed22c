/*
 * Wraps another DefaultDownloader and, when that downloader's URL is plain http, repeats a failed
 * request once through its own superclass in network-only mode. Each overridden download first
 * runs on the wrapped downloader through a ProxyCallback. An ERROR result with needTryHttp set
 * calls tryHttp, which reissues the same call via super and reports the finish to the caller under
 * the wrapped downloader's URL. All other results, and start and progress events, pass straight
 * through.
 */
package com.tencent.wegame.common.downloader;

import android.text.TextUtils;

import com.tencent.common.log.TLog;

import java.io.File;

/**
 * http失败重试，https不降级为http
 * 针对http和https的降级处理
 */
public class HttpsFail2HttpDownloader extends DefaultDownloader {
  private static final String TAG = "HttpsFail2HttpDownloader";
  private Downloader proxyHttpsDownloader;
  private boolean needTryHttp;
  
  private static String httpUrl(DefaultDownloader downloader) {
    String https = "https:"; 
    String url = downloader.mUrl;
    if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith(https)) {
      return "http:"+ url.substring(https.length(), url.length());
    }
    return url;
  }
  
  /**
   * Only the wrapped downloader receives the key; this instance's own key is left as it was.
   */
  @Override
  public void setCacheKey(String cacheKey) {
	  if (proxyHttpsDownloader != null) {
		  proxyHttpsDownloader.setCacheKey(cacheKey);
	  }
  }

  
  public HttpsFail2HttpDownloader(DefaultDownloader proxyHttpsDownloader) {
    // 强制只从网络下载
    super(httpUrl(proxyHttpsDownloader), Downloader.DownloadMode.ONLY_FROM_NET, proxyHttpsDownloader.mWriteCache, proxyHttpsDownloader.mDefaultCharset);
    this.proxyHttpsDownloader = proxyHttpsDownloader;
    this.needTryHttp = !TextUtils.isEmpty(proxyHttpsDownloader.getUrl()) && proxyHttpsDownloader.getUrl().toLowerCase().startsWith("http://");
  }
  
  @Override
  public void downloadTextPost(final Callback<String> callback, final String postBody) {
    proxyHttpsDownloader.downloadTextPost(new ProxyCallback<String>(callback) {
      @Override
      void tryHttp() {
          // The retry reports its finish under the wrapped downloader's URL, so the caller sees
          // the URL it asked for rather than the superclass one.
          HttpsFail2HttpDownloader.super.downloadTextPost(new SimpleDownloadCallback<String>(){
          @Override
          public void onDownloadFinished(String url,
              ResultCode code, String result) {
            if (callback != null)
              callback.onDownloadFinished(proxyHttpsDownloader.getUrl(), code, result);
          } 
        }, postBody);
      }
    }, postBody);
  }
  
  @Override
  public void downloadAsText(final Callback<String> callback, final File finalCacheFile) {
	  proxyHttpsDownloader.downloadAsText(new ProxyCallback<String>(callback) {
		@Override
		void tryHttp() {
			HttpsFail2HttpDownloader.super.downloadAsText(new SimpleDownloadCallback<String>(){
		          @Override
		          public void onDownloadFinished(String url,
		              ResultCode code, String result) {
		            if (callback != null)
		              callback.onDownloadFinished(proxyHttpsDownloader.getUrl(), code, result);
		          } 
		        }, finalCacheFile);
			}
		  }, finalCacheFile);
  }
  
  @Override
  public void downloadAsTextPost(final Callback<String> callback, final File finalCacheFile, final String postBody) {
	  proxyHttpsDownloader.downloadAsTextPost(new ProxyCallback<String>(callback) {
		@Override
		void tryHttp() {
			HttpsFail2HttpDownloader.super.downloadAsTextPost(new SimpleDownloadCallback<String>(){
		          @Override
		          public void onDownloadFinished(String url,
		              ResultCode code, String result) {
		            if (callback != null)
		              callback.onDownloadFinished(proxyHttpsDownloader.getUrl(), code, result);
		          } 
		        }, finalCacheFile, postBody);
			}
		  }, finalCacheFile, postBody);
  }
  
  /**
   * Forwards events to the caller's callback when it is not null, and replaces an error finish
   * with the retry that each download method supplies.
   */
  private abstract class ProxyCallback<T> implements Callback<T> {
    final Callback<T> callback;
    public ProxyCallback(Callback<T> callback) {
      this.callback = callback;
    }
    
      @Override
      public void onStartDownload(String url) {
        if (callback != null)
          callback.onStartDownload(url);
      }

      @Override
      public void onDownloadProgressChanged(String url, float precent) {
        if (callback != null)
          callback.onDownloadProgressChanged(url, precent);
      }

      @Override
      public void onDownloadFinished(String url, ResultCode code, T result) {
        // There is only one retry: tryHttp's callback reports to the caller directly rather than
        // through another ProxyCallback, so a second ERROR reaches the caller.
        if (code == ResultCode.ERROR && HttpsFail2HttpDownloader.this.needTryHttp) {// 一旦出错，尝试降级处理
          TLog.w(TAG, "Https fail try http with url:" + getUrl());
          tryHttp();
        } else if (callback != null) {// 其他情况直接回调结果
          callback.onDownloadFinished(url, code, result);
        }
      }
      
      abstract void tryHttp();
  }
  
  @Override
  public void downloadBySyn(final File outputFile, final boolean repeateSaveReadSize,
      final Callback<File> callback) {
    proxyHttpsDownloader.downloadBySyn(outputFile, repeateSaveReadSize, new ProxyCallback<File>(callback) {
      @Override
      void tryHttp() {
          HttpsFail2HttpDownloader.super.downloadBySyn(outputFile, repeateSaveReadSize, new SimpleDownloadCallback<File>(){
            @Override
            public void onDownloadFinished(String url,
                ResultCode code, File file) {
              if (callback != null)
                callback.onDownloadFinished(proxyHttpsDownloader.getUrl(), code, file);
            } 
          });
      }
    });
  }
}
