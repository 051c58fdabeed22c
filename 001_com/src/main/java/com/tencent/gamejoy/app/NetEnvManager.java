/*
 * Stores a debug environment choice (app id, environment type and list position) in the private
 * "env_Name" preferences and applies it at startup. saveEnv writes all three values in one commit.
 * applySavedEnv runs only in debug builds and sets the global environment, the protocol app id
 * and, in the main process only, the debug position. A missing type reads as 0 in getEnvType but
 * as 4 in applySavedEnv and isTestEnv.
 */
package com.tencent.gamejoy.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.ProcessUtils;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamemgc.core.DebugConfig;

public class NetEnvManager {
	public static final String ENV_NAME = "env_Name";
	static final String ENV_APPID = "envname_appid";
	static final String ENV_TYPE = "envname_type";
	static final String ENV_POSITION = "envname_position";
	
	public static void saveEnv(Context context, String appId, int envType, int position) {
		SharedPreferences.Editor editor = context.getSharedPreferences(ENV_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(ENV_APPID, appId);
		editor.putInt(ENV_TYPE, envType);
		editor.putInt(ENV_POSITION, position);
		// commit writes to disk before returning, so a later applySavedEnv reads these values.
		editor.commit();
	}
	
	public static int getEnvType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(ENV_NAME, Context.MODE_PRIVATE);
		return sp.getInt(ENV_TYPE, 0);
	}
	
	/**
	 * 调试模式下应用SharedPreferences中保存的环境设置
	 * 
	 * @param context
	 */
	public static void applySavedEnv(Context context) {
		if(DebugUtil.isDebug()) {
			SharedPreferences sp = context.getSharedPreferences(ENV_NAME, Context.MODE_PRIVATE);
			String appId = sp.getString(ENV_APPID, "YOUR_APP_ID");
			int envType = sp.getInt(ENV_TYPE, 4);
			int position = sp.getInt(ENV_POSITION, 0);
			Global.Const.setEnvironment(envType);
			JceCommonData.setAppId(Tools.tryParseInt(appId, JceCommonData.getAppId()));
			
			if(ProcessUtils.isMainProcess(context))
				DebugConfig.setEnvPosition(context, position);
		}
	}
	
	public static boolean isTestEnv(Context context) {
		boolean ret = false;
		if(context != null) {
			SharedPreferences sp = context.getSharedPreferences(ENV_NAME, Context.MODE_PRIVATE);
			int envType = sp.getInt(ENV_TYPE, 4);
			DLog.debug("dev_user", "env type:" + envType);
			// Only type 4 counts as a test environment; with nothing saved the default of 4 makes
			// this true, and a null context gives false.
			if(envType == 4) {
				ret = true;
			}
		}
		return ret;
	}
}
