/*
 * Builds a multi-line text block describing the user and device: uid, QUA, device info, network
 * type, SD card state, screen resolution, version, CPU frequency and core count, and total RAM.
 * attachDeviceInfo appends this block under a separator line. The Context comes from
 * FeedBackPlugin.getInstance(), so the plugin must have been created before either method is
 * called.
 */
package com.tencent.gamejoy.plugin.feedback;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.component.net.NetworkManager;
import com.tencent.component.os.info.DeviceDash;
import com.tencent.gamejoy.plugin.GameJoyApi;
import com.tencent.component.utils.PerformanceUtil;

public class FeedBackUtils {

	 public static String buildExtraInfo() {
		 String netWork = NetworkManager.getNetworkType();

			 String sdcard;
			 // Only the MEDIA_MOUNTED state reports "yes". Every other state, including read-only
			 // mounts, reports "no".
			 if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			  sdcard = "yes";
			 } else {
			  sdcard = "no";
			 }
			 Context context = FeedBackPlugin.getInstance().getContext();
			 DisplayMetrics dm = new DisplayMetrics();
			 WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			 wm.getDefaultDisplay().getMetrics(dm);
			 // Width times height in pixels, for example "1080*1920".
			 String resulotion = String.valueOf(Integer.toString(dm.widthPixels)) + "*" + Integer.toString(dm.heightPixels);

		 
		 // The CPU frequency is multiplied by 1024 before being passed to Formatter, with the raw
		 // value shown in parentheses. Total memory is formatted without scaling.
		 return "uid:"+GameJoyApi.getCurrentUserId()+"\nQUA:"+GameJoyApi.getQUA()+"\ndeviceinfo:" + DeviceDash.getInstance().getDeviceInfo() + "\nnetwork:" + netWork + "\nhas sdcard：" + sdcard + "\n分辨率：" + resulotion +
			 "\nversion:"+GameJoyApi.getGameJoyVersionName()+"\ncpu频率:"+Formatter.formatFileSize(context, PerformanceUtil.getCpuFrequency()*1024L)+"("+PerformanceUtil.getCpuFrequency()+")"+ "\ncpu核数:"+ PerformanceUtil.getCpuCoreCount()+"\n设备RAM内存:"+ Formatter.formatFileSize(context, PerformanceUtil.getTotalMemory())+"("+PerformanceUtil.getTotalMemory()+")";
	 }

     public static String attachDeviceInfo(String baseContent){
         // Each call rebuilds the extra info, so its values are read fresh every time.
         String extraInfo = "\n\n----------------------- extra info -----------------------\n" + FeedBackUtils.buildExtraInfo();
         return baseContent + extraInfo;
     }
}
