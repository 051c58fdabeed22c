package com.tencent.gamejoy.model.game;

import TelreZo.TGameApkInfo;

import java.io.Serializable;

/**
 * 游戏安装包信息; stored in its GameInfo column as a serialized object.
 */
public class GameApkInfo implements Serializable {
	public String packageName;
	public long pkgSize;

	public GameApkInfo(TGameApkInfo gameApkInfo) {
		packageName = "";
		if (gameApkInfo == null)
			return;
		packageName = gameApkInfo.sPackageName;
		pkgSize = gameApkInfo.lPkgSize;
	}
}
