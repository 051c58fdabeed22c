/*
 * Database row keyed by game package name that records whether qmi should be inserted for that
 * game, plus the game's label. The converting constructor copies the package name and sets enable
 * only when pluginShowType is 3. A null info leaves every field at its default.
 */
package com.tencent.gamejoy.model.setting;

import RalvoMex.TGameExtendInfo;

import android.content.pm.ApplicationInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.app.DLApp;

@Table(version = 2)
public class QmiShowInfo
{

	public QmiShowInfo()
	{
	}

	public QmiShowInfo(TGameExtendInfo info)
	{
		if (info != null)
		{
			gamePackageName = info.gamePkgName;
			enable = info.pluginShowType == 3;
			try
			{
				// A package not installed on the device makes this lookup throw; the empty catch
				// swallows it and leaves gameName null.
				ApplicationInfo appInfo = DLApp.getAppContext().getPackageManager().getApplicationInfo(info.gamePkgName, 0);
				gameName = DLApp.getAppContext()
						.getPackageManager()
						.getApplicationLabel(appInfo)
						.toString();
			}
			catch (Exception e)
			{
			}
		}
	}
	
	public static final String COLUMN_PKG_NAME = "_pkgName";
	//游戏包名
	@Id(name = COLUMN_PKG_NAME, strategy = 1)
	public String gamePackageName;
	
	public static final String COLUMN_ENABLE = "_enable";
	//是否需要插qmi
	@Column(name = COLUMN_ENABLE)
	public boolean enable;
	
	@Column
	public String gameName;
	
}
