/*
 * Tracks the installed state of each package and keeps weakly held observers keyed by package name
 * in two static maps. registerObserver tells the new observer the current state at once and
 * records a starting state. If the state has changed since it was last recorded, registerObserver
 * also notifies the other observers. Package broadcasts reach notifyInstallState through
 * postInstallState, which runs it on the main looper; it compares the new state with the stored
 * one and calls every live observer. Cleared weak references are removed during these notification
 * loops.
 */
package com.tencent.wegame.gamehelper.install;

import android.content.Context;

import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.VersionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApkInstallHelper {
	/**
	 * Observers are held through WeakReference so this map does not keep them alive; a collected
	 * observer leaves a null reference until a notification loop prunes it.
	 */
	static Map<String, List<WeakReference<InstallStateObserver>>> installObservers = new HashMap<String, List<WeakReference<InstallStateObserver>>>();
	/**
	 * Last known install state per package; observers are called only when a new state differs
	 * from this one.
	 */
	static Map<String, InstallInfo> installInfos = new HashMap<String, InstallInfo>();


	public static void registerObserver(Context context, String packageName, InstallStateObserver observer)
	{
		if (context == null || observer == null || packageName == null)
			return;
		// The boxed Boolean is unboxed when compared with info.installed below, so the comparison
		// is by value and not by reference.
		Boolean isInstalled = VersionUtils.isAppInstalled(context, packageName);
		observer.onInstallStateChanged(packageName, isInstalled);
		List<WeakReference<InstallStateObserver>> observers = installObservers.get(packageName);
		// A cleared reference gives null, which never matches the non-null observer, so dead
		// entries do not count as duplicates.
		boolean foundObserver = false;
		if (observers != null) {
			Iterator<WeakReference<InstallStateObserver>> iterator = observers.iterator();
			while (iterator.hasNext()) {
				InstallStateObserver existObserver = iterator.next().get();
				if (observer == existObserver) {
					foundObserver = true;
					break;
				}
			}
		}else {
			observers = new ArrayList<WeakReference<InstallStateObserver>>();
			installObservers.put(packageName, observers);
		}
		InstallInfo info = installInfos.get(packageName);
		if (info == null)
		{
			// The first registration for a package only records the starting state and notifies no
			// one else.
			installInfos.put(packageName, new InstallInfo(packageName, isInstalled));
		}else if (info != null && isInstalled != info.installed)
		{
			if (observers.size() > 0)
			{
				Iterator<WeakReference<InstallStateObserver>> observeIterator = observers.iterator();
				while (observeIterator.hasNext()) {
					InstallStateObserver existObserver = observeIterator.next().get();
					if (existObserver != null) {
						// The observer being registered already got this state above, so it is
						// skipped here.
						if (existObserver != observer)
							existObserver.onInstallStateChanged(packageName, isInstalled);
					}else
					{
						observeIterator.remove();
					}
				}
			}
			info.installed = isInstalled;
		}
		// Adding after the notification loop keeps the new observer from being called twice.
		if (!foundObserver)
			observers.add(new WeakReference<ApkInstallHelper.InstallStateObserver>(observer));
	}

    /**
     * Events for a package with no stored state are dropped. Example: stored installed=true and a
     * removal posts false, so the states differ, each live observer gets false, and the stored
     * value becomes false; a repeated removal then matches and does nothing.
     */
    private static void notifyInstallState(String packageName, boolean isInstalled) {
        InstallInfo info = installInfos.get(packageName);
        if (info == null)
			return;
        if (isInstalled != info.installed) {
            List<WeakReference<InstallStateObserver>> observers = installObservers.get(packageName);
            if (observers != null)
            {
	            if (observers.size() > 0)
	            {
	    			Iterator<WeakReference<InstallStateObserver>> observeIterator = observers.iterator();
	    			while (observeIterator.hasNext()) {
						InstallStateObserver existObserver = observeIterator.next().get();
						if (existObserver != null) {
							existObserver.onInstallStateChanged(packageName, isInstalled);
						}else
						{
							observeIterator.remove();
						}
					}
	            }
            }
            info.installed = isInstalled;
        }
    }
    
    public static void postInstallState(final String packageName, final boolean isInstalled) {
    	// The comparison and callbacks run on the main looper, not on the caller's thread.
    	MainLooper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				notifyInstallState(packageName, isInstalled);
			}
		});
    }

	static public class InstallInfo {
		public boolean installed;
		public String packageName;
		
		public InstallInfo(String packageName, boolean installed)
		{
			this.installed = installed;
			this.packageName = packageName;
		}
	}
	
	public static interface InstallStateObserver
	{
		public void onInstallStateChanged(String packageName, boolean install);
	}
}
