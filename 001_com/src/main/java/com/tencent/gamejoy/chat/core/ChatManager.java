/*
 * Connects the chat plugin to the app's login lifecycle. Class loading builds one static instance.
 * Its constructor installs the factory and runtime config, snapshots login and device values into
 * PluginConstant, and subscribes to login and friend events. Login event 1, or initAsync on a
 * worker thread, calls reinit, which refreshes constants, rebuilds the DataModel and starts the
 * network protocol. Event 2 calls logout, which clears the flag and releases the model so the next
 * login sets everything up again. The model's red-dot callback feeds the message badge, and friend
 * events refresh the friend list.
 */
package com.tencent.gamejoy.chat.core;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.chat.GameJoyPlatformApi;
import com.tencent.gamejoy.chat.JoyPlatformFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.qqgame.chatgame.IPlatformFactory;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.net.NetworkService;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProStartData;

import java.util.List;

import belsaren.wxlogin.WXAcessToken;

public class ChatManager implements Observer, DataModel.IRedDotHandle {

	/**
	 * Must stay above instance: static fields initialize in textual order, so moving it below
	 * would make the constructor pass null to setPlatformFactory.
	 */
	public static IPlatformFactory platformFactory = new JoyPlatformFactory();

	/**
	 * Created when the class loads, so first use of ChatManager registers the observers and fills
	 * PluginConstant from the application context.
	 */
	public static ChatManager instance = new ChatManager();

	/**
	 * Read and written only inside the synchronized reinit and logout. It is true once setup has
	 * run for the current login.
	 */
	private boolean initialized = false;

	public ChatManager() {
		DataModel.setPlatformFactory(platformFactory);
		PluginConstant.setRuntimeConfig(new ChatProtocolConfig(this));
		initPluginConstants(DLApp.getAppContext());
		// Both syblogin codes are routed to onNotify: 1 triggers reinit and 2 triggers logout.
		EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
		EventCenter.getInstance().addUIObserver(this, "syblogin", 1);

		// Friend codes 11 and 13 each make onNotify refresh the friend list.
		EventCenter.getInstance().addUIObserver(this, "friend", 11);
		EventCenter.getInstance().addUIObserver(this, "friend", 13);
	}

	public void initAsync(Context context) {
		// Keeps reinit's display, telephony and network setup off the UI thread.
		ThreadPool.runOnNonUIThread(new InitRunnable(this, context));
	}

	public synchronized void reinit(Context context) {
		// Runs on first call, or when the login manager's uin differs from
		// PluginConstant.getUin(). A repeat for the same account does nothing. The flag is set
		// before the steps run.
		if (!initialized || MainLogicCtrl.sybLoginManager.getUin() != PluginConstant.getUin()) {
			initialized = true;
			// startProtocols reads PluginConstant.uin and the platform token, so it must follow
			// initPluginConstants.
			initPluginConstants(context);
			DataModel.setRedDotHandle(this);
			initDataModel(context);
			startProtocols();
		}
	}

	public synchronized void logout() {
		// Clearing the flag lets the next login event pass reinit's check even when the uin is
		// unchanged.
		initialized = false;
		DataModel.release();
	}

	private void startProtocols() {
		ProtocolManager.getInstance().register();
		NetworkService.getInstance().connect();

		// The uin field holds milliseconds from initPluginConstants. Dividing by 1000 gives
		// seconds before the int cast, e.g. 5,000,000 becomes 5,000.
		ProStartData startData = new ProStartData((int) (PluginConstant.uin
				/ 1000L), PluginConstant.getPlatformToken());

		ProtocolManager.getInstance().sendPackage(startData);
	}

	private void initDataModel(Context context) {
		// Releases any model left from the previous account before getInstance builds one with
		// this context.
		DataModel.release();
		DataModel.getInstance(context);
	}

	/**
	 * Every step is inside one try, so an exception stops the remaining assignments and leaves
	 * those fields with earlier values. Callers see no error.
	 */
	public static void initPluginConstants(Context context) {
		try {
			PluginConstant.appId = Global.Const.versionCode;

			// 读屏幕尺寸和密度
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics metric = new DisplayMetrics();
			display.getMetrics(metric);

			// sdkVersion takes the density in dpi and gamePackageName the pixel size as
			// width_height, e.g. 1080 by 1920 gives 1080_1920.
			PluginConstant.sdkVersion = metric.densityDpi;
			PluginConstant.gamePackageName = metric.widthPixels + "_"
					+ metric.heightPixels;
			// getFriends, getUnreadCount and onNotify later build the data model from this
			// context.
			PluginConstant.context = context;

			// Set to the current time in milliseconds; startProtocols turns it into seconds.
			PluginConstant.uin = System.currentTimeMillis();

			PluginConstant.sessionId = JceCommonData.getSessionId();
			PluginConstant.accessToken = JceCommonData.getAccessToken();
			QQTickets ticket = MainLogicCtrl.sybLoginManager.getQQTickets();
			// Without tickets, the four ticket fields are reset so no value from an earlier login
			// stays.
			if (ticket != null) {
				PluginConstant.ticketA = ticket.sign;
				PluginConstant.ticketB = ticket.encData;
				PluginConstant.sequenceNo = ticket.qqUin;
				PluginConstant.userAgent = ticket.skey;

			} else {
				PluginConstant.ticketA = null;
				PluginConstant.ticketB = null;
				PluginConstant.sequenceNo = 0;
				PluginConstant.userAgent = "";
			}
			SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
			// If user info is absent, channelType and ticketC keep whatever they held before.
			if (sybUserInfo != null) {
				PluginConstant.channelType = sybUserInfo.getSybAccessTokenType();
				PluginConstant.ticketC = sybUserInfo.getAccessToken();
			}
			PluginConstant.appFlags = JceCommonData.getLoginType();
			// Login type 5 also copies the WX openid and access token when a token exists.
			if (PluginConstant.appFlags == 5) {
				WXAcessToken token = MainLogicCtrl.sybLoginManager.getWXAccessToken();
				if (token != null) {
					PluginConstant.serverKey = token.openid;
					PluginConstant.extraInfo = token.access_token;
				}
			}
			BusinessUserInfo info = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
			if (info != null){
				PluginConstant.setNickName(info.getNickName());
			}
			// Nested try, so a failure reading the device id, such as a SecurityException without
			// phone-state permission, skips only userId and the rest still runs.
			try {

				TelephonyManager tm = (TelephonyManager) PluginConstant.context
						.getSystemService(Context.TELEPHONY_SERVICE);

				if (tm != null)
					if (tm.getDeviceId() != null) {

						DLog.dumpCallStack("IMEI_Dectect");
						PluginConstant.userId = tm.getDeviceId();
					}
			} catch (Exception e) {
				e.printStackTrace();
			}

			PluginConstant.openId = JceCommonData.getUuid();
			PluginConstant.platformApi = new GameJoyPlatformApi();
			// appFlags is assigned again from the same call as above.
			PluginConstant.appFlags = JceCommonData.getLoginType();
			DLog.debug("PluginConstant", "uuid:" + PluginConstant.openId);

			DLog.debug("PluginConstant", "uid:" + PluginConstant.getUin());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setNumber(int number) {
		UndealCountManager.getInstance().updateCount(
				UndealCountManager.UndealCountType.Message, number);

	}

	@Override
	public void onNotify(Event event) {
		// Only syblogin and friend sources are handled; other sources fall through.
		if (event.source.name.equals("syblogin")) {
			if (event.what == 1) {
				reinit(DLApp.getAppContext());

				// After reinit, ticketA and ticketB are copied once more when tickets exist. If
				// tickets are absent, the values set by initPluginConstants remain.
				QQTickets ticket = MainLogicCtrl.sybLoginManager.getQQTickets();
				if (ticket != null) {
					PluginConstant.ticketA = ticket.sign;
					PluginConstant.ticketB = ticket.encData;
				}

			} else if (event.what == 2) {
				logout();
			}
		}
		else if (event.source.name.equals("friend")) {
			LogUtil.d("ddd","sendGetFriends");
			// Any friend event refreshes the list; event.what is not checked here.
			DataModel.getInstance(PluginConstant.context).refreshFriends();
		}
	}
	
	public List getFriends(){
		// Uses PluginConstant.context, which the constructor set through initPluginConstants.
		return DataModel.getInstance(PluginConstant.context).getChatInfos();
	}
	
	public int getUnreadCount(){
		return DataModel.getInstance(PluginConstant.context).getNewMessageCount();
	}
}
