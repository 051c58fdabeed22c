/*
 * Measures this app's network traffic on Android and writes it to the log and to event reports.
 * Byte counts are kept as arrays of {tx, rx, mobile tx, mobile rx}, built from the app uid's
 * detail stats plus the device mobile counters. Each array is compared against an earlier baseline
 * with diff. Three paths use these arrays: foreground/background switches (VisibleSwitchObserver),
 * per-activity pause totals (ActivityConsumeCallbacks) and tagged thread spans
 * (beginThreadStats/endThreadStats). init must run before getInstance returns anything but null;
 * calling init again replaces the instance.
 */
package com.tencent.gamemgc.common.util.traffic;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.NetworkStats;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.debug.BaseActivityLifecycleCallbacks;
import com.tencent.gamemgc.common.util.observer.Observer;
import com.tencent.gamemgc.common.util.observer.impl.AppVisibleObservable;
import com.tencent.stat.StatConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

@TargetApi(14)
public class TrafficStatsManager {
	private static final String TAG = "TrafficStatsManager";
	private Application application;
	
	/**
	 * Set only by init; callers such as WrapRunnable must handle null before init.
	 */
	private static TrafficStatsManager instance;
	public static TrafficStatsManager getInstance() {
		return instance;
	}
	public static TrafficStatsManager init(Application application) {
		instance = new TrafficStatsManager(application);
		return instance;
	}

	/**
	 * Subtracts element by element over start's length, so stop must be at least as long. If
	 * either array is null, the result is null rather than an exception, and callers check for
	 * that.
	 */
	public static long[] diff(long[] start, long[] stop) {
		if (start == null || stop == null) {
			return null;
		}
		long[] result = new long[start.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = stop[i] - start[i];
		}
		return result;
	}
	
	/**
	 * Adds incr into dst in place. A null dst is a no-op, which keeps counts for untracked
	 * activities empty. incr must be non-null and at least as long as dst.
	 */
	public static void accumulate(long[] dst, long[] incr) {
		if (dst == null) {
			return;
		}
		for (int i = 0; i < dst.length; i++) {
			dst[i] += incr[i];
		}
	}
	
	// Returns {tx, rx} summed over all entries carrying the given thread stats tag.
	public static long[] sumStatsByTag(int tag, NetworkStats networkStats) {
		long[] result = { 0, 0 };
		if (networkStats != null) {
			NetworkStats.Entry entry = new NetworkStats.Entry();
			for (int i = 0; i < networkStats.size(); i++) {
				NetworkStats.Entry current = networkStats.getValues(i, entry);
				if (current.tag == tag) {
					result[0] += current.txBytes;
					result[1] += current.rxBytes;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the device-wide mobile {tx, rx} counters from TrafficStats; both arguments are
	 * ignored.
	 */
	public static long[] getMobileBytes(int uid, NetworkStats networkStats) {
		return new long[] { TrafficStats.getMobileTxBytes(), TrafficStats.getMobileRxBytes() };
	}
	
	// Returns {tx, rx} summed over all entries belonging to the given uid.
	public static long[] sumStatsByUid(int uid, NetworkStats networkStats) {
		long[] result = { 0, 0 };
		if (networkStats != null) {
			NetworkStats.Entry entry = new NetworkStats.Entry();
			for (int i = 0; i < networkStats.size(); i++) {
				NetworkStats.Entry current = networkStats.getValues(i, entry);
				if (current.uid == uid) {
					result[0] += current.txBytes;
					result[1] += current.rxBytes;
				}
			}
		}
		return result;
	}
	
	/**
	 * Same counters as getMobileBytes, taken at the moment of the call, so mobile figures are
	 * device totals and not just this uid.
	 */
	public static long[] getMobileBytesSnapshot(int uid, NetworkStats networkStats) {
		return new long[] { TrafficStats.getMobileTxBytes(), TrafficStats.getMobileRxBytes() };
	}
	
	/**
	 * threadSnapshots is created before the listeners are registered. Activity and visibility
	 * events can call back into this object as soon as registration returns.
	 */
	public TrafficStatsManager(Application application) {
		this.application = application;
		threadSnapshots = new SparseArray<TrafficStatsManager.ThreadStatsSnapshot>();
		loadUid(application);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			application.registerActivityLifecycleCallbacks(new ActivityConsumeCallbacks());
			AppVisibleObservable.getInstance().addObserver(new VisibleSwitchObserver());
		}
	}
	
	/**
	 * If the package lookup fails, uid keeps its default of 0, and every per-uid sum then filters
	 * on uid 0.
	 */
	private void loadUid(Application application) {
		try {
			PackageManager pm = application.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(application.getPackageName(),
					PackageManager.GET_META_DATA);
			uid = info.uid;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tracks traffic between visibility switches. fgTotal and bgTotal hold only the most recent
	 * completed interval; each switch replaces them and does not add to them.
	 */
	private class VisibleSwitchObserver implements Observer<Boolean> {
		long fgTotal[] = { 0, 0, 0, 0 };
		long bgTotal[] = { 0, 0, 0, 0 };
		long fgStart[] = { 0, 0, 0, 0 };
		long bgStart[] = { 0, 0, 0, 0 };
		boolean isFirst = true;
		@Override
		public void update(Boolean visible) {
			NetworkStats netWorkStats = getNetworkStats();
			long stats[] = sumStatsByUid(uid, netWorkStats);
			long mobile[] = getMobileBytesSnapshot(uid, netWorkStats);;
			{
				stats = new long[] { stats[0], stats[1], mobile[0], mobile[1] };
			}
			// The first event only sets both baselines. With no earlier point, there is no
			// interval to report.
			if (isFirst) {
				Log.i(TAG, "uid:" + uid);
				isFirst = false;
				fgStart = Arrays.copyOf(stats, stats.length);
				bgStart = Arrays.copyOf(stats, stats.length);
			} else {
				// Becoming visible ends a background interval, so bgTotal is stats minus bgStart,
				// and foreground counting restarts. Example: bgStart tx 1000, now 4000, gives
				// bgTotal tx 3000.
				if (visible) {
					bgTotal = diff(bgStart, stats);
					fgStart = Arrays.copyOf(stats, stats.length);
				} else {
					fgTotal = diff(fgStart, stats);
					bgStart = Arrays.copyOf(stats, stats.length);
				}
				logVisibilityReport(visible, stats);
			}
		}
		
		private void logVisibilityReport(boolean visible, long[] stats) {
			// The label is the application's identity hash in hex, not a page name.
			String pageName = Integer.toHexString(application.hashCode());
			if (visible) {
				Log.i(TAG, String.format("VisibleSwitchConsumeBG#" + pageName + ":(%s,%s)-M(%s,%s)", 
						formatBytes(bgTotal[0]), formatBytes(bgTotal[1]),
						formatBytes(bgTotal[2]), formatBytes(bgTotal[3])));
			} else {
				Log.i(TAG, String.format("VisibleSwitchConsumeFG#" + pageName + ":(%s,%s)-M(%s,%s)", 
						formatBytes(fgTotal[0]), formatBytes(fgTotal[1]),
						formatBytes(fgTotal[2]), formatBytes(fgTotal[3])));
			}
			Log.i(TAG, String.format("AppTotalConsume:(%s,%s)-M(%s,%s)", 
					formatBytes(stats[0]), formatBytes(stats[1]), 
					formatBytes(stats[2]), formatBytes(stats[3])));
			// The threshold check runs only when returning to the foreground, right after bgTotal
			// has been refreshed. A malformed threshold value throws NumberFormatException, which
			// the catch absorbs.
			if (visible) {
				try {
					checkBgThreshold();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		/**
		 * Each threshold defaults to Long.MAX_VALUE, so no report is sent unless a custom property
		 * is configured. Any one of the four counters going over its threshold triggers the event.
		 */
		private void checkBgThreshold() {
			long bgtx = bgTotal[0];
			long bgrx = bgTotal[1];
			long bgmtx = bgTotal[2];
			long bgmrx = bgTotal[3];
			long tx = Long.parseLong(StatConfig.getCustomProperty(
					"bg_traffic_consume_tx", String.valueOf(Long.MAX_VALUE)));
			long rx = Long.parseLong(StatConfig.getCustomProperty(
					"bg_traffic_consume_rx", String.valueOf(Long.MAX_VALUE)));
			long mtx = Long.parseLong(StatConfig.getCustomProperty(
					"bg_traffic_consume_mtx", String.valueOf(Long.MAX_VALUE)));
			long mrx = Long.parseLong(StatConfig.getCustomProperty(
					"bg_traffic_consume_mrx", String.valueOf(Long.MAX_VALUE)));
			boolean report = bgtx > tx || bgrx > rx || bgmtx > mtx || bgmrx > mrx;
			if (report) {
				Properties kv = new Properties();
				kv.put("tx", formatBytes(bgtx));
				kv.put("rx", formatBytes(bgrx));
				kv.put("m_tx", formatBytes(bgmtx));
				kv.put("m_rx", formatBytes(bgmrx));
				MtaHelper.trackEventUin("much_bg_traffic_consume_v2", kv, true);
				Log.w(TAG, String.format("Too much bg consume !(%s,%s)-M(%s,%s)",
						formatBytes(bgtx), formatBytes(bgrx), 
						formatBytes(bgmtx), formatBytes(bgmrx)));
			}
		}
	}

	/**
	 * Keys every map by class simple name plus identity hash, so two instances of one activity
	 * class are kept apart.
	 */
	private class ActivityConsumeCallbacks extends BaseActivityLifecycleCallbacks {
		/**
		 * Byte counts at the last create, resume or pause, used as the start of the next pause
		 * interval.
		 */
		Map<String, long[]> resumeBaseline = new HashMap<String, long[]>();
		/**
		 * Written only when a key has no value yet, so it keeps the first pause interval of each
		 * activity.
		 */
		Map<String, long[]> consumeByPage = new HashMap<String, long[]>();
		/**
		 * Despite its name, this holds each activity's running total, summed over every
		 * resume-to-pause interval.
		 */
		Map<String, long[]> startSnapshots = new HashMap<String, long[]>();
		private String activityKey(Activity activity) {
			return activity.getClass().getSimpleName() + "#" + Integer.toHexString(activity.hashCode());
		}
		
		private void logPageConsume(Activity activity, String pageName, long[] consume) {
			// An optional intent extra; when it is non-empty it is appended to the log line and
			// sent as the report tag.
			String outTag = activity.getIntent().getStringExtra("TrafficStatsTag");
			if (consume != null && consume.length >= 4) {
				if (TextUtils.isEmpty(outTag)) {
					Log.i(TAG, String.format("PageConsume#" + pageName + "#:(%s,%s)-M(%s,%s)",
							formatBytes(consume[0]), formatBytes(consume[1]),
							formatBytes(consume[2]), formatBytes(consume[3])));
				} else {
					Log.i(TAG, String.format("PageConsume#" + pageName + "#:(%s,%s)-M(%s,%s),%s",
							formatBytes(consume[0]), formatBytes(consume[1]),
							formatBytes(consume[2]), formatBytes(consume[3]), outTag));
				}
				if (DebugUtil.isDebug()) {
					reportTraffic("PageConsume", consume[0], consume[1], consume[2], consume[3],
							pageName, outTag);
				}
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			String fullName = activityKey(activity);
			// Only activities created after registration get an accumulator. Other activities have
			// no entry here, so nothing is recorded for them.
			startSnapshots.put(fullName, new long[] { 0, 0, 0, 0 });
			saveBaseline(activity);
		}

		private void saveBaseline(Activity activity) {
			NetworkStats netWorkStats = getNetworkStats();
			long[] stats = sumStatsByUid(uid, netWorkStats);
			long[] mobile = getMobileBytesSnapshot(uid, netWorkStats);
			resumeBaseline.put(activityKey(activity), new long[] { 
					stats[0], stats[1], mobile[0], mobile[1] });
		}
		
		@Override
		public void onActivityResumed(Activity activity) {
			String fullName = activityKey(activity);
			// The baseline is refreshed only for tracked activities, so untracked ones never gain
			// a resumeBaseline entry.
			if (startSnapshots.get(fullName) != null) {
				saveBaseline(activity);
			}
		}
		
		@Override
		public void onActivityPaused(Activity activity) {
			String pageName = activityKey(activity);
			{
				long stats[];
				NetworkStats netWorkStats = getNetworkStats();
				long[] appBytes = sumStatsByUid(uid, netWorkStats);
				long[] mobileBytes = getMobileBytesSnapshot(uid, netWorkStats);
				{
					stats = new long[] { appBytes[0], appBytes[1], mobileBytes[0], mobileBytes[1] };
				}
				try {
					// For an untracked page the baseline is null, so diffRaw is null. accumulate
					// then sees a null total and does nothing.
					long[] diffRaw = diff(resumeBaseline.get(pageName), stats);
					long[] mark = consumeByPage.get(pageName);
					if (mark == null) {
						consumeByPage.put(pageName, diffRaw);
					}
					accumulate(startSnapshots.get(pageName), diffRaw);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The baseline is reset even if accounting failed, so the next interval starts
					// from this pause.
					saveBaseline(activity);
				}
				// Logs the running total for the activity, not just this interval. A null total,
				// meaning an untracked page, logs nothing.
				logPageConsume(activity, pageName, startSnapshots.get(pageName));
			}
		}
	}
	
	private SparseArray<ThreadStatsSnapshot> threadSnapshots;
	private int threadTagCounter;
	private int uid;
	/**
	 * Captures the byte counts for a tag at construction time. Equality and hash use only the tag,
	 * so two snapshots of the same span compare equal.
	 */
	private class ThreadStatsSnapshot {
		public final int tag;
		public final String name;
		public final long[] tagBytes;
		public final long[] mobileBytes;
		public ThreadStatsSnapshot(int tag, String name) {
			this.tag = tag;
			this.name = name == null ? "" : name;
			NetworkStats netWorkStats = getNetworkStats();
			tagBytes = sumStatsByTag(tag, netWorkStats);
			mobileBytes = getMobileBytes(tag, netWorkStats);
		}
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			ThreadStatsSnapshot that = (ThreadStatsSnapshot) o;
			return tag == that.tag;
		}
		@Override
		public int hashCode() {
			return tag;
		}
	}
	@SuppressLint("NewApi")
	public synchronized int beginThreadStats(String name) {
		// The counter wraps to 1 after Integer.MAX_VALUE and reuses tags. A reused tag that is
		// still open replaces its snapshot.
		if (threadTagCounter <= 0 || threadTagCounter >= Integer.MAX_VALUE) {
			threadTagCounter = 1;
		}
		int tag = threadTagCounter++;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// The tag applies to the calling thread only. endThreadStats reads it back, so it must
			// run on the same thread.
			TrafficStats.setThreadStatsTag(tag);
			threadSnapshots.put(tag, new ThreadStatsSnapshot(tag, name));
		}
		return tag;
	}
	@SuppressLint("NewApi")
	public synchronized void endThreadStats() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// A thread with no open span yields a tag with no snapshot, and the method ends after
			// clearing the tag.
			int tag = TrafficStats.getThreadStatsTag();
			try {
				TrafficStats.clearThreadStatsTag();
				ThreadStatsSnapshot start = threadSnapshots.get(tag);
				if (start == null) {
					return;
				}
				ThreadStatsSnapshot stop = new ThreadStatsSnapshot(tag, start.name);
				long[] app = diff(start.tagBytes, stop.tagBytes);
				long[] mobile = diff(start.mobileBytes, stop.mobileBytes);
				// The span is logged only if tagged tx or rx grew. Spans with only mobile traffic,
				// or with none at all, stay silent.
				if (app != null && mobile != null && app.length >= 2 && (app[0] > 0 || app[1] > 0)) {
					Log.i(TAG, String.format("ThreadConsume:(%s,%s)-M(%s,%s)#%s", 
							formatBytes(app[0]), formatBytes(app[1]),
							formatBytes(mobile[0]), formatBytes(mobile[1]), start.name));
					if (DebugUtil.isDebug()) {
						reportTraffic("ThreadConsume", app[0], app[1], mobile[0], mobile[1], 
								start.name, null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// This runs on every exit, including the early return, so each snapshot is removed
				// exactly once.
				threadSnapshots.remove(tag);
			}
		}
	}
	
	@SuppressLint("NewApi")
	public NetworkStats getNetworkStats() {
		// A new factory is created on every call, and it reads the detail stats for this app's
		// uid.
		return new NetworkStatsFactory().readNetworkStatsDetail(uid);
	}
	
	/**
	 * Uses powers of 1024. Examples: 512 gives "512b", 1536 gives "1.50k", 1048576 (1024<<10)
	 * gives "1.00m", and any negative gives "NEGATIVE".
	 */
	private String formatBytes(long n) {
		if (n < 0) {
			return "NEGATIVE";
		}
		if (n < 1024) {
			return n + "b";
		}
		if (n < 1024 << 10) {
			return String.format("%.2fk", n / 1024.0f);
		}
		return String.format("%.2fm", n / (1024.0f * 1024.0f));
	}

	/**
	 * Values are formatted strings, not raw counts. url and tag are added only when they are
	 * non-null.
	 */
	private void reportTraffic(String event, long tx, long rx, long mtx, long mrx, String url, String tag) {
		Properties kv = new Properties();
		kv.put("tx", formatBytes(tx));
		kv.put("rx", formatBytes(rx));
		kv.put("m_tx", formatBytes(mtx));
		kv.put("m_rx", formatBytes(mrx));
		if (url != null) {
			kv.put("url", url);
		}
		if (tag != null) {
			kv.put("tag", tag);
		}
		MtaHelper.trackEventUin(event, kv, true);
	}
}
