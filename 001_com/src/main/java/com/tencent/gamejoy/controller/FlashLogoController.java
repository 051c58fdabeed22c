/*
 * Decides whether a cached splash screen should show and requests new splash data, keeping all its
 * state in the "splash times" preferences file. saveSplashTimes() stores the display window and a
 * stamp, and saveSysTime() pairs the local clock with the server time. isSplashInTime() uses that
 * pair to estimate the current server time and test it against the window. requestFlashScreen()
 * sends the stored stamp to the server with a handler bound to the worker looper.
 */
package com.tencent.gamejoy.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Looper;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.global.util.ResManager;

import java.io.File;

public class FlashLogoController {
	public final static String className = FlashLogoController.class.getName();
	public final static String splashDir = ResManager.getGameJoyDir() + File.separator + ".splash" + File.separator;
    /**
     * Both handlers are created when the class loads, so the worker looper from DLApp must already
     * exist at that point.
     */
    static Handler mainHandler=new FlashLogoHandler(Looper.getMainLooper());
    private static Handler splashHandler = new FlashSplashHandler(DLApp.getWorkerLooper());
	
    static void saveSplashTimes(long startTime,long endTime,int timeStamp){
    	SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("splash times",Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putLong("startTime", startTime);
		editor.putLong("endTime", endTime);
		editor.putInt("timeStamp", timeStamp);
		editor.commit();
    }
    
    /**
     * Zero is also the default that requestFlashScreen reads, so after this call the next request
     * carries 0, as if no stamp had been saved.
     */
    public static void clearTimeStamp(){
    	SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("splash times",Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt("timeStamp", 0);
		editor.commit();
    }
    
    /**
     * 
     * 保存更新设备时间的时间
     *
     */ 
    public static void saveSysTime(){
    	SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("splash times",Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		
		RLog.infoStart(className, "------saveSysTime preLocalTime-----:" + System.currentTimeMillis()/1000);
		
    	// Local time is stored in seconds, which matches the division in isSplashInTime.
    	editor.putLong("preLocalTime", System.currentTimeMillis()/1000);
    	editor.putLong("preSvrTime", JceCommonData.getServerTime());
		editor.commit();
    }
    
	/**
	 * 判断splash是否在显示时间范围内
	 */
	public static boolean isSplashInTime( )
	{
		SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("splash times",Context.MODE_PRIVATE);
		boolean rst = false;
		RLog.infoStart("SplashTag", "---isSplashInTime---");
		
		if(prefs != null){
			long startTime = prefs.getLong("startTime", -1);
	    	long endTime = prefs.getLong("endTime", -1);
	    	long lastLocalTime = prefs.getLong("preLocalTime", -1);
	    	long lastSvrTime = prefs.getLong("preSvrTime", -1);
	    	long currentLocalTime = System.currentTimeMillis()/1000;
	    	
	    	RLog.infoStart("SplashTag", "------isSplashInTime startTime-----:" + startTime);
			RLog.infoStart("SplashTag", "------isSplashInTime endTime-----:" + endTime);
			RLog.infoStart("SplashTag", "------isSplashInTime preSvrTime-----:" + lastSvrTime);
			RLog.infoStart("SplashTag", "------isSplashInTime preLocalTime-----:" + lastLocalTime);
	    	
			// Without a saved window, both values stay at their -1 defaults and the result stays
			// false.
			if ( startTime >= 0 && endTime >= 0) {
				// The estimated server time is lastSvrTime plus the local seconds elapsed since
				// saveSysTime. With 1000 local and 5000 server saved, a current local time of 1060
				// gives 5060, which falls inside a 5000 to 6000 window. With no saved pair, both
				// are -1 and the estimate equals the current local seconds.
				long eclipseTime = currentLocalTime - lastLocalTime;
				
				RLog.infoStart("SplashTag", "------isSplashInTime eclipseTime-----:" + eclipseTime);
				if((eclipseTime + lastSvrTime >= startTime) && (eclipseTime + lastSvrTime <= endTime)){
					rst = true;
				}
			}
		}
    	
		return rst;
	}
	
	public static String getFileExtension(String url){
		String extension = null;
		if (url != null){
			int index = url.lastIndexOf('.');
			if (index >= 0){
				extension = url.substring(index,url.length());// it represent the file extension
			}
		}
		return extension;
	}
	
	public static  void requestFlashScreen(){
    	SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("splash times",Context.MODE_PRIVATE);
    	int timeStamp = 0;
    	if(prefs != null){
    		timeStamp = prefs.getInt("timeStamp", 0);
    	}
    	RLog.infoStart("SplashTag", "MSG_getFlashScreen---sendreq");
    	// The stamp is 0 when none was saved or it was cleared. splashHandler runs on the worker
    	// looper, not the main thread.
    	MainLogicCtrl.protocolSend.flashScreen(splashHandler,timeStamp);
   }

}
