/*
 * Keeps a short history of which of the app's activities were most recently shown, so the push
 * code can tell which screen is on top. Each resume appends the activity's class name to the
 * shared PushManager.recentActivities list. Each stop either removes that activity or, once the
 * app has left the foreground, empties the whole list.
 */
package com.tencent.gamejoy.business.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.push.PushActivity;

/**
 * 生命周期回调实现类
 * 
 */
final class PushLifecycleCallbacks implements BaseApplication.ActivityLifecycleCallbacks
{
	@Override
	public void onActivityCreated(final Activity activity, Bundle savedInstanceState)
	{
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState)
	{

	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		String topActivityName = PushManager.getTopActivity();
		String newCmpName = activity.getComponentName().getClassName();
		// Splash and push-landing screens are never recorded, and resuming the current top again
		// is skipped so the same name is not appended twice in a row.
		if (!(newCmpName.equals(SplashActivity.class.getName())) && !(newCmpName.equals(PushActivity.class.getName()))
				&& !(newCmpName.equals(topActivityName)))
		{
			// At most three names are kept. With [A, B, C] stored, resuming D drops A and leaves
			// [B, C, D].
			if (PushManager.recentActivities.size() == 3)
			{
				PushManager.recentActivities.remove(0);
			}
			PushManager.recentActivities.add(newCmpName);
		}
	}

	@Override
	public void onActivityPaused(Activity activity)
	{

	}

	@Override
	public void onActivityStopped(Activity activity)
	{
		String foregroundCmpName = PushManager.getForegroundActivityName(activity);
		// An empty name means the top task belongs to another package, so the app is in the
		// background and the whole history is discarded.
		if (!TextUtils.isEmpty(foregroundCmpName))
		{
			for (String recentActivity : PushManager.recentActivities)
			{
				if (recentActivity.equals(activity.getComponentName().getClassName()))
				{
					PushManager.recentActivities.remove(recentActivity);
					// Leaving the loop right after the removal keeps the for-each from iterating a
					// modified list, which would throw ConcurrentModificationException.
					break;
				}
			}
		} else
		{
			PushManager.recentActivities.clear();
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{

	}

	@Override
	public void onActivityFinished(Activity activity)
	{

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{

	}
}
