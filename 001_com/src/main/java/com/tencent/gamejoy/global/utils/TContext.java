package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.QQGameActivityManager;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.GuideDataInfo;
import com.tencent.gamejoy.ui.base.TActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.UUID;

import TelreZo.TUnitBaseInfo;

/**
 * 全局上下文：当前界面、升级信息、忽略的版本、安装缓存，以及网络、存储、退出等公共方法
 */
public class TContext {

	private static final String TAG = "TContext";

	private static final String PREFS = "tcontext";

	/** 最近resume的界面 */
	public static TActivity currentActivity;

	/** 当前查看的游戏 */
	public static TUnitBaseInfo currentGameInfo;

	/** 等待安装的apk，按包名 */
	public static final HashMap<String, InstallData> cacheMap = new HashMap<String, InstallData>();

	/** 连续多少天没用wifi后不再算“最近用过wifi” */
	public static long timeoutSeconds = 7;

	public static boolean usingWifi = false;

	public static boolean recentlyUsedWifi = false;

	public static boolean channelInitialized = false;

	// 启动回包带来的升级信息
	public static String upgradeVersion;

	public static String upgradeMessage;

	public static String downloadUrl;

	public static int downloadSizeKb;

	/** 0：无升级，1：可选升级，2：强制升级 */
	public static int upgradeType;

	public static String newClientUrl;

	public static int newClientSize;

	public static String newVersionName;

	public static String updateTips;

	public static int updateType;

	private static GuideDataInfo guideDataInfo;

	/**
	 * 一个待安装的apk
	 */
	public static class InstallData {
		public String filePath;
		public String fileName;
		public boolean installed;
		public boolean needsRestart;
	}

	private static SharedPreferences prefs() {
		return DLApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean isWifiConnected() {
		ConnectivityManager cm = (ConnectivityManager) DLApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * 渠道号：读一次JceCommonData里的渠道
	 */
	public static String ensureOutsideChannelId() {
		String channel = JceCommonData.getChannel();
		channelInitialized = true;
		return channel == null ? "" : channel;
	}

	/**
	 * 本机guid：第一次生成后存下
	 */
	public static String getGuid() {
		SharedPreferences sp = prefs();
		String guid = sp.getString("guid", null);
		if (TextUtils.isEmpty(guid)) {
			guid = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("guid", guid).commit();
		}
		return guid;
	}

	/**
	 * 设备uuid：由ANDROID_ID得出
	 */
	public static String getDeviceUuid() {
		String androidId = Settings.Secure.getString(DLApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(androidId)) {
			return getGuid();
		}
		return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
	}

	public static String getIgnoredClientVersion() {
		return prefs().getString("ignored_client_version", "");
	}

	/** 忽略时间，秒 */
	public static int getIgnoredClientVersionTime() {
		return prefs().getInt("ignored_client_version_time", 0);
	}

	public static void setIgnoredClientVersion(String version) {
		prefs().edit().putString("ignored_client_version", version)
				.putInt("ignored_client_version_time", (int) (System.currentTimeMillis() / 1000)).commit();
	}

	/** 忽略升级时记下当时的客户端版本号，返回上次记下的 */
	public static int getMinSdkVersion(int currentVersion) {
		int last = prefs().getInt("ignored_at_version", 0);
		prefs().edit().putInt("ignored_at_version", currentVersion).commit();
		return last;
	}

	/** 交给SaveDataTask保存的值 */
	public static int pendingAction;

	public static void setPendingAction(int value) {
		pendingAction = value;
	}

	public static String getStartParam() {
		return getIgnoredClientVersion();
	}

	public static int getStartExtParam() {
		return getIgnoredClientVersionTime();
	}

	/**
	 * 读出存下的升级信息
	 *
	 * @return upgradeType：0无升级，1可选升级，2强制升级
	 */
	public static int loadUpgradeInfo() {
		SharedPreferences sp = prefs();
		upgradeType = sp.getInt("upgrade_type", 0);
		upgradeVersion = sp.getString("upgrade_version", null);
		upgradeMessage = sp.getString("upgrade_message", null);
		downloadUrl = sp.getString("upgrade_url", null);
		downloadSizeKb = sp.getInt("upgrade_size_kb", 0);
		return upgradeType;
	}

	public static GuideDataInfo getGuideDataInfo() {
		if (guideDataInfo == null) {
			guideDataInfo = SqlAdapter.getInstance().getGuideData();
		}
		return guideDataInfo;
	}

	public static int getVersionCode() {
		return DLApp.versionCode;
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/** 正在下载的任务数，0表示没有 */
	public static int getActiveDownloadFlag() {
		return com.tencent.gamejoy.controller.MainLogicCtrl.download.getDownloadCount();
	}

	/**
	 * 有下载任务时询问是否退出
	 */
	public static void showExitDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("有下载任务正在进行，确定退出吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						appExit(activity, false);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	/**
	 * 退出：关闭所有界面；keepProcess为false时结束进程
	 */
	public static void appExit(Activity activity, boolean keepProcess) {
		RLog.info(TAG, "appExit keepProcess=" + keepProcess);
		QQGameActivityManager manager = QQGameActivityManager.getInstance(DLApp.getAppContext());
		manager.finishAll();
		if (!keepProcess) {
			manager.killCurrentProcess();
		}
	}

	/**
	 * 主界面退出；还有上传或下载时保留进程
	 */
	public static void exitApp(Activity activity, boolean keepProcess) {
		appExit(activity, keepProcess);
	}

	public static String getNetworkErrorMessage(int errorCode) {
		switch (errorCode) {
			case -1:
				return "网络连接失败，请检查网络设置";
			case -2:
				return "网络连接超时，请稍后重试";
			case -3:
				return "请求已取消";
			default:
				return "未知错误(" + errorCode + ")";
		}
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 安装本地apk
	 */
	public static void installLocalApk(String filePath) {
		if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
			RLog.error(TAG, "installLocalApk: no file " + filePath);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		DLApp.getAppContext().startActivity(intent);
	}

	/**
	 * 安装下载完成的apk; 文件不存在时返回false
	 */
	public static boolean installApk(ApkDownloadInfo info) {
		String filePath = info == null ? null : info.getFilePath();
		if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
			return false;
		}
		installLocalApk(filePath);
		return true;
	}

	public static void showFileNotExistToast(Activity activity, File file) {
		Toast.makeText(activity, "文件不存在: " + file.getName(), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 下载列表中的进度(0到100): 已下载的大小占总大小的百分比, 总大小未知时为0.
	 * retryCount, md5 和 extra 不影响进度.
	 */
	public static int calcListDownloadingProgressDefault(long downloadedSize, int retryCount, int totalSize, String md5, Object extra) {
		if (totalSize <= 0) {
			return 0;
		}
		return (int) Math.min(100, downloadedSize * 100 / totalSize);
	}

	/**
	 * 性别年龄标记: 显示年龄, 男蓝女粉
	 */
	public static void setAgeBadge(TextView view, boolean male, int age) {
		view.setText(age > 0 ? String.valueOf(age) : "");
		view.setBackgroundColor(male ? 0xFF5AA7E8 : 0xFFF27BA3);
	}

	public static void installLocalApkChecked(String filePath, boolean checked) {
		if (checked) {
			installLocalApk(filePath);
		}
	}

	/**
	 * 打开系统卸载界面卸载 packageName；checked 为 false 时不卸载（与 installLocalApkChecked 相同）。
	 * callbackHandler 可为 null，卸载界面打开后收到消息 0
	 */
	public static void uninstallApp(String packageName, Activity activity, Handler callbackHandler, boolean checked) {
		if (!checked || TextUtils.isEmpty(packageName) || activity == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		activity.startActivity(intent);
		if (callbackHandler != null) {
			callbackHandler.sendEmptyMessage(0);
		}
	}

	public static void openInstalledApp(String packageName, Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static String execShellCommand(String[] command) {
		StringBuilder out = new StringBuilder();
		try {
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				out.append(line);
			}
			reader.close();
			process.waitFor();
		} catch (Exception e) {
			RLog.error(TAG, "execShellCommand failed: " + e);
		}
		return out.toString().trim();
	}

	public static void clearCacheFolder(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				clearCacheFolder(f);
			}
			f.delete();
		}
	}

	/** 手机内部存储可用空间，字节 */
	public static long getDataFreeSpace() {
		return freeSpace(Environment.getDataDirectory());
	}

	/** SD卡可用空间，字节；没有SD卡时为0 */
	public static long getSdCardFreeSpace() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		return freeSpace(Environment.getExternalStorageDirectory());
	}

	private static long freeSpace(File dir) {
		try {
			StatFs stat = new StatFs(dir.getPath());
			return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String formatSize(long size) {
		return Tools.BaseTool.formatFileSize(size);
	}

	/** 蓝钻、红钻标记位 */
	public static int buildStatusFlags(boolean blueVip, boolean redVip) {
		int flags = 0;
		if (blueVip) {
			flags |= 1;
		}
		if (redVip) {
			flags |= 2;
		}
		return flags;
	}
}
