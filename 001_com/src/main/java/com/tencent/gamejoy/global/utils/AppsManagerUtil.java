/*
 * Helpers for managing installed packages. Package size queries and installs go through reflection
 * on PackageManager methods outside the public SDK. Silent install and uninstall write pm commands
 * to a caller-supplied shell process and look for "success" in its output. The rest classifies
 * where an app may be moved and looks up version names by package. Each shell argument is
 * single-quoted through shellQuote before it is written.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class AppsManagerUtil {

	private static final String TAG = AppsManagerUtil.class.getSimpleName();

	public static boolean requestPackageSize(Context context, String pckName, IPackageStatsObserver observer) {

		boolean status = true;
		try {
			PackageManager pm = context.getPackageManager();
			Method method = PackageManager.class
			        .getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			// Stats arrive later through the observer; true only means the reflective call was
			// made without throwing.
			method.invoke(pm, pckName, observer);
		} catch (Exception e) {
			e.printStackTrace();
			status = false;
		}
		return status;

	}

	public static void installPackageViaReflection(Uri apkPackageUri, IPackageInstallObserver installObserver, 
			int installFlag, String installPackagePath) throws Exception {
		Method install;
		PackageManager packageManager = DLApp.getAppContext().getPackageManager();
		install = PackageManager.class.getMethod("installPackage", Uri.class, IPackageInstallObserver.class, int.class, String.class);
		// Reflection and invocation exceptions propagate to the caller, as the throws clause
		// declares.
		install.invoke(packageManager, apkPackageUri, installObserver, installFlag, installPackagePath);
	}

	/**
	 * Writes chmod and "pm install -r" commands to the given shell process and
	 * reports success when its output contains "success". The process is destroyed afterwards.
	 */
	public static boolean silentInstall(Process process, String filePath) {
		boolean result = false;
		if (process != null) {
			try {
				BufferedReader inputStreamReader = null;
				DataOutputStream dataOutputStream = null;
				RLog.verbose(TAG, "silent install filePath " + filePath);
				dataOutputStream = new DataOutputStream(process.getOutputStream());
				inputStreamReader = new BufferedReader(new InputStreamReader(
						process.getInputStream(), "UTF-8"));

				if (inputStreamReader != null && dataOutputStream != null) {
					File file = new File(filePath);
					// The file, its parent directory and the path as given are each made
					// world-accessible before pm runs.
					dataOutputStream.writeBytes("chmod 777 " + shellQuote(file.getAbsolutePath()) + "\n");
					dataOutputStream.flush();
					dataOutputStream.writeBytes("chmod 777 " + shellQuote(file.getParent()) + "\n");
					dataOutputStream.flush();
					File file2 = new File(file.getParent());
					String dirTobeChmod = file2.getParent();
					dataOutputStream.writeBytes("chmod 777 " + shellQuote(filePath) + "\n");
					dataOutputStream.flush();
					dataOutputStream.writeBytes("LD_LIBRARY_PATH=/vendor/lib:/system/lib pm install -r "
							+ shellQuote(filePath) + "\n");
					dataOutputStream.flush();
					// Closing stdin ends the shell's input so it can finish and the read below
					// returns.
					dataOutputStream.close();

					char[] cbuff = new char[1024];
					StringBuilder sBuilder = new StringBuilder();
					String info = "";
					// Only one read of at most 1024 chars is made. The install counts as
					// successful if that chunk contains "success" in any case.
					int count = inputStreamReader.read(cbuff);
					if (count != -1) {
						sBuilder.append(cbuff, 0, count);
						info = sBuilder.toString();
					}

					RLog.verbose(TAG, "silent install schedule timer cancel before");
					RLog.verbose(TAG, "silent install Exception " + info);

					if (!TextUtils.isEmpty(info)) {
						String msg = info.toLowerCase();
						if (msg.contains("success")) {
							result = true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (process != null) {
					// The process is destroyed even when writing or reading throws.
					process.destroy();
				}
			}
		}
		return result;
	}

	public static boolean silentUninstall(Process process, String packageName) {
		boolean result = false;
		if (process != null) {
			try {
				DataOutputStream dataOutputStream = null;
				dataOutputStream = new DataOutputStream(process.getOutputStream());
				// Unlike silentInstall, the process is neither closed nor destroyed here, so the
				// caller keeps ownership of it.
				DataInputStream dataInputStream = new DataInputStream(process.getInputStream());
				if (dataInputStream != null && dataOutputStream != null) {
					dataOutputStream.writeBytes("LD_LIBRARY_PATH=/vendor/lib:/system/lib pm uninstall "
							+ shellQuote(packageName) + "\n");
					dataOutputStream.flush();
					// Only the first output line is checked for "success".
					String info = dataInputStream.readLine();
					if (info != null) {
						String msg = info.toLowerCase();
						if (msg.contains("success")) {
							result = true;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private static String shellQuote(String arg) {
		String value = String.valueOf(arg);
		// Wraps the value in single quotes and rewrites each inner quote as '\''. For example, a'b
		// becomes 'a'\''b', and a null argument becomes 'null' through String.valueOf.
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/**
	 * Where the app may move: 1 when it is on the SD card (to the phone), 2 when it is on the phone
	 * and its manifest lets it move (to the SD card), 0 otherwise or for a null package.
	 */
	public static int getInstallLocation(PackageInfo packageInfo, Context context) {
		if (packageInfo == null || packageInfo.applicationInfo == null) {
			return 0;
		}
		if ((packageInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
			return 1;
		}
		// For example, INSTALL_LOCATION_AUTO or INSTALL_LOCATION_PREFER_EXTERNAL on a
		// phone-installed app gives 2.
		if (packageInfo.installLocation != PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY) {
			return 2;
		}
		return 0;
	}

	public static String getVersionName(Context context, String packageName) {
		// "0" is returned when the package is not found or the lookup throws, including for a null
		// name. An installed package with a null versionName yields null.
		String ver = "0";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName.trim(),
					0);
			if (packageInfo == null) {
				ver = "0";
			} else {
				ver = packageInfo.versionName;
			}
		} catch (Exception e) {

		}
		return ver;
	}

	public static String getVersionNames(Context context, String packageNamesSplitByPipe) {
		String ver = "0";
		if (packageNamesSplitByPipe == null) {
			ver = "0";
		} else {
			PackageManager mgr = context.getPackageManager();
			// The pipe is escaped because split takes a regex. For example, "a|b" with only a
			// installed at 1.0 gives "1.0|0", keeping one slot per name in input order.
			String[] pkgNameArray = packageNamesSplitByPipe.split("\\|");
			StringBuffer versionNameBuf = new StringBuffer();
			for (int i = 0; i < pkgNameArray.length; i++) {
				if (i != 0) {
					versionNameBuf.append("|");
				}
				try {
					PackageInfo packageInfo = mgr
							.getPackageInfo(pkgNameArray[i].trim(), 0);
					if (packageInfo == null) {
						versionNameBuf.append(0);
					} else {
						versionNameBuf.append(packageInfo.versionName);
					}
				} catch (Exception e) {
					versionNameBuf.append(0);
				}
			}
			ver = versionNameBuf.toString();
		}
		return ver;
	}
}
