/*
 * Measures how long each activity lifecycle step takes, using the before and after hooks of
 * ActivityLifeCycleTracker. Each before hook stores the current time in the map for that step,
 * keyed by the activity's hashCode; the matching after hook reads it back, logs the elapsed
 * milliseconds and shows a toast when it exceeds 350 ms. register must be called on the singleton
 * so the tracker is initialised and delivers callbacks; until then nothing is timed.
 */
package com.tencent.gamejoy.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.component.utils.ActivityLifeCycleTracker;

import java.util.HashMap;

public class ActivityLifeCycleTimeUseTracker extends ActivityLifeCycleTracker.EnhanceActivityLifeCycleCallback {

	/**
	 * volatile so the double-checked lock in getInstance never hands out a partly built object to
	 * another thread.
	 */
	private static volatile ActivityLifeCycleTimeUseTracker instance;

	/**
	 * One map per step so a nested or overlapping step cannot overwrite another step's start time;
	 * entries are replaced on the next call for the same activity and never removed.
	 */
	private HashMap<Integer, Long> createTimes;
	private HashMap<Integer, Long> destroyTimes;
	private HashMap<Integer, Long> newIntentTimes;
	private HashMap<Integer, Long> pauseTimes;
	private HashMap<Integer, Long> resumeTimes;
	private HashMap<Integer, Long> startTimes;
	private HashMap<Integer, Long> stopTimes;

	private ActivityLifeCycleTimeUseTracker() {
		createTimes = new HashMap<Integer, Long>();
		destroyTimes = new HashMap<Integer, Long>();
		newIntentTimes = new HashMap<Integer, Long>();
		pauseTimes = new HashMap<Integer, Long>();
		resumeTimes = new HashMap<Integer, Long>();
		startTimes = new HashMap<Integer, Long>();
		stopTimes = new HashMap<Integer, Long>();
	}

	/**
	 * The outer check skips locking once the instance exists; the inner check stops two threads
	 * that both saw null from creating two instances.
	 */
	public static ActivityLifeCycleTimeUseTracker getInstance() {
		if (instance == null) {
			synchronized (ActivityLifeCycleTimeUseTracker.class) {
				if (instance == null) {
					instance = new ActivityLifeCycleTimeUseTracker();
				}
			}
		}
		return instance;
	}
	
	public void register() {
		ActivityLifeCycleTracker.getInstance().init();
		ActivityLifeCycleTracker.getInstance().registerCallback(this);
	}

	/**
	 * Keyed by hashCode, so two live activities with equal hash codes share one entry; a null
	 * activity is ignored.
	 */
	private void recordTime(HashMap<Integer, Long> hashMap, Activity activity) {
		if (activity != null) {
			int id = activity.hashCode();
			hashMap.put(id, Long.valueOf(System.currentTimeMillis()));
		}
	}

	/**
	 * With no stored start the after hook logs nothing. Example: stored 1000, now 1400, giving 400
	 * ms, which is above 350, so a toast and a log line appear. The log reads the clock again, so
	 * its figure can be slightly larger than the toast's.
	 */
	private void logUseTime(HashMap<Integer, Long> hashMap, Activity activity, String key) {
		if (activity != null) {
			int id = activity.hashCode();
			Long createTime = hashMap.get(id);
			if (createTime != null) {
				long activityUseTime = System.currentTimeMillis() - createTime.longValue();
				// Strictly greater: exactly 350 ms produces only the log line.
				if (activityUseTime > 350l) {
					Toast.makeText(DLApp.getAppContext(), "activity:" + activity.getComponentName().getShortClassName()
							+ " " + key + " used " + activityUseTime + "ms", Toast.LENGTH_SHORT).show();
				}
				Log.i("Gamejoy.Performace", key + "  activity: " + id + " classname:"
						+ activity.getComponentName().getShortClassName() + " use time: "
						+ (System.currentTimeMillis() - createTime.longValue()));
			}
		}
	}
	
	@Override
	public void beforeActivityCreated(Activity activity, Bundle savedInstanceState) {
		super.beforeActivityCreated(activity, savedInstanceState);
		// The start is taken after the superclass hook, so its own work is not counted.
		recordTime(createTimes, activity);
	}

	@Override
	public void afterActivityCreated(Activity activity, Bundle savedInstanceState) {
		super.afterActivityCreated(activity, savedInstanceState);
		logUseTime(createTimes, activity, "onActivityCreate");
	}

	@Override
	public void beforeActivityDestroyed(Activity activity) {
		super.beforeActivityDestroyed(activity);
		recordTime(destroyTimes, activity);
	}

	@Override
	public void afterActivityDestroyed(Activity activity) {
		super.afterActivityDestroyed(activity);
		logUseTime(destroyTimes, activity, "onActivityDestroy");
	}

	@Override
	public void beforeActivityNewIntent(Activity activity, Intent intent) {
		super.beforeActivityNewIntent(activity, intent);
		recordTime(newIntentTimes, activity);
	}

	@Override
	public void afterActivityNewIntent(Activity activity, Intent intent) {
		super.afterActivityNewIntent(activity, intent);
		logUseTime(newIntentTimes, activity, "onActivityNewIntent");
	}

	@Override
	public void beforeActivityPaused(Activity activity) {
		super.beforeActivityPaused(activity);
		recordTime(pauseTimes, activity);
	}

	@Override
	public void afterActivityPaused(Activity activity) {
		super.afterActivityPaused(activity);
		logUseTime(pauseTimes, activity, "onActivityPause");
	}

	@Override
	public void beforeActivityResumed(Activity activity) {
		super.beforeActivityResumed(activity);
		recordTime(resumeTimes, activity);
	}

	@Override
	public void afterActivityResumed(Activity activity) {
		super.afterActivityResumed(activity);
		logUseTime(resumeTimes, activity, "onActivityResume");
	}

	@Override
	public void beforeActivityStarted(Activity activity) {
		super.beforeActivityStarted(activity);
		recordTime(startTimes, activity);
	}
	
	@Override
	public void afterActivityStarted(Activity activity) {
		super.afterActivityStarted(activity);
		logUseTime(startTimes, activity, "onActivityStart");
	}

	@Override
	public void beforeActivityStopped(Activity activity) {
		super.beforeActivityStopped(activity);
		recordTime(stopTimes, activity);
	}

	@Override
	public void afterActivityStopped(Activity activity) {
		super.afterActivityStopped(activity);
		logUseTime(stopTimes, activity, "onActivityStop");
	}

}
