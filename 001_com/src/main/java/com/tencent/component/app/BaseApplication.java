/*
 * Keeps two lists of listeners, one for activity events and one for fragment events, and sends
 * each event to every registered listener. Listeners join and leave through the public add and
 * remove methods. The package-private dispatch methods copy the matching list under its lock, then
 * call each listener in that copy outside the lock, in the order the listeners were added. Each
 * list is guarded by synchronizing on the list itself, so registration can come from any thread
 * while a dispatch is running. The two nested interfaces declare no default bodies, so a listener
 * has to implement every event.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class BaseApplication extends Application
{
  /**
   * Registered activity listeners. The list object is the lock for every read and write. A
   * listener added twice stays in the list twice and is called twice for each event.
   */
  private final ArrayList<ActivityLifecycleCallbacks> activityCallbacks = new ArrayList();
  /**
   * Follows the same rules as the activity list, but holds fragment listeners. It has its own
   * lock, so activity and fragment registration never block each other.
   */
  private final ArrayList<FragmentLifecycleCallbacks> fragmentCallbacks = new ArrayList();

  /**
   * Appends to the end, so listeners are called in the order they were added. There is no null
   * check: a null entry would throw NullPointerException at the next dispatch of any activity
   * event.
   */
  public void addActivityCallback(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    synchronized (this.activityCallbacks)
    {
      this.activityCallbacks.add(paramActivityLifecycleCallbacks);
      return;
    }
  }

  /**
   * Removes only the first entry that is equal to the argument, so a listener added twice needs
   * two removals. Removing a listener that is not in the list does nothing. A dispatch already
   * running keeps using its copy, so a listener removed during that dispatch may still get that
   * one event.
   */
  public void removeActivityCallback(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    synchronized (this.activityCallbacks)
    {
      this.activityCallbacks.remove(paramActivityLifecycleCallbacks);
      return;
    }
  }

  void dispatchActivityCreated(Activity paramActivity, Bundle paramBundle)
  {
    // Dispatch works on a copy, so a listener may add or remove listeners inside its callback
    // without a ConcurrentModificationException, and no lock is held while listener code runs. If
    // a listener throws, the listeners after it in the copy are not called for this event.
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityCreated(paramActivity, paramBundle);
      }
  }

  void dispatchActivityStarted(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityStarted(paramActivity);
      }
  }

  void dispatchActivityResumed(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityResumed(paramActivity);
      }
  }

  void dispatchActivityPaused(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityPaused(paramActivity);
      }
  }

  void dispatchActivityStopped(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityStopped(paramActivity);
      }
  }

  void dispatchActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivitySaveInstanceState(paramActivity, paramBundle);
      }
  }

  void dispatchActivityDestroyed(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityDestroyed(paramActivity);
      }
  }

  /**
   * onActivityFinished has no platform callback behind it, so listeners hear it only when this
   * method is called. GameJoyBaseApplication overrides this method to mark the app as
   * backgrounded.
   */
  void dispatchActivityFinished(Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityFinished(paramActivity);
      }
  }

  void dispatchActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent)
  {
    Object[] arrayOfObject = snapshotActivityCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((ActivityLifecycleCallbacks)arrayOfObject[i]).onActivityResult(paramActivity, paramInt1, paramInt2, paramIntent);
      }
  }

  /**
   * The user left a BaseActivity (onUserLeaveHint). No listener method stands for it, so nothing
   * is dispatched here.
   */
  void onActivityUserLeaveHint(Activity paramActivity)
  {
  }

  /**
   * Returns null rather than an empty array when nothing is registered, so every caller checks for
   * null. Otherwise toArray returns a fresh array: with two listeners registered, the result has
   * length 2, and later add or remove calls do not change it.
   */
  private Object[] snapshotActivityCallbacks()
  {
    synchronized (this.activityCallbacks)
    {
      Object[] arrayOfObject = null;
      if (this.activityCallbacks.size() > 0)
        arrayOfObject = this.activityCallbacks.toArray();
      return arrayOfObject;
    }
  }

  public void addFragmentCallback(FragmentLifecycleCallbacks paramFragmentLifecycleCallbacks)
  {
    synchronized (this.fragmentCallbacks)
    {
      this.fragmentCallbacks.add(paramFragmentLifecycleCallbacks);
      return;
    }
  }

  public void removeFragmentCallback(FragmentLifecycleCallbacks paramFragmentLifecycleCallbacks)
  {
    synchronized (this.fragmentCallbacks)
    {
      this.fragmentCallbacks.remove(paramFragmentLifecycleCallbacks);
      return;
    }
  }

  /**
   * The fragment dispatchers work like the activity ones: take a copy, skip on null, then call
   * every listener in registration order.
   */
  void dispatchFragmentAttached(Fragment paramFragment, Activity paramActivity)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentAttached(paramFragment, paramActivity);
      }
  }

  void dispatchFragmentCreated(Fragment paramFragment, Bundle paramBundle)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentCreated(paramFragment, paramBundle);
      }
  }

  void dispatchFragmentStarted(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentStarted(paramFragment);
      }
  }

  void dispatchFragmentResumed(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentResumed(paramFragment);
      }
  }

  /**
   * The boolean is passed to each listener exactly as given.
   */
  void dispatchFragmentHiddenChanged(Fragment paramFragment, boolean paramBoolean)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentHiddenChanged(paramFragment, paramBoolean);
      }
  }

  void dispatchFragmentPaused(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentPaused(paramFragment);
      }
  }

  void dispatchFragmentStopped(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentStopped(paramFragment);
      }
  }

  void dispatchFragmentActivityCreated(Fragment paramFragment, Bundle paramBundle)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentActivityCreated(paramFragment, paramBundle);
      }
  }

  void dispatchFragmentDestroyed(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentDestroyed(paramFragment);
      }
  }

  void dispatchFragmentDetached(Fragment paramFragment)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentDetached(paramFragment);
      }
  }

  void dispatchFragmentActivityResult(Fragment paramFragment, int paramInt1, int paramInt2, Intent paramIntent)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentActivityResult(paramFragment, paramInt1, paramInt2, paramIntent);
      }
  }

  void dispatchFragmentSaveInstanceState(Fragment paramFragment, Bundle paramBundle)
  {
    Object[] arrayOfObject = snapshotFragmentCallbacks();
    if (arrayOfObject != null)
      for (int i = 0; i < arrayOfObject.length; i++)
      {
        ((FragmentLifecycleCallbacks)arrayOfObject[i]).onFragmentSaveInstanceState(paramFragment, paramBundle);
      }
  }

  /**
   * Has the same null-when-empty result as snapshotActivityCallbacks, but takes the copy under the
   * fragment list's lock.
   */
  private Object[] snapshotFragmentCallbacks()
  {
    synchronized (this.fragmentCallbacks)
    {
      Object[] arrayOfObject = null;
      if (this.fragmentCallbacks.size() > 0)
        arrayOfObject = this.fragmentCallbacks.toArray();
      return arrayOfObject;
    }
  }

  /**
   * Adds no setup of its own. Both listener lists are already built by their field initializers
   * before onCreate runs.
   */
  public void onCreate()
  {
    super.onCreate();
  }

  /**
   * onActivityFinished and onActivityResult have no counterpart in the platform's
   * Application.ActivityLifecycleCallbacks. They reach listeners only through
   * dispatchActivityFinished and dispatchActivityResult.
   */
  public static abstract interface ActivityLifecycleCallbacks
  {
    public abstract void onActivityCreated(Activity paramActivity, Bundle paramBundle);

    public abstract void onActivityStarted(Activity paramActivity);

    public abstract void onActivityResumed(Activity paramActivity);

    public abstract void onActivityPaused(Activity paramActivity);

    public abstract void onActivityStopped(Activity paramActivity);

    public abstract void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle);

    public abstract void onActivityDestroyed(Activity paramActivity);

    public abstract void onActivityFinished(Activity paramActivity);

    public abstract void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent);
  }

  /**
   * Takes the support-library Fragment type. Each event is delivered by the dispatch method with
   * the matching name.
   */
  public static abstract interface FragmentLifecycleCallbacks
  {
    public abstract void onFragmentAttached(Fragment paramFragment, Activity paramActivity);

    public abstract void onFragmentCreated(Fragment paramFragment, Bundle paramBundle);

    public abstract void onFragmentStarted(Fragment paramFragment);

    public abstract void onFragmentResumed(Fragment paramFragment);

    public abstract void onFragmentHiddenChanged(Fragment paramFragment, boolean paramBoolean);

    public abstract void onFragmentPaused(Fragment paramFragment);

    public abstract void onFragmentStopped(Fragment paramFragment);

    public abstract void onFragmentActivityCreated(Fragment paramFragment, Bundle paramBundle);

    public abstract void onFragmentDestroyed(Fragment paramFragment);

    public abstract void onFragmentDetached(Fragment paramFragment);

    public abstract void onFragmentActivityResult(Fragment paramFragment, int paramInt1, int paramInt2, Intent paramIntent);

    public abstract void onFragmentSaveInstanceState(Fragment paramFragment, Bundle paramBundle);
  }
}
