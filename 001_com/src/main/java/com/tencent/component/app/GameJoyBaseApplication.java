/*
 * Adds a foreground/background flag on top of BaseApplication's listener dispatch. An activity
 * resume while the flag is set calls enterForeground, and any other resume in the main process
 * calls onResumeInForeground. Each finished activity calls enterBackground. Subclasses react
 * through the empty onEnterBackground, onEnterForeground and onResumeInForeground hooks.
 * Registering and unregistering the screen receiver, and every flag change, happen only in the
 * main process.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.component.ComponentInitializer;
import com.tencent.component.utils.ProcessUtils;
import com.tencent.component.utils.log.LogUtil;

public class GameJoyBaseApplication extends BaseApplication
{
  /**
   * Read and written only through the synchronized accessors, which lock on the application
   * object.
   */
  private boolean inBackground = false;

  private BroadcastReceiver screenReceiver = new ScreenReceiver(this);

  @Override
  public void onCreate()
  {
    super.onCreate();
    ComponentInitializer.initialize(this);
    // The receiver is registered only here and unregistered in onTerminate under the same
    // main-process test, so the two calls stay paired.
    if(ProcessUtils.isMainProcess(this)) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      filter.addAction(Intent.ACTION_SCREEN_ON);
      registerReceiver(screenReceiver, filter);
    }

  }

  @Override
  public void onTerminate()
  {
    super.onTerminate();
    if(ProcessUtils.isMainProcess(this)) {
      unregisterReceiver(screenReceiver);
    }
  }

  @Override
  void dispatchActivityResumed(Activity activity)
  {
    super.dispatchActivityResumed(activity);
    // Other processes still get the listener dispatch from super but neither hook.
    if (ProcessUtils.isMainProcess(this) && isInBackground()) {
      LogUtil.i("GameJoyBaseApplication", activity.toString());
      enterForeground(activity);
    } else if (ProcessUtils.isMainProcess(this)) {
      LogUtil.i("GameJoyBaseApplication", "activity resume:" + activity.toString());
      onResumeInForeground(activity);
    }
  }

  @Override
  void dispatchActivityFinished(Activity activity)
  {
    super.dispatchActivityFinished(activity);
    LogUtil.i("GameJoyBaseApplication", activity.toString());
    enterBackground();
  }

  public synchronized void setInBackground(boolean inBackground) {
    this.inBackground = inBackground;
  }

  public synchronized boolean isInBackground() {
    return inBackground;
  }

  public void enterBackground() {
    LogUtil.i("GameJoyBaseApplication", "applicationEnterBackground");
    if (!ProcessUtils.isMainProcess(this)) {
      return;
    }
    // Only the first switch from foreground fires onEnterBackground. Later finishes while the flag
    // is already set do nothing until a resume clears it.
    if (!isInBackground()) {
      setInBackground(true);
      onEnterBackground();
    }
  }

  protected void onEnterBackground() {
  }

  protected void enterForeground(Activity activity) {
    LogUtil.i("GameJoyBaseApplication", "applicationEnterForeground");
    setInBackground(false);
    onEnterForeground(activity);
  }

  protected void onEnterForeground(Activity activity) {
  }

  protected void onResumeInForeground(Activity activity) {
  }

}
