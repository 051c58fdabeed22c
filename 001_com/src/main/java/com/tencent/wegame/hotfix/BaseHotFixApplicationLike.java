/*
 * A Tinker application delegate that wires Bugly crash reporting and hot patching into app start.
 * onBaseContextAttached runs first: it installs MultiDex, sets a default uncaught-exception
 * handler that logs and kills the process, registers itself as the patch listener and installs
 * Tinker. onCreate then marks the device for development when a flag file exists. It builds a
 * crash-report strategy through the overridable initBuglyUserStrategy, starts Bugly, and stores
 * the default handler then in place for subclasses.
 */
package com.tencent.wegame.hotfix;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.io.File;

public class BaseHotFixApplicationLike extends DefaultApplicationLike implements BetaPatchListener {
  public static final String TAG = "HotFixApplicationLike";
  /**
   * Returned by getUncaughtExceptionHandler, and null until onCreate runs.
   */
  private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
  private CrashReport.UserStrategy userStrategy;

  public BaseHotFixApplicationLike(Application application, int tinkerFlags,
                                   boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                                   long applicationStartMillisTime, Intent tinkerResultIntent) {
    super(application, tinkerFlags, tinkerLoadVerifyFlag,
        applicationStartElapsedTime, applicationStartMillisTime,
        tinkerResultIntent);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    //是否是开发设备
    try {
      // Without emulated external storage, sdcard is null and File resolves the flag name as a
      // relative path. Any exception skips the development-device call and is only printed.
      String sdcard = Environment.isExternalStorageEmulated()?
          Environment.getExternalStorageDirectory().getAbsolutePath() : null;
      File devFlag = new File(sdcard, "bugly_dev_flag");
      Bugly.setIsDevelopmentDevice(getApplication(), devFlag.exists());
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Kept in a field so subclasses can read it through getUserStrategy after Bugly starts.
    userStrategy = new CrashReport.UserStrategy(getApplication());
    initBuglyUserStrategy(userStrategy);
    Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, userStrategy);

    Log.i(TAG, "DefaultUncaughtExceptionHandler" + Thread.getDefaultUncaughtExceptionHandler());
    // Captures whatever default handler is in place after Bugly.init, possibly the one set
    // in onBaseContextAttached.
    uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
  }

  protected Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
    return uncaughtExceptionHandler;
  }

  protected CrashReport.UserStrategy getUserStrategy() {
    return userStrategy;
  }

  @TargetApi(14)
  @Override
  public void onBaseContextAttached(Context base) {
    super.onBaseContextAttached(base);
    // Runs in the base-context hook so secondary dex files are available before other application
    // code loads.
    MultiDex.install(base);
    //重写Thread.UncaughtExceptionHandler 跳过框架的异常处理
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "Uncaught exception in thread " + t.getName(), e);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
      }
    });

    //监听补丁事件并安装tinker
    Beta.betaPatchListener = this;
    Beta.installTinker(this);
  }

  @TargetApi(14)
  public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
    getApplication().registerActivityLifecycleCallbacks(callbacks);
  }

  protected void initBuglyUserStrategy(CrashReport.UserStrategy strategy) {
    // Joins two parts with a dash: prefix "1.2" and suffix "3" give version "1.2-3". Subclasses
    // can override this method to change the strategy before Bugly.init receives it.
    strategy.setAppVersion(TinkerUtils.getAppVersionPrefix(getApplication()) + "-" + TinkerUtils.getAppVersionSuffix(getApplication()));
    strategy.setAppChannel("defaultChannel");
    strategy.setCrashHandleCallback(null);
  }

  @Override
  public void onPatchReceived(String patchFileUrl) {

  }

  @Override
  public void onDownloadReceived(long savedLength, long totalLength) {

  }

  @Override
  public void onDownloadSuccess(String msg) {

  }

  @Override
  public void onDownloadFailure(String msg) {

  }

  @Override
  public void onApplySuccess(String msg) {

  }

  @Override
  public void onApplyFailure(String msg) {

  }

  @Override
  public void onPatchRollback() {

  }
}
