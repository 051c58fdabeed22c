/*
 * Loads the ufoPatch native library on class initialization, printing any load failure, and
 * exposes its native gamePatch.
 */
package com.tencent.gamejoy.global.utils;

public class GameModel {
	static {

		try {
			System.loadLibrary("ufoPatch");
		} catch (Throwable e) {
			if (e != null) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 增量合成接口
	 * */
	public static native int gamePatch(String oldApk, String patch, String newApk);
}
