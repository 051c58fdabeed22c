/*
 * Gathers the app's business services behind one static entry point. Each nested class has a
 * private constructor and one shared instance in a static field, and most of its methods forward
 * to a manager singleton. init is guarded by the static inited flag: it starts the init thread,
 * registers the unread-count and keep-alive observers, and sends the daily-active report once a
 * GUID exists. destroy resets the managers and clears the flag, so init can run again. Package
 * install and removal broadcasts update download records, the update count and the status bar, and
 * then notify weakly held handlers; ProtocolSend returns request ids, or -1 when a cached answer
 * was delivered instead.
 */
package com.tencent.gamejoy.controller;

import TelreZo.TAdLocationInfo;
import TelreZo.TBodyGamePageListRsp;
import TelreZo.TBodyGetUserInfoV2Req;
import TelreZo.TBodyGetUserPicDirListRsp;
import TelreZo.TGameVerInfo;
import TelreZo.TKeepAliveInfo;
import TelreZo.TUnitBaseInfo;

import acs.SoftUpdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.gamejoy.global.utils.download.DownloadThreadPoolController;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.app.receiver.NetworkMonitorReceiver;
import com.tencent.gamejoy.business.circle.FindPlayerManager;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.business.friend.FriendManager;
import com.tencent.gamejoy.business.friend.IFriendManager;
import com.tencent.gamejoy.business.game.ApkBrowserUrlDownloadManager;
import com.tencent.gamejoy.business.game.ApkDownloadManager;
import com.tencent.gamejoy.business.game.ApkInstalledManager;
import com.tencent.gamejoy.business.game.CommonSoftDataManager;
import com.tencent.gamejoy.business.game.LocalSoftUpdateManager;
import com.tencent.gamejoy.business.game.MyGamesManager;
import com.tencent.gamejoy.business.game.SoftStateHelper;
import com.tencent.gamejoy.business.keepalive.KeepAliveLogic;
import com.tencent.gamejoy.business.lbs.NearbyPlayerManager;
import com.tencent.gamejoy.business.login.ISybLoginManager;
import com.tencent.gamejoy.business.login.SybloginManager;
import com.tencent.gamejoy.business.profile.UserInfoManager;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.business.stat.UserAccessStatics;
import com.tencent.gamejoy.db.Md5DB;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.NetworkMonitor;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.download.ApkDownloadTask;
import com.tencent.gamejoy.global.utils.download.DownloadDetectNetwork;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.net.FileHttpEngine;
import com.tencent.gamejoy.net.IFileDownloadListener;
import com.tencent.gamejoy.net.http.HttpThreadPoolController;
import com.tencent.gamejoy.protocol.CommonProtocolRequest;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.protocol.business.AddGameTalkRequest;
import com.tencent.gamejoy.protocol.business.BindOtherAccountRequest;
import com.tencent.gamejoy.protocol.business.CheckSameUserRequest;
import com.tencent.gamejoy.protocol.business.CheckUpdateRequest;
import com.tencent.gamejoy.protocol.business.ClansmanListRequest;
import com.tencent.gamejoy.protocol.business.FeedbackRequest;
import com.tencent.gamejoy.protocol.business.FlashScreenRequest;
import com.tencent.gamejoy.protocol.business.GameBaseInfoRequest;
import com.tencent.gamejoy.protocol.business.GamePageListRequest;
import com.tencent.gamejoy.protocol.business.GetFriendInfoRequest;
import com.tencent.gamejoy.protocol.business.GetProfileRequest;
import com.tencent.gamejoy.protocol.business.GetWxFriendsRequest;
import com.tencent.gamejoy.protocol.business.KeepAliveRequest;
import com.tencent.gamejoy.protocol.business.MakeReportGameActionRequest;
import com.tencent.gamejoy.protocol.business.PersonRelatedRequest;
import com.tencent.gamejoy.protocol.business.PhotoSortsRequest;
import com.tencent.gamejoy.protocol.business.RelatedGameRequest;
import com.tencent.gamejoy.protocol.business.SearchUserInfoRequest;
import com.tencent.gamejoy.protocol.business.SetMoodRequest;
import com.tencent.gamejoy.protocol.business.SetPrivacyRequest;
import com.tencent.gamejoy.protocol.business.SetSybAccountNameRequest;
import com.tencent.gamejoy.protocol.business.SetUserInfoRequest;
import com.tencent.gamejoy.protocol.business.SoftDetailRequest;
import com.tencent.gamejoy.protocol.business.UploadUserBgRequest;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.APKFileInfo;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.gamejoy.ui.base.TActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MainLogicCtrl
{
	static final String TAG = MainLogicCtrl.class.getName();
	/**
	 * Guards init against running twice. It is set before the init thread starts and cleared by
	 * destroy.
	 */
	private static boolean inited = false;
	/**
	 * Day of month and month of the last sendDauCount call, as android.text.format.Time gives them
	 * (month runs 0 to 11). Both stay -1 until the first call.
	 */
	public static int monthDay = -1;
	public static int month = -1;

	private MainLogicCtrl()
	{
	}

	/**
	 * Releases the NetworkMonitor singleton. destroy does not call this, so the monitor has to be
	 * stopped through this method.
	 */
	public static void stopNetworkMonitor()
	{
		NetworkMonitor.getInstance().release();
	}

	/**
	 * Counts how often tryInitProtocol found no GUID and posted a delayed MainLogicStarter. It is
	 * reset to 0 when the limit of five forces a send.
	 */
	private static int retryCount = 0;

	/**
	 * Sends the DAU report once JceCommonData has a GUID. While the GUID is empty, each call
	 * counts a retry and posts a MainLogicStarter 5 seconds later. A call that finds five retries
	 * already counted sends without checking the GUID and resets the counter: calls that see
	 * counts 0 through 4 each post a delay, and a call that sees 5 sends.
	 */
	protected static void tryInitProtocol()
	{
		if (retryCount >= 5)
		{
			retryCount = 0;
			protocolSend.sendDauCount();
		}
		else if (TextUtils.isEmpty(JceCommonData.getGuid()))
		{
			retryCount++;
			DLApp.postDelayed(new MainLogicStarter(), 5 * 1000);
		}
		else
		{
			protocolSend.sendDauCount();
		}
	}

	/**
	 * inited is set before the init thread starts, so a repeated call, even while the thread is
	 * still running, stops at the guard and registers nothing twice.
	 */
	public static void init()
	{
		RLog.verbose(TAG, "init:" + inited);
		if (!isInited())
		{
			setInited(true);
			// The init thread runs concurrently with the registrations and the DAU attempt below,
			// and nothing here waits for it.
			new MainLogicInitThread("MainLogic.init").start();
			//宠物等未读数
			UndealCountManager.getInstance().register();
			KeepAliveLogic.getInstance().registerObserver();
			tryInitProtocol();
		}
	}

	public static boolean isEnabled()
	{
		return false;
	}

	/**
	 * Resets the update and soft-data managers, flushes pending statistics, then tears down the
	 * network receiver, the MD5 database and the start info. It also clears the game state and
	 * unread counts and stops action reporting. inited is cleared last, so a later init starts
	 * everything again.
	 */
	public static void destroy()
	{
		RLog.verbose(TAG, "destory()");
		LocalSoftUpdateManager.reset();
		CommonSoftDataManager.reset();
		statics.flushStatistics();
		StatusBarManager.reset();
		NetworkMonitorReceiver.getInstance().unregister();
		NetworkMonitorReceiver.getInstance().releaseInstance();
		Md5DB.destroy();
		StartInfoCtrl.reset();
		MyGamesManager.getInstance().clearState();
		UndealCountManager.getInstance().unregister();
		ReportGameActionManager.getInstance().stop();
		setInited(false);
		clearState();
	}

	public static void reset()
	{
	}

	/**
	 * A resource of the apk could not be loaded (the apk was replaced while running).
	 */
	public static void onResourceError()
	{
		RLog.error(TAG, "resource load failed");
	}

	private static void clearState()
	{
	}

	public static boolean isInited()
	{
		return inited;
	}

	public static void setInited(boolean set)
	{
		inited = set;
	}

	// 检测网络状态
	public static void checkNetwork(boolean flag, Handler handler, int what)
	{
		DownloadDetectNetwork.onDetectNetwork(flag, handler, what);
	}

	/**
	 * The constructor is private, so every download call goes through this one shared instance.
	 */
	public static final Download download = new Download();

	/**
	 * Download records live in ApkDownloadInfoDataManager and the file transfers run as
	 * FileDownload tasks. Both are keyed by info.packageName, and the file lands under
	 * DownloadPath.getRootPath(0) with a name made by decodeApkUrl2FileName from that key. This
	 * instance is also the listener handed to FileHttpEngine by fetchFile, and it routes those
	 * byte results to IconManager.
	 */
	public static class Download implements IFileDownloadListener
	{

		private Download()
		{
		}

		/**
		 * The number of download worker threads.
		 */
		public void setMaxThreadCount(int count)
		{
			DownloadThreadPoolController.getInstance().setMaxThreadNum(count);
		}

		public void updateDownloadState(String packageName, int state)
		{
			ApkDownloadManager.getInstance().updateState(packageName, state);
		}

		/**
		 * The download data manager follows the task of this url, so the handlers added with
		 * addDownloadObserver hear of its progress.
		 */
		public void observe(String url)
		{
			FileDownload.registerObserver(url, ApkDownloadInfoDataManager.getInstance());
		}

		public void addDownloadObserver(Handler handler)
		{
			ApkDownloadInfoDataManager.getInstance().addHandler(handler);
		}

		public void removeDownloadObserver(Handler handler)
		{
			ApkDownloadInfoDataManager.getInstance().removeHandler(handler);
		}

		public ApkDownloadInfo getDownloadInfo(TUnitBaseInfo gameInfo)
		{
			return ApkDownloadManager.getInstance().createDownloadInfo(gameInfo);
		}

		/**
		 * Stores the record first, so the data manager already holds it when the task created here
		 * reports to it. Unlike startDownloadTask, it sets no file path, pause state or category,
		 * and it always returns true.
		 */
		public boolean startDownload(ApkDownloadInfo info)
		{
			ApkDownloadInfoDataManager.getInstance().addInfo(info);
			FileDownload.createTask(info.packageName, DownloadPath.getRootPath(0),
					DownloadPath.decodeApkUrl2FileName(info.packageName), ApkDownloadInfoDataManager.getInstance());
			return true;
		}

		/**
		 * Adds the record without touching any FileDownload task. Always returns true.
		 */
		public boolean saveDownloadInfo(ApkDownloadInfo info)
		{
			ApkDownloadInfoDataManager.getInstance().addInfo(info);
			return true;
		}

		public List getAllDownloads()
		{
			return ApkDownloadInfoDataManager.getInstance().getAllInfos();
		}

		public List getCompletedList()
		{
			return ApkDownloadInfoDataManager.getInstance().getActiveList();
		}

		public List getFailedList()
		{
			return ApkDownloadInfoDataManager.getInstance().getIdleList();
		}

		/**
		 * 已安装：打开这个应用
		 */
		public void handleFinished(String packageName)
		{
			TContext.openInstalledApp(packageName, DLApp.getAppContext());
		}

		/**
		 * 已下载：安装下载好的apk，文件不在时提示
		 */
		public void handleDownloaded(android.app.Activity activity, ApkDownloadInfo info)
		{
			// The toast appears only when installApk returns false and the record has a path. A
			// failed install with a null path shows nothing.
			if (!TContext.installApk(info) && info.getFilePath() != null)
			{
				TContext.showFileNotExistToast(activity, new File(info.getFilePath()));
			}
		}

		public int getDownloadCount()
		{
			return ApkDownloadInfoDataManager.getInstance().countFinished();
		}

		public void onDownloadChanged(ApkDownloadInfo info)
		{

		}

		public int getDownloadStatus(ApkDownloadInfo info)
		{
			return ApkDownloadManager.getInstance().checkDownloadCondition(info);
		}

		public void downloadFromActivity(TActivity activity, ApkDownloadInfo downloadInfo)
		{
			cancelDownload(downloadInfo, true);
		}

		/**
		 * Records are stored under the package name as their url key, so the package name is the
		 * lookup key passed to getInfoByUrl.
		 */
		public ApkDownloadInfo getDownloadInfoByPackage(String packageName)
		{
			return ApkDownloadInfoDataManager.getInstance().getInfoByUrl(packageName);
		}

		/**
		 * The access count and pause state are written to the record before the task is handed to
		 * FileDownload.handleTask, so both are already set when handleTask runs.
		 */
		public void pauseDownload(ApkDownloadInfo info, int status)
		{
			DownloadTask task = FileDownload.getTask(info.packageName);
			info.accessCount = MainLogicCtrl.statics.getAccessCount();
			info.pauseState = status;
			FileDownload.handleTask(task);
			DLog.debug("initDownloadTask ", "pause" + info.appName + info.pauseState);
		}

		/**
		 * Synchronized on the shared Download instance, like startDownloadTask, so a delete and a
		 * start never interleave.
		 */
		public synchronized void deleteDownload(ApkDownloadInfo info)
		{
			removeDownload(info);
			FileDownload.remove(info.packageName);
		}

		public ApkDownloadInfo getDownloadInfoById(String id)
		{
			return ApkDownloadInfoDataManager.getInstance().getInfoById(id);
		}

		public ApkDownloadInfo getDownloadInfoByVersion(String id, int version)
		{
			return ApkDownloadInfoDataManager.getInstance().getInfoByIdAndVersion(id, version);
		}

		public void updateDownloadStatus(String id, int state)
		{
			ApkDownloadInfoDataManager.getInstance().setInfoStatus(id, state);
		}

		/**
		 * Maps the package name to its url key through getUrlById and sets the status on that key.
		 * updateDownloadStatus, by contrast, passes its id straight through.
		 */
		public void updateDownloadStatusByPackage(String packageName, int state)
		{
			String url = ApkDownloadInfoDataManager.getInstance().getUrlById(packageName);
			ApkDownloadInfoDataManager.getInstance().setInfoStatus(url, state);
		}

		/**
		 * Drops the record from the data manager and the FileDownload task under the same
		 * package-name key. Returns true whatever happened.
		 */
		public boolean removeDownload(ApkDownloadInfo info)
		{
			ApkDownloadInfoDataManager.getInstance().removeInfo(info);
			FileDownload.remove(info.packageName);
			return true;
		}

		public boolean cancelDownload(ApkDownloadInfo info, boolean removeFile)
		{
			ApkDownloadInfoDataManager.getInstance().removeInfo(info);
			FileDownload.remove(info.packageName);
			return true;
		}

		/**
		 * Resets the record to category 0 and pause state 0 and announces it with message 1101,
		 * passing total size and retry count. It then fixes the file path, saves the record and
		 * acts on the FileDownload task for the package. With no task yet, a new one is started.
		 * State 7 is left alone and only logged as canceling. Any other state goes to handleTask,
		 * and states 2 or 0 first re-announce the record with category 2. Always returns 0.
		 */
		public synchronized int startDownloadTask(ApkDownloadInfo downloadInfo)
		{
			DLog.debug("startDownloadApk", downloadInfo.appName + downloadInfo.pauseState);
			RLog.info(TAG, ">>>>  startDownloadApk downloadTaskToNext  <<<<");
			downloadInfo.category = 0;
			ApkDownloadInfoDataManager.getInstance().sendInfoMessage(1101, downloadInfo.totalSize, downloadInfo.retryCount, downloadInfo);
			downloadInfo.setFilePath(DownloadPath.getRootPath(0)
					+ DownloadPath.decodeApkUrl2FileName(downloadInfo.packageName));
			downloadInfo.pauseState = 0;
			saveDownloadInfo(downloadInfo);
			DownloadTask task = FileDownload.getTask(downloadInfo.packageName);
			if (task == null)
			{
				FileDownload.startTask(downloadInfo.packageName, DownloadPath.getRootPath(0),
						DownloadPath.decodeApkUrl2FileName(downloadInfo.packageName), ApkDownloadInfoDataManager.getInstance());

			}
			else if (task.getState() == 7)
			{
				RLog.info(TAG, "download task is CANCELING skip action~!");
			}
			else
			{
				// Listeners of message 1101 therefore see category 0 and then category 2 for the
				// same record before handleTask runs.
				if (task.getState() == 2
						|| task.getState() == 0)
				{
					downloadInfo.category = 2;
					ApkDownloadInfoDataManager.getInstance().sendInfoMessage(1101, downloadInfo.totalSize, downloadInfo.retryCount, downloadInfo);
				}

				FileDownload.handleTask(task);
			}
			return 0;
		}

		/**
		 * Drops the current task and its file, then starts the same record again from the start.
		 */
		public void redownload(ApkDownloadInfo info)
		{
			cancelDownload(info, true);
			// Clearing isPatch and retryCount before the restart makes the 1101 message from
			// startDownloadTask carry retry count 0.
			info.isPatch = false;
			info.retryCount = 0;
			startDownloadTask(info);
		}

		public void clearDownloads()
		{
			ApkDownloadInfoDataManager.getInstance().checkOutdatedVersions();
		}

		@Override
		public synchronized void onDownloadError(String url, int state)
		{

		}


		public synchronized void onDownloadRemoved(String url)
		{

		}

		public APKFileInfo getApkFileInfo(String apkUrl)
		{
			return ApkBrowserUrlDownloadManager.getInstance().loadInfoAsync(apkUrl);
		}

		public void onProgressChanged(int progress)
		{

		}


		/**
		 * FileHttpEngine reports here because fetchFile registers this instance as its listener.
		 * If IconManager has an outstanding request for the url, the bytes go to that request's
		 * handler; otherwise they are treated as a finished icon download.
		 */
		@Override
		public synchronized void onDownloadSucceed(String url, byte[] data, Handler handle)
		{
			if (IconManager.getInstance().isRequesting(url))
			{
				IconManager.getInstance().notifyBytesLoaded(url, data, handle);
			}
			else
			{
				IconManager.getInstance().onDownloadIconFinish(url, data);
			}

		}

		/**
		 * The error path mirrors onDownloadSucceed. A pending request gets the error through its
		 * handler, and anything else goes to the icon exception handler.
		 */
		@Override
		public void onDownloadFailed(String url, int type, String info, Handler handle)
		{
			if (IconManager.getInstance().isRequesting(url))
			{
				IconManager.getInstance().deliverError(url, type, info, handle);
			}
			else
			{
				IconManager.getInstance().onDownloadIconException(url, type, info);
			}
		}

		public void addBrowserObserver(Handler handler)
		{
			ApkBrowserUrlDownloadManager.getInstance().setHandler(handler);
		}

		/**
		 * Returns what FileHttpEngine.startDownload returns for the url, with no extra argument.
		 * This Download instance is passed to the engine as its listener.
		 */
		public int fetchFile(String url)
		{
			return FileHttpEngine.getInstance(this).startDownload(url, null);
		}
	}

	public static final Icon icon = new Icon();

	public static class Icon
	{

		private Icon()
		{
		}

		/**
		 * The bitmap comes from IconManager.loadIcon2 with the fixed extra arguments null, 0 and
		 * true.
		 */
		public Bitmap getIcon(String iconUrl, Handler handler)
		{
			return IconManager.getInstance().loadIcon2(iconUrl, null, 0, handler, true);
		}

	}

	public static final ApkInstalled apkInstalled = new ApkInstalled();

	/**
	 * Turns package add and remove broadcasts into changes to download records, the update list,
	 * the status bar and the local game lists. It then tells registered handlers, using message
	 * 3000 from onPackageInstalled and 3001 from onPackageRemoved.
	 */
	public static class ApkInstalled
	{
		/**
		 * Holds WeakReference wrappers around Handlers, so a registration does not keep a handler
		 * alive. Entries whose handler was collected stay in the set and are skipped when
		 * notifying.
		 */
		private Set handlers = new HashSet(1);

		private ApkInstalled()
		{
		}

		/**
		 * The lookup goes through ApkInstalledManager.addPackage. onPackageInstalled relies on
		 * this to get the info for the package just installed.
		 */
		public AllApkInfo findApkInfo(String packageName)
		{
			return ApkInstalledManager.getInstance().addPackage(packageName);
		}

		public void removeApkInfo(String packageName)
		{
			ApkInstalledManager.getInstance().removePackage(packageName);
		}

		public void registerInstallListener(Handler handler)
		{
			ApkInstalledManager.getInstance().registerHandler(handler);
		}

		public PackageInfo getPackageInfo(String packageName)
		{
			return ApkInstalledManager.getInstance().getPackageInfo2(packageName);
		}

		public AllApkInfo getApkInfo(String packageName)
		{
			return ApkInstalledManager.getInstance().getAppInfo(packageName);
		}

		public Vector getInstalledApps()
		{
			return ApkInstalledManager.getInstance().getInstalledApps();
		}

		public boolean hasInstalledApps()
		{
			return ApkInstalledManager.getInstance().isLoaded();
		}

		public void saveApkInfo(AllApkInfo apk)
		{
			ApkInstalledManager.getInstance().requestPackageSize(apk);
		}

		public boolean isApkInstalled(String packageName)
		{
			return ApkInstalledManager.getInstance().isInstalled(packageName);
		}

		public boolean isSoftInstalled(TUnitBaseInfo gameInfo)
		{
			return SoftStateHelper.isSpecialUpdate(gameInfo);
		}

		public boolean isSoftInstalledById(long id)
		{
			return SoftStateHelper.isValidById(id);
		}

		public void unregisterInstallListener(Handler handler)
		{
			ApkInstalledManager.getInstance().setUiHandler(handler);
		}

		/**
		 * Order matters here. The package info and the matching download record are read before
		 * the record is removed below, and the update count is read before the status bar is
		 * refreshed.
		 */
		public void onPackageInstalled(Context context, Intent intent)
		{
			String packageName = intent.getDataString();
			RLog.debug(TAG, "installed " + packageName);
			if (packageName == null)
			{
				return;
			}
			try
			{
				if (packageName != null && packageName.length() > 0)
				{
					// The broadcast data is a URI such as package:com.example.game, and the part
					// after the last colon is the package name, here com.example.game. With no
					// colon, lastIndexOf gives -1 and substring(0) keeps the whole string.
					int indx = packageName.lastIndexOf(':');
					packageName = packageName.substring(indx + 1);
				}
				else
				{
					return;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			AllApkInfo apkInfo = findApkInfo(packageName);
			RLog.debug(TAG, "onPackageInstallBroadcast 1");
			//判断是否需要插入“已安装”list
			String url = "";
			// A package that should be displayed and has a record found for its version code,
			// whose status equals that version code and whose category is 3 or 6, gets status 5
			// and its key remembered. A package with no info, or one not to be displayed, gets
			// status 3. A displayed package without such a record gets no status change here.
			if (apkInfo != null && apkInfo.mIsNeedDisplayApps)
			{
				ApkDownloadInfo downloadInfo = download.getDownloadInfoByVersion(apkInfo.mPackageName, apkInfo.mVersionCode);
				if (downloadInfo != null && downloadInfo.getStatus() == apkInfo.mVersionCode
						&& (downloadInfo.getCategory() == 3 || downloadInfo.getCategory() == 6))
				{
					url = downloadInfo.packageName;
					download.updateDownloadStatusByPackage(packageName, 5);
				}
			}
			else
			{
				download.updateDownloadStatusByPackage(packageName, 3);
			}
			RLog.debug(TAG, "onPackageInstallBroadcast 2");
			// The remembered key is pushed to ApkDownloadManager as well, so the download manager
			// holds state 5 for this package too.
			if (!TextUtils.isEmpty(url))
			{
				download.updateDownloadState(url, 5);
			}

			apkUpdate.getUpdateCount();
			int count = apkUpdate.getUpdateNumber();
			String softName = apkUpdate.getUpdateText();

			RLog.debug(TAG, "onPackageInstallBroadcast 3");
			// The status bar changes only when GameJoy reports it ready for forced pop-ups and
			// update warnings are on. Then a positive count shows the count with the names of the
			// pending updates, and zero hides it.
			if (GameJoy.isForcePopReady() && DataManager.getInstance().isUpdateWarn())
			{
				if (count > 0)
				{
					StatusBarManager.getInstance().showStatus(count, softName, true);
				}
				else
				{
					StatusBarManager.getInstance().hideStatus();
				}
			}
			RLog.debug(TAG, "onPackageInstallBroadcast 4");
			//清除文件信息
			ApkDownloadInfo downloadInfo = download.getDownloadInfoById(packageName);
			RLog.debug(TAG, "onPackageInstallBroadcast 4.1" + downloadInfo);
			if (downloadInfo != null)
			{
				File file = new File(downloadInfo.getFilePath());
				if (file.exists())
				{
					file.delete();
				}
				download.removeDownload(downloadInfo);
			}
			if (apkInfo != null)
			{
				String.valueOf(apkInfo.mVersionCode);
			}
			RLog.debug(TAG, "onPackageInstallBroadcast 5");
			// Message 3000 carries apkInfo, which is null when no info was found. Each live
			// handler gets its own copy.
			if (handlers != null)
			{
				Message msg = Message.obtain();
				msg.what = 3000;
				msg.obj = apkInfo;
				notifyObservers(msg);
			}
			RLog.debug(TAG, "onPackageInstallBroadcast 6");
		}

		/**
		 * Parses the package name from the URI the same way as onPackageInstalled. Game and apk
		 * info are read before removeApkInfo drops the package, so the message below can still
		 * carry them.
		 */
		public void onPackageRemoved(Context context, Intent intent)
		{
			String data = intent.getDataString();
			if (data == null || data.length() <= 0)
				return;
			int indx = data.lastIndexOf(':');
			String packageName = data.substring(indx + 1);
			TUnitBaseInfo gameInfo = commonSoftData.getGameInfoByPackage(packageName);
			AllApkInfo apinfo = getApkInfo(packageName);
			removeApkInfo(packageName);
			apkUpdate.removeUpdate(packageName);
			//初始化角标显示内容
			apkUpdate.getUpdateCount();
			int count = apkUpdate.getUpdateNumber();
			String softName = apkUpdate.getUpdateText();

			if (GameJoy.isForcePopReady() && DataManager.getInstance().isUpdateWarn())
			{
				if (count > 0)
				{
					StatusBarManager.getInstance().showStatus(count, softName, true);
				}
				else
				{
					StatusBarManager.getInstance().hideStatus();
				}
			}
			if (SqlAdapter.getInstance().getDownloadInfoByKey(packageName) != null)
			{
			}
			if (handlers != null)
			{
				Message msg = Message.obtain();
				msg.what = 3001;
				// When both are known, the apk info is filled from the game entry (id, name,
				// upgrade version and update type), so observers see the catalog data. arg1 is 1
				// when the intent has EXTRA_REPLACING, as for a removal that is part of an update,
				// and 0 otherwise.
				if (gameInfo != null && apinfo != null)
				{
					apinfo.mProductId = gameInfo.gameId;
					apinfo.mAppName = gameInfo.gameName;
					apinfo.mVersionName = gameInfo.upgradeVer;
					apinfo.upgradeType = gameInfo.updateType;
				}
				msg.obj = apinfo;
				msg.arg1 = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) ? 1 : 0;
				notifyObservers(msg);
			}

			// A pending install for this package in TContext.cacheMap is marked installed. If it
			// needs a restart, the stored apk is installed now and the entry is removed, so the
			// reinstall happens once per entry.
			TContext.InstallData installing = TContext.cacheMap.get(packageName);
			if (installing != null)
			{
				installing.installed = true;
				StatusBarManager.logStatus(installing.fileName + context.getString(R.string.silent_uninstall_success));
				if (installing.needsRestart)
				{
					TContext.installLocalApk(installing.filePath);
					StatusBarManager.logStatus(installing.fileName + DLApp.getAppContext().getString(R.string.download_state_installing));
					TContext.cacheMap.remove(packageName);
				}
			}
			// The game is dropped from MyGamesManager last, after gameInfo was read from it above.
			MainLogicCtrl.commonSoftData.removeGame(packageName);
		}

		public void addInstallObserver(Handler handler)
		{
			// Each call adds a new WeakReference, and WeakReference uses identity equality.
			// Registering the same handler twice therefore gives two entries and two deliveries
			// per message.
			if (handler != null)
				handlers.add(new WeakReference(handler));
		}

		/**
		 * Compares each reference's referent by identity and removes every entry for that handler,
		 * including duplicates.
		 */
		public void removeInstallObserver(Handler handler)
		{
			if (handler != null)
				for (Iterator iter = handlers.iterator(); iter.hasNext(); )
				{
					WeakReference ref = (WeakReference) iter.next();
					if (ref != null && ref.get() == handler)
						iter.remove();
				}
		}

		/**
		 * Each handler gets a fresh copy from Message.obtain(msg), because one Message can be
		 * queued only once. The msg passed in is never sent itself.
		 */
		public void notifyObservers(Message msg)
		{
			for (Iterator iter = handlers.iterator(); iter.hasNext(); )
			{
				WeakReference<Handler> ref = (WeakReference<Handler>) iter.next();
				if (ref != null)
				{
					Handler handler = ref.get();
					if (handler != null)
					{
						RLog.debug("DevLog", "MainLogicCtrl.notifyMsg" + msg);
						handler.sendMessage(Message.obtain(msg));
					}
				}
			}
		}

	}

	public static final ApkUpdate apkUpdate = new ApkUpdate();

	/**
	 * Thin facade over LocalSoftUpdateManager. The checking state and the check flag are kept
	 * there, not here.
	 */
	public static class ApkUpdate
	{
		private ApkUpdate()
		{
		}

		/**
		 * Clears the static check flag before recalculating, so isUpdateNotified reads false
		 * afterwards unless calcUpdateSoft sets the flag again.
		 */
		public void refreshUpdateList()
		{
			LocalSoftUpdateManager.setCheckFlag(false);
			LocalSoftUpdateManager.getInstance().calcUpdateSoft();
		}

		public TUnitBaseInfo getUpdateInfo(String packageName)
		{
			return LocalSoftUpdateManager.getInstance().findUnitInfo(packageName);
		}

		/**
		 * Returns a new ArrayList holding the manager's entries, so callers can change it freely.
		 * getUpdateInfoList returns whatever list the manager gives without copying it.
		 */
		public ArrayList getUpdateList()
		{
			return new ArrayList(LocalSoftUpdateManager.getInstance().getUpdateList());
		}

		/**
		 * Returns the same pending count as getUpdateNumber. The broadcast handlers read the count
		 * through getUpdateNumber.
		 */
		public int getUpdateCount()
		{
			return LocalSoftUpdateManager.getInstance().getPendingCount();
		}

		public List getUpdateInfoList()
		{
			return LocalSoftUpdateManager.getInstance().getUpdateList();
		}

		public boolean hasUpdates()
		{
			return LocalSoftUpdateManager.getInstance().hasUpdates();
		}

		public boolean isUpdateNotified()
		{
			LocalSoftUpdateManager.getInstance();
			return LocalSoftUpdateManager.getCheckFlag();
		}

		public void setUpdateFlag(boolean set)
		{
			LocalSoftUpdateManager.getInstance();
			LocalSoftUpdateManager.setCheckFlag(set);
		}

		public void removeUpdate(String packagename)
		{
			LocalSoftUpdateManager.getInstance().removeUpdate(packagename);
		}

		public SoftUpdateInfo getSoftUpdateInfo(String packageName)
		{
			return LocalSoftUpdateManager.getInstance().getUpdateInfo(packageName);
		}

		public SoftUpdateInfo getSoftUpdateInfoByGame(TUnitBaseInfo gameinfo)
		{
			return LocalSoftUpdateManager.getInstance().getUpdateInfo(gameinfo);
		}

		public int getUpdateNumber()
		{
			return LocalSoftUpdateManager.getInstance().getPendingCount();
		}

		public String getUpdateText()
		{
			return LocalSoftUpdateManager.getInstance().getUpdateNames();
		}

		/**
		 * Same effect as setCheckingUpdate(false).
		 */
		public void markUpdateChecked()
		{
			LocalSoftUpdateManager.getInstance().setChecking(false);
		}

		public boolean isIgnoredUpdate(String packageName, int versionCode)
		{
			return LocalSoftUpdateManager.getInstance().isIgnoredUpdate(packageName, versionCode);
		}

		public void addUpdate(TUnitBaseInfo info)
		{
			LocalSoftUpdateManager.getInstance().addUnitInfo(info);
		}

		public String getUpdateVersion(TUnitBaseInfo info)
		{
			return LocalSoftUpdateManager.getInstance().getUpdateVersion(info);
		}

		public boolean isUpdateChecking()
		{
			return LocalSoftUpdateManager.getInstance().isChecking();
		}

		public void setCheckingUpdate(boolean checking)
		{
			LocalSoftUpdateManager.getInstance().setChecking(checking);
		}

		/**
		 * The installed apps, as the SoftUpdate list a check for updates sends.
		 */
		public ArrayList getLocalApks()
		{
			return LocalSoftUpdateManager.getInstance().getCheckUpdateData();
		}

		/**
		 * A download is keyed by its url: the patch url for a patch update, else the full one.
		 */
		public String getDownloadKey(TUnitBaseInfo info)
		{
			return LocalSoftUpdateManager.getInstance().getDownloadUrl(info);
		}
	}

	public static final Cache cache = new Cache();

	/**
	 * Facade over CacheManager plus a set of per-category reload flags. A category flagged by
	 * reloadPage is reported as not cached exactly once.
	 */
	public static class Cache
	{
		private Cache()
		{
		}

		public void saveList(ArrayList list)
		{
			CacheManager.getInstance().saveSoftwares(list);
		}

		public TUnitBaseInfo getGameInfoById(long gameId)
		{
			return CacheManager.getInstance().getSoftware(gameId);
		}

		public TUnitBaseInfo getGameInfoByName(String packageName)
		{
			return CacheManager.getInstance().getSoftwareByPkg(packageName);
		}

		public void saveAdLocation(TAdLocationInfo info, int key)
		{
			CacheManager.getInstance().saveAdLocation(info, key);
		}

		public void saveListByKey(String key, ArrayList proList)
		{
			CacheManager.getInstance().putCategoryList(key, proList);
		}

		public void saveStruct(JceStruct liset, int module, long category, int page)
		{
			CacheManager.getInstance().saveList(liset, module, category, page);
		}

		public void saveStructByKey(JceStruct retBody, String key)
		{
			CacheManager.getInstance().saveCommonStruct(retBody, key);
		}

		public JceStruct getStruct(int module, long category, int page, Class clazz, boolean unlock)
		{
			return CacheManager.getInstance().getList(module, category, page, clazz, unlock);
		}

		public JceStruct getStructByKey(String key, Class clazz, boolean unlock)
		{
			return CacheManager.getInstance().getCommonStruct(key, clazz, unlock);
		}

		/**
		 * 清空缓存
		 */
		public void clearCache()
		{
			CacheManager.getInstance().clearCache();
		}

		/**
		 * Guarded by this Cache instance: reloadPage and the check in isPageCached both lock it.
		 */
		private final java.util.HashSet<Integer> reloadCategories = new java.util.HashSet<Integer>();

		/**
		 * 重试加载某页：下一次isPageCached对这个分类答false，页面就重新从网络取。
		 * isPageCached只看第0页，page不参与。
		 */
		public synchronized void reloadPage(int category, int page)
		{
			reloadCategories.add(Integer.valueOf(category));
		}

		/**
		 * 某应用分类的首屏是否cache
		 *
		 * @param category
		 * @param subCategory
		 * @return
		 */
		public boolean isPageCached(int category, int subCategory)
		{
			synchronized (this)
			{
				if (reloadCategories.remove(Integer.valueOf(category)))
					return false;
			}
			boolean ismypage = false;
			if (category == JceConstants.PageNo.Content_Category_List.ordinal())
				ismypage = true;
			return CacheManager.getInstance().isListCached(category, ismypage ? 0 : 1, 0, false);
		}

		public boolean isCommendPageCached(int category, int subCategory)
		{
			// Combines the commend-games page ordinal and category into one key with makeCacheKey,
			// then checks module 1 with subCategory as the page.
			int cacheCategory = makeCacheKey(JceConstants.PageNo.AppList_Category_CommendsGames.ordinal(), category);
			return CacheManager.getInstance().isListCached(cacheCategory, 1, subCategory, false);
		}

		/**
		 * 某个应用是否cache在内存中
		 *
		 * @param gameId
		 * @return
		 */
		public boolean isGameCached(long gameId)
		{
			return CacheManager.getInstance().isCacheValid(gameId, false);
		}

		/**
		 * Packs two numbers into one int: base 3 and subCategory 7 give 3007. Different pairs stay
		 * apart only while subCategory stays between 0 and 999.
		 */
		public int makeCacheKey(int base, int subCategory)
		{
			return base * 1000 + subCategory;
		}

	}

	public static final UserInfoService userInfoService = new UserInfoService();

	/**
	 * Reads go through UserInfoManager's cache and loaders. The request methods choose the
	 * protocol by whether the id is the logged-in user's.
	 */
	public static class UserInfoService
	{

		private UserInfoService()
		{
		}

		public void updateUserInfo(BusinessUserInfo userInfo)
		{
			UserInfoManager.getInstance().notifyUserInfoChanged(userInfo);
		}

		public BusinessUserInfo getUserInfo(long sybId, boolean block, Handler handler)
		{
			return UserInfoManager.getInstance().loadUserInfo(sybId, block, handler);
		}

		public BusinessUserInfo getUserInfoWithTime(long sybId, boolean block, long time, Handler handler)
		{
			return UserInfoManager.getInstance().loadUserInfoWithExtra(sybId, block, time, handler);
		}

		/**
		 * Compares sybId with sybLoginManager.getSybId2(). An equal id sends the own-profile
		 * request, and any other id sends the friend-info request for that id. Returns the
		 * protocol manager's result.
		 */
		public int requestUserInfo(long sybId, Handler handler)
		{
			//判断是不是自己的信息
			int ret = -1;
			if (sybId == MainLogicCtrl.sybLoginManager.getSybId2())
			{//自己的信息
				GetProfileRequest req = new GetProfileRequest(handler);
				ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			}
			else
			{//好友信息
				GetFriendInfoRequest req = new GetFriendInfoRequest(sybId, handler);
				ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			}
			return ret;
		}

		/**
		 * Same choice as requestUserInfo, except that both requests carry a TBodyGetUserInfoV2Req
		 * built from time.
		 */
		public int requestUserInfoV2(long sybId, long time, Handler handler)
		{
			//判断是不是自己的信息
			int ret = -1;
			TBodyGetUserInfoV2Req infoReq = new TBodyGetUserInfoV2Req(time);
			if (sybId == MainLogicCtrl.sybLoginManager.getSybId2())
			{//自己的信息
				GetProfileRequest req = new GetProfileRequest(handler, infoReq);
				ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			}
			else
			{//好友信息
				GetFriendInfoRequest req = new GetFriendInfoRequest(sybId, handler, infoReq);
				ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			}
			return ret;
		}


		/**
		 * Shortcut for getSelfUserInfoOpt with block set to true.
		 */
		public BusinessUserInfo getSelfUserInfo(Handler handler)
		{
			return getSelfUserInfoOpt(true, handler);
		}

		public BusinessUserInfo getSelfUserInfoOpt(boolean block, Handler handler)
		{
			return UserInfoManager.getInstance().loadSelfUserInfo(block, handler);
		}

		/**
		 * Calls getUserInfoOpt with block set to true.
		 */
		public BusinessUserInfo getUserInfoAsync(Handler handler, long userId)
		{
			return getUserInfoOpt(true, userId, handler);
		}

		public BusinessUserInfo getUserInfoOpt(boolean block, long userId, Handler handler)
		{
			return UserInfoManager.getInstance().loadSelfUserInfoWithExtra(block, userId, handler);
		}

		public BusinessUserInfo getCachedUserInfo(long userId)
		{
			return UserInfoManager.getInstance().getUserInfo(userId);
		}

		public String getPortrait(long userId, boolean block, boolean self, UserInfoManager.OnPortraitLoadListener listener)
		{
			return UserInfoManager.getInstance().getPortraitUrl(userId, block, self, listener);
		}

		/**
		 * 保存用户信息
		 *
		 * @param info
		 */
		public void saveUserInfo(BusinessUserInfo info)
		{
			if (info != null)
				UserInfoManager.getInstance().saveUserInfo(info);
		}

		/**
		 * 保存用户头像
		 *
		 * @param userId
		 * @param path
		 */
		public void setUserField(long userId, String path)
		{
			UserInfoManager.getInstance().savePortraitUrl(userId, path);
		}

	}

	public static final UndealCountService undealCountService = new UndealCountService();

	public static class UndealCountService
	{

		public int getUndealCount(UndealCountManager.UndealCountType type)
		{
			return UndealCountManager.getInstance().getCount(type);
		}

		public void clearUndealCount(UndealCountManager.UndealCountType type)
		{
			UndealCountManager.getInstance().resetCount(type);
		}

		/**
		 * 拉取动态&宠物协议
		 *
		 * @param handler
		 */
		public int requestPersonRelated(Handler handler, int type)
		{
			int ret = -1;
			PersonRelatedRequest req = new PersonRelatedRequest(handler, type);
			ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			return ret;
		}

	}

	/**
	 * These managers are created when the class loads and are not final, so they can be replaced.
	 * UserInfoService reads sybLoginManager to tell the user's own profile from others.
	 */
	public static FindPlayerManager findPlayerManager = new FindPlayerManager();

	public static NearbyPlayerManager nearbyPlayerManager = new NearbyPlayerManager();

	public static IFriendManager friendManager = new FriendManager();

	public static ISybLoginManager sybLoginManager = new SybloginManager();

	public static final ProtocolSend protocolSend = new ProtocolSend();

	/**
	 * Each method builds one request and hands it to GameJoyProtocolManager.sendRequest; the int
	 * methods return that result as a request id. requestGamePageList and requestGameBaseInfo
	 * return -1 instead when they answer from cache.
	 */
	public static class ProtocolSend
	{

		private ProtocolSend()
		{
		}

		public int setPrivacy(Handler handler, boolean specialSet)
		{
			int ret = -1;
			SetPrivacyRequest req = new SetPrivacyRequest(handler, specialSet);
			ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			return ret;
		}

		public int setUserInfo(Handler handler, Map userInfoMaps)
		{
			int ret = -1;
			SetUserInfoRequest req = new SetUserInfoRequest(handler, userInfoMaps);
			ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			return ret;
		}

		public int setMood(Handler handler, String content)
		{
			int ret = -1;
			SetMoodRequest req = new SetMoodRequest(handler, content);
			ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			return ret;
		}

		/**
		 * 上传用户背景图片
		 *
		 * @param handler
		 * @param type
		 * @param imgBytes
		 * @return
		 */
		public int uploadUserBg(Handler handler, int type, byte[] imgBytes)
		{
			int ret = -1;
			UploadUserBgRequest req = new UploadUserBgRequest(handler, type, imgBytes);
			ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			return ret;
		}

		//获取版本信息
		public int checkSoftUpdate(Handler handler, ArrayList arrayOfSoft, byte localInstalled)
		{
			int ret = -1;
			if (arrayOfSoft == null || arrayOfSoft.size() <= 0)
			{
				return ret;
			}
			ArrayList<String> softList = new ArrayList<String>(arrayOfSoft.size());
			ArrayList<Integer> versionList = new ArrayList<Integer>(arrayOfSoft.size());
			for (Iterator i = arrayOfSoft.iterator(); i.hasNext(); )
			{
				SoftUpdate asoft = (SoftUpdate) i.next();
				softList.add(asoft.sProductName);
				try
				{
					versionList.add(Integer.parseInt(asoft.sSoftVersion));
				}
				catch (Exception e)
				{
					versionList.add(0);
				}

			}

			ret = checkUpdate(handler, softList, versionList);
			return ret;
		}

		/**
		 * Sends only when both lists are non-null and non-empty; otherwise returns -1 and sends
		 * nothing.
		 */
		public int checkUpdate(Handler handler, ArrayList productList, ArrayList versionList)
		{
			int ret = -1;
			if (productList != null && productList.size() > 0 && versionList != null && versionList.size() > 0)
			{
				CheckUpdateRequest req = new CheckUpdateRequest(handler, productList, versionList);
				ret = GameJoyProtocolManager.getInstance().sendRequest(req);
			}
			return ret;
		}

		//闪屏
		public int flashScreen(Handler handler, int timeStamp)
		{
			FlashScreenRequest req = new FlashScreenRequest(handler, timeStamp);
			int requestId = GameJoyProtocolManager.getInstance().sendRequest(req);
			return requestId;
		}

		//DAU
		public int sendDauCount()
		{
			CommonProtocolRequest commonproreq = new CommonProtocolRequest();
			commonproreq.setCmd(31);
			commonproreq.setNeedDeviceInfo(true);
			commonproreq.setNeedLoginStatus(false);
			commonproreq.setHandler(null);

			Time time = new Time();
			time.setToNow();
			monthDay = time.monthDay;
			month = time.month;
			DLog.info("city", "senddaucount now data = " + monthDay + "|" + month);

			int ret = GameJoyProtocolManager.getInstance().sendRequest(commonproreq);
			return ret;
		}

		//requestID
		public int requestRelatedGame(Handler handler, long gameId)
		{
			RelatedGameRequest req = new RelatedGameRequest(handler, gameId);
			int requestID = GameJoyProtocolManager.getInstance().sendRequest(req);
			return requestID;
		}

		/**
		 * 获取应用列表，支持分页
		 */
		public int requestGamePageList(Handler handler, int type, int index, int count, boolean nocache)
		{
			GamePageListRequest req = new GamePageListRequest(handler, count, type, index);
			TBodyGamePageListRsp bodyObj = (TBodyGamePageListRsp) cache.getStruct(4, type, count, TBodyGamePageListRsp.class, nocache);
			boolean cached = false;
			if (bodyObj != null && bodyObj.gameList != null && bodyObj.gameList.size() > 0)
			{//获得缓存数据
				cached = true;
				ProtocolResponse resp = new ProtocolResponse();
				resp.setBusiResponse(bodyObj);
				resp.setResultCode(0);
				req.setHandler(handler);
				req.onRequestSuccess(resp);
			}

			return cached ? -1 : GameJoyProtocolManager.getInstance().sendRequest(req);
		}

		//---------------------soft model request---------------------------
		/**
		 * 获取游戏基础信息，有缓存时直接回调
		 *
		 * @return 有缓存时返回-1
		 */
		public int requestGameBaseInfo(Handler handler, long gameId)
		{
			// The request is built up front with a one-element id list and one default
			// TGameVerInfo, so the same object serves both the cached path and the network path.
			ArrayList gameId_list = new ArrayList(1);
			gameId_list.add(gameId);
			ArrayList ver_list = new ArrayList(1);
			ver_list.add(new TGameVerInfo());
			GameBaseInfoRequest req = new GameBaseInfoRequest(handler, gameId_list, ver_list);
			int reqId = -1;
			// The game info cache is searched by id first, then the struct cache under module 2.
			// Either hit is delivered through req.sendGameInfo, and -1 is returned.
			TUnitBaseInfo gameInfo = cache.getGameInfoById(gameId);
			if (gameInfo == null)
			{//cache
				gameInfo = (TUnitBaseInfo) cache.getStruct(2, gameId, 0, TUnitBaseInfo.class, false);
			}
			if (gameInfo != null)
			{
				req.setHandler(handler);
				req.sendGameInfo(gameInfo);
			}
			else
				reqId = GameJoyProtocolManager.getInstance().sendRequest(req);


			return reqId;
		}

		public int requestSoftDetail(Handler handler, long gameId)
		{
			SoftDetailRequest request = new SoftDetailRequest(handler, gameId, "");
			return GameJoyProtocolManager.getInstance().sendRequest(request);
		}

		// 暂未实现，固定返回0
		public int placeholderRequest(Handler handler, long gameId, int opinionId, long likeNumber, String op)
		{
			return 0;
		}

		public int reportGameAction(Handler handler, ArrayList gameActionList)
		{
			MakeReportGameActionRequest req = new MakeReportGameActionRequest(handler, gameActionList);
			return GameJoyProtocolManager.getInstance().sendRequest(req);
		}

		//搜索用户
		public void searchUser(Handler handler, String keyWords)
		{
			SearchUserInfoRequest requst = new SearchUserInfoRequest(handler, keyWords);
			GameJoyProtocolManager.getInstance().sendRequest(requst);
		}

		public int keepAlive(Handler handler, ArrayList gamelist)
		{
			KeepAliveRequest keepAliceRequst = new KeepAliveRequest(handler, gamelist);
			return GameJoyProtocolManager.getInstance().sendRequest(keepAliceRequst);
		}

		public void requestClansmanList(Handler handler)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new ClansmanListRequest(handler));
		}

		/**
		 * 意见反馈：标题、内容、机型等信息
		 */
		public void sendFeedback(Handler handler, String title, String text, String info)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new FeedbackRequest(handler, title, text, info));
		}

		public void setSybAccountName(Handler handler, String sybAccountName)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new SetSybAccountNameRequest(handler, sybAccountName));
		}

		public void addGameTalk(Handler handler, long gameId, int gameTalkId, String talkContent)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new AddGameTalkRequest(gameId, gameTalkId, talkContent, handler));
		}

		/**
		 * isBind true sends 0 as the request's second argument and false sends 1. oprationType is
		 * passed through in both cases.
		 */
		public void bindOtherAccount(Handler handler, boolean isBind, int oprationType)
		{
			if (isBind)
			{
				GameJoyProtocolManager.getInstance().sendRequest(new BindOtherAccountRequest(handler, 0, oprationType));
			}
			else
			{
				GameJoyProtocolManager.getInstance().sendRequest(new BindOtherAccountRequest(handler, 1, oprationType));
			}
		}

		public void requestWxFriends(Handler handler)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new GetWxFriendsRequest(handler));
		}

		public void checkSameUser(Handler handler, long sybId)
		{
			GameJoyProtocolManager.getInstance().sendRequest(new CheckSameUserRequest(handler, sybId));
		}

		/**
		 * The cache is read with module 365, category sybId, page 0 and unlock true. A cached
		 * non-empty directory list is posted to handler at once as message 10402. The network
		 * request is sent in every case, so the handler can get the cached list first and the
		 * fresh answer later.
		 */
		public void requestPhotoSorts(Handler handler, long sybId)
		{
			TBodyGetUserPicDirListRsp bodyObj = (TBodyGetUserPicDirListRsp) cache.getStruct(365, sybId, 0, TBodyGetUserPicDirListRsp.class, true);

			if (bodyObj != null && bodyObj.picDirInfoList != null && bodyObj.picDirInfoList.size() > 0)
			{//获得缓存数据
				if (handler != null)
				{
					Message msg = Message.obtain();
					msg.what = 10402;
					msg.obj = bodyObj.picDirInfoList;
					handler.sendMessage(msg);
				}
			}

			GameJoyProtocolManager.getInstance().sendRequest(new PhotoSortsRequest(handler, sybId));
		}
	}

	public static final NetWork network = new NetWork();

	/**
	 * Fans network events out to weakly referenced handlers in its own set, separate from the set
	 * in ApkInstalled.
	 */
	public static class NetWork
	{
		private Set handlers = new HashSet(1);

		private NetWork()
		{
		}

		/**
		 * Each live handler gets its own copy via Message.obtain(msg). Cleared references are
		 * skipped but not removed.
		 */
		public void dispatchMessage(Message msg)
		{
			Set wset = handlers;
			for (Iterator iter = wset.iterator(); iter.hasNext(); )
			{
				WeakReference<Handler> ref = (WeakReference<Handler>) iter.next();
				if (ref != null)
				{
					Handler l = ref.get();
					if (l != null)
						l.sendMessage(Message.obtain(msg));
				}
			}
		}


		/**
		 * Cancels by a request id, passing false as the second argument to cancelTask.
		 */
		public int cancelHttpRequest(int requestId)
		{
			return HttpThreadPoolController.getInstance().cancelTask(requestId, false);
		}

		/**
		 * 网络切换，
		 *
		 * @param code
		 * @param description
		 */
		public void removeDownloadAndIcon(int code, String description)
		{
			ApkDownloadTask.handleEvent(code, description);
			IconManager.getInstance().setNetworkState(code, description);
		}

		/**
		 * The monitor always gets the intent. Only a positive code also recomputes the update list
		 * and broadcasts message 1 to the handlers, so a code of 0 or below updates just the
		 * monitor.
		 */
		public void onNetworkChanged(Context context, Intent intent, int code)
		{
			NetworkMonitor.getInstance().onReceive(context, intent);
			if (code > 0)
			{
				LocalSoftUpdateManager.getInstance().calcUpdateSoft();
				Message msg = Message.obtain();
				msg.what = 1;
				dispatchMessage(msg);
			}
		}
	}

	public static final CommonSoftData commonSoftData = new CommonSoftData();

	/**
	 * Reads come from MyGamesManager, while saveGameInfo writes to CommonSoftDataManager.
	 */
	public static class CommonSoftData
	{

		private CommonSoftData()
		{
		}

		public TUnitBaseInfo getGameInfo(Long gid)
		{
			return MyGamesManager.getInstance().findGameById(gid);
		}

		public TUnitBaseInfo getGameInfoByPackage(String pkg)
		{
			return MyGamesManager.getInstance().findGameByPackage(pkg);
		}

		public void onGameChanged(TUnitBaseInfo gameinfo)
		{

		}

		public void removeGame(String pkg)
		{
			if (pkg != null)
				MyGamesManager.getInstance().removeGame(pkg);
		}

		public void saveGameInfo(TUnitBaseInfo gameinfo)
		{
			CommonSoftDataManager.getInstance().addGameInfo(gameinfo);
		}

	}

	public static final PlayingInfo playingInfo = new PlayingInfo();

	/**
	 * Collects played games as TKeepAliveInfo entries holding cpId and gameId until
	 * pollPlayingGames drains them. Each poll returns the entries added since the previous poll
	 * and empties the list: add A, add B, poll gives [A, B], and a second poll gives []. A null
	 * game is ignored.
	 */
	public static class PlayingInfo
	{
		ArrayList playingList = new ArrayList(1);

		public void addPlayingGame(TUnitBaseInfo gameInfo)
		{
			if (gameInfo != null)
			{
				TKeepAliveInfo keepAliveInfo = new TKeepAliveInfo();
				keepAliveInfo.cpId = gameInfo.cpId;
				keepAliveInfo.gameId = gameInfo.gameId;
				playingList.add(keepAliveInfo);
			}
		}

		public ArrayList pollPlayingGames()
		{
			ArrayList list = new ArrayList(playingList.size());
			list.addAll(playingList);
			playingList.clear();
			return list;
		}

	}

	public static final Statics statics = new Statics();

	/**
	 * Wrappers over UserAccessStatics. The deprecated methods take numeric element ids. The others
	 * pass page, element, index, label, action and extra values.
	 */
	public static class Statics
	{

		@Deprecated
		public void reportEvent(int elementId)
		{
			UserAccessStatics.getInstance().reportEvent(elementId);
		}

		@Deprecated
		public void reportEventWithValue(int elementId, int count)
		{
			UserAccessStatics.getInstance().reportEventWithValue(elementId, count);
		}

		/**
		 * Same as reportEventWithValue with a count of 1.
		 */
		@Deprecated
		public void reportEventOnce(int elementId)
		{
			reportEventWithValue(elementId, 1);
		}

		@Deprecated
		public void reportEventLabel(int elementId, String elementLabel)
		{
			UserAccessStatics.getInstance().reportEventLabel(elementId, elementLabel);
		}

		public void reportEventFull(String pageName, String elementId, int index, String elementLabel,
		                            String elementAction, String... exts)
		{
			UserAccessStatics.getInstance().reportEventFull(pageName, elementId, index, elementLabel, elementAction, exts);
		}

		/**
		 * 上报一次操作，同reportEventFull
		 */
		public void reportOperation(String pageName, String elementId, int index, String elementLabel,
		                            String elementAction, String... exts)
		{
			reportEventFull(pageName, elementId, index, elementLabel, elementAction, exts);
		}

		// for activity only --------------------------------------------------

		public void reportActivityEvent(TActivity activity, String label, String... exts)
		{
			if (activity != null)
			{
				UserAccessStatics.getInstance().reportEventFull(activity.getLastPage(), activity.hasBaseApplication(), 0, label, null, exts);
			}
		}

		public void reportActivityEventFull(TActivity activity, int action, String id, String label, String... exts)
		{
			if (activity != null)
				UserAccessStatics.getInstance().reportEventFull(activity.getLastPage(), activity.hasBaseApplication(), action, id, label, exts);
		}

		/**
		 * Same pattern, with "200" fixed in the last text position. reportActivityPage below uses
		 * it too, with index 0 and an empty label.
		 */
		public void reportActivityEventCode(TActivity activity, int action, String id, String... exts)
		{
			if (activity != null)
				UserAccessStatics.getInstance().reportEventFull(activity.getLastPage(), activity.hasBaseApplication(), action, id, "200", exts);
		}

		public void reportActivityPage(TActivity activity, String... exts)
		{
			if (activity != null)
				UserAccessStatics.getInstance().reportEventFull(activity.getLastPage(), activity.hasBaseApplication(), 0, "", "200", exts);
		}

		/**
		 * 页面离开时写出攒下的统计
		 */
		public void reportPageStop()
		{
			UserAccessStatics.getInstance().flush();
		}

		/**
		 * pauseDownload reads this to stamp the record's accessCount.
		 */
		public int getAccessCount()
		{
			return UserAccessStatics.getInstance().getAccessCount();
		}

		/**
		 * 下载任务带上的统计标记：本次访问的标记（日期_当天第几次访问）
		 */
		public String getStatTag()
		{
			return UserAccessStatics.getInstance().getAccessTag();
		}

		/**
		 * Same call as reportPageStop. destroy uses this one to flush before tearing things down.
		 */
		public void flushStatistics()
		{
			UserAccessStatics.getInstance().flush();
		}

	}

}
