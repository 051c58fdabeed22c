/*
 * Downloads one file, normally an APK, through the FileDownload component into an "Apk" folder
 * under external storage, or under the app's internal files directory when external storage can't
 * be written. A single shared instance keeps the URL, save path and file name given on first
 * creation. judgeNetworkType stores the two handlers and posts a dialog event for the current
 * network type. downloadApk clears the folder, resets a stored flag and starts the download on a
 * new thread. The TaskObserver callbacks then update static size fields, post TASK_* messages, and
 * on completion set the flag that isApkDownloadedAndcomplete checks.
 */
package com.tencent.qqgamemi.plugin.sweeper.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.net.download.multiplex.task.TaskObserver;

import java.io.File;

/**
 * Implements TaskObserver so that every download started or queued here reports back through the
 * callbacks below.
 */
public class ApkDownloader implements TaskObserver {
	private static final String TAG = ApkDownloader.class.getSimpleName();
	// 事件
	public static final int EVENT_POP_DIALOG_2G_3G_NETWORK_TYPE = 0x00;
	public static final int EVENT_POP_DIALOG_INVALID_NETWORK_TYPE = 0x01;
	public static final int EVENT_POP_DIALOG_RESUME_DOWNLOAD = 0x02;
	public static final int EVENT_POP_DIALOG_DESTORY_DOWNLOAD = 0x03;
	// msg
	public static final int TASK_START = 0x01;
	public static final int TASK_COMPLETED = 0x02;
	public static final int TASK_FAILED = 0x03;
	public static final int TASK_PROGRESS = 0x04;
	// type
	public static final int TYPE_APK = 0x00;
	public static final int TYPE_APK_PLUGIN = TYPE_APK + 1;
	private static final Object NAME_LOCK = new Object();
	private boolean isDebug = false;
	public int mType = 0;
	/**
	 * Counter for fallback file names; it starts at 100, so the first generated name ends in
	 * "_101".
	 */
	private int mDecodeUrl2FileNameCount = 100;
	/* 文件后缀 */
	public static final String SUFFIX_APK = ".apk";
	public static final String SUFFIX_BOOK = ".txt";
	public static final String SUFFIX_PLUGIN = ".jar";
	public static final String SUFFIX_PATCH = ".patch";
	public static final String SUFFIX_TMP = ".tmp";

	public static final int PATH_TYPE_DATA_CACHE = 100000;
	public static final int PATH_TYPE_ICON_CACHE = 110000;
	public static final int PATH_TYPE_ICON_BIG_CACHE = 120000;
	public static final int PATH_TYPE_LOG = 130000;
	public static final int PATH_TYPE_MANIFEST_CACHE = 140000;
	public static final int PATH_TYPE_USERBG_CACHE = 150000;
	private static ApkDownloader mInstance = null;
	private Context mContext = null;
	private String mDownloadUrl = null;
	/**
	 * These three static fields are overwritten on every progress callback, so callers can poll
	 * them for the latest sizes and task.
	 */
	public static long sTotalSizeOfDownloadFile = 0L;
	public static long sDownloadedSize = 0L;
	public static DownloadTask mTask = null;
	// 存储的文件名和路径
	private String mSavedPath;
	private String mFileName;
	private Handler mEventHandler;
	private Handler mTaskHandler;

	private ApkDownloader(Context context, String uldString,
			String savedPathString, String fileName) {
		mDownloadUrl = uldString;
		mContext = context;
		mSavedPath = savedPathString;
		mFileName = fileName;
	}

	/**
	 * Later calls return the first instance and ignore their arguments, so the URL and paths can't
	 * be changed after creation.
	 */
	public static ApkDownloader getDownloaderInstance(Context context,
			String uldString, String apkPath, String apkfileName) {
		if (mInstance == null) {
			mInstance = new ApkDownloader(context, uldString, apkPath,
					apkfileName);
		}
		return mInstance;
	}

	@Override
	public void onTaskCreated(Task task) {
	}

	@Override
	public void onTaskStarted(Task task) {
		// TASK_START is never posted by this class; a start is only logged.
		Log.e(TAG, "onTaskStarted");
	}

	@Override
	public void onTaskProgress(Task task) {
		// The cast assumes that FileDownload only reports DownloadTask objects to this observer.
		DownloadTask downTask = (DownloadTask) task;
		// set download information
		sDownloadedSize = downTask.getDownloadedSize();
		sTotalSizeOfDownloadFile = downTask.getTotalSize();
		// Looks the task up again by the stored download URL rather than using the task passed in.
		mTask = getDownloadTask(mDownloadUrl);
		if (mTaskHandler != null) {
			mTaskHandler.sendEmptyMessage(TASK_PROGRESS);
		}
		if (isDebug) {
			Log.d(TAG,
					FileUtil.transformShortType(sDownloadedSize) + " / "
							+ FileUtil.transformShortType(sTotalSizeOfDownloadFile));
		}

	}

	@Override
	public void onTaskCompleted(Task task) {
		if (isDebug) {
			Log.w(TAG, "dorian onTaskCompleted");
		}
		// mark as downloaded and notify the handler
		setApkDownloaded(true);
		if (mTaskHandler != null) {
			mTaskHandler.sendEmptyMessage(TASK_COMPLETED);
		}
	}

	@Override
	public void onTaskFailed(Task task) {
		if (isDebug) {
			Log.e(TAG, "onTaskFailed");
		}
		if (mTaskHandler != null) {
			mTaskHandler.sendEmptyMessage(TASK_FAILED);
		}
	}

	@Override
	public void onTaskExtEvent(Task task) {
	}

	/**
	 * Stored in the private preferences file "sweeperdownloader"; commit writes synchronously
	 * before returning.
	 */
	public void setApkDownloaded(boolean isDownLoadApk) {
		SharedPreferences perference = mContext.getSharedPreferences(
				"sweeperdownloader", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = perference.edit();

		editor.putBoolean("isApkDownloaded", isDownLoadApk);
		editor.commit();
	}

	public boolean getApkDownloaded() {
		SharedPreferences perference = mContext.getSharedPreferences(
				"sweeperdownloader", Context.MODE_PRIVATE);

		boolean isApkDownloaded = perference.getBoolean("isApkDownloaded",
				false);
		return isApkDownloaded;
	}

	/**
	 * Both checks are needed: the flag alone stays true if the file is later deleted, and the file
	 * alone may be a partial download.
	 */
	public boolean isApkDownloadedAndcomplete() {
		String absoluteFilePath = getAbsolutePath(mContext, mFileName, mSavedPath);
		if (isDebug) {
			Log.d(TAG, "dorian absoluteFilePath" + absoluteFilePath);
		}

		return FileUtil.isExistFile(absoluteFilePath) && getApkDownloaded();
	}

	/**
	 * Must run before the download for progress and result messages to reach taskHandler, since
	 * each callback skips a null handler. Network types 2 and 3 post nothing, 0 posts the
	 * invalid-network event, and any other value posts the resume event.
	 */
	public void judgeNetworkType(Handler eventHandler, Handler taskHandler) {
		mEventHandler = eventHandler;
		mTaskHandler = taskHandler;
		if (NetworkUtil.getNetWorkType(mContext) == 2
				|| NetworkUtil.getNetWorkType(mContext) == 3) {
			// 2G/3G: no dialog is shown
		} else if (NetworkUtil.getNetWorkType(mContext) == 0) {
			mEventHandler.sendEmptyMessage(EVENT_POP_DIALOG_INVALID_NETWORK_TYPE);
			if (isDebug) {
				Log.d(TAG, "dorian invalid network type");
			}

		} else {
			mEventHandler.sendEmptyMessage(EVENT_POP_DIALOG_RESUME_DOWNLOAD);
			if (isDebug) {
				Log.d(TAG, "dorian download apk normal!");
			}
		}
	}

	/**
	 * Type 0 is TYPE_APK, so the file goes to savePath plus "/Apk/", the same folder
	 * getAbsolutePath checks.
	 */
	public void startDownloadFile(Context context, String fileUrl,
			String saveFileName, String savePath) {
		FileDownload.init(context);
		FileDownload.download(fileUrl, getRootPath(context, 0, true, savePath),
				saveFileName, this);
	}

	/**
	 * 加入下载任务
	 */

	public void addDownloadTask(Context context, String fileUrl,
			String saveFileName, String savePath) {
		FileDownload.init(context);
		FileDownload.createTask(fileUrl,
				getRootPath(context, 0, true, savePath), saveFileName, this);
	}

	/**
	 * 开始所有下载任务。
	 */

	public void startAllDownloadTask() {
		FileDownload.init(mContext);
		FileDownload.ensureRunning();
	}

	/**
	 * getRootPath always ends in "/", so plain concatenation works: savePath "/game" with a
	 * writable card gives "<card>/game/Apk/" followed by the name.
	 */
	public String getAbsolutePath(Context context, String fileAbsoluteName, String savePath) {
		String rootpathString = getRootPath(context, TYPE_APK, true, savePath);
		return rootpathString + fileAbsoluteName;
	}

	public void deleteDownloadTask(String fileUrl) {
		FileDownload.init(mContext);
		FileDownload.remove(fileUrl);
	}

	/**
	 * 
	 * 暂停下载所有任务。
	 */
	public void pauseAllTask() {
		FileDownload.init(mContext);
		FileDownload.pauseAllDownloadTask();
	}

	/**
	 * 根据文件url来获取对应的DownloadTask
	 */
	public DownloadTask getDownloadTask(String fileUrl) {
		FileDownload.init(mContext);
		return FileDownload.getTask(fileUrl);
	}

	/**
	 * 
	 * 前移下载任务
	 * 
	 * @param task
	 */
	public void downloadTaskToNext(DownloadTask task) {
		FileDownload.init(mContext);
		FileDownload.handleTask(task);
	}

	/**
	 * Creates the directory if it is missing, so the downloader can write into it at once.
	 */
	private String getRootPath(Context context, int type, boolean isUseSdCard,
			String savePath) {
		String dirName = getDirName(type);
		String rootPath = getStorePath(context, savePath + dirName,
				isUseSdCard);

		File rootPathFile = new File(rootPath);
		if (!rootPathFile.exists()) {
			rootPathFile.mkdirs();
		}
		if (isDebug) {
			Log.d(TAG, "dorian getRootPath:" + type + ",path=" + rootPath);
		}
		return rootPath;
	}

	/**
	 * Maps a type to a subfolder name; any value not listed falls back to "/default/".
	 */
	private static String getDirName(int type) {
		String dirname;
		switch (type) {
		case PATH_TYPE_DATA_CACHE:
			dirname = "/.Cache/";
			break;
		case PATH_TYPE_ICON_CACHE:
			dirname = "/.Icon/";
			break;
		case PATH_TYPE_ICON_BIG_CACHE:
			dirname = "/.IconBig/";
			break;
		case PATH_TYPE_LOG:
			dirname = "/log/";
			break;
		case PATH_TYPE_MANIFEST_CACHE:
			dirname = "/.APKCACHE/";
			break;
		case PATH_TYPE_USERBG_CACHE:
			dirname = "/.UserBgCatch";
			break;
		case TYPE_APK:
			dirname = "/Apk/";
			break;
		case TYPE_APK_PLUGIN:
			dirname = "/.Plugin/";
			break;
		default:
			dirname = "/default/";
			break;
		}
		return dirname;
	}
	
	/**
	 * When external storage is unmounted or not writable, relativePath is dropped and the root of
	 * the app's files directory is returned. The trailing "/" is added because
	 * File.getAbsolutePath gives the path without one.
	 */
	private String getStorePath(Context context, String relativePath,
			boolean isUseSdcard) {
		String path;
		if (isUseSdcard) {
			String sdcardstate = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(sdcardstate)) {
				if (Environment.getExternalStorageDirectory().canWrite()) {
					File file = new File(Environment.getExternalStorageDirectory().getPath() + relativePath);
					if (!file.exists()) {
						file.mkdirs();
					}
					path = file.getAbsolutePath();
					if (!path.endsWith("/")) {
						path += "/";
					}
					return path;
				}
			}
		}
		path = context.getFilesDir().getAbsolutePath();
		if (!path.endsWith("/")) {
			path += "/";
		}
		return path;
	}

	public String decodeApkUrl2FileName(String urlString) {
		String apkFileNameString = "";
		if (urlString != null) {
			int idx = urlString.indexOf("?");
			int temp = urlString.lastIndexOf("/");
			if (idx > 0 && temp + 1 <= idx) {
				apkFileNameString = urlString.substring(
						urlString.lastIndexOf("/") + 1, idx);
			} else {
				apkFileNameString = urlString.substring(urlString
						.lastIndexOf("/") + 1);
			}
			int index = apkFileNameString.indexOf(SUFFIX_APK);
			// index > 0 rather than >= 0, so a name that starts with the suffix is not cut down to
			// nothing.
			if (index > 0) {
				apkFileNameString = apkFileNameString.substring(0, index);
			} else {
				index = apkFileNameString.indexOf(SUFFIX_PLUGIN);
				if (index > 0) {
					apkFileNameString = apkFileNameString.substring(0, index);
				}
			}
			apkFileNameString = apkFileNameString.replace("://", "_")
					.replace("?", "_").replace("&", "_").replace("/", "_")
					.replace(" ", "_").replace("*", "_").replace("$", "_")
					.replace("=", "_");
			
			// An empty name, such as from a URL ending in "/", becomes "<current
			// millis>_<counter>".
			if (apkFileNameString.length() == 0) {
				apkFileNameString = System.currentTimeMillis() + "_"
						+ getNameCount();
			}
			if (isDebug) {
				Log.v(TAG, "decodeApkUrl2FileName before:" + urlString);
				Log.v(TAG, "decodeApkUrl2FileName after :" + apkFileNameString);
			}
		}

		return apkFileNameString;
	}

	private int getNameCount() {
		// The lock keeps concurrent callers from getting the same counter value.
		synchronized (NAME_LOCK) {
			mDecodeUrl2FileNameCount++;
			return mDecodeUrl2FileNameCount;
		}
	}

	public void downloadApk() {
		// An empty file name yields the Apk folder itself, so every file in it is deleted before
		// the new download.
		String absolutePath = getAbsolutePath(mContext, "", mSavedPath);
		FileUtil.delAllFile(absolutePath);
		// Clearing the flag keeps isApkDownloadedAndcomplete false until onTaskCompleted sets it
		// again.
		setApkDownloaded(false);
		// The FileDownload init and download call run off the caller's thread; results arrive only
		// through the observer callbacks.
		new Thread() {

			@Override
			public void run() {
				if (isDebug) {
					Log.d(TAG, "dorian thread start download Apk!");
				}
				startDownloadFile(mContext, mDownloadUrl, mFileName, mSavedPath);
			}

		}.start();
	}

	/**
	 * 打开安装界面
	 * 
	 * @param context
	 * @param fileAbsoluteName
	 *            apk文件路径
	 */
	public void installApk(Context context, String fileAbsoluteName) {
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		Uri uri = Uri.fromFile(new File(fileAbsoluteName));
		// This MIME type routes the file to the system package installer.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
