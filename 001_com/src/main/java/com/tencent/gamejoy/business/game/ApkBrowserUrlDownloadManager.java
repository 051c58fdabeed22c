/*
 * Caches parsed APK file details keyed by local file path, using a concurrent map so lookups need
 * no locking. loadInfoAsync answers from the cache at once; on a miss it records the path as
 * pending and hands a task for it to DLApp.post. parseApkInfo parses the file synchronously on a
 * miss, stores the result, and then reports the path and its info to the registered handler.
 */
package com.tencent.gamejoy.business.game;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.ApkFileParser;
import com.tencent.gamejoy.qqdownloader.data.APKFileInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class ApkBrowserUrlDownloadManager {
    private static final String TAG = ApkBrowserUrlDownloadManager.class
	    .getName();

    private static ApkBrowserUrlDownloadManager instance = null;

    private Map infoCache = new ConcurrentHashMap();
    Vector pendingPaths = new Vector();

    private Handler handler = null;

    private ApkBrowserUrlDownloadManager() {
    }

    public static ApkBrowserUrlDownloadManager getInstance() {
	if (instance == null) {
	    instance = new ApkBrowserUrlDownloadManager();
	}

	return instance;
    }

    public void setHandler(Handler handler) {
	this.handler = handler;
    }

    public APKFileInfo loadInfoAsync(String path) {
	APKFileInfo retValue = (APKFileInfo) this.infoCache.get(path);
	// A path already in pendingPaths is not posted a second time, so callers keep getting null
	// until an entry for it lands in infoCache.
	if (retValue == null && !pendingPaths.contains(path)) {
	    pendingPaths.add(path);

	    DLApp.post(new UrlDownloadCleanupTask(this, path));
	}

	return retValue;
    }

    public APKFileInfo parseApkInfo(String path) {
	APKFileInfo info = (APKFileInfo) this.infoCache.get(path);
	if (info == null) {
	    info = new APKFileInfo();
	    ApkFileParser.parse(DLApp.getAppContext(), path, info, 0);

	    infoCache.put(path, info);
	}

	// The handler is notified on cache hits as well as fresh parses, with what=1 and a one-entry
	// map from path to info.
	if (handler != null) {
	    HashMap map = new HashMap();
	    map.put(path, info);

	    Message msg = Message.obtain();
	    msg.what = 1;
	    msg.obj = map;
	    handler.sendMessage(msg);
	}

	return info;
    }

}
