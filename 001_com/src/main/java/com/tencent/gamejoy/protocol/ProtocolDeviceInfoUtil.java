/*
 * Gathers device facts sent with protocol requests and keeps most of them in public static fields.
 * Screen size and density are set once by the static initializer. IMEI, MAC address, CPU maximum
 * frequency and total memory are read by their get methods and cached once the result passes a
 * length check, while IMSI, GL ES version and network type are looked up on each call. Each reader
 * has a fixed fallback, such as "0", "" or a placeholder MAC, for a missing permission or a caught
 * exception.
 */
package com.tencent.gamejoy.protocol;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProtocolDeviceInfoUtil
{
	/**
	 * Brand, manufacturer and model joined by %, fixed at class load.
	 */
	public static String deviceModelInfo = Build.BRAND + "%" + Build.MANUFACTURER + "%" + Build.MODEL;

	public static String osVersion = Build.VERSION.RELEASE;

	// 屏幕分辨率
	public static String screenResolution = "";
	public static int screenDensity = 0;

	// 手机imei串号
	public static String imei = "";

	// mac地址
	public static String macAddress = "";

	/**
	 * getChannelId only returns this field.
	 */
	public static String channelId = "0";

	// CPU最大频率
	public static String cpuMaxFreq = "0";

	// 总内存
	public static String totalMemory = "0";

	static
	{
		DisplayMetrics metrics = new DisplayMetrics();

		Context context = ComponentContext.getAppContext();
		// With no app context, density stays 0 and resolution stays ""; with no window manager or
		// display, the metrics keep their DisplayMetrics defaults.
		if(null != context)
		{
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
				if (wm.getDefaultDisplay() != null) {
					wm.getDefaultDisplay().getMetrics(metrics);
				}
			}
			screenDensity = metrics.densityDpi;
			// Width and height are joined by an underscore, e.g. 1080 by 1920 gives "1080_1920".
			screenResolution = metrics.widthPixels + "_" + metrics.heightPixels;
		}
	}

	public static String getChannelId()
	{
		return channelId;
	}

	public static String getImei()
	{
		// readImei returns "0" rather than empty on failure, so a failed read is cached too and
		// not retried.
		if (TextUtils.isEmpty(imei))
		{
			imei = readImei();
			LogUtil.d("ProtocolDeviceInfoUtil", "getImei:" + imei);
		}

		return imei;
	}

	public static String readImei()
	{
		// Without READ_PHONE_STATE, or when the lookup throws, the result is "0".
		if (ComponentContext.getAppContext().checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
		{
			try
			{
				TelephonyManager tm = (TelephonyManager) ComponentContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null && tm.getDeviceId() != null)
				{
					return tm.getDeviceId();
				}
				else
				{
					// With no device id the MAC address stands in, so the IMEI value may hold a
					// MAC string.
					return readMacAddress();
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return "0";
	}

	/**
	 * IMSI of the SIM; "" without the permission, without a SIM or when the lookup throws.
	 */
	public static String getImsi()
	{
		if (ComponentContext.getAppContext().checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED)
		{
			try
			{
				TelephonyManager tm = (TelephonyManager) ComponentContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null && tm.getSubscriberId() != null)
				{
					return tm.getSubscriberId();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return "";
	}

	public static String getMacAddress()
	{
		// readMacAddress never returns empty, so the first result, real or placeholder, stays
		// cached.
		if(TextUtils.isEmpty(macAddress))
		{
			macAddress = readMacAddress();
		}

		return macAddress;
	}

	public static String readMacAddress()
	{
		if (ComponentContext.getAppContext().checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED)
		{
			try
			{
				// 获取mac地址
				WifiManager wifiManager = (WifiManager) ComponentContext.getAppContext().getSystemService(Context.WIFI_SERVICE);

				// A null WifiManager throws here and lands in the catch, giving the placeholder.
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null)
				{
					String mac = wifiInfo.getMacAddress();
					if (mac != null && mac.length() > 0)
					{
						return mac;
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return "00-00-00-00-00-00";
	}

	/**
	 * 获取cpu最大频率
	 */
	public static String getCpuMaxFreq()
	{
		// XXX 这里缓存两位以上的数据，防止在/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq中
		// 写入0之类非正常数据
		if(cpuMaxFreq.length() < 2)
		{
			// A cached "0" has length 1 and is read again; a reading such as "1800000" has length
			// 7 and stays cached.
			cpuMaxFreq = readCpuMaxFreq();
		}
		return cpuMaxFreq;
	}

	public static String readCpuMaxFreq()
	{
		BufferedReader br = null;

		try
		{
			FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
			// Only the first line is read and returned trimmed.
			br = new BufferedReader(fr, 8192);

			String maxFreq = br.readLine();

			return maxFreq.trim();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// Reached after an IOException, such as when the file cannot be opened.
		return "0";
	}

	/**
	 * 获取OpenGL版本号
	 */
	public static int getGlEsVersion()
	{
		int version = 0;
		try
		{
			ActivityManager activityManager = (ActivityManager) ComponentContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
			ConfigurationInfo deviceConfigurationInfo = activityManager.getDeviceConfigurationInfo();

			if(deviceConfigurationInfo != null)
			{
				//reqGlEsVersion是返回的表示显卡版本，（reqGlEsVersion & 最大的16位）是主版本，reqGlEsVersion&最小的16位是次版本
				version = (deviceConfigurationInfo.reqGlEsVersion & 0xffff0000) >> 16;

				LogUtil.i("ProtocolDeviceInfoUtil","opengl version:"+deviceConfigurationInfo.getGlEsVersion() +" | reqglVersion:" + deviceConfigurationInfo.reqGlEsVersion);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Stays 0 when the configuration info is null or anything throws.
		return version;
	}

	public static String getTotalMemory()
	{
		// XXX 第一次获取到的/proc/meminfo内容为0的情况
		if(totalMemory.length() < 2)
		{
			// Same retry rule as the CPU frequency: a result shorter than two characters is read
			// again on the next call.
			totalMemory = readTotalMemory();
		}
		return totalMemory;
	}

	/**
	 * 获取内存大小
	 */
	public static String readTotalMemory()
	{
		String documen = "/proc/meminfo";
		FileReader fr = null;
		BufferedReader br = null;
		String totalMem = "0";

		try
		{
			fr = new FileReader(documen);
			br = new BufferedReader(fr, 8192);
			String strLine = br.readLine();
			br.close();
			fr.close();

			// The first line, e.g. "MemTotal: 3809828 kB", splits on whitespace and the second
			// token "3809828" is kept; with no second token the result stays "0".
			String arrayOfString[] = strLine.split("\\s+");
			if (arrayOfString != null && arrayOfString.length > 1)
			{
				totalMem = arrayOfString[1];
			}

			Log.d("ProtocolDeviceInfoUtil", "totalMem:" + totalMem);

			return totalMem.trim();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
					fr.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		// Reached only after an IOException.
		return "0";

	}

	/**
	 * 获取的网络名称
	 *
	 * @return wifi、接入点名称(小写)、DEFAULT_NONETWORKINFO、DEFAULT 或 DEFAULT_EXCEPTION
	 */
	public static String getNetworkType(){
		Context context = ComponentContext.getAppContext();
		// This initial value survives when something throws before it is replaced, such as a null
		// type name.
		String netType = "DEFAULT_EXCEPTION";
		if (context != null){
			ConnectivityManager connMgr = null;
			try {
				connMgr = (ConnectivityManager) ComponentContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connMgr == null) {
					// A null ConnectivityManager gives an empty string, distinct from the other
					// fallbacks.
					netType = "";
				} else {
					NetworkInfo ni = connMgr.getActiveNetworkInfo();
					if (ni == null) {
						netType = "DEFAULT_NONETWORKINFO";
					} else {
						// The type name is compared case-insensitively. Other networks report
						// their extra info, or their type name when it is absent, in lower case.
						if (ni.getTypeName().toUpperCase().equals("WIFI")) {
							netType = "wifi";
						} else {
							String extraInfo = ni.getExtraInfo();
							// e.g. extra info "Internet" gives "internet"; with no extra info, a
							// type name "MOBILE" gives "mobile".
							netType = (extraInfo != null ? extraInfo : ni.getTypeName()).toLowerCase();
						}
					}
				}
			} catch (Exception E) {
			}
		}else{
			// Only a null app context gives DEFAULT.
			netType="DEFAULT";
		}
		return netType;
	}

}
