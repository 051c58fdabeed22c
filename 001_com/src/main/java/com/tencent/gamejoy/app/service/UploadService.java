/*
 * Service that takes video-upload intents and queues each upload with GameJoyUploadManager.
 * onStartCommand copies the intent extras into fields, then does one of three things: sends the
 * user to login, asks the server whether the sharing account matches the logged-in one, or uploads
 * at once. The helper observer, handler and click listeners read these fields again later.
 * resetUploadParams clears them once an upload after login has started.
 */
package com.tencent.gamejoy.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.upload.VideoUploadTask;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;

public class UploadService
  extends Service
{
  /**
   * A single instance, so the observer registered in launchLogin is the same one the login
   * observer later removes from EventCenter.
   */
  Observer loginObserver = new UploadLoginObserver(this);
  String gamePackageName = null;
  protected Handler uploadHandler = new UploadHandler(this);
  String videoPath = null;
  long shareSybId = 0L;
  String videoDesc = null;
  /**
   * Passed to startUpload as showToast. With the default of true the toast appears unless the
   * intent says otherwise.
   */
  boolean comFromQmi = true;

  final void resetUploadParams()
  {
    this.shareSybId = 0L;
    this.videoPath = null;
    this.gamePackageName = null;
    this.videoDesc = null;
  }

  /**
   * Does nothing for a null path or package, or for a path inside the app's data directory.
   * Otherwise it queues a VideoUploadTask on the upload manager of the logged-in account.
   */
  final void startUpload(String uploadFilePath, String packageName, String desc, boolean showToast)
  {
    if ((uploadFilePath == null) || (packageName == null))
      return;
    if (isInAppDataDir(uploadFilePath))
    {
      LogUtil.d("UploadService", "startUpload rejected " + uploadFilePath);
      return;
    }
    GameJoyUploadManager manager = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getSybId());
    VideoUploadTask task = new VideoUploadTask();
    task.gamePackageName = packageName;
    task.description = desc;
    task.uploadFilePath = uploadFilePath;
    manager.addTask(task);
    // Duration 1 is Toast.LENGTH_LONG.
    if (showToast)
      Toast.makeText(this, "视频上传中，可以打开手游宝进行管理", 1).show();
    LogUtil.d("UploadService", "startUpload " + uploadFilePath);
  }

  /**
   * Compares canonical paths, so ".." segments are resolved first. With data dir /data/data/app,
   * the path "/data/data/app/../app/x" counts as inside. The path "/data/data/app2/x" does not,
   * because the separator is appended before the prefix test.
   */
  private boolean isInAppDataDir(String path)
  {
    try
    {
      String filePath = new File(path).getCanonicalPath();
      String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
      return filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator);
    }
    catch (IOException e)
    {
      // If either path cannot be resolved, the file counts as inside, so startUpload rejects it.
      return true;
    }
  }

  public IBinder onBind(Intent intent)
  {
    return null;
  }

  public void onCreate()
  {
    LogUtil.d("UploadService", "conreate");
    super.onCreate();
  }

  @Deprecated
  public void onStart(Intent intent, int startId)
  {
    LogUtil.d("UploadService", "onStart");
    super.onStart(intent, startId);
  }

  public int onStartCommand(Intent intent, int flags, int startId)
  {
    if (intent == null)
      return super.onStartCommand(intent, flags, startId);
    String action = intent.getAction();
    LogUtil.d("UploadService", "onStartCommand" + action);
    Bundle extras = intent.getExtras();
    // Fields are overwritten only when extras exist; otherwise the earlier values stay.
    if (extras != null)
    {
      this.shareSybId = extras.getLong("share_sybid");
      this.videoPath = extras.getString("video_path");
      this.gamePackageName = extras.getString("game_package_name");
      this.videoDesc = extras.getString("video_desc");
      this.comFromQmi = extras.getBoolean("com_from_qmi", true);
    }
    // Without a login no upload is tried here. The observer registered in launchLogin starts the
    // upload once login succeeds.
    if (("com.tencent.gamejoy.UPLOAD".equals(action)) && (!MainLogicCtrl.sybLoginManager.isLoggedIn()))
    {
      launchLogin(this.shareSybId);
      return super.onStartCommand(intent, flags, startId);
    }
    if (("com.tencent.gamejoy.UPLOAD".equals(action)) && (extras != null))
    {
      // A zero or negative sharing id means there is no account to match, so the upload starts
      // directly.
      if (this.shareSybId <= 0L)
      {
        startUpload(this.videoPath, this.gamePackageName, this.videoDesc, this.comFromQmi);
        return super.onStartCommand(intent, flags, startId);
      }
      // The sharing account differs from the logged-in one; ask the server whether both are the same user
      if (this.shareSybId != MainLogicCtrl.sybLoginManager.getSybId())
      {
        MainLogicCtrl.protocolSend.checkSameUser(this.uploadHandler, this.shareSybId);
        return super.onStartCommand(intent, flags, startId);
      }
      startUpload(this.videoPath, this.gamePackageName, this.videoDesc, this.comFromQmi);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  final void showRetryDialog()
  {
    // UploadLoginClickListener restarts login and UploadClickListener uploads with the stored
    // fields.
    UIToolsAssitant.dialogHelper.showSwitchAccountDialog(this, new UploadLoginClickListener(this), new UploadClickListener(this));
  }

  final void launchLogin(long sybId)
  {
    // Registered before the login screen opens, so the success event that triggers startUpload is
    // not missed.
    EventCenter.getInstance().addUIObserver(this.loginObserver, "syblogin", 1);
    Intent intent = new Intent();
    intent.setAction("com.tencent.gamejoy.ACTION_LOGIN_REQUEST");
    intent.putExtra("COME_FROM_QMI", true);
    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
    // Service context.
    intent.setFlags(268435456);
    intent.putExtra("share_sybid", sybId);
    startActivity(intent);
  }
}
