/*
 * Tracks APK download entries and decides whether a download can start. updateStateDelayed applies
 * a new state to an entry from downloadListHelper and then posts that entry to every registered
 * listener. checkDownloadCondition and checkStorageSpace turn network, Wi-Fi and free-space checks
 * into integer status codes. createDownloadInfo maps a server game record, plus any pending update
 * for that game, onto a new ApkDownloadInfo. The constructor also loads a finish sound and
 * registers a receiver for SD card mount and eject broadcasts.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TUnitBaseInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.stat.UserAccessStatics;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ApkDownloadManager {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private static volatile ApkDownloadManager instance = null;
    private static boolean initialized = false;

    public DownloadlistHelper downloadListHelper = null;

    private Context context = null;

    private final Map pendingNames = new ConcurrentHashMap();
    private final Map fallbackNames = new ConcurrentHashMap();
    private final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue();
    private final ConcurrentLinkedQueue finishedTasks = new ConcurrentLinkedQueue();
    private final Map taskStates = new ConcurrentHashMap();
    private final Map pausedTasks = new ConcurrentHashMap();
    private final Vector listeners = new Vector();
    private final Vector waitingList = new Vector();
    private final Vector readyList = new Vector();

    private MediaPlayer finishPlayer = null;
    private final HashMap tasksByPackage = new HashMap();
    private boolean enabled = true;
    private final BroadcastReceiver receiver = new SdCardStateReceiver(this);

    private ApkDownloadManager() {
	this.context = DLApp.getAppContext();

	this.downloadListHelper = new DownloadlistHelper();

	// Any failure to create the player is swallowed and leaves finishPlayer null.
	try {
	    this.finishPlayer = MediaPlayer.create(this.context,
		    R.raw.task_finish);
	} catch (Throwable e) {
	    e.printStackTrace();
	}
	IntentFilter filter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
	filter.addAction("android.intent.action.MEDIA_EJECT");
	// Media mount and eject broadcasts carry a file: data URI, so the filter matches them only
	// once this scheme is added.
	filter.addDataScheme("file");
	this.context.registerReceiver(this.receiver, filter);
    }

    public static ApkDownloadManager getInstance() {
	if (instance == null) {
	    synchronized ("ApkDownloadManager") {
		if (instance == null)
		    instance = new ApkDownloadManager();
	    }
	}

	return instance;
    }

    /**
     * An empty or unknown package name does nothing. Listeners are messaged with what=1101 whether
     * or not the state changed.
     */
    public void updateStateDelayed(String packageName, int state, int delayTime) {
	if (packageName == null || packageName.length() == 0) {
	    return;
	}

	ApkDownloadInfo qUpdateInfo = this.downloadListHelper
		.getDownloadInfo(packageName);

	if (qUpdateInfo != null) {
	    // A path from pendingNames takes priority. fallbackNames is consulted when that path is
	    // missing or empty.
	    String path = (String) pendingNames.get(packageName);
	    if (path == null || path.length() == 0)
		path = (String) fallbackNames.get(packageName);
	    if (path != null)
		qUpdateInfo.setFilePath(path);

	    if (qUpdateInfo.getCategory() != state) {
		// For visible entries, moving from category 3 to state 6 queues the entry's apkMd5 and
		// moving from 6 to 3 dequeues it. Other transitions leave downloadQueue untouched.
		if (this.downloadListHelper.isVisible(qUpdateInfo)) {
		    if ((qUpdateInfo.getCategory() == 3) && (state == 6))
			this.downloadListHelper.downloadQueue.add(qUpdateInfo.apkMd5);
		    else if ((qUpdateInfo.getCategory() == 6)
			    && (state == 3))
			this.downloadListHelper.downloadQueue
				.remove(qUpdateInfo.apkMd5);
		}

		this.downloadListHelper.updateState(packageName, state);
	    }

	    for (int i = 0; i < this.listeners.size(); i++) {
		Handler iHandler = (Handler) this.listeners.get(i);
		Message msg = Message.obtain();
		msg.what = 1101;
		msg.obj = qUpdateInfo;
		iHandler.sendMessageDelayed(msg, delayTime);
	    }
	}
    }

    public void updateState(String packageName, int state) {
	updateStateDelayed(packageName, state, 0);
    }

    /**
     * Returns 0 when the download may proceed, 4 with no network, a nonzero code from
     * checkStorageSpace, or 2 off Wi-Fi when the effective total size is positive. A null info
     * with a network present yields 0.
     */
    public int checkDownloadCondition(ApkDownloadInfo info) {
	int state = 0;

	if (!Tools.isNetworkAvailable(DLApp.getAppContext())) {
	    // no network
	    state = 4;
	} else if (info != null) {
	    int diskSpaceState = checkStorageSpace(info);
	    if (diskSpaceState != 0) {
		state = diskSpaceState;
	    } else if (!TContext.isWifiConnected()) {
		// it's not wifi, so check the connection state
		if (info.getEffectiveTotalSize() > 0) {
		    state = 2;
		} else if (info.getCategory() == 2) {
		}
	    }
	}

	return state;
    }

    public int checkStorageSpace(ApkDownloadInfo info) {
	int ret = 0;
	if (info == null) {
	    return ret;
	}

	long minAvailSpace = 0;

	// The required space is 1.5 times the bytes still to fetch. For example, a 100 MB file with 40
	// MB done needs (100-40)*1.5 = 90 MB. A patch also counts twice the total plus patchSize
	// before the same scaling.
	if (info.isPatch) {
	    minAvailSpace = (long) ((2 * info.getEffectiveTotalSize()
		    + info.patchSize - info.downloadedSize) * 1.5);
	} else {
	    minAvailSpace = (long) ((info.getEffectiveTotalSize() - info.downloadedSize) * 1.5);
	}

	SharedPreferences settings = DLApp.getAppContext()
		.getSharedPreferences("com.tencent.gamejoy.qqdownload.settings",
			0);
	String tmpLoc = settings.getString(
		"apk_download_location_preference",
		"1");

	int iLoc = Tools.BaseTool.parseIntOrDefault(tmpLoc, 1);

	boolean useDataSpace = false;
	boolean useExternalSpace = false;

	// An existing file path decides the location: a path under /data/data/ means internal storage,
	// anything else means external. With no path, the stored preference is used, where 0 means
	// internal and any other value, or an unparsable one, means external.
	if ((info.getFilePath() != null) && (info.getFilePath().length() > 0)) {
	    if (info.getFilePath().startsWith("/data/data/")) {
		useDataSpace = true;
	    } else {
		useExternalSpace = true;
	    }
	} else if (iLoc == 0) {
	    useDataSpace = true;
	} else {
	    useExternalSpace = true;
	}

	// Exactly one of the two flags is set, so at most one of these checks can set ret. Codes: 6
	// means internal storage is short, 8 means the card is not mounted, 7 means the card is short.
	if ((useDataSpace)
		&& (TContext.getDataFreeSpace() < minAvailSpace)) {
	    // internal data directory is full
	    ret = 6;
	}

	if (useExternalSpace) {
	    boolean isSdCardReady = isExternalStorageMounted();

	    if (isSdCardReady != true) {
		// sd card not mounted
		ret = 8;
	    } else if (TContext.getSdCardFreeSpace() < minAvailSpace) {
		// not enough space on the sd card
		ret = 7;
	    }
	}

	return ret;
    }

    final boolean isExternalStorageMounted() {
	return "mounted"
		.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns null for null input. Many setters receive fields whose names differ from the
     * setter's; keep this mapping in step with the code that reads these entries.
     */
    public ApkDownloadInfo createDownloadInfo(TUnitBaseInfo info) {
	if (info == null) {
	    return null;
	}

	ApkDownloadInfo downInfo = new ApkDownloadInfo();
	downInfo.setAppName(info.gameName);
	downInfo.setRetryCount(0);
	downInfo.setPauseTime(info.gameId);
	downInfo.setIconUrl(Tools.getAvaiableIconUrl(info));
	downInfo.setApkMd5(info.runPkgName);

	downInfo.setStartTime((long) info.svcGameId);
	downInfo.setUpdateTime(info.gameId);
	downInfo.withCategory(0);

	downInfo.defaultSize = (int) info.downInfo.pkgSize;
	downInfo.setExtraData(info.downInfo.pkgHash);
	downInfo.setExtraInfo(info.gameSign);
	downInfo.statTag = MainLogicCtrl.statics.getStatTag();
	downInfo.accessTag = UserAccessStatics.getInstance().getAccessTag();

	// look up pending update info for this game
	SoftUpdateInfo updateInfo = MainLogicCtrl.apkUpdate
		.getSoftUpdateInfoByGame(info);
	boolean isPatchUpdate = updateInfo != null;

	// updateFlag is 0 when the game has no pending update, 1 for a full-package update, 2 for a
	// patch of type 1, and 3 for any other patch type.
	if (isPatchUpdate) {

	    if ((isPatchUpdate) && (updateInfo.mIsPatchUpdate)) {
		downInfo.updateFlag = (updateInfo.mPatchUpdateType == 1 ? (byte) 2
			: (byte) 3);
		downInfo.isPatch = true;
		downInfo.patchType = updateInfo.mPatchUpdateType;
		// patchSize is the full package size minus the diff size. The total size becomes the diff
		// size, and the diff URL replaces the full download URL.
		downInfo.patchSize = info.downInfo.pkgSize
			- updateInfo.mDiffFileSize;
		downInfo.localApkPath = updateInfo.mLocalAPKPath;
		downInfo.setPackageName(updateInfo.mDiffFileUrl);
		downInfo.withTotalSize(updateInfo.mDiffFileSize);
	    } else {
		downInfo.setPackageName(info.downInfo.downUrl);
		downInfo.updateFlag = 1;
	    }
	} else {
	    downInfo.setPackageName(info.downInfo.downUrl);
	    downInfo.updateFlag = 0;
	}

	downInfo.setStatus(Tools.BaseTool.parseInt(info.upgradeVer));

	return downInfo;
    }

}
