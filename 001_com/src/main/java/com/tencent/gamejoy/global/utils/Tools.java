/*
 * Provides the app's static helpers. They build URLs and cookies for in-app web pages from the
 * login manager's tickets, throttle clicks, and format counts, file sizes and times. They also
 * shape bitmaps, query the screen and network, and clean up processes and packages. The login
 * helpers read MainLogicCtrl.sybLoginManager, so it must be set up first: generateSybCookiesMap
 * feeds syncLoginCookies, and handleUrlWithSid routes to addPTLoginUrl or addStatusUrl. Mutable
 * state shared across calls is the two click timestamps and TimeTool's two reused Date objects,
 * besides the static date and number formatters. BaseTool groups count, size and parsing helpers,
 * ImgTool bitmap helpers and TimeTool date helpers.
 */
package com.tencent.gamejoy.global.utils;

import TelreZo.TUnitBaseInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.google.webp.libwebp;
import com.qq.taf.jce.HexUtil;
import com.tencent.component.app.ExceptionManager;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.global.animation.Rotate3dAnimation;
import com.tencent.gamejoy.ui.global.util.Logger;
import com.tencent.gamejoy.ui.photoviewer.ShowSnapshotActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import belsaren.wxlogin.WXAcessToken;

public class Tools
{
	/**
	 * Suffix that delBadApk looks for at the end of file names in the self-update directory; its
	 * 12 characters fix the offset of the timestamp read just before it.
	 */
	static final String APKSUBFIX = "newmerge.apk";
	/**
	 * Placeholder tokens that may appear literally in URLs; encodeUrlWithCommonKey replaces
	 * MGHALLGID, SID and LINKID, and handleUrlWithSid replaces SID.
	 */
	public static final String SID = "@{SID}";
	public static final String FRIENDUIN = "@{FRIENDUIN}";
	public static final String LINKID = "@{LINKID}";
	public static final String MGHALLGID = "@{MGHALLGID}";

	/**
	 * Private so the class serves only as a holder of static helpers.
	 */
	private Tools() {
	}

	/**
	 * 超过maxLength个字的文字截断并加"..."，null为空串
	 */
	public static String getFormatString(String text, int maxLength) {
		// Null text yields an empty string; otherwise maxLength must not be negative, because a
		// longer text is cut with substring(0, maxLength). For "abcdefg" and 5 the result is
		// "abcde...", so the output can be three characters longer than maxLength.
		if (text == null) {
			return "";
		}
		return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
	}
	
	/**
	 * 把登录态Cookie种在指定域名下面
	 * @param domain
	 */
	public static void syncLoginCookies(Context context, String domain) {
		// Sends the current login state as the cookie set, so the login manager must already hold
		// the tickets to be sent.
		syncLoginCookies(context, domain, generateSybCookiesMap());
	}
	
	public static void syncLoginCookies(Context context, String domain, HashMap sybMap) {
		if ( !TextUtils.isEmpty(domain) && null != context && sybMap != null && sybMap.size() != 0) {
			// createInstance must come before getInstance, which requires an existing
			// CookieSyncManager; sync then requests that pending cookie changes be written.
			CookieSyncManager.createInstance(context);
			CookieSyncManager.getInstance().sync();
			
			// Build a cookie string.
			String oneCookie;

			CookieManager cookieMan = CookieManager.getInstance();
			cookieMan.setAcceptCookie(true);
			String url = String.format("http://www.%s/", domain);
			Set<String> keys = sybMap.keySet();
			
			for ( String key : keys) {
				if ( !TextUtils.isEmpty(key) ) {
					String value = (String)sybMap.get(key);
					// cookies '注意"domain"更改前有';"', 同时更改后没有";" 分号
					oneCookie = String.format(key + "=%1$s;domain=%2$s; path=/", value, domain);
					cookieMan.setCookie(url, oneCookie);
					
					DLog.error("syncLoginCookies", "setCookie:" + oneCookie);
				}
			}
		}
	}
    
	/**
	 * Builds eight cookie values from the login manager. Each missing source leaves its value as
	 * the empty string, except svc_type, which defaults to "1", and iLoginType, which is always
	 * "2".
	 */
	public static HashMap generateSybCookiesMap() {
		HashMap pairs = new HashMap(1);
		String cookieSid = "", cookieSkey = "", cookieSybToken = "", cookieToken = "", cookieOpenid = "", cookieSvcType = "1";
		//sid & skey
		QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
		if (qqTickets != null) {
			cookieSid = qqTickets.sid;
			cookieSkey = qqTickets.skey;
		}
		//syb_token
		SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		if (sybUserInfo != null && sybUserInfo.getAccessToken() != null) {
			// Each token byte becomes two hex digits, so a 16-byte token gives 32 characters.
			// svc_type takes the login type only when a token exists.
			cookieSybToken = HexUtil.bytes2HexStr(sybUserInfo.getAccessToken());
			cookieSvcType = Integer.toString(sybUserInfo.getLoginType());
		}
		//syb_id
		String syb_id = Long.toString(MainLogicCtrl.sybLoginManager.getUin());
		//wechat token & openid
		WXAcessToken wxat = MainLogicCtrl.sybLoginManager.getWXAccessToken();
		// Token and openid are checked separately, so either can be set without the other.
		if (wxat != null && wxat.access_token != null) {
			cookieToken = wxat.access_token;
		}
		if (wxat != null && wxat.openid != null) {
			cookieOpenid = wxat.openid;
		}
		pairs.put("iLoginType", "2");
		pairs.put("sid", cookieSid);
		pairs.put("skey", cookieSkey);
		pairs.put("syb_token", cookieSybToken);
		pairs.put("syb_id", syb_id);
		pairs.put("wechat_token", cookieToken);
		pairs.put("wechat_openid", cookieOpenid);
		pairs.put("svc_type", cookieSvcType);
		
		return pairs;
	}
    
    
	public static String encodeUrlWithCommonKey(String url, String hallGid, String sid, String linkId) {
		if (url == null || url.length() == 0) {
			return url;
		}
		//如果既不包含http://，也不包含https://，都需要加上
		if (url.toLowerCase().indexOf("http://") < 0
				&& url.toLowerCase().indexOf("https://") < 0) {
			url = "http://" + url;
		} 
		
		if (url.indexOf(MGHALLGID) >= 0) {
			if (hallGid != null) {
				url = url.replace(MGHALLGID, hallGid);
			} else {
				url = url.replace(MGHALLGID, "");
			}
		}

		if (url.indexOf(SID) >= 0) {
			if (sid != null) {
				url = url.replace(SID, sid);
			} else {
				url = url.replace(SID, "");
			}
		}
		
		if (url.indexOf(LINKID) >= 0) {
			if (linkId != null) {
				url = url.replace(LINKID, linkId);
			} else {
				url = url.replace(LINKID, "");
			}
		}
		
		return url;
	}

	/**
	 * ptlogin jump URLs go to addPTLoginUrl. Any other URL gets SID substituted, a sid parameter
	 * appended when none is present and sid is non-empty, and then addStatusUrl's parameters. A
	 * null url is returned as is.
	 */
	public static String handleUrlWithSid(String url, String sid) {
		if (url != null) {
			if (isPtloginUrl(url)) {
				url = addPTLoginUrl(url, sid);
			} else {
				if (url.indexOf(SID) > 0) {
					// Concatenating with "" turns a null sid into the text "null".
					url = url.replace(SID, "" + sid);
				}
				// The sid is appended only when "sid=" is not found after the first character. The
				// separator depends on whether a '?' exists, giving "host/p?x=1&sid=S" or
				// "host/p?sid=S".
				if (url.indexOf("sid=") <= 0
						&& !TextUtils.isEmpty(sid)) {
					if (url.indexOf('?') > 0) {
						url = url + "&sid=" + sid;
					} else {
						url = url + "?sid=" + sid;
					}
					// Both branches end in addStatusUrl, so the tracking parameters are added
					// whether or not the sid was appended.
					url = addStatusUrl(url);
				} else {
					url = addStatusUrl(url);
				}
			}
		}
		return url;
	}
	
	/**
	 * Builds a browser-style user agent: the text "<release>; <lang>-<country>; <model>
	 * Build/<id>" is inserted after "Android " in the fixed template.
	 */
	public static String getInitUserAgent() {
		Locale locale = Locale.getDefault();
		StringBuffer buffer = new StringBuffer();
		// Add version
		final String version = Build.VERSION.RELEASE;
		if (version.length() > 0) {
			buffer.append(version);
		} else {
			// default version
			buffer.append("1.0");
		}

		// add the language
		buffer.append("; ");
		// Locale returns empty strings rather than null here, so with no country set the text ends
		// in a bare dash, as in "en-".
		String language = locale.getLanguage();
		if (language != null) {
			buffer.append(language.toLowerCase());
			String country = locale.getCountry();
			if (country != null) {
				buffer.append("-");
				buffer.append(country.toLowerCase());
			}
		} else {
			// default is en
			buffer.append("en");
		}
		// add the model for SDK versions above 3
		if (Integer.parseInt(Build.VERSION.SDK) > 3) {
			final String model = Build.MODEL;
			if (model.length() > 0) {
				buffer.append("; ");
				buffer.append(model);
			}
		}
		final String id = Build.ID;
		if (id.length() > 0) {
			buffer.append(" Build/");
			buffer.append(id);
		}
		// The StringBuffer passed for %s is formatted through its toString.
		return String
				.format("Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Mobile Safari/533.1",
						buffer);
	}

	/**
	 * Appends the fixed source, ADTAG, cssflag and styleflag parameters, with ADTAG ending in
	 * DLApp.adTagSuffix. They are skipped when "gqq_from=syb" is already found after the first
	 * character, so a second call adds nothing.
	 */
	private static String addStatusUrl(String url) {
		String status = "gqq_from=syb" + "&ADTAG=syb.hall_" + DLApp.adTagSuffix
				+ "&cssflag=2" + "&styleflag=syb";
		DLog.debug("WebParam", status);
		if (url == null) {
			return url;
		}

		if (url.indexOf("gqq_from=syb") <= 0) {
			if (url.indexOf('?') > 0) {
				url = url + "&" + status;
			} else {
				url = url + "?" + status;
			}
		}
		return url;
	}

	/**
	 * Fills a jump URL's placeholders: @{clientuin} with the logged-in uin, @{clientkey} with
	 * nothing, and @{sid} with the given sid ("null" when sid is null). Each replacement is
	 * skipped when its token is absent or sits at index 0.
	 */
	private static String addPTLoginUrl(String url, String sid) {
		if (url != null) {
			if (url.indexOf("@{clientuin}") > 0) {
				url = url.replace("@{clientuin}", "" + MainLogicCtrl.sybLoginManager.getUin());

			}
			if (url.indexOf("@{clientkey}") > 0) {
				url = url.replace("@{clientkey}", "");
			}
			if (url.indexOf("@{sid}") > 0) {
				url = url.replace("@{sid}", "" + sid);
			}
			RLog.debug("City", url);
		}
		return url;
	}

	/**
	 * A plain, case-sensitive prefix match on one fixed jump address.
	 */
	private static boolean isPtloginUrl(String url) {
		return url.startsWith("http://ptlogin.example/jump?");
	}

	/***
	 * 功能描述：递归遍历目录
	 * 
	 * @param file 目录对应的File对象
	 * 
	 **/
	public static void showFolder(File file) {
		// Recursion descends into every subdirectory; listFiles returns null for a path that is
		// not a readable directory, which ends that branch.
		if (file.isFile() == false) {
			File[] list = file.listFiles();

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					showFolder(list[i]);
				}
			}
		}
	}

	/**
	 * Returns "none" with no active network, otherwise the platform's type name such as "WIFI" or
	 * "MOBILE".
	 */
	public static String getNetworkType() {
		ConnectivityManager connectivity = (ConnectivityManager) DLApp.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null) {
			return "none";
		} else {
			return info.getTypeName();
		}
	}

	/**
	 * Time of the last click accepted by isFastDoubleClick, shared by every caller of both
	 * overloads.
	 */
	private static long lastClickTime;
	/**
	 * Default window in milliseconds for both click throttles.
	 */
	private static final int TIME_INTERVAL = 800;

	public static boolean isFastDoubleClick() {
		return isFastDoubleClick(TIME_INTERVAL);
	}
	
	/**
	 * Whether this click follows the last one within interval milliseconds; if not, it becomes the last one.
	 */
	public static boolean isFastDoubleClick(long interval) {
		// A rejected click leaves lastClickTime unchanged, so a burst is measured from its first
		// accepted tap. With 800 ms, taps at 0, 500 and 900 ms give false, true, false. A zero or
		// negative gap (same millisecond, or clock set back) counts as a new click.
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < interval) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * A separate timestamp, so opening that screen is throttled independently of
	 * isFastDoubleClick, with the same 800 ms window.
	 */
	private static long lastClickTimeSoftware;
	public static boolean isFastOpenSoftWareActivity() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTimeSoftware;
		if (0 < timeD && timeD < TIME_INTERVAL) {
			return true;
		}
		lastClickTimeSoftware = time;
		return false;
	}

	/**
	 * 读取文件的全部内容
	 * 
	 * @param file 文件路径
	 * @return byte[]
	 */
	private static byte[] getFileData(String file) {
		FileInputStream fileInputStream = null;
		File desFile = new File(file);
		// The buffer is sized from File.length, which is 0 for a missing file; the long length is
		// cast to int.
		int len = (int) desFile.length();
		byte[] data = new byte[len];
		// read file
		try {
			fileInputStream = new FileInputStream(desFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			fileInputStream.read(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fileInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return data;
	}

	/**
	 * Copies until end of stream in 8196-byte chunks, writing only the n bytes each read returned.
	 * Neither stream is closed or flushed, so the caller owns both.
	 */
	public static void copy(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[8196];
		int n;
		while ((n = input.read(buffer)) != -1) {
			output.write(buffer, 0, n);
		}
	}

	public static Bitmap webpToBitmap(byte[] data) {
		int[] width = new int[] { 0 };
		int[] height = new int[] { 0 };
		// width and height are one-element arrays used as out parameters, filled by the decoder.
		byte[] rgba = libwebp.WebPDecodeARGB(data, data.length, width, height);
		int[] pixels = new int[rgba.length / 4];
		// Decoded bytes come four per pixel in A, R, G, B order. ByteBuffer is big-endian by
		// default, so bytes FF 10 20 30 read as 0xFF102030, the packed ARGB int that createBitmap
		// expects.
		ByteBuffer.wrap(rgba).asIntBuffer().get(pixels);
		Bitmap bitmap = Bitmap.createBitmap(pixels, width[0], height[0],
				Bitmap.Config.ARGB_8888);
		return bitmap;
	}

	public static class BaseTool {

		/**
		 * Counts below 1 show "0" and counts up to 9999 show as is. From 10000 up they show as
		 * whole 万 units by integer division, so 25999 gives "2万".
		 */
		public static String formatCount(final long count) {
			if (count < 1) {
				return "0";
			} else if (count < 10000) {
				return String.valueOf(count);
			} else {
				return (count / 10000) + "万";
			}
		}

		/**
		 * Parallel unit tables ordered largest first, so the first unit the size reaches wins.
		 */
		private static final String[] byteUnits = new String[] { "G", "M", "K",
				"B" };
		private static final long[] byteUnitSizes = new long[] { 1024 * 1024 * 1024, 1024 * 1024,
				1024, 1 };
		private static final String[] compactByteUnits = new String[] { "", "", "K",
				"B" };
		private static final DecimalFormat decimalFormatTwoOptional = new DecimalFormat("##.##");
		private static final DecimalFormat oneDecimalFormat = new DecimalFormat("##.0");

		/**
		 * KB is skipped: sizes from 1024 bytes to under 1 MB are still shown in M. For example,
		 * 5000 bytes is about 0.0048 M and shows as "0.01M" after formatSize's floor. Sizes below
		 * 1024 show in bytes, such as "500B". The final null is never reached for size >= 1, since
		 * the 1-byte unit always matches.
		 */
		public static String formatFileSize(final long size) {
			if (size < 1) {
				return "0B";
			}

			for (int i = 0; i < byteUnitSizes.length; ++i) {
				final long byteUnitSize = byteUnitSizes[i];
				if (size >= byteUnitSize) {
					if (i == 2) { // 不要KB，只要MB
						return formatSize(size, byteUnitSizes[1], byteUnits[1]);
					} else {
						return formatSize(size, byteUnitSize, byteUnits[i]);
					}
				}
			}

			return null;
		}
		
		/**
		 * Uses the same unit search but keeps K and always shows one decimal: 1536 bytes gives
		 * "1.5K" and 500 bytes gives "500.0B".
		 */
		public static String formatFileSizeShort(final long size) {
			if (size < 1) {
				return "0B";
			}

			for (int i = 0; i < byteUnitSizes.length; ++i) {
				final long byteUnitSize = byteUnitSizes[i];
				if (size >= byteUnitSize) {
					return formatSizeOneDecimal(size, byteUnitSize, byteUnits[i]);
				}
			}

			return null;
		}

		private static String formatSize(final long size, final long base,
				final String unit) {
			// With base 1 the size is used unchanged. Anything at or below 0.01 is raised to 0.01,
			// so a nonzero size never prints as "0". "##.##" drops trailing zeros, so 1.50 prints
			// "1.5".
			double dSize = base > 1 ? (double) size / (double) base : size;
			if (dSize <= 0.01) {
				dSize = 0.01;
			}
			return decimalFormatTwoOptional.format(dSize) + unit;
		}
		
		private static String formatSizeOneDecimal(final long size, final long base,
				final String unit) {
			double dSize = base > 1 ? (double) size / (double) base : size;
			return oneDecimalFormat.format(dSize) + unit;
		}

		/**
		 * 固定两位小数
		 */
		private static final DecimalFormat twoDecimalFormat = new DecimalFormat("##.00");

		private static final String[] countUnits = new String[] { "W", "K", "" };
		private static final long[] countDivisors = new long[] { 1000000, 1000,
				1 };
		private static final long[] wanDivisors = new long[] { 10000, 1000, 1 };
		private static final DecimalFormat integerFormat = new DecimalFormat(
				"##");

		public static int parseInt(final String str) {
			return parseIntOrDefault(str, 0);
		}

		/**
		 * Any failure, including a null, non-numeric or out-of-range string, yields defValue after
		 * the stack trace is printed.
		 */
		public static int parseIntOrDefault(final String str,
				final int defValue) {
			int rt = defValue;
			try {
				rt = Integer.parseInt(str);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return rt;
		}

		public static long parseLong(final String str) {
			return parseLongOrDefault(str, 0);
		}

		public static long parseLongOrDefault(final String str,
				final long defValue) {
			long rt = defValue;
			try {
				rt = Long.parseLong(str);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return rt;
		}
		
		/**
		 * @return 1：应用不在前台 0：应用在前台 -1：前台是截图查看页面
		 */
		public static int getForegroundState() {
	        // Compares the top task's package with DLApp.packageName, then its activity class with
	        // ShowSnapshotActivity. Each getRunningTasks call is a fresh query.
	        ActivityManager am = (ActivityManager) DLApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
	        if (am == null || am.getRunningTasks(1) == null || am.getRunningTasks(1).size() <= 0) {
	            return 1;
	        }
        	//am.getRunningTasks(1) 取到topActivity即可
	        ActivityManager.RunningTaskInfo r = null;
	        r = am.getRunningTasks(1).get(0);
	        if (null == r)
	            return 1;
	            
	        String currentpackageName = r.topActivity.getPackageName();
	        if (TextUtils.isEmpty(currentpackageName))
	            return 1;
	        	
	        if (currentpackageName.equals(DLApp.packageName)) {
		        currentpackageName = r.topActivity.getClassName();
		        if (currentpackageName.equals(ShowSnapshotActivity.class.getName()))
		        	return -1;
	        	
		        return 0;
	        	
	        } else
		        return 1;
	    }
	}

	public static class ImgTool {

		/**
		 * Returns null for a null avatar or when the output bitmap cannot be allocated. A filled
		 * rounded rect is drawn in color, then the avatar with SRC_IN so only its pixels inside
		 * that shape remain. The same rect is then stroked 1 px wide as the border.
		 */
		public static Bitmap toRoundedBitmapWithBorder(Bitmap avatar, float radius, int color)
		{
			Bitmap mask = null;
			if (avatar != null) {
				try {
					mask = Bitmap.createBitmap(avatar.getWidth(),
							avatar.getHeight(), Bitmap.Config.ARGB_8888);
				} catch (Throwable e) {
					ExceptionManager.getInstance().handleThrowable(e);
					e.printStackTrace();
					mask = null;
					return mask;
				}

				Canvas canvas = new Canvas(mask);
				Paint paint = new Paint();
				Rect rect = new Rect(0, 0, avatar.getWidth(), avatar.getHeight());
				RectF rectF = new RectF(rect);

				paint.setAntiAlias(true);
				// Clearing to transparent leaves the corners outside the rounded rect empty.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(color);
				canvas.drawRoundRect(rectF, radius, radius, paint);
				// SRC_IN keeps source pixels only where the destination already has alpha, which
				// clips the avatar to the rounded shape. The mode is reset before the border so
				// the stroke draws normally.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(avatar, rect, rect, paint);

				paint.setXfermode(null);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(1);
				canvas.drawRoundRect(rectF, radius, radius, paint);
			}
			return mask;
		}
		
		//给圆角头像加上投影
		public static Bitmap addRoundShadow(Bitmap avatar, float radius){
			
			// The avatar is rounded first, so a null or failed rounding returns null. The output
			// is 4 px larger: a 100x100 avatar is drawn at (2,2)-(102,102) in a 104x104 bitmap.
			// The shadow image is then stretched over the whole canvas and drawn on top of it.
			avatar = toRoundedBitmap(avatar, radius);
			if (avatar == null)
				return null;
			
			Bitmap withShadow = null;
			Rect avatarRect = new Rect(2, 2, avatar.getWidth()+2, avatar.getHeight()+2);
			try {
				withShadow = Bitmap.createBitmap(avatar.getWidth()+4, avatar.getHeight() + 4,Bitmap.Config.ARGB_8888);
				Canvas cvs = new Canvas(withShadow);
				Drawable sketchc = new BitmapDrawable(avatar);
				sketchc.setBounds(avatarRect);
				sketchc.draw(cvs);
				
				Rect shadowRect = new Rect(0, 0, avatar.getWidth() + 4, avatar.getHeight() + 4);
				Bitmap shadow = BitmapFactory.decodeResource(DLApp.getAppContext().getResources(), R.drawable.icon_shadow_bg);
				Drawable shadowDrawable = new BitmapDrawable(shadow);
				shadowDrawable.setBounds(shadowRect);
				shadowDrawable.draw(cvs);
			} catch (Throwable e) {
				ExceptionManager.getInstance().handleThrowable(e);
				e.printStackTrace();
			}
			return withShadow;
		}

		/**
		 * 裁剪图片四周，方便做shadow边框。
		 * 
		 * @param avatar
		 * 
		 * */
		public static Bitmap cropBorder(Bitmap avatar) {
			// Cuts 3 px from every side, so 100x100 becomes 94x94. The source must be at least 7
			// px in each dimension or createBitmap throws.
			int bordersize = 3;
			return Bitmap.createBitmap(avatar, bordersize, bordersize, avatar
					.getWidth()
					- 2 * bordersize, avatar.getHeight() - 2 * bordersize);
		}

		public static Bitmap fillBackgroundColor(Bitmap source, int color) {
			// Fills a same-size bitmap with color and draws source over it, so transparent parts
			// of source show the color. Returns null if allocation fails.
			Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
			Bitmap mask = null;
			try {
				mask = Bitmap.createBitmap(source.getWidth(),
						source.getHeight(), Bitmap.Config.ARGB_8888);
			} catch (Throwable e) {
				ExceptionManager.getInstance().handleThrowable(e);
				e.printStackTrace();
				return null;
			}

			Canvas canvas = new Canvas(mask);
			canvas.drawColor(color);
			canvas.drawBitmap(source, rect, rect, new Paint());
			return mask;
		}

		/**
		 * Like toRoundedBitmapWithBorder without the border. The fixed paint color only supplies
		 * opaque alpha for SRC_IN, so its hue never shows. Any failure, not only allocation,
		 * returns null.
		 */
		public static Bitmap toRoundedBitmap(Bitmap avatar, float radius) {
			Bitmap mask = null;
			if (avatar != null) {
				try {
					mask = Bitmap.createBitmap(avatar.getWidth(),
							avatar.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(mask);
					Paint paint = new Paint();
					Rect rect = new Rect(0, 0, avatar.getWidth(), avatar
							.getHeight());
					RectF rectF = new RectF(rect);

					paint.setAntiAlias(true);
					canvas.drawARGB(0, 0, 0, 0);
					paint.setColor(0xff424242);
					canvas.drawRoundRect(rectF, radius, radius, paint);
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(avatar, rect, rect, paint);
				} catch (Throwable e) {
					ExceptionManager.getInstance().handleThrowable(e);
					e.printStackTrace();
					mask = null;
				}
			}
			return mask;
		}
	}

	public static int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Height is descent minus top (top is negative, above the baseline), rounded up, plus 2 px
		// of padding.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	public static void vibrate(long milliseconds) {
		Vibrator vibrator = (Vibrator) DLApp.getAppContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}

	/**
	 * 返回游戏的图标地址。
	 * 
	 * @param
	 * @return
	 */
	public static String getAvaiableIconUrl(TUnitBaseInfo tUBI) {
		// Returns the icon URL field as is; tUBI must not be null.
		return tUBI.iconUrl;
	}

	public static Animation getTurninAnimation(View parent,
			Animation.AnimationListener listener, int startDegree, int endDegree,
			boolean reverse) {
		// Rotation pivots on the view's center, with depth 310 and a 500 ms duration. fillAfter
		// false returns the view to its untransformed state at the end. The view must already be
		// laid out, otherwise width and height are 0 and the pivot is the top-left corner.
		final float centerX = parent.getWidth() / 2.0f;
		final float centerY = parent.getHeight() / 2.0f;
		final float depthZ = 310.0f;

		Rotate3dAnimation rotate3d = new Rotate3dAnimation(startDegree,
				endDegree, centerX, centerY, depthZ, reverse);
		int animationDuration = 500;
		rotate3d.setDuration(animationDuration);
		rotate3d.setFillAfter(false);
		rotate3d.setAnimationListener(listener);
		return rotate3d;
	}

	/**
	 * Denser-friendly "dip" into pixels conversion.
	 * 
	 * @param dips
	 *            Number of "density-indepengdent-pixels" units.
	 * @return An int value to represent Pixels equivalent to dip value
	 */
	public static final int getPixFromDip(float dips, Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		wm.getDefaultDisplay().getMetrics(metrics);

		// Truncates toward zero: 10 dips at density 1.5 give 15 px, and 3 dips at 2.75 give 8
		// (8.25 cut).
		int rt = (int) (metrics.density * dips);
		return rt;
	}

	/**
	 * Denser-friendly "pixels" into "dip" conversion.
	 * 
	 * @param px
	 *            A value in px (pixels) unit which we need to convert into dip
	 * 
	 * @return An int value to represent density-indepengdent-pixels equivalent
	 */
	public static final int getDipFromPix(int px, Context context) {

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		wm.getDefaultDisplay().getMetrics(metrics);

		// Also truncates: 100 px at density 1.5 give 66, not 67.
		int rt = (int) (px / metrics.density);
		return rt;
	}

	public static int getScreenBrightness(Activity activity) {
		// Returns 0 when the brightness setting does not exist.
		int nValue = 0;
		ContentResolver cResolver = activity.getContentResolver();
		try {
			nValue = Settings.System.getInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
		}
		return nValue;
	}

	/**
	 * 是否是系统应用
	 * 
	 * @param context
	 * @return boolean 是否是系统的应用
	 */
	public static boolean isSystemApp(Context context) {
		PackageManager packageManager = context.getPackageManager();
		try {
			// Checks the FLAG_SYSTEM bit of this app's own ApplicationInfo; any lookup failure
			// counts as not a system app.
			ApplicationInfo info = packageManager.getApplicationInfo(context
					.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
			if (info != null
					&& (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				return true;
			} else {
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 设置某一段文字的颜色
	 * 
	 * @param tv
	 *            待设置的控件
	 * @param context
	 *            编辑好的带颜色的字符串
	 * @param prefix
	 *            前缀的字符串
	 * @param suffix
	 *            后缀的字符串
	 * @param color
	 *            要设置的颜色
	 * @param hi
	 *            字段开始
	 * @param len
	 *            字段结束位置
	 */
	public static void setTextViewSpan(TextView tv, String context,
			String prefix, String suffix, int color, int hi, int len) {
		// context is the text, not a Context. hi and len are the start and exclusive end indexes
		// into it, taken before prefix and suffix are added, and len 0 skips everything. Inserting
		// the prefix at 0 shifts the span, so the same characters stay colored, and the appended
		// suffix stays outside the exclusive span. Indexes outside the text throw.
		if (tv == null || context == null || context.equals("") || len == 0) {
			return;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(context);
		builder.setSpan(new ForegroundColorSpan(color), hi, len,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (suffix != null && suffix.length() != 0) {
			builder.append(suffix);
		}

		if (prefix != null && prefix.length() != 0) {
			builder.insert(0, prefix);
		}

		tv.setText(builder);
	}

	/**
	 * Maps each char of src: the space (32) becomes char 12288, and every other char below 127 is
	 * raised by 65248, so 'A' (65) becomes 65313. Chars from 127 up are kept, and a null src
	 * throws.
	 */
	public static final String BQchange(final String src) {
		char[] dst = src.toCharArray();

		for (int i = 0; i < dst.length; ++i) {
			if (dst[i] == 32) {
				dst[i] = 12288;
			} else if (dst[i] < 127) {
				dst[i] += 65248;
			}
		}

		return new String(dst);
	}

	public static int isApp2SDSupported() {
		// Returns 1 below API 8 and 0 for API 8 to 10. On API 11+ it calls
		// Environment.isExternalStorageEmulated through reflection: 2 if that returns true or the
		// call fails, 0 if it returns false.
		if (Build.VERSION.SDK_INT > 7 && Build.VERSION.SDK_INT < 11) {// Android
																		// 2.2x-
			return 0;
		} else if (Build.VERSION.SDK_INT >= 11) {// Android 3.0+
			try {
				Method method = Environment.class
						.getMethod("isExternalStorageEmulated");
				boolean isExternalSto = Boolean.valueOf(method.invoke(null,
						null).toString());
				if (isExternalSto) {
					// 支持直接接入外置存储
					return 2;
				}
				return 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 2;
		} else {// Android 1.5x-2.1x
			return 1;
		}
	}

	/**
	 * Empties LayoutInflater's static constructor cache, read reflectively as a HashMap. Returns
	 * false if the field is missing, inaccessible or of another type. Views inflated afterwards
	 * look up their constructors again.
	 */
	public static boolean clearLayoutInflateCache() {
		try {
			Field field;
			field = LayoutInflater.class.getDeclaredField("sConstructorMap");
			field.setAccessible(true);
			HashMap<String, Constructor<? extends View>> map = (HashMap<String, Constructor<? extends View>>) field
					.get(null);
			map.clear();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static byte[] generFileMD5(String sPath) {
		return null;
	}

	public static boolean isNetworkAvailable(Context context) {
		// Available only when there is an active network that reports itself connected; a failed
		// lookup counts as unavailable.
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	public static NetworkInfo getActiveNetworkInfo(Context context) {
		try {
			final ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any Throwable, including a missing service, is reported and turned into null.
			return cm.getActiveNetworkInfo();
		} catch (Throwable e) {
			ExceptionManager.getInstance().handleThrowable(e);
			RLog.errorWithThrowable(TAG, "fail to get active network info", e);
		}
		return null;
	}

	public static boolean isAirModeOn(Context context) {
		// Airplane mode reads as on only for the value 1; a missing setting counts as off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	/***
	 * * 读取apk文件，获得特定的值 installLocation , minSdkVersion 0: installLocation 1:
	 * minSdkVersion
	 * 
	 * @参数 apkPath APK 的路径
	 ***/
	public static String[] readManifestXml(String apkPath) {
		// Index 0 receives installLocation and index 1 minSdkVersion. An attribute not found
		// leaves its slot null, and any failure returns what was found so far.
		String attrStrings[] = new String[2];

		AssetManager asset = null;
		XmlResourceParser xml = null;

		try {
			// A new AssetManager is pointed at the apk through the non-public addAssetPath method,
			// so the compiled manifest of an uninstalled package can be opened.
			asset = AssetManager.class.newInstance();
			Method method = AssetManager.class.getDeclaredMethod("addAssetPath",
					String.class);
			method.setAccessible(true);
			method.invoke(asset, apkPath);
			xml = asset.openXmlResourceParser("AndroidManifest.xml");

			if (xml != null) {
				int eventType = xml.getEventType();
				int count = 0;
				// 遍历查找 installLocation 属性
				loop: while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG: {
						// Every matching attribute on a start tag increments count, so the scan
						// stops at the end of the first start tag by which two matches have been
						// seen. break loop leaves the while, and the plain break only leaves the
						// switch.
						for (int i = 0; i < xml.getAttributeCount(); ++i) {
							if (xml.getAttributeName(i).equals("installLocation")) {
								++count;
								attrStrings[0] = xml.getAttributeValue(i);
							} else if (xml.getAttributeName(i).equals(
									"minSdkVersion")) {
								++count;
								attrStrings[1] = xml.getAttributeValue(i);
							}
						}
						if (count > 1)
							break loop;
					}
						break;
					}
					// nextToken visits every token kind, but only START_TAG is examined.
					eventType = xml.nextToken();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (xml != null)
				xml.close();
			if (asset != null)
				asset.close();
		}

		return attrStrings;
	}

	/**
	 * 
	 * 扫描自升级文件目录，删除在问题期间下载的坏包
	 * 
	 * @参数 apkPath 自升级文件目录
	 ***/
	public static boolean delBadApk(final String apkPath) {
		// Deletes files in apkPath whose name ends in APKSUBFIX preceded by a 13-digit millisecond
		// timestamp inside a fixed window. Returns true if any file matched, whether or not its
		// delete succeeded.
		boolean ret = false;

		final File dir = new File(apkPath);

		final Calendar calendar = Calendar.getInstance(Locale.CHINA);

		// Calendar.set changes only the date fields, so the current time of day is kept. Both
		// bounds therefore depend on when this runs and on the default time zone; the locale
		// argument does not set the zone.
		calendar.set(2012, 10, 30);
		final long timeStart = calendar.getTimeInMillis();

		calendar.set(2013, 0, 1);
		final long timeStop = calendar.getTimeInMillis();

		final int dataPanamLength = 13;// 毫秒时间戳的长度
		// apkLength is 13 + 12 = 25, timestamp plus suffix; the timestamp is read as the 13
		// characters just before the suffix.
		final int apkLength = dataPanamLength + APKSUBFIX.length();
		final File[] files = dir.listFiles();
		if (files != null) {
			for (final File file : files) {
				if (file.isFile()) {// skip dirs
					try {
						// Lowercasing the canonical path makes the suffix match case-insensitive.
						// A name whose 13 characters are not digits throws NumberFormatException,
						// which is caught so the scan goes on with the next file.
						String path = file.getCanonicalPath().toLowerCase();
						if (path.length() > apkLength
								&& path.endsWith(APKSUBFIX)) {
							long timePanam = Long.parseLong(path.substring(path
									.length()
									- apkLength, path.length()
									- APKSUBFIX.length()));

							if (timePanam > timeStart && timePanam < timeStop) {
								ret = true;
								file.delete();
							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return ret;
	}

	private static final String TAG = Tools.class.getSimpleName();

	public static void killProcess(final Context context,
			final String packageName) {
		// Does nothing when GameJoy.shouldKeepProcess is true. Otherwise it destroys MainLogicCtrl
		// and asks the system to kill packageName's background processes, by reflection on API 8+
		// and restartPackage below that. It then ends this process with System.exit(0), which runs
		// even when the kill call fails.
		if (!GameJoy.shouldKeepProcess()) {
			RLog.info("killProcess", "killProcess");
			MainLogicCtrl.destroy();
			final ActivityManager manager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);

			if (Build.VERSION.SDK_INT >= 8) {
				try {
					Method method = ActivityManager.class.getDeclaredMethod(
							"killBackgroundProcesses", new Class[] {
									String.class});
					method.invoke(manager, packageName);
				} catch (Exception e) {
					RLog.info("killProcess", "killProcess Exception");
					e.printStackTrace();
				}
			} else {
				manager.restartPackage(packageName);
			}

			System.exit(0);
		}
	}

	/***
	 * 清理所有后台进程
	 * @参数 context
	 ****/
	public static void clearAllProcess(final Context context) {
		// Asks the system to kill every package listed by each running process, this app's own
		// included. The killBackgroundProcesses method is looked up once; if that lookup fails,
		// restartPackage is used for each package.
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningAppProcessInfo> mRunningProcess = activityManager
				.getRunningAppProcesses();

		Method mthkillprocess = null;

		if (Build.VERSION.SDK_INT >= 8) {
			try {
				mthkillprocess = ActivityManager.class.getDeclaredMethod(
						"killBackgroundProcesses", new Class[] { String.class});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (mRunningProcess != null) {
			for (int i = 0; i < mRunningProcess.size(); ++i) {
				final String[] pkgs = mRunningProcess.get(i).pkgList;
				// A process can host several packages, so each pkgList entry is sent; a package
				// shared by several processes is sent more than once.
				for (int j = 0; j < pkgs.length; j++) {
					if (Build.VERSION.SDK_INT >= 8 && mthkillprocess != null) {
						try {
							mthkillprocess
									.invoke(activityManager, pkgs[j]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						activityManager.restartPackage(pkgs[j]);
					}
				}
			}
		}

	}

	public static void clearAllProcessTest(final Context context) {
		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		final List<ActivityManager.RunningAppProcessInfo> mRunningProcess = activityManager
				.getRunningAppProcesses();

		if (Build.VERSION.SDK_INT >= 8) {
			try {
				ActivityManager.class.getDeclaredMethod(
						"killBackgroundProcesses", new Class[] { String.class});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (mRunningProcess != null && mRunningProcess.size() > 0) {

		}
	}

	/**
	 * @return 对应的进程是否在最近任务中，以及位置 key是包名，value 0x1000位表示是否在最近任务列表中，
	 *         低12位表示位置
	 */
	public static HashMap loadRencentTask(Context context) {
		// Maps each package to its 1-based position in the recent task list, excluded tasks
		// included. Bit 0x1000 is set when the package also appears in the list without excluded
		// tasks.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RecentTaskInfo> recentTaskInfo = activityManager
				.getRecentTasks(Integer.MAX_VALUE,
						ActivityManager.RECENT_WITH_EXCLUDED | ActivityManager.RECENT_IGNORE_UNAVAILABLE);
		HashMap map = null;
		if (recentTaskInfo != null) {
			map = new HashMap();
			// Walking from the end lets earlier entries overwrite later ones, so a package seen at
			// indexes 2 and 5 keeps position 3.
			for (int i = recentTaskInfo.size() - 1; i >= 0; i--) {
				ActivityManager.RecentTaskInfo ai = recentTaskInfo.get(i);
				if (ai.baseIntent == null || ai.baseIntent.getComponent() == null)
					continue;
				map.put(ai.baseIntent.getComponent().getPackageName(), i + 1);
			}

			// This second query drops the flags. Packages found only here are skipped, as they
			// have no position yet; a package at index 0 that also appears here maps to 1 | 0x1000
			// = 4097.
			recentTaskInfo = activityManager.getRecentTasks(Integer.MAX_VALUE, 0);
			if (recentTaskInfo != null) {
				for (int i = 0; i < recentTaskInfo.size(); i++) {
					ActivityManager.RecentTaskInfo ai = recentTaskInfo.get(i);
					if (ai.baseIntent == null
							|| ai.baseIntent.getComponent() == null)
						continue;
					String pkgName = ai.baseIntent.getComponent()
							.getPackageName();

					Object obj = map.get(pkgName);
					Integer val = null;

					if (obj != null) {
						val = (Integer) obj;
						map.put(pkgName, val | 0x00001000);
					}
				}
			}
		}

		return map;
	}

	/**
	 * 权限：android.permission. ACCESS_WIFI_STATE
	 * 0：当前没网络 -1：移动网络或无法获取无线网络信息 1-5：无线网络信号等级
	 */
	public static int getAPNStrength() {
		// -1 is kept for mobile and any other network type.
		int nAPNStrength = -1;

		ConnectivityManager connectivity;
		NetworkInfo infos;

		connectivity = (ConnectivityManager) DLApp.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		infos = connectivity.getActiveNetworkInfo();

		// Any state other than CONNECTED, connecting included, gives 0.
		if (infos == null || infos.getState() != NetworkInfo.State.CONNECTED) {
			nAPNStrength = 0;
		} else {

			if (infos.getType() == ConnectivityManager.TYPE_WIFI) {
				WifiManager mWifiManager = (WifiManager) DLApp.getAppContext()
						.getSystemService(Context.WIFI_SERVICE);
				WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
				if (mWifiInfo != null
						&& mWifiInfo.getBSSID() != null) {
					// calculateSignalLevel with 5 levels returns 0 to 4, so adding 1 gives 1 to 5.
					// A null BSSID gives -1.
					nAPNStrength = WifiManager.calculateSignalLevel(
							mWifiInfo.getRssi(), 5) + 1;
					RLog.info(TAG, "getAPNStrength:" + nAPNStrength);
				} else
					nAPNStrength = -1;
			} else if (infos.getType() == ConnectivityManager.TYPE_MOBILE) {
				// 移动网络保持默认值
			}

		}

		return nAPNStrength;
	}

	/**
	 * Parses sig as an X.509 certificate and returns the text between "modulus: " and the next
	 * newline in the public key's toString, so it depends on the provider printing a modulus line
	 * in that form. Returns null when the certificate cannot be parsed.
	 */
	public static String getPublicKey(byte[] sig) {
		String strPublicKeyString = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			X509Certificate c = (X509Certificate) cf
					.generateCertificate(new ByteArrayInputStream(sig));
			strPublicKeyString = c.getPublicKey().toString();
			strPublicKeyString = strPublicKeyString.substring(strPublicKeyString.indexOf("modulus: ") + 9, strPublicKeyString.indexOf("\n", (strPublicKeyString.indexOf("modulus:"))));
		} catch (CertificateException e) {
			strPublicKeyString = null;
			e.printStackTrace();
		}

		return strPublicKeyString;

	}
	
	
	public static String unixTimestamp2Str(long timestamp){
		
		// timestamp is in milliseconds, as Date expects. The output has unpadded month and day and
		// two-digit 24-hour time in the default time zone; a new formatter is made per call.
		Date date = new Date(timestamp);
		SimpleDateFormat formatter = new SimpleDateFormat("M月d日 HH:mm");
		return formatter.format(date);
	}
	
	
	/**
	 * 计数的显示文字: 不足一万照写, 满一万记作"N万"
	 */
	public static String number2Text(int number) {
		// The int is widened to long; BaseTool.formatCount does the bucketing.
		return BaseTool.formatCount(number);
	}
	
	/**
	 * 拼回外部跳转的链接: scheme://host/path?query (缺的部分略去), 上报用
	 */
	public static String formatSchemaUrl(String scheme, String host, String path, String query) {
		StringBuilder sb = new StringBuilder();
		if (scheme != null) {
			sb.append(scheme).append("://");
		}
		if (host != null) {
			sb.append(host);
		}
		if (path != null) {
			sb.append(path);
		}
		if (query != null && query.length() > 0) {
			sb.append('?').append(query);
		}
		return sb.toString();
	}
	
	public static void showSoftKeyBroad(Context context, View widget)
	{
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
		imm.showSoftInput(widget, InputMethodManager.SHOW_IMPLICIT);
	}
	
	public static void hideSoftKeyBroad(Context context, View widget)
	{
		if (null == context || null == widget)
			return;
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the widget's window token, so the widget must be attached to a window; flags 0 hide
		// the keyboard however it was shown.
		imm.hideSoftInputFromWindow(widget.getWindowToken(), 0);
	}

	public static String getMaxCpuFreq() {
		// Returns the trimmed first line of the sysfs file, or "0" if it cannot be opened or read.
		String result = "0";  
        BufferedReader reader = null;  
        try {  
            reader = new BufferedReader(new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"), 8 * 1024); 
            result = reader.readLine();
            reader.close();
        } catch (IOException e) {  
            e.printStackTrace();
            result = "0";
        } finally {  
            if (reader != null) {  
                try {  
                    reader.close();  
                } catch (IOException e) {  
                    e.printStackTrace();
                }  
            }  
        }  
        return result.trim();  
	}
	
	public static String getTotalRam(){
          FileReader fr = null;
          BufferedReader br = null;
          String result = null;
          
          try {  
              fr = new FileReader("/proc/meminfo");
              br = new BufferedReader(fr, 8192);
              result = br.readLine();
              br.close();
              fr.close();
          } catch (IOException e) {  
              e.printStackTrace();
              result = null;
          } finally {  
              if (br != null) {  
                  try {
                	  br.close();
                	  fr.close();
                  } catch (IOException e) {  
                      e.printStackTrace();
                  }  
              }  
          }
  
          String retResult = "0";
          // Takes the second whitespace-separated token of /proc/meminfo's first line, so
          // "MemTotal: 2048000 kB" yields "2048000". A line with a single token gives "0".
          String[] arr = result.split("\\s+"); 
          if (arr != null && arr.length > 1)
          	retResult = arr[1];
          Logger.debug2("City", "totalMem:" + retResult);
          
          return retResult.trim(); 
    }
	
	/**
	 * Same as BaseTool.parseIntOrDefault but prints no stack trace.
	 */
	public static int tryParseInt(String v, int defValue) {
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
		}
		return defValue;
	}
	
	
	//获取屏幕的宽度和高度
	public static int[] getScreenWidthAndHeight(Context context) {
		// Pixel sizes for the current orientation.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static int[] getCropWidthAndHeight(Context context) {
		int[] widthHeight = getScreenWidthAndHeight(context);
		int[] resutl = new int[] { 197, 350 };

		// 防御性编程
		if (widthHeight == null || widthHeight.length < 2) {
			return resutl;
		}
		if (widthHeight[0] < 0 || widthHeight[1] < 0) {
			return resutl;
		}
		// Crop width is 3/5 of the screen width and height 16/9 of that, by integer division: a
		// 1080 px wide screen gives 648 x 1152. Screen height is checked only for sign, and the
		// fallback 197 x 350 is used for negative dimensions.
		int width = widthHeight[0] * 3 / 5;
		int height = width * 16 / 9;

		if (width >= 0 && height >= 0) {
			resutl[0] = width;
			resutl[1] = height;
		}

		DLog.debug("tools", "cropWidth = " + resutl[0] + ";cropHeight=" + resutl[1]);
		return resutl;
	}

	/**
	 * Creates cls with its no-arg constructor. Each declared field (inherited ones excluded) of
	 * type int, String, long, boolean, double, JSONObject or JSONArray is filled from the JSON key
	 * of the same name; fields of other types are skipped.
	 */
	@SuppressLint("DefaultLocale")
	public static Object fromJson(String json, Class cls) {

		Object object = null;
		
		try {
			// Any exception stops filling. Invalid JSON or a failed instantiation returns null. A
			// missing key or wrong value type returns the object with only the fields set before
			// it, in getDeclaredFields order, which is unspecified.
			JSONObject jo = new JSONObject(json);
			Field[] field = cls.getDeclaredFields(); // 获得实体类型的Field

			object = cls.newInstance(); // 获得实体类型的实例
			// 循环JsonObject
			if (field != null && field.length > 0) {
				for (Field fd : field) {
					fd.setAccessible(true);
					Class clazz = fd.getType(); // 获得field的类型
					if (clazz != null) {
						if (clazz == int.class) {
							fd.set(object, jo.getInt(fd.getName())); // 为Field赋值
						} else if (clazz == String.class) {
							fd.set(object, jo.getString(fd.getName()));
						} else if (clazz == long.class) {
							fd.set(object, jo.getLong(fd.getName()));
						} else if (clazz == boolean.class) {
							// boolean takes the raw value, so only a JSON true or false fits; a
							// string such as "true" throws IllegalArgumentException.
							fd.set(object, jo.get(fd.getName()));
						} else if (clazz == double.class) {
							fd.set(object, jo.getDouble(fd.getName()));
						} else if (clazz == JSONObject.class) {
							fd.set(object, jo.getJSONObject(fd.getName()));
						} else if (clazz == JSONArray.class) {
							fd.set(object, jo.getJSONArray(fd.getName()));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public static class TimeTool {

		/**
		 * yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss 日期字符串转换为时间戳
		 */
		public static long parseDateTime(String date) {
			long time = 0;
			try {
				// Splits on one space, '-' and ':'. clear() zeroes every field, so unset ones,
				// milliseconds included, are 0, and a date-only string gives midnight in the
				// default time zone. The month is reduced by 1 because Calendar months start at 0.
				// Any missing or non-numeric part returns 0.
				String[] parts = date.split(" ");
				String[] day = parts[0].split("-");
				Calendar f = Calendar.getInstance();
				f.clear();
				if (parts.length == 1)
					f.set(Integer.parseInt(day[0]),
							Integer.parseInt(day[1]) - 1,
							Integer.parseInt(day[2]));
				else {
					String[] clock = parts[1].split(":");
					f.set(Integer.parseInt(day[0]),
							Integer.parseInt(day[1]) - 1,
							Integer.parseInt(day[2]),
							Integer.parseInt(clock[0]),
							Integer.parseInt(clock[1]),
							Integer.parseInt(clock[2]));
				}
				time = f.getTimeInMillis();
			} catch (Exception e) {
				return 0;
			}
			return time;
		}

		/**
		 * Scratch Dates shared by formatDisplayTime and formatRelativeTime, overwritten at the
		 * start of each call.
		 */
		static private Date serverDate = new Date();
		static private Date targetDate = new Date();
		/**
		 * Shared static formatters using the default locale and time zone.
		 */
		public final static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
		public final static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("M月d日 HH:mm");
		public final static SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日");
		public final static SimpleDateFormat yearMonthDayFormat = new SimpleDateFormat("yyyy年M月d日");
		public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年M月d日 HH:mm");
		public final static SimpleDateFormat yearMonthDayPaddedFormat = new SimpleDateFormat("yyyy年MM月dd日");
		
		
		/**
		 * 
		 * @param millisec					发布时间戳
		 * @param timeOfDay					是否显示时刻
		 * @param relaxResolution			是否降低分辨率
		 * @return
		 * 日期友好化规则：
		 * 显示刚刚、*分钟前、今天、昨天、前天，更早的按日期显示
		 */
		public  static String formatDisplayTime(final long millisec, final boolean timeOfDay,
				final boolean relaxResolution) {

			String str = null;
			// The reference time comes from SyncServTime, so offsets are taken against the server
			// clock rather than the device clock.
			long serverTime = SyncServTime.currentServerTime();
			serverDate.setTime(serverTime);
			targetDate.setTime(millisec);
			
			// Without relaxResolution the result is an absolute date, and the year is shown only
			// when it differs from the server's.
			if (!relaxResolution) {
				if (serverDate.getYear() == targetDate.getYear()) {
					if (timeOfDay) {
						return monthDayTimeFormat.format(targetDate);
					} else {
						return monthDayFormat.format(targetDate);
					}
				} else {
					if (timeOfDay) {
						return dateTimeFormat.format(targetDate);
					} else {
						return yearMonthDayFormat.format(targetDate);
					}
				}

			} else {
				// 与现在的时间间隔
				long dstTimeOffset = (serverTime - targetDate.getTime()) / 1000;
				// 现在的小时和分钟对应的秒的数目
				long hhmmss = serverDate.getHours() * 3600
						+ serverDate.getMinutes() * 60 + serverDate.getSeconds();

				// More than five minutes ahead shows the full date and time. Anything from five
				// minutes ahead to under one minute ago is "刚刚", and 1 to 29 minutes give "N分钟前"
				// by integer division. The 30-minute test comes before the day tests, so just
				// after midnight a target 20 minutes back still reads "20分钟前".
				if (dstTimeOffset < -5 * 60) {
					// 未来
					return dateTimeFormat.format(targetDate);
				} else if (dstTimeOffset < 60) {
					str = "刚刚";
				} else if (dstTimeOffset < 30 * 60) {
					str = "" + (dstTimeOffset / 60) + "分钟前";
				} else if (dstTimeOffset < hhmmss) {
					// 今天以内
					if (timeOfDay) {
						str = "今天" + TimeTool.hourMinuteFormat.format(targetDate);
					} else {
						str = "今天";
					}
				} else if (dstTimeOffset < hhmmss + 24 * 3600) {
					if (timeOfDay) {
						str = "昨天" + TimeTool.hourMinuteFormat.format(targetDate);
					} else {
						str = "昨天";
					}
				} else if (dstTimeOffset < hhmmss + 2 * 24 * 3600) {
					if (timeOfDay) {
						str = "前天" + TimeTool.hourMinuteFormat.format(targetDate);
					} else {
						str = "前天";
					}
				} else if (serverDate.getYear() == targetDate.getYear()) {
					if (timeOfDay) {
						str = monthDayTimeFormat.format(targetDate);
					} else {
						str = monthDayFormat.format(targetDate);
					}
				} else {
					if (timeOfDay) {
						str = dateTimeFormat.format(targetDate);
					} else {
						str = yearMonthDayFormat.format(targetDate);
					}
				}
			}
			return str;
		}
		
		public  static String formatRelativeTime(final long millisec) {
			long serverTime = SyncServTime.currentServerTime();
			serverDate.setTime(serverTime);
			targetDate.setTime(millisec);
			
			// Buckets by whole units through integer division: 90000 s gives "1天前" and 10 days
			// "1周前". From 35 days on the calendar month difference is used, so the result depends
			// on month boundaries; at 12 or more months, the calendar year difference is shown.
			long dstTimeOffset = (serverTime - targetDate.getTime()) / 1000;

			if (dstTimeOffset < -5*60) {
				//未来	
				return dateTimeFormat.format(targetDate);
			} else if (dstTimeOffset < 60) {
				return "刚刚";
			} else if (dstTimeOffset < 3600 ) {
				return "" + (dstTimeOffset/60)+"分钟前";
			} else if (dstTimeOffset < 24 * 3600) {
				return "" + (dstTimeOffset/3600)+"小时前";	
			} else if (dstTimeOffset < 7 * 24 * 3600) {
				return "" + (dstTimeOffset/(24*3600))+"天前";
			} else if (dstTimeOffset < 5 * 7 * 24 * 3600) {
				return "" + (dstTimeOffset/(7*24*3600))+"周前";
			} else if ((serverDate.getYear() - targetDate.getYear()) * 12 + serverDate.getMonth() - targetDate.getMonth() < 12) {
				return "" + ((serverDate.getYear() - targetDate.getYear()) * 12 + serverDate.getMonth()-targetDate.getMonth())+"月前";
			} else {
				return "" + (serverDate.getYear()-targetDate.getYear())+"年前";
			}		
		}
		
		/*
		 * 若发布时间戳与服务器时间戳的月份相同则返回true
		 */
		public static boolean isSameMonth(long publishTime,long serverTime){
			
			// Both calendars use the default time zone, so month boundaries follow that zone.
			Calendar publishCalendar = Calendar.getInstance();
			publishCalendar.setTimeInMillis(publishTime);
			Calendar serverCalendar = Calendar.getInstance();
			serverCalendar.setTimeInMillis(serverTime);
			
			return publishCalendar.get(Calendar.YEAR) == serverCalendar.get(Calendar.YEAR)
					&& publishCalendar.get(Calendar.MONTH) == serverCalendar.get(Calendar.MONTH);
		}
		
	}
	

	public static class IpTool {
	}

	/** 以textSize绘制text所占的宽度（像素） */
	public static float getTextWidth(float textSize, String text) {
		// Measured with an otherwise default Paint, so typeface and other text attributes are the
		// defaults.
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		return paint.measureText(text);
	}
}
