/*
 * Tracks which installed games have a newer version on the server and what is needed to update
 * them. onCheckUpdate loads the server's unit infos into allUnitInfos, keeping one per run
 * package. calcUpdateSoft then compares each against the installed version code, fills
 * updateInfoMap with patch and full-download details, counts updates not yet downloaded, builds a
 * short name summary, broadcasts an update intent and posts the notifier runnable. checkApkUpdate
 * adds one package later against the same state, while getCheckUpdateData builds a report of every
 * installed app for the server. The singleton is created lazily, and reset() quits its patch
 * thread and drops it.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TUnitBaseInfo;

import acs.ClientApkDetail;
import acs.SoftUpdate;
import acs.UpdatePatch;

import android.content.Intent;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.Md5DB;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.IgnoreUpdateInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;
import com.tencent.jni.Md5Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class LocalSoftUpdateManager
{
  /**
   * Created lazily by getInstance without locking; reset() sets it back to null so the next
   * getInstance builds a fresh manager with a new thread.
   */
  private static LocalSoftUpdateManager instance = null;
  /**
   * Static flag that onCheckUpdate always clears; it is otherwise read and written only through
   * its getter and setter.
   */
  private static boolean checkFlag;
  private ArrayList<String> pkgNames;
  private ArrayList<TUnitBaseInfo> allUnitInfos = new ArrayList();
  /**
   * Units whose server version is newer and not ignored; calcUpdateSoft rebuilds it and
   * checkApkUpdate appends to it.
   */
  private final ArrayList<TUnitBaseInfo> updateList = new ArrayList();
  /**
   * Keyed by run package name; entries survive between calcUpdateSoft runs, so fields that are
   * only filled when empty keep their first value.
   */
  final ConcurrentHashMap<String, SoftUpdateInfo> updateInfoMap = new ConcurrentHashMap();
  private int updateCount = 0;
  /**
   * Counts updates with no existing download; every write and read happens under this object's
   * lock.
   */
  private int pendingCount = 0;
  private final StringBuffer updateNames = new StringBuffer();
  /**
   * In-memory copy of Md5DB rows keyed by package, valid only while modifyDatetime equals the apk
   * file's lastModified.
   */
  private final HashMap<String, Md5DB.LocalApkInfo> md5Cache = new HashMap();
  private final LinkedHashMap<String, ClientApkDetail> apkDetailMap = new LinkedHashMap();
  private int scanCount = 0;
  /**
   * Candidates for the summary text; after the scan, fullUpdateList is appended here so patch
   * updates come first.
   */
  private final ArrayList<TUnitBaseInfo> patchUpdateList = new ArrayList();
  private final ArrayList<TUnitBaseInfo> fullUpdateList = new ArrayList();
  private String lastUpdateNames = null;
  private boolean checking = false;
  private final Runnable updateRunnable = new SoftUpdateNotifier(this);
  boolean pendingRefresh = false;
  /**
   * Low-priority worker thread; it is started in the constructor and its looper is quit by
   * reset().
   */
  private final HandlerThread patchThread = new HandlerThread("mZipPatchHander");

  static
  {
    checkFlag = false;
  }

  private LocalSoftUpdateManager()
  {
    // Priority 1 is Thread.MIN_PRIORITY; the thread must be started here, because reset() calls
    // getLooper on it.
    patchThread.setPriority(1);
    patchThread.start();
  }

  /**
   * Three-step lookup: the cache, then the database, then recomputing from the file. The first two
   * are used only if their timestamp matches the file's. For example, a cached entry stamped T for
   * a file last modified at T is returned directly. If the file was rewritten at T2, the row is
   * recomputed, saved and cached with T2.
   */
  public Md5DB.LocalApkInfo getLocalApkInfo(String packageName, String apkPath)
  {
    // File.lastModified returns 0 for a missing file, so a stored entry stamped 0 would still
    // match.
    long lastModified = new File(apkPath).lastModified();
    Md5DB.LocalApkInfo apkInfo = md5Cache.get(packageName);
    if ((apkInfo == null) || (apkInfo.modifyDatetime != lastModified))
    {
      apkInfo = Md5DB.getInstance().queryApkInfo(packageName);
      if ((apkInfo == null) || (apkInfo.modifyDatetime != lastModified))
      {
        // stored md5 is missing or stale: recompute it from the apk file
        String headerMd5 = Md5Tools.getHeaderMd5FromFile(apkPath, 0);
        Md5DB.getInstance().saveApkInfo(packageName, headerMd5, lastModified);
        apkInfo = new Md5DB.LocalApkInfo(packageName, headerMd5, lastModified);
        md5Cache.put(packageName, apkInfo);
      } else {
        md5Cache.put(apkInfo.packageName, apkInfo);
      }
    }
    return apkInfo;
  }

  public static LocalSoftUpdateManager getInstance()
  {
    if (instance == null) {
      instance = new LocalSoftUpdateManager();
    }
    return instance;
  }

  public void onCheckUpdate(Map<Integer, TUnitBaseInfo> unitInfoMap)
  {
    RLog.verbose("START", "onCheckUpdateCallback" + ((unitInfoMap != null) ? unitInfoMap.size() : 0));
    if ((unitInfoMap != null) && (unitInfoMap.size() > 0))
    {
      this.allUnitInfos.clear();
      setChecking(true);
      HashSet<String> pkgNameSet = new HashSet<String>();
      int i = 0;
      // Reads keys 0 to size-1 in order, so entries under other keys are never read. The first
      // unit seen for each run package wins.
      while (i < unitInfoMap.size())
      {
        TUnitBaseInfo unitInfo = unitInfoMap.get(Integer.valueOf(i));
        if ((unitInfo != null) && (!pkgNameSet.contains(unitInfo.runPkgName)))
        {
          pkgNameSet.add(unitInfo.runPkgName);
          this.allUnitInfos.add(unitInfo);
        }
        i += 1;
      }
    }
    // With a null or empty map, allUnitInfos is not cleared, so the previous unit list is
    // recalculated.
    setCheckFlag(false);
    calcUpdateSoft();
  }

  /**
   * Returns pendingCount. With no units it returns 0 at once, without broadcasting or posting the
   * notifier.
   */
  public synchronized int calcUpdateSoft()
  {
    if ((allUnitInfos == null) || (allUnitInfos.size() == 0)) {
      return 0;
    }
    this.updateList.clear();
    this.patchUpdateList.clear();
    this.fullUpdateList.clear();
    this.updateCount = 0;
    this.pendingCount = 0;
    this.updateNames.setLength(0);
    int i = 0;
    while (i < this.allUnitInfos.size())
    {
      TUnitBaseInfo unitInfo = this.allUnitInfos.get(i);
      // Units with a blank upgrade version are skipped entirely.
      if ((unitInfo != null) && (!unitInfo.upgradeVer.trim().equals("")))
      {
        AllApkInfo apkInfo = ApkInstalledManager.getInstance().getAppInfo(unitInfo.runPkgName);
        if (apkInfo != null)
        {
          apkInfo.mProductId = unitInfo.svcGameId;
          apkInfo.mProductName = unitInfo.gameName;
          int serverVersion = Tools.BaseTool.parseInt(unitInfo.upgradeVer);
          // For example, server 105 against local 105 is only logged. A server version of 106
          // becomes an update if hasUpgradeAvailable agrees and the user has not ignored version
          // 106.
          if (serverVersion <= apkInfo.mVersionCode) {
            RLog.debug("LocalSoftUpdateManager", "calAllUpdateSoft, name= " + apkInfo.mAppName + ",serverCode=" + serverVersion + ", LocalCode=" + apkInfo.mVersionCode);
          } else if ((SoftStateHelper.hasUpgradeAvailable(unitInfo)) && (!isIgnoredUpdate(unitInfo.runPkgName, serverVersion)))
          {
            this.updateList.add(unitInfo);
            SoftUpdateInfo softUpdateInfo = this.updateInfoMap.get(unitInfo.runPkgName);
            if (softUpdateInfo == null)
            {
              softUpdateInfo = new SoftUpdateInfo();
              this.updateInfoMap.put(unitInfo.runPkgName, softUpdateInfo);
            }
            softUpdateInfo.mLocalAPKPath = apkInfo.mLocalFilePath;
            // The patch list is replaced on every run, so it holds at most the one patch from the
            // current unit info.
            softUpdateInfo.mUpdatePathList = new ArrayList();
            if (unitInfo.patchInfo != null)
            {
              UpdatePatch updatePatch = new UpdatePatch("", 0L, unitInfo.patchInfo.downUrl, unitInfo.patchInfo.pkgSize, unitInfo.gameCurHash, unitInfo.gameId + unitInfo.gameId);
              softUpdateInfo.mUpdatePathList.add(updatePatch);
            }
            softUpdateInfo.mForceFullMd5 = true;
            // The download URL is set only when empty, so a URL already on a reused entry is kept.
            if (TextUtils.isEmpty(softUpdateInfo.mNewSoftUrl)) {
              softUpdateInfo.mNewSoftUrl = unitInfo.downInfo.downUrl;
            }
            softUpdateInfo.mUpdateSoftwareId = unitInfo.gameId;
            // Only units with no download record for the server version count as pending or reach
            // the summary lists.
            if (MainLogicCtrl.download.getDownloadInfoByVersion(unitInfo.runPkgName, serverVersion) == null)
            {
              this.pendingCount += 1;
              // The size check runs before the add, so sums of 0, 1 and 2 all pass and up to three
              // units enter the two lists. Only the first two are named.
              if (this.patchUpdateList.size() + this.fullUpdateList.size() <= 2) {
                if (softUpdateInfo.mIsPatchUpdate) {
                  this.patchUpdateList.add(unitInfo);
                } else {
                  this.fullUpdateList.add(unitInfo);
                }
              }
            }
          }
        }
      }
      i += 1;
    }
    // patch updates are listed before full updates in the summary text
    this.patchUpdateList.addAll(this.fullUpdateList);
    i = 0;
    // For example, patch [A] and full [B, C] combine to [A, B, C], giving the names "A" and "B"
    // joined by the ideographic comma U+3001.
    while ((i < 2) && (i < this.patchUpdateList.size()))
    {
      if (i == 0) {
        this.updateNames.append(this.patchUpdateList.get(i).gameName);
      } else {
        this.updateNames.append("\u3001" + this.patchUpdateList.get(i).gameName);
      }
      i += 1;
    }
    // updateCount includes updates that are already downloaded, unlike pendingCount.
    this.updateCount = this.updateList.size();
    // lastUpdateNames changes only once force-pop is ready, and only while checking or when the
    // summary text differs.
    if ((GameJoy.isForcePopReady()) && ((isChecking()) || (!this.updateNames.toString().equals(this.lastUpdateNames)))) {
      this.lastUpdateNames = this.updateNames.toString();
    }
    DLApp.getAppContext().sendBroadcast(new Intent("com.tencent.gamejoy.qqdownloader.UPDATE_ACTION"));
    // Posts the notifier, which holds this manager, onto the app's handler after the broadcast has
    // gone out.
    postUpdateRunnable();
    return this.pendingCount;
  }

  /**
   * Builds one SoftUpdate per installed app and returns an empty list when none are installed.
   */
  public ArrayList<SoftUpdate> getCheckUpdateData()
  {
    RLog.debug("syn", "getCheckUpdateData begin");
    ArrayList<SoftUpdate> softUpdates = new ArrayList<SoftUpdate>();
    long mobileStartTime = System.currentTimeMillis();
    long elapsedTime = SystemClock.elapsedRealtime();
    Vector<AllApkInfo> installedApks = ApkInstalledManager.getInstance().getInstalledApps();
    if (installedApks.size() != 0)
    {
      // This turns the value into the wall-clock time of boot. For example, 1,000,000 ms now minus
      // 400,000 ms since boot gives 600,000.
      mobileStartTime -= elapsedTime;
      HashMap<String, Integer> recentTasks = Tools.loadRencentTask(DLApp.getAppContext());
      int i = 0;
      while (i < installedApks.size())
      {
        try
        {
          AllApkInfo apkInfo = installedApks.get(i);
          SoftUpdate softUpdate = new SoftUpdate();
          TUnitBaseInfo unitInfo = MainLogicCtrl.commonSoftData.getGameInfoByPackage(apkInfo.mPackageName);
          if (unitInfo != null) {
            softUpdate.nProductId = unitInfo.svcGameId;
          } else {
            // -1 marks a package that matches no known game.
            softUpdate.nProductId = -1L;
          }
          softUpdate.sProductName = apkInfo.mPackageName;
          softUpdate.sSoftVersion = String.valueOf(apkInfo.mVersionCode);
          softUpdate.sAppname = apkInfo.mAppName;
          softUpdate.sVersionName = apkInfo.mVersionName;
          softUpdate.sSignMd5 = apkInfo.mSignMd5;
          try
          {
            // Reads the stored md5 only; nothing is recomputed, so sApkMd5 keeps its default value
            // when no row exists.
            Md5DB.LocalApkInfo localApkInfo = Md5DB.getInstance().queryApkInfo(apkInfo.mPackageName);
            if (localApkInfo != null) {
              softUpdate.sApkMd5 = localApkInfo.md5;
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          // Flag bit 0x1 selects software type 2; otherwise the type is 1.
          if ((apkInfo.mFlags & 0x1) != 0) {
            softUpdate.softwareType = 2;
          } else {
            softUpdate.softwareType = 1;
          }
          softUpdate.nMobileStartTime = mobileStartTime;
          softUpdate.nSoftInstallTime = apkInfo.mInstallDate;
          softUpdate.nSoftScanTime = apkInfo.mScanTime;
          // With no recent-task map, nSoftRunType keeps its default value; a package missing from
          // a present map gets 0.
          if (recentTasks != null)
          {
            Integer taskValue = recentTasks.get(apkInfo.mPackageName);
            if (taskValue != null)
            {
              // bit 0x1000 selects the run type, the low 12 bits carry the run weight
              if ((taskValue.intValue() & 0x1000) == 4096) {
                // For example, 0x1005 gives run type 1 and weight 5, while 0x0005 gives run type 2
                // and weight 5.
                softUpdate.nSoftRunType = 1;
              } else {
                softUpdate.nSoftRunType = 2;
              }
              softUpdate.nSoftRunWeight = (taskValue.intValue() & 0xFFF);
              RLog.debug("recentTask", "nProductId:" + softUpdate.nProductId + ", nSoftRunType:" + (int) softUpdate.nSoftRunType + ", nSoftRunWeight:" + softUpdate.nSoftRunWeight);
            }
            else
            {
              softUpdate.nSoftRunType = 0;
            }
          }
          softUpdates.add(softUpdate);
        }
        catch (Exception e) {}
        i++;
      }
      RLog.debug("syn", "getCheckUpdateData end");
    }
    return softUpdates;
  }

  /**
   * Adds a single package as an update, returning true when it does. Unlike calcUpdateSoft, it
   * skips the hasUpgradeAvailable and ignore checks and leaves updateNames, updateCount and
   * mForceFullMd5 untouched.
   */
  public boolean checkApkUpdate(AllApkInfo apkInfo)
  {
    if ((apkInfo == null) || (this.allUnitInfos == null) || (this.allUnitInfos.size() == 0)) {
      return false;
    }
    // A package already in updateInfoMap is never added twice.
    if (this.updateInfoMap.containsKey(apkInfo.mPackageName)) {
      return false;
    }
    if (!ApkInstalledManager.getInstance().isInstalled(apkInfo.mPackageName)) {
      return false;
    }
    TUnitBaseInfo unitInfo = findUnitInfo(apkInfo.mPackageName);
    if (unitInfo == null) {
      return false;
    }
    if (Tools.BaseTool.parseInt(unitInfo.upgradeVer) <= apkInfo.mVersionCode) {
      return false;
    }
    this.updateList.add(unitInfo);
    SoftUpdateInfo softUpdateInfo = this.updateInfoMap.get(unitInfo.runPkgName);
    if (softUpdateInfo == null)
    {
      softUpdateInfo = new SoftUpdateInfo();
      this.updateInfoMap.put(unitInfo.runPkgName, softUpdateInfo);
    }
    softUpdateInfo.mUpdatePathList = new ArrayList();
    if (unitInfo.patchInfo != null)
    {
      UpdatePatch updatePatch = new UpdatePatch("", 0L, unitInfo.patchInfo.downUrl, unitInfo.patchInfo.pkgSize, unitInfo.gameCurHash, unitInfo.gameId + unitInfo.gameId);
      softUpdateInfo.mUpdatePathList.add(updatePatch);
    }
    if (TextUtils.isEmpty(softUpdateInfo.mNewSoftUrl)) {
      softUpdateInfo.mNewSoftUrl = unitInfo.downInfo.downUrl;
    }
    softUpdateInfo.mLocalAPKPath = apkInfo.mLocalFilePath;
    ApkDownloadInfo downloadInfo = MainLogicCtrl.download.getDownloadInfoByPackage(getDownloadUrl(unitInfo));
    // Counts as pending when no download info exists for the chosen download URL or its category
    // is 5.
    if ((downloadInfo == null) || (downloadInfo.getCategory() == 5)) {
      synchronized (this)
      {
        this.pendingCount += 1;
      }
    }
    return true;
  }

  public SoftUpdateInfo getUpdateInfo(String pkgName)
  {
    SoftUpdateInfo softUpdateInfo = null;
    if ((this.updateInfoMap != null) && (pkgName != null)) {
      softUpdateInfo = this.updateInfoMap.get(pkgName);
    }
    return softUpdateInfo;
  }

  public SoftUpdateInfo getUpdateInfo(TUnitBaseInfo unitInfo)
  {
    SoftUpdateInfo softUpdateInfo = null;
    if ((unitInfo != null) && (this.updateInfoMap != null) && (unitInfo.runPkgName != null)) {
      softUpdateInfo = this.updateInfoMap.get(unitInfo.runPkgName);
    }
    return softUpdateInfo;
  }

  public List<TUnitBaseInfo> getUpdateList()
  {
    // Returns the live list; calcUpdateSoft clears and refills it in place.
    return this.updateList;
  }

  public int getPendingCount()
  {
    synchronized (this)
    {
      return this.pendingCount;
    }
  }

  public synchronized String getUpdateNames()
  {
    return this.updateNames.toString();
  }

  /**
   * Removes only the first matching list entry plus the map entry; pendingCount and updateCount
   * are not adjusted.
   */
  public void removeUpdate(String pkgName)
  {
    int i = 0;
    while (i < this.updateList.size())
    {
      if (this.updateList.get(i).runPkgName.equals(pkgName))
      {
        this.updateList.remove(i);
        break;
      }
      i++;
    }
    this.updateInfoMap.remove(pkgName);
  }

  /**
   * Reports the checking flag whenever units are loaded, without looking at updateList.
   */
  public boolean hasUpdates()
  {
    if ((this.allUnitInfos == null) || (this.allUnitInfos.size() == 0)) {
      return false;
    }
    return isChecking();
  }

  /**
   * Locks on the class, not on the instance that the other synchronized methods use.
   */
  public static synchronized void reset()
  {
    if (instance != null)
    {
      instance.setChecking(false);
      // getLooper waits until the thread's looper exists; quitting it ends the thread, which the
      // next instance replaces.
      instance.patchThread.getLooper().quit();
      if (instance.pkgNames != null) {
        instance.pkgNames.clear();
      }
      if (instance.apkDetailMap != null) {
        instance.apkDetailMap.clear();
      }
      if (instance.md5Cache != null) {
        instance.md5Cache.clear();
      }
      if (instance.updateList != null) {
        instance.updateList.clear();
      }
      if (instance.allUnitInfos != null) {
        instance.allUnitInfos.clear();
      }
    }
    setInstance(null);
  }

  /**
   * Linear scan that returns the first unit whose run package matches, or null.
   */
  public TUnitBaseInfo findUnitInfo(String pkgName)
  {
    if (this.allUnitInfos != null)
    {
      int i = 0;
      while (i < this.allUnitInfos.size())
      {
        TUnitBaseInfo unitInfo = this.allUnitInfos.get(i);
        if ((unitInfo != null) && (unitInfo.runPkgName != null) && (unitInfo.runPkgName.equals(pkgName))) {
          return unitInfo;
        }
        i++;
      }
    }
    return null;
  }

  /**
   * True when the user has ignored this package at exactly this version; an ignored older version
   * does not hide a newer update.
   */
  public boolean isIgnoredUpdate(String pkgName, int versionCode)
  {
    // Reloads the whole ignore list from the database on every call, once per candidate in
    // calcUpdateSoft.
    ArrayList ignoreList = SqlAdapter.getInstance().getIgnoreUpdateList();
    int i = 0;
    while (i < ignoreList.size())
    {
      IgnoreUpdateInfo item = (IgnoreUpdateInfo) ignoreList.get(i);
      if ((item.versionCode == versionCode) && (item.packageName != null) && (item.packageName.equals(pkgName))) {
        return true;
      }
      i++;
    }
    return false;
  }

  /**
   * The server's upgrade version for the unit's package, taken from the checked unit infos; null
   * when the package is not among them.
   */
  public String getUpdateVersion(TUnitBaseInfo unitInfo)
  {
    TUnitBaseInfo checkedInfo = findUnitInfo(unitInfo.runPkgName);
    return (checkedInfo != null) ? checkedInfo.upgradeVer : null;
  }

  private void postUpdateRunnable()
  {
    DLApp.post(this.updateRunnable);
  }

  /**
   * Creates the list if needed and skips duplicates by run package; no recalculation follows.
   */
  public void addUnitInfo(TUnitBaseInfo unitInfo)
  {
    if (this.allUnitInfos == null) {
      this.allUnitInfos = new ArrayList();
    }
    if (findUnitInfo(unitInfo.runPkgName) == null) {
      this.allUnitInfos.add(unitInfo);
    }
  }

  public static void setCheckFlag(boolean flag)
  {
    checkFlag = flag;
  }

  public static boolean getCheckFlag()
  {
    return checkFlag;
  }

  /**
   * Uses the diff URL when the tracked entry is a patch update, otherwise the full download URL.
   * For example, a patch entry returns mDiffFileUrl even if downInfo is set. It returns null for a
   * null unit or a non-patch unit without downInfo.
   */
  public String getDownloadUrl(TUnitBaseInfo unitInfo)
  {
    String url = null;
    if (unitInfo != null)
    {
      SoftUpdateInfo softUpdateInfo = getUpdateInfo(unitInfo);
      if ((softUpdateInfo != null) && (softUpdateInfo.mIsPatchUpdate)) {
        url = softUpdateInfo.mDiffFileUrl;
      } else if (unitInfo.downInfo != null) {
        url = unitInfo.downInfo.downUrl;
      }
    }
    return url;
  }

  /**
   * Called only by reset() to drop the singleton.
   */
  private static void setInstance(LocalSoftUpdateManager manager)
  {
    instance = manager;
  }

  public boolean isChecking()
  {
    return this.checking;
  }

  /**
   * Set true by onCheckUpdate when data arrives and false by reset(); read by hasUpdates and
   * calcUpdateSoft's summary condition.
   */
  public void setChecking(boolean checking)
  {
    this.checking = checking;
  }
}
