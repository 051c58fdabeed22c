/*
 * Builds the app's storage folder path by appending "/.GameJoy" to the SD card directory; the skin
 * path nests ".skin" under that folder.
 */
package com.tencent.gamejoy.ui.global.util;

import com.tencent.gamejoy.business.login.wtlogin.FileUtil;

import java.io.File;

/**
 * 资源管理类，用来获取相关资源
 * 
 */
public class ResManager {
	private static final String skinPath = getGameJoyDir() + File.separator
			+ ".skin" + File.separator;

	public static String getGameJoyDir() {
		return new StringBuffer().append(FileUtil.getSdCardDirectory())
				.append("/.GameJoy").toString();
	}

}
