/*
 * Declares an eagerly created singleton and PInfo, a holder for an installed app's name, package
 * name, version name, version code and APK path. PInfo has no setters, but its private fields can
 * still be assigned from code inside PackageList.
 */
package com.tencent.gamejoy.global.utils.install;

import java.util.Map;

public class PackageList {
	/**
	 * 程序单例
	 */
	private static PackageList INSTANCE = new PackageList();

	private static Map packageInfos = null;

	/**
	 * 存储已安装程序的一些必要信息
	 * 
	 */
	public static class PInfo {
		// 程序名
		private String appName;
		// 程序包名
		private String packageName;
		// 程序版本名
		private String versionName = "";
		// apk路径
		private String sourcePath = "";
		// 程序版本号
		private int versionCode = 0;

		/**
		 * 重载toString()方法,输出详细信息
		 */
		@Override
		public String toString() {
			// Fields are printed tab-separated in the order package, version name, app name, path,
			// version code, with a trailing tab; an unset appName or packageName prints as "null".
			return getPackageName() + "\t" + getVersionName() + "\t"
					+ getAppName() + "\t" + getSourcePath() + "\t"
					+ getVersionCode() + "\t";
		}

		/**
		 * 获取相应的包名
		 */
		public String getPackageName() {
			return this.packageName;
		}

		/**
		 * 获取应用程序的版本名称
		 */
		public String getVersionName() {
			return this.versionName;
		}

		/**
		 * 获取应用程序的名称
		 */
		public String getAppName() {
			return this.appName;
		}

		/**
		 * 获取应用程序存在的路径
		 */
		public String getSourcePath() {
			return this.sourcePath;
		}

		/**
		 * 获取应用程序的版本号
		 */
		public int getVersionCode() {
			return this.versionCode;
		}

	}

	/**
	 * 禁止外部创建该类的实例
	 */
	private PackageList() {
	}

}
