/*
 * Reads a package archive on disk through PackageManager.getPackageArchiveInfo and copies its
 * package name, version code, version name and last signature into an APKFileInfo. It then builds
 * a Resources object over a new AssetManager that points at the archive, to load the app icon and
 * label. Returns true on success and false when the archive yields no package info or anything
 * throws.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.gamejoy.qqdownloader.data.APKFileInfo;

import java.lang.reflect.Method;

/**
 * 安装包文件解析类
 */
public class ApkFileParser {

	public static boolean parse(Context context, String targetPathName, APKFileInfo fileApkInfo,
			int uIndex) {
		boolean status = true;
		try {
			PackageInfo packageInfo;
			// uIndex is passed as the PackageManager flags, so signatures are only present when
			// the caller asks for them.
			packageInfo = context.getPackageManager().getPackageArchiveInfo(targetPathName, uIndex);
			if (packageInfo != null && packageInfo.applicationInfo != null) {
				ApplicationInfo appInfo = packageInfo.applicationInfo;
				fileApkInfo.filePath = appInfo.packageName;
				fileApkInfo.versionCode = packageInfo.versionCode;
				fileApkInfo.appName = packageInfo.versionName;

				if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
					// When several signatures exist, only the last one is kept.
					fileApkInfo.signature = packageInfo.signatures[packageInfo.signatures.length - 1];
				}

				// 创建新的AssetManager实例,并应用反射调用 参数为apk文件路径
				AssetManager assetManager = AssetManager.class.newInstance();
				// addAssetPath is not public API, so it is reached by reflection; a failure here
				// lands in the catch below.
				Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath",
						String.class);
				addAssetPath.setAccessible(true);
				addAssetPath.invoke(assetManager, targetPathName);
				Resources res = new Resources(assetManager,
						context.getResources().getDisplayMetrics(),
						context.getResources().getConfiguration());
				if (appInfo.icon != 0) {
					Drawable pkgIcon = res.getDrawable(appInfo.icon);
					// Icons that are not BitmapDrawable, such as vector or adaptive drawables, are
					// left unset.
					if (pkgIcon instanceof BitmapDrawable) {
						fileApkInfo.icon = (BitmapDrawable) pkgIcon;
					}
				}

				if (appInfo.labelRes != 0) {
					fileApkInfo.versionName = res.getString(appInfo.labelRes);
				}
				assetManager.close();
				fileApkInfo.installed = true;
			} else {
				// An archive with no package info marks the record as system and returns false.
				fileApkInfo.system = true;
				status = false;
			}

		} catch (Throwable e) {
			status = false;
			fileApkInfo.installed = true;
			e.printStackTrace();
		}
		return status;
	}

}
