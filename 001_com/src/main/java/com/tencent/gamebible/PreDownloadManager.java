/*
 * Downloads the bible apk into the "gamebible" cache directory, naming the file after a digest of
 * its url, and verifies it by comparing the file's md5 with the expected value. isApkReady and the
 * completion check share the same path rule (cache dir + "/" + digest(url)) and md5Matches, so a
 * file counts as ready only when its content matches. download reuses an existing task for the
 * url: status 4 or 5 is resumed with a fresh observer, any other status only makes sure the
 * downloader runs, and with no task a new one is started. DownloadTaskObserver turns task events
 * into DownloadListener calls.
 */
package com.tencent.gamebible;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.cache.CacheManager;
import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.net.download.multiplex.task.TaskObserver;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.SecurityUtil;
import com.tencent.component.utils.log.LogUtil;

import java.io.File;

public class PreDownloadManager {
	 /**
	  * Returns false when the cache dir is unavailable or the md5 is empty; otherwise the answer
	  * depends only on the file's md5.
	  */
	 public boolean isApkReady(String apkUrl,String apkMd5){

		 String cachePath = getCachePath(apkUrl);
		 if (!TextUtils.isEmpty(cachePath) &&!TextUtils.isEmpty(apkMd5)) {
			return md5Matches(cachePath,apkMd5);
		 }
		return false;
	}

	 
	 
	 /**
	 * 开始下载
	 */
	 public void download(String url,String md5,DownloadListener listener){
		 // With an empty url or md5, or no network, the method returns without telling the
		 // listener anything.
		 if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(md5) && NetworkUtil.isNetworkAvailable(ComponentContext.getContext())) {
				DownloadTask downloadTask = FileDownload.getTask(url);
				LogUtil.d("PreDownloadManager",String.format("start download gamebible (url:%s,md5:%s)",url,md5));
				if (downloadTask != null) {
					switch(downloadTask.status) {
					case 4:
					case 5:
						LogUtil.i("PreDownloadManager", "resume download gamebible,current status is " + downloadTask.status + " and url is " + url);
						FileDownload.resume(downloadTask);
						// The observer is attached after resuming, so this call's listener and md5
						// take over the task's events.
						downloadTask.setObserver(new DownloadTaskObserver(listener, md5));
						break;
					// For any other status the running task keeps its old observer, and the
					// listener passed here receives nothing from it.
					default:
						FileDownload.ensureRunning();
						LogUtil.i("PreDownloadManager", "gamebible is downloading ,current status is " +  downloadTask.status + " and url is " + url);
						break;
					}
				} else {
					String cacheDir = CacheManager.getCacheDir(ComponentContext.getContext(),"gamebible");
					if (!TextUtils.isEmpty(cacheDir)) {
						LogUtil.i("PreDownloadManager", String.format("start download gamebible (url:%s,cacheDir:%s)",url,cacheDir));
						// Uses the same digest as getCachePath, so isApkReady later looks at
						// exactly this file.
						String fileName = SecurityUtil.digest(url);
						try {
							// A failure to start is logged and reported to the listener.
							FileDownload.download(url, cacheDir, fileName, new DownloadTaskObserver(listener,md5));
						} catch (Exception e) {
							LogUtil.e("PreDownloadManager", e.getMessage(), e);
							if (listener != null) {
								listener.onDownloadFailed();
							}
						}
					} else {
						// No task is started and the listener is not told.
						LogUtil.i("PreDownloadManager", "start download gamebible failed as cacheDir is empty, url is " + url);
					}
				}
			}
		 
	 }
	
	 
	/**
	 * 得到文件的存放路径
	 */
	public String getCachePath(String apkUrl) {
		// Stays null when the cache dir is empty, which isApkReady treats as not ready.
		String cachePath = null;
		String cacheDir = CacheManager.getCacheDir(ComponentContext.getContext(),"gamebible");
		if (!TextUtils.isEmpty(cacheDir)) {
			cachePath = cacheDir+ "/" + SecurityUtil.digest(apkUrl);
		}

		return cachePath;

	}
	 
	/**
	 * Carries one download's listener and expected md5; the listener may be null, so each callback
	 * checks it.
	 */
	private class DownloadTaskObserver implements TaskObserver {
		private DownloadListener listener;
		private String expectedMd5;
		public DownloadTaskObserver(DownloadListener listener,String expectedMd5) {
			this.listener = listener;
			this.expectedMd5 = expectedMd5;
		}

		@Override
		public void onTaskCreated(Task task) {
		}

		@Override
		public void onTaskStarted(Task task) {
			if (listener != null) {
				listener.onDownloadStarted();
			}
		}

		@Override
		public void onTaskProgress(Task task) {
			if (listener != null) {
				DownloadTask downloadTask = (DownloadTask) task;
				listener.onProgress(downloadTask.getDownloadedSize(), downloadTask.getFileSize());
			}
		}

		@Override
		public void onTaskCompleted(Task task) {
			DownloadTask downloadTask = (DownloadTask) task;
			// For tasks started here this equals getCachePath(url).
			String path = downloadTask.getSaveDir() + "/" + downloadTask.getFileName();
			// A finished file whose content differs is reported through onDownloadFailed, never
			// onDownloadCompleted.
			if (md5Matches(path, expectedMd5)) {
				LogUtil.i("PreDownloadManager", String.format("download success (url:%s,path:%s)",task.getUrl(),path));
				if (listener != null) {
					listener.onDownloadCompleted(path);
				}
			} else {
				LogUtil.i("PreDownloadManager", "md5 not matched ,notify download failed.");
				if (listener != null) {
					listener.onDownloadFailed();
				}
			}
		}

		@Override
		public void onTaskFailed(Task task) {
			if (listener != null) {
				listener.onDownloadFailed();
			}
			LogUtil.i("PreDownloadManager", "download failed :" + task.getUrl());
		}

		@Override
		public void onTaskRemoved(Task task) {
		}
	}

	/**
	 * onProgress receives bytes downloaded so far and the total file size.
	 */
	public interface DownloadListener {
		public void onDownloadStarted();

		public void onProgress(long downloadedSize, long fileSize);

		public void onDownloadCompleted(String filePath);

		public void onDownloadFailed();
	}
	
	
	/**
	 * 比较MD5
	 */
	private static boolean md5Matches(String path, String expectedMd5) {
		if (TextUtils.isEmpty(path) || TextUtils.isEmpty(expectedMd5)) {
			LogUtil.i("PreDownloadManager", String.format("file md5 not match as path or md5 is emtpy [path:%s,md5:%s]",path, expectedMd5));
			return false;
		}

		String md5 = SecurityUtil.getFileMd5(new File(path));
		// Plain String.equals, so the case must match exactly; a null md5 from the file gives
		// false.
		boolean matchResult = expectedMd5.equals(md5);
		LogUtil.i("PreDownloadManager", String.format("file md5(local:%s vs server:%s) match result [isMatch:%b,path:%s]",md5,expectedMd5,matchResult,path));
		return matchResult;
	}

}
