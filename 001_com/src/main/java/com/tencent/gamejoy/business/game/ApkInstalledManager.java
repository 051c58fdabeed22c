/*
 * Keeps an in-memory list, plus a package-keyed map, of user-installed apps read from
 * PackageManager, together with handlers waiting for the first load. reload runs the scan,
 * messages the UI and status bar, refreshes downloads and updates, marks the data loaded, answers
 * queued handlers with what=1500, and sorts the list. addPackage and removePackage keep the list
 * and the map in step for single installs and removals and message the UI with 1501. Package size
 * requests go through a binder observer that forwards results to a handler on the worker looper.
 */
package com.tencent.gamejoy.business.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.StatusBarManager;
import com.tencent.gamejoy.global.utils.AppsManagerUtil;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.ui.game.GameManagerActivity;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ApkInstalledManager {
    private static final String logTag = ApkInstalledManager.class
	    .getSimpleName();

    /**
     * Created lazily by getPackageManager2 from the application context and reused afterwards.
     */
    private static PackageManager packageManager = null;

    private static ApkInstalledManager instance = null;

    public static boolean scanFinished = false;


    /**
     * Static and shared by every sort of installedApps.
     */
    private static Comparator sortComparator = new SortKeyComparator();
    private Vector installedApps = new Vector();
    private Map appsByPackage = new HashMap();
    private Vector pendingHandlers = new Vector();
    private Handler uiHandler = null;
    private boolean loaded = false;



    private boolean initialized = false;
    private boolean scanning = false;

    private PackageStatsObserver statsObserver = new PackageStatsObserver();

    /**
     * Holds the entries whose size request is outstanding, keyed by package name.
     */
    Map sizePending = new HashMap();
    Handler sizeHandler = null;

    /**
     * notifyUiAndStatusBar moves this from 0 to 1. It never moves back.
     */
    int loadState = 0;

    public static ApkInstalledManager getInstance() {
	if (instance == null) {
	    synchronized (logTag) {
		if (instance == null)
		    instance = new ApkInstalledManager();
	    }
	}

	return instance;
    }

    /**
     * Built on the worker looper, so size results are handled on that thread instead of the binder
     * thread that delivers them.
     */
    private Handler statsHandler = new PackageSizeHandler(this,
	    DLApp.getWorkerLooper());

    public static PackageManager getPackageManager2() {
	if (packageManager == null) {
	    packageManager = DLApp.getAppContext().getPackageManager();
	}

	return packageManager;
    }

    public void reload() {
	loadAllApps();
    }

    public Vector getInstalledApps() {
	return this.installedApps;
    }

    public boolean isLoaded() {
	return this.loaded;
    }

    public AllApkInfo getAppInfo(String packageName) {
	return (AllApkInfo) appsByPackage.get(packageName);
    }

    /**
     * loaded is set before the pendingHandlers lock is taken, so a handler registered from then on
     * gets its 1500 message directly instead of being queued. The list is sorted only after
     * waiting handlers have been messaged.
     */
    private void loadAllApps() {
	scanInstalledPackages();
	notifyUiAndStatusBar();


	MainLogicCtrl.download.clearDownloads();
	MainLogicCtrl.apkUpdate.refreshUpdateList();
	scanFinished = true;
	loaded = true;
	synchronized (pendingHandlers) {
	    while (this.pendingHandlers.size() > 0) {
		Handler aHandler = (Handler) this.pendingHandlers.remove(0);
		RLog.verbose("update", "send message to ui");
		sendLoadedMessage(aHandler);
	    }
	}

	MainLogicCtrl.apkUpdate.refreshUpdateList();
	
	
	Collections.sort(this.installedApps, sortComparator);
    }

    private void scanInstalledPackages() {
	// The scan runs only while the list is empty, so a reload after a successful scan keeps the
	// existing entries and does not rescan.
	if (this.installedApps != null && this.installedApps.size() == 0) {
	    this.installedApps.clear();
	    PackageManager pm = DLApp.getAppContext().getPackageManager();
	    List packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
	    if (packages == null) {
		return;
	    }

	    Iterator it = packages.iterator();

	    while (it.hasNext()) {
		PackageInfo pkg = (PackageInfo) it.next();
		// Apps with FLAG_SYSTEM set are skipped, so only user-installed packages enter the list
		// and the map.
		if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
		    
		    AllApkInfo appInfo = new AllApkInfo();
		    this.installedApps.add(appInfo);
		    this.appsByPackage.put(pkg.packageName  , appInfo);
		    ApplicationInfo appSrc = pkg.applicationInfo;
		    
		    appInfo.mPackageName = pkg.packageName;
		    appInfo.mVersionCode = pkg.versionCode;
		    appInfo.mVersionName = pkg.versionName;	
		    appInfo.mLocalFilePath = pkg.applicationInfo.sourceDir;
		    appInfo.mFlags = appSrc.flags;
		    appInfo.mAppIconRes = appSrc.icon;
		    
		    
		    File sourceFile = new File(pkg.applicationInfo.sourceDir);
		    appInfo.mInstallDate = sourceFile.lastModified();
		    
		    appInfo.mScanTime = System.currentTimeMillis();
		    
		    if ((appSrc.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
			appInfo.mIsSystemApp = true;
			if((appSrc.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
			{
			    appInfo.mIsNeedDisplayApps = false;
			    if(DebugUtil.isDebugMode())
				appInfo.mIsNeedDisplayApps = true;
			}else
			{
			    appInfo.mIsNeedDisplayApps = false;
			}
		    }
		    else {
			appInfo.mIsNeedDisplayApps = true;
			appInfo.mIsSystemApp = false;
		    }
		    // The label is loaded only for displayed apps, and it doubles as the sort key.
		    if(appInfo.mIsNeedDisplayApps)
		    {
			appInfo.mAppName = appSrc.loadLabel(getPackageManager2()).toString();
			appInfo.mSortKey = appInfo.mAppName;
			
		    }
		    
		    // occupied space: apk file plus data directory
		    
		    File dataDir =new File(appSrc.dataDir);
		    long dataSize = dataDir.length();
		    // The occupied size is the APK file length plus whatever File.length reports for the
		    // data directory path.
		    appInfo.mOccupy =  sourceFile.length() + dataSize;
		}
	    }
	}
    }

    /**
     * Sends 1501 and then 1502 to the UI handler when one is set. When update warnings are on and
     * forced pop-ups are ready, it shows or hides the status-bar update notice by update count.
     */
    private void notifyUiAndStatusBar() {
	if (this.uiHandler != null) {
	    this.uiHandler
		    .sendEmptyMessage(1501);
	}

	if (loadState == 0) {
	    loadState = 1;
	}
	if (this.uiHandler != null) {
	    RLog.verbose(logTag, "loadAppNameAndIcon notify to ui");
	    this.uiHandler
		    .sendEmptyMessage(1502);
	}

	if (GameJoy.isForcePopReady() && DataManager.getInstance().isUpdateWarn()) {
	    int count = MainLogicCtrl.apkUpdate.getUpdateCount();
	    String notifyText = MainLogicCtrl.apkUpdate.getUpdateText();
	    if (MainLogicCtrl.apkUpdate.getUpdateCount() > 0) {
		StatusBarManager.getInstance().showStatus(count, notifyText,
			false);
	    } else {
		StatusBarManager.getInstance().hideStatus();
	    }

	}

	if (TContext.currentActivity != null) {
	    if (TContext.currentActivity instanceof GameManagerActivity) {
		RLog.verbose(logTag, "LocalSoftInstalledManagerActivity restore");
	    }
	}

	if (GameJoy.instance != null) {
	    GameJoy.instance.uiHandler.sendEmptyMessage(0);
	}
    }

    /**
     * Returns null when the package cannot be found. Unlike the scan, it keeps system apps, and it
     * marks updated system apps as displayed.
     */
    public AllApkInfo addPackage(String packageName) {
	PackageInfo pkgInfo = null;
	PackageManager pm = null;
	try {
	    pm = DLApp.getAppContext().getPackageManager();
	    pkgInfo = pm.getPackageInfo(packageName,
		    PackageManager.GET_SIGNATURES);
	} catch (PackageManager.NameNotFoundException e) {
	    e.printStackTrace();
	}

	if (pkgInfo == null)
	    return null;

	ApplicationInfo appSrc = pkgInfo.applicationInfo;
	AllApkInfo appInfo = new AllApkInfo();
	this.installedApps.add(appInfo);
	this.appsByPackage.put(packageName, appInfo);
	appInfo.mVersionCode= pkgInfo.versionCode;
	appInfo.mVersionName = pkgInfo.versionName;
	appInfo.mLocalFilePath = pkgInfo.applicationInfo.sourceDir;
	appInfo.mAppIconRes = appSrc.icon;
	appInfo.mPackageName = packageName;
	appInfo.mFlags = appSrc.flags;
	
	if ((appSrc.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
	{
	    appInfo.mIsSystemApp = true;
	    
	    if((appSrc.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
	    {
		appInfo.mIsNeedDisplayApps = false;
		if(DebugUtil.isDebugMode())
		    appInfo.mIsNeedDisplayApps = true;
	    }
	    else
	    {
		appInfo.mIsNeedDisplayApps = true;
	    }
	}
	else
	{
	    appInfo.mIsSystemApp = false;
	    appInfo.mIsNeedDisplayApps = true;
	}
	
	// Before the first full load, only version, path and flag data are filled in. Label, icon,
	// size, sorting and the UI message are left out here.
	if(!loaded)
	{
	    appInfo.checkAndAdd2UpdateList();
	    return appInfo;
	    
	}
	

	
	if(appInfo.mIsNeedDisplayApps)
	{
	    appInfo.mAppName = appSrc.loadLabel(pm).toString();
	    appInfo.mSortKey = appInfo.mAppName;
	    try
	    {
		// An icon that fails to load is logged and leaves mAppIcon unset, while the rest of the
		// entry is still filled in.
		appInfo.mAppIcon = appSrc.loadIcon(pm);
	    }catch(Throwable t)
	    {
		t.printStackTrace();
	    }

	    
	}
	
	File sourceFile = new File(pkgInfo.applicationInfo.sourceDir);
	File dataFile = new File(pkgInfo.applicationInfo.dataDir);
	long size = sourceFile.length() + dataFile.length();
	appInfo.mOccupy = size;
	// The file-length size set above is immediate. requestPackageSize starts an asynchronous size
	// query for the same package.
	requestPackageSize(appInfo);
	appInfo.mInstallDate = sourceFile.lastModified();
	appInfo.mScanTime = System.currentTimeMillis();
	
	appInfo.checkAndAdd2UpdateList();
	Collections.sort(this.installedApps, sortComparator);
	if (this.uiHandler != null) {
	    this.uiHandler
		    .sendEmptyMessage(1501);
	}
	return appInfo;
    }

    /**
     * Only the first list entry with this package name is removed. The map entry is dropped and
     * the UI is messaged even when nothing matched.
     */
    public void removePackage(String packageName) {
	for (int i = 0; i < this.installedApps.size(); i++) {
	    AllApkInfo appInfo = (AllApkInfo) this.installedApps.get(i);
	    if (appInfo.mPackageName.equals(packageName)) {
		this.installedApps.remove(appInfo);
		break;
	    }
	}

	this.appsByPackage.remove(packageName);
	if (this.uiHandler != null) {
	    this.uiHandler
		    .sendEmptyMessage(1501);
	}
    }

    /**
     * A null handler is ignored. Once loading has finished the handler is answered at once; before
     * that it is queued once, so a duplicate registration still gets a single 1500.
     */
    public void registerHandler(Handler handler) {
	if (handler == null)
	    return;

	synchronized (this.pendingHandlers) {
	    if (this.loaded) {
		sendLoadedMessage(handler);
	    } else if (!(this.pendingHandlers.contains(handler))) {
		this.pendingHandlers.add(handler);
	    }
	}
    }

    public void setUiHandler(Handler handler) {
	this.uiHandler = handler;
    }

    private synchronized void sendLoadedMessage(Handler handler) {
	if (handler != null) {
	    Message msg = Message.obtain();
	    msg.what = 1500;
	    handler.sendMessage(msg);
	}
    }

    /**
     * Falls back to an intent whose action is the package name when the package exists but has no
     * launcher entry. An unknown package throws inside the try block and yields null.
     */
    public static Intent createLaunchIntent(String packageName, Context context) {
	Intent intent = null;
	try {
	    intent = getPackageManager2().getLaunchIntentForPackage(
		    packageName);

	    if (intent == null) {
		PackageInfo pi = getPackageManager2().getPackageInfo(
			packageName, PackageManager.GET_ACTIVITIES);
		if (pi != null) {
		    intent = new Intent(packageName);
		}
	    }

	    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
	    if (!(context instanceof Activity)) {
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	    }

	} catch (Exception localException) {
	    intent = null;
	}
	return intent;
    }

    /**
     * Answers from the in-memory map, so only packages found by the scan or added through
     * addPackage count as installed.
     */
    public boolean isInstalled(String packageName) {
	if ((packageName == null) || (packageName.length() == 0)) {
	    return false;
	}

	return this.appsByPackage.containsKey(packageName);
    }

    /**
     * Returns null on any lookup failure.
     */
    public PackageInfo getPackageInfo2(String pkgName) {

	PackageInfo pifile = null;
	try {
	    pifile = DLApp.getAppContext().getPackageManager()
		    .getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
	} catch (Exception e) {

	    e.printStackTrace();

	}
	return pifile;
    }

    public void requestPackageSize(AllApkInfo appInfo)
    {
	RLog.verbose("getPackageSize", "getPackageSize packageName="
		+ appInfo.mPackageName);
	// The entry is recorded before the request is issued, so it is already present when the result
	// arrives.
	sizePending.put(appInfo.mPackageName, appInfo);
	AppsManagerUtil.requestPackageSize(DLApp.getAppContext(),
		appInfo.mPackageName, statsObserver);
    }
    
    /**
     * Runs on a binder thread. It only packs the stats into a Bundle under ATTR_PACKAGE_STATS and
     * passes them to statsHandler as what=0.
     */
    class PackageStatsObserver extends IPackageStatsObserver.Stub {
	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
	    RLog.verbose(logTag, "onGetStatsCompleted");
	    Message msg = statsHandler.obtainMessage(0);
	    Bundle data = new Bundle();

	    data.putParcelable("ATTR_PACKAGE_STATS", pStats);
	    msg.setData(data);
	    statsHandler.sendMessage(msg);
	}
    }

}
