/*
 * Static plugin-facing calls marked PluginApi that report the current user id, login state and
 * ticket data, the version name, code and user agent, and hand requests to the
 * GameJoyProtocolManager singleton. Each call reads MainLogicCtrl.sybLoginManager or Global.Const
 * afresh, and the class keeps no state of its own.
 */
package com.tencent.gamejoy.plugin;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class GameJoyApi
{
	/**
	 * 获取当前用户id
	 * @return 用户id
	 */
	@PluginApi
    public static long getCurrentUserId()
	{
        return MainLogicCtrl.sybLoginManager.getUin();
    }

	@PluginApi
	public static String getGameJoyVersionName()
	{
		return Global.Const.versionName;
	}

	@PluginApi
	public static int getGameJoyVersionCode()
	{
		return Global.Const.versionCode;
	}

	@PluginApi
	public static String getQUA()
	{
		return Global.Const.getUserAgent();
	}

	@PluginApi
	public static int sendRequest(ProtocolRequest request)
    {
        return GameJoyProtocolManager.getInstance().sendRequest(request);
    }

	@PluginApi
	public static short getSybStType()
	{
		SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		// The access-token type is read only when logged in and user info exists; otherwise 0.
		return MainLogicCtrl.sybLoginManager.isLoggedIn()&& info != null ? (short)info.getSybAccessTokenType() : 0;
	}

	@PluginApi
	public static byte[] getSybTicket()
	{
		SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		// Falls back to an empty array rather than null.
		return MainLogicCtrl.sybLoginManager.isLoggedIn() && info != null ? info.getAccessToken() : new byte[0] ;
	}

	@PluginApi
	public static int getSybLoginType()
	{
		SybUserInfo info = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		// Unlike the two calls above, this does not check login, only that info exists.
		return info != null ? info.getLoginType() : 0;
	}

	@PluginApi
	public static boolean isLogined()
	{
		return MainLogicCtrl.sybLoginManager.isLoggedIn();
	}
}
