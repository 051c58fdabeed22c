/*
 * Reads system memory figures, kills background processes, and shares memory readings with weakly
 * held observers. registerMemoryObserver reuses a cached reading for 10 seconds. Otherwise it
 * queries fresh figures, sends them to the caller, and sends them to other observers only when the
 * available memory has changed. lastQueryTime, lastMemoryInfo and the observer list are static
 * state shared by all callers.
 */
package com.tencent.wegame.gamehelper.memory;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryHelper {

	/**
	 * Time of the last fresh query in milliseconds; together with lastMemoryInfo it forms the
	 * 10-second cache.
	 */
	private static long lastQueryTime = 0;
	static MemoryInfo lastMemoryInfo;
	static List<WeakReference<MemoryStateObserver>> memoryObservers = new ArrayList<WeakReference<MemoryStateObserver>>();


	/**
	 * 获取当前内存信息。
	 */
	public static MemoryInfo getMemoryInfo(Context context) {
		// A new MemoryInfo is filled on each call, so results never share an object.
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE); 
		MemoryInfo memoryInfo = new MemoryInfo(); 
		activityManager.getMemoryInfo(memoryInfo);
		return memoryInfo;
	}

	/**
	 * 清理后台进程
	 */
	public static void clearBackgroundProcesses(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
		am.getRunningServices(100);
		
		MemoryInfo memoryInfo = new MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		// Taken before any kill so that the amount freed can be worked out afterwards.
		long memCount = memoryInfo.availMem;
		
		
		int rubishCount = 0;
		
		if (procList != null) {
			for(int i = 0; i < procList.size(); i++){
				ActivityManager.RunningAppProcessInfo procInfo = procList.get(i);
				
				Log.d("MemoryHelper", "process name : " + procInfo.processName);
				Log.d("MemoryHelper", "importance : " + procInfo.importance);
				
				// process.importance如果大于200（后台程序），则杀死此进程，清理其内所有资源
				if (procInfo.importance > 200) {
					String[] pkgList = procInfo.pkgList;
					for(int j = 0; j < pkgList.length; j++) {
						//以Package Name杀死此进程，清理其内所有资源
						Log.d("MemoryHelper", "It will be killed, package name : " + pkgList[j]);
						try{
							// Failures are swallowed so that one package does not stop the loop;
							// rubishCount only grows when the call returns normally.
							am.killBackgroundProcesses(pkgList[j]);
							// Counts packages, not processes: a process listing two packages adds
							// 2.
							rubishCount++;
						}catch(Throwable tx){}
					}
				}
			}
		}
		
		am.getMemoryInfo(memoryInfo);
		
		
		Log.d("MemoryHelper", "----------- clear memory count: " + rubishCount);
		// The change in availMem between the two readings, positive when memory was freed.
		Log.d("MemoryHelper", "----------- clear memory size : " + (memoryInfo.availMem - memCount));
	}

	static public interface MemoryStateObserver
	{
		public void onMemoryInfo(MemoryInfo memoryInfo);
	}
	
	/**
	 * If a reading exists and is less than 10000 ms old, the caller gets the cached one and is not
	 * added to the list. Example: a fresh query at t=0 means a call at t=4000 gets the cache,
	 * while a call at t=12000 queries again.
	 */
	public static void registerMemoryObserver(final Context context, final MemoryStateObserver observer) {
		if (context == null || observer == null)
			return;
		if (System.currentTimeMillis() - lastQueryTime < 10000 && lastMemoryInfo != null)
		{
			observer.onMemoryInfo(lastMemoryInfo);
			return;
		}
		MemoryInfo memoryInfo = getMemoryInfo(context);
		lastQueryTime = System.currentTimeMillis();

        boolean foundObserver = false;
        Iterator<WeakReference<MemoryStateObserver>> observeIterator = memoryObservers.iterator();
        while (observeIterator.hasNext()) {
            MemoryStateObserver existObserver = observeIterator.next()
                    .get();
            if (observer == existObserver) {
                foundObserver = true;
				break;
			}
        }
        observer.onMemoryInfo(memoryInfo);
        // Other observers are notified, and the cache is replaced, only when availMem differs from
        // the cached reading; otherwise the older reading object stays cached under the new
        // timestamp.
        if (lastMemoryInfo == null || lastMemoryInfo.availMem != memoryInfo.availMem)
        {
			if (memoryObservers.size() > 0)
			{
				observeIterator = memoryObservers.iterator();
				while (observeIterator.hasNext()) {
					MemoryStateObserver existObserver = observeIterator.next().get();
					if (existObserver != null) {
						// The new observer is skipped because it already got this reading above.
						if (existObserver != observer)
							existObserver.onMemoryInfo(memoryInfo);
					}else
					{
						observeIterator.remove();
					}
				}
			}
			lastMemoryInfo = memoryInfo;
        }
        // Adding after the loop keeps the new observer from being notified twice.
        if (!foundObserver)
        {
			memoryObservers.add(new WeakReference<MemoryHelper.MemoryStateObserver>(observer));
        }
    }

}
