/*
 * Keeps the in-memory registry of APK download records, loads it from the download-info table when
 * the singleton is built, and updates it as the download library reports task events. Each record
 * is held in maps by apkMd5 and by packageName, in a master list, and in either an active or an
 * idle map and list, chosen from its category by classifyInfo. The task callbacks look a record up
 * by the task URL, change its category and sizes, push messages to the registered Handlers, and
 * post save tasks so changes reach the database off the calling thread. When a task finishes, a
 * patch download is first merged into a full APK and then handed to the installer.
 */
package com.tencent.gamejoy.controller;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.net.download.multiplex.task.Task;
import com.tencent.component.net.download.multiplex.task.TaskObserver;
import com.tencent.component.utils.collections.WeakArrayList;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.table.DownloadInfoTable;
import com.tencent.gamejoy.global.utils.GameModel;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.AllApkInfo;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.qqdownloader.data.SoftUpdateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloadInfoDataManager implements TaskObserver
{
  /**
   * Eager singleton: the constructor, and so the database load, runs when the class is first
   * initialised.
   */
  private static final ApkDownloadInfoDataManager instance = new ApkDownloadInfoDataManager();
  /**
   * Keyed by apkMd5; getInfoById, getUrlById and getInfoByIdAndVersion read it.
   */
  private Map infoById = new ConcurrentHashMap();
  /**
   * Keyed by the record's packageName; every task callback and setInfoStatus look records up here
   * using task.getUrl() or the given url.
   */
  private Map infoByUrl = new ConcurrentHashMap();
  private List allInfos = new ArrayList();
  /**
   * The active and idle maps and lists hold the same records; classifyInfo keeps each record in at
   * most one of the two groups.
   */
  private Map activeInfoByUrl = new ConcurrentHashMap();
  private List activeInfos = Collections.synchronizedList(new ArrayList());
  private Map idleInfoByUrl = new ConcurrentHashMap();
  private List idleInfos = Collections.synchronizedList(new ArrayList());
  /**
   * Handlers are held weakly, so an unregistered Handler can still be collected; sendInfoMessage
   * skips null entries.
   */
  private WeakArrayList handlers = new WeakArrayList();
  private MediaPlayer taskFinishPlayer = null;
  private AudioManager audioManager = null;

  private ApkDownloadInfoDataManager()
  {
    try
    {
      // If the sound cannot be created the player stays null, and handleFinish checks for that
      // before playing.
      this.taskFinishPlayer = MediaPlayer.create(DLApp.getAppContext(), R.raw.task_finish);
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    this.audioManager = ((AudioManager)DLApp.getAppContext().getSystemService("audio"));
    // Runs last so that the player and audio manager already exist when records are loaded.
    loadFromDatabase();
  }

  public void init()
  {
  }

  private synchronized void loadFromDatabase()
  {
    ApkDownloadInfo[] infos = DownloadInfoTable.getAllDownloadInfos();
    if (infos != null)
      for (ApkDownloadInfo info : infos)
      {
        if ((info != null) && (info.category == 3))
        {
          File file = new File(info.getFilePath());
          if (!file.exists())
          {
            // the downloaded file is gone, so the record is dropped
            removeInfo(info);
            continue;
          }
        }
        else if ((info != null) && (info.category == 0))
        {
          // A record still in category 0, which onTaskStart sets, is moved to category 2 on load.
          info.category = 2;
        }
        if (info != null)
        {
          this.infoById.put(info.apkMd5, info);
          this.infoByUrl.put(info.packageName, info);
          this.allInfos.add(info);
          // Registers this manager for callbacks on the record's key, so onTask* events for it
          // reach this class.
          FileDownload.registerObserver(info.packageName, this);
          classifyInfo(info);
        }
      }
  }

  private void classifyInfo(ApkDownloadInfo info)
  {
    String key = info.packageName;
    // Categories 5, 7, 3, 6, 999 and 11 go to the active group and all others go to the idle
    // group. For example, a record in category 2 is taken out of the active map and list and put
    // at the head of the idle list.
    if ((info.getCategory() != 5) && (info.getCategory() != 7) && (info.getCategory() != 3) && (info.getCategory() != 6) && (info.getCategory() != 999) && (info.getCategory() != 11))
    {
      this.activeInfoByUrl.remove(key);
      this.activeInfos.remove(info);
      if (!this.idleInfoByUrl.containsKey(key))
      {
        this.idleInfoByUrl.put(key, info);
        // Inserted at index 0 so the newest classified record comes first; the containsKey check
        // keeps a second call from adding it twice.
        this.idleInfos.add(0, info);
      }
    }
    else
    {
      if (!this.activeInfoByUrl.containsKey(key))
      {
        this.activeInfoByUrl.put(key, info);
        this.activeInfos.add(0, info);
      }
      this.idleInfoByUrl.remove(key);
      this.idleInfos.remove(info);
    }
  }

  public void addInfo(ApkDownloadInfo info)
  {
    // The contains check stops a repeated add from inserting a second database row or registering
    // the observer twice.
    if ((info != null) && (!this.allInfos.contains(info)))
    {
      this.infoById.put(info.apkMd5, info);
      this.infoByUrl.put(info.packageName, info);
      this.allInfos.add(info);
      DownloadInfoTable.insertDownloadInfo(info);
      FileDownload.registerObserver(info.packageName, this);
      classifyInfo(info);
    }
  }

  public int countFinished()
  {
    int count = 0;
    if (this.allInfos != null)
    {
      for (Object item : this.allInfos)
      {
        ApkDownloadInfo info = (ApkDownloadInfo)item;
        // Counts records whose category is 1 or 0.
        if ((info.getCategory() == 1) || (info.getCategory() == 0))
          count++;
      }
    }
    return count;
  }

  /**
   * Synchronized on this manager, the same lock as loadFromDatabase, which calls it for records
   * whose file is gone.
   */
  public synchronized void removeInfo(ApkDownloadInfo info)
  {
    if (info != null)
    {
      RLog.debug("Jdoe", "remove1:" + this.infoById.remove(info.apkMd5));
      this.infoByUrl.remove(info.packageName);
      Boolean.valueOf(this.allInfos.remove(info));
      Object removed = this.activeInfoByUrl.remove(info.packageName);
      this.activeInfos.remove(info);
      RLog.debug("Jdoe", "remove2:" + removed + " key:" + info.packageName);
      removed = this.idleInfoByUrl.remove(info.packageName);
      this.idleInfos.remove(info);
      RLog.debug("Jdoe", "remove3:" + removed);
      removed = info.packageName;
      DownloadInfoTable.deleteDownloadInfo((String)removed);
      // Category 999 is set after the row is deleted, so Handlers that receive message 1101 see
      // the record already removed.
      info.category = 999;
      sendInfoMessage(1101, 0, 0, info);
    }
  }

  public void notifyInfoChanged(ApkDownloadInfo info)
  {
    // The save runs as a posted task rather than on the callback thread.
    if (info != null)
      DLApp.post(new SaveDownloadInfoTask(this, info));
  }

  public String getUrlById(String id)
  {
    ApkDownloadInfo info = (ApkDownloadInfo)this.infoById.get(id);
    // Returns an empty string, not null, when no record has that id.
    return info != null ? info.packageName : "";
  }

  public ApkDownloadInfo getInfoByUrl(String url)
  {
    return (ApkDownloadInfo)this.infoByUrl.get(url);
  }

  public ApkDownloadInfo getInfoById(String id)
  {
    return (ApkDownloadInfo)this.infoById.get(id);
  }

  public static final ApkDownloadInfoDataManager getInstance()
  {
    return instance;
  }

  public List getAllInfos()
  {
    // Returns a copy, so callers may iterate or change it without touching the registry.
    return new ArrayList(this.allInfos);
  }

  public void addHandler(Handler handler)
  {
    if ((handler != null) && (this.handlers != null) && (!this.handlers.contains(handler)))
      this.handlers.add(handler);
  }

  public void removeHandler(Handler handler)
  {
    if (handler != null)
      this.handlers.remove(handler);
  }

  public void checkOutdatedVersions()
  {
    List infos = this.allInfos;
    if (infos != null)
      for (int i = 0; i < infos.size(); i++)
      {
        ApkDownloadInfo info = (ApkDownloadInfo)infos.get(i);
        // Only records with downloadType 0 in category 5 are checked. If the APK is not installed,
        // or its installed mVersionCode is below info.status, the record is set to category 3.
        if (info.downloadType == 0)
        {
          AllApkInfo apkInfo = MainLogicCtrl.apkInstalled.getApkInfo(info.apkMd5);
          switch (info.getCategory())
          {
          case 5:
            if ((apkInfo != null) && (apkInfo.mVersionCode >= info.status))
              break;
            setInfoStatus(info.packageName, 3);
            break;
          default:
            break;
          }
        }
      }
  }

  public ApkDownloadInfo getInfoByIdAndVersion(String id, int version)
  {
    ApkDownloadInfo info = null;
    if ((id != null) && (id.length() != 0))
    {
      info = (ApkDownloadInfo)this.infoById.get(id);
      // A record is returned only if its status equals the version asked for, for example id found
      // with status 12 and version 12; with version 13 the result is null.
      if ((info == null) || (info.status != version))
        info = null;
    }
    return info;
  }

  public void setInfoStatus(String url, int status)
  {
    ApkDownloadInfo info = (ApkDownloadInfo)this.infoByUrl.get(url);
    // Nothing is saved when the category is already the requested one.
    if ((info != null) && (info.getCategory() != status))
    {
      info.withCategory(status);
      DLApp.post(new SaveDownloadInfoAsyncTask(this, info));
    }
  }

  public void sendInfoMessage(int what, int total, int current, ApkDownloadInfo info)
  {
    if (info != null)
    {
      // Every message rewrites retryCount with the downloaded byte count and totalSize with the
      // total, so updateSpeed and mergePatch read those fields as byte counters.
      info.retryCount = current;
      info.totalSize = total;
      for (Object item : this.handlers)
      {
        Handler handler = (Handler)item;
        if (handler != null)
        {
          // Obtaining the Message with the Handler sets it as the target; each Handler gets its
          // own Message object.
          Message message = Message.obtain(handler);
          message.what = what;
          message.arg1 = total;
          message.arg2 = current;
          message.obj = info;
          handler.sendMessage(message);
        }
      }
    }
  }

  @Override
  public void onTaskStart(Task task)
  {
    DownloadTask downloadTask = (DownloadTask)task;
    ApkDownloadInfo info = getInfoByUrl(task.getUrl());
    if (info != null)
    {
      info.category = 0;
      // Builds the file path from the task's save directory and file name, and later steps read
      // this path.
      info.filePath = (downloadTask.getSaveDir() + "/" + downloadTask.getFileName());
      sendInfoMessage(1101, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
      notifyInfoChanged(info);
    }
  }

  @Override
  public void onTaskResume(Task task)
  {
    DownloadTask downloadTask = (DownloadTask)task;
    ApkDownloadInfo info = getInfoByUrl(task.getUrl());
    if (info != null)
    {
      info.category = 1;
      info.startTime = System.currentTimeMillis();
      info.lastSpeedTime = info.startTime;
      // Resets the speed baseline at resume, so bytes downloaded before the pause do not count
      // toward the first speed sample.
      info.lastSpeedBytes = info.retryCount;
      sendInfoMessage(1101, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
    }
  }

  @Override
  public void onTaskUpdate(Task task)
  {
    DownloadTask downloadTask = (DownloadTask)task;
    ApkDownloadInfo info = getInfoByUrl(task.getUrl());
    if (info != null)
    {
      updateSpeed(info);
      // Message 1101 is sent only on the first update after a category change, while message 1100
      // is sent on every update.
      if (info.category != 1)
      {
        info.category = 1;
        sendInfoMessage(1101, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
      }
      sendInfoMessage(1100, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
    }
  }

  // recomputes the speed in bytes per second at most once a second
  private void updateSpeed(ApkDownloadInfo info)
  {
    long now = System.currentTimeMillis();
    // updateSpeed runs before this update's sendInfoMessage, so retryCount still holds the
    // previous update's byte count.
    long elapsed = now - info.lastSpeedTime;
    if (elapsed >= 1000L)
    {
      // Example: 300000 bytes now, 100000 at the last sample and 2000 ms elapsed give 200000 ×
      // 1000 / 2000 = 100000 bytes per second. A negative result leaves the old speed in place.
      long speed = (info.retryCount - info.lastSpeedBytes) * 1000L / elapsed;
      if (speed >= 0L)
        info.speed = (int) speed;
      info.lastSpeedTime = now;
      info.lastSpeedBytes = info.retryCount;
    }
  }

  @Override
  public void onTaskFinished(Task task)
  {
    ApkDownloadInfo info = getInfoByUrl(task.getUrl());
    if (info != null)
    {
      info.category = 3;
      DownloadTask downloadTask = (DownloadTask)task;
      sendInfoMessage(1100, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
      notifyInfoChanged(info);
      // Of the task callbacks, only this one reclassifies the record, so a finished download moves
      // into the active group.
      classifyInfo(info);
      handleFinish(info, (DownloadTask)task);
    }
  }

  private void handleFinish(ApkDownloadInfo info, DownloadTask task)
  {
    // result stays 0 for a download that is not a patch, so it goes straight to sound and install.
    int result = 0;
    if ((info != null) && (info.isPatch))
      result = mergePatch(info);
    sendInfoMessage(1101, (int)task.getTotalSize(), (int)task.getDownloadedSize(), info);
    if (result == 0)
    {
      if ((DataManager.getInstance().isSoundDownloadAuto()) && (this.taskFinishPlayer != null) && (!this.taskFinishPlayer.isPlaying()))
      {
        int ringerMode = this.audioManager.getRingerMode();
        // no sound in silent or vibrate mode
        if ((ringerMode != 0) && (ringerMode != 1))
          this.taskFinishPlayer.start();
      }
      // After a successful patch merge, getFilePath returns the merged APK, so that file is
      // installed instead of the patch.
      TContext.installLocalApk(info.getFilePath());
    }
  }

  private int mergePatch(ApkDownloadInfo info)
  {
    int result = 0;
    if ((info != null) && (info.isPatch))
    {
      // Category 8 is set and sent before the merge starts, so Handlers see the state while the
      // merge runs.
      info.category = 8;
      sendInfoMessage(1101, info.totalSize, info.retryCount, info);
      int dotIndex = info.getFilePath().lastIndexOf(".");
      // Example: the path /sd/a.apk has its last dot at index 6, giving /sd/anewmerge.apk. A path
      // with no dot gives just newmerge.apk.
      int end = dotIndex == -1 ? 0 : dotIndex;
      info.mergedApkPath = (info.getFilePath().substring(0, end) + "newmerge.apk");
      if (info.patchType == 1)
      {
        RLog.verbose("PatchUpdate", info.appName + ", 准备合成新包");
        RLog.infoStart("Merge", "do patch" + info.appName);
        try
        {
          // A Throwable from the merge is mapped to result -1, which counts as a failure below.
          result = GameModel.gamePatch(info.localApkPath, info.mergedApkPath, info.getFilePath());
        }
        catch (Throwable e)
        {
          e.printStackTrace();
          result = -1;
        }
        // 17 means out of memory: free memory and merge once more
        if (result == 17)
        {
          RLog.verbose("PatchUpdate", "内存不足, 清理内存");
          Tools.clearAllProcess(DLApp.getAppContext());
          try
          {
            // A short pause after clearing processes before the single retry; an interrupt only
            // cuts the pause short.
            Thread.sleep(100L);
          }
          catch (InterruptedException e)
          {
            e.printStackTrace();
          }
          RLog.verbose("PatchUpdate", "内存清理结束, 再次合成");
          RLog.infoStart("Merge", "do patch again" + info.appName);
          try
          {
            result = GameModel.gamePatch(info.localApkPath, info.mergedApkPath, info.getFilePath());
          }
          catch (Throwable e)
          {
            e.printStackTrace();
            result = -1;
          }
          RLog.verbose("PatchUpdate", "再次合成结束, 返回码:" + result + "(0:成功, 17:内存不足");
          RLog.infoStart("Merge", "do patch done" + info.appName);
        }
        // After a successful merge the file path points at the merged apk, so TContext.installLocalApk
        // uses that file.
        if (result == 0)
          info.setFilePath(info.mergedApkPath);
        if (result == 0)
        {
          setInfoStatus(info.packageName, 3);
        }
        else
        {
          setInfoStatus(info.packageName, 9);
          // Only a failed merge calls this; a successful merge sets category 3 instead.
          recordPatchAttempt(info);
        }
      }
    }
    return result;
  }

  public void recordPatchAttempt(ApkDownloadInfo info)
  {
    info.failCount += 1;
    DLApp.post(new SaveApkInfoTask(this, info));
    // On the second failure, with failCount at 2, the update is switched off patch mode and the
    // full package is downloaded again, but only if the update info is known and is still a patch
    // update.
    if (info.failCount >= 2)
    {
      SoftUpdateInfo updateInfo = MainLogicCtrl.apkUpdate.getSoftUpdateInfo(info.apkMd5);
      if ((updateInfo != null) && (updateInfo.mIsPatchUpdate))
      {
        updateInfo.mIsPatchUpdate = false;
        MainLogicCtrl.download.redownload(info);
      }
    }
  }

  @Override
  public void onTaskFailed(Task task)
  {
    ApkDownloadInfo info = getInfoByUrl(task.getUrl());
    if (info != null)
    {
      // Task status 5 or 4 maps to category 4, and 7 or 6 maps to category 2; any other status
      // leaves the category as it was, though the record is still saved and announced.
      if ((task.status == 5) || (task.status == 4))
      {
        info.category = 4;
      }
      else if (task.status == 7)
      {
        info.category = 2;
      }
      else if (task.status == 6)
      {
        info.category = 2;
      }
      DownloadTask downloadTask = (DownloadTask)task;
      notifyInfoChanged(info);
      sendInfoMessage(1101, (int)downloadTask.getTotalSize(), (int)downloadTask.getDownloadedSize(), info);
    }
  }

  @Override
  public void onTaskCancelled(Task task)
  {
  }

  public List getActiveList()
  {
    // Both list getters return copies of the synchronized lists.
    return new ArrayList(this.activeInfos);
  }

  public List getIdleList()
  {
    return new ArrayList(this.idleInfos);
  }
}
