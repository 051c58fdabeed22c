/*
 * Runs the chat panel as a plugin inside a host game. onStart records the instance in mainPlugin
 * and installs the factory and red-dot handler. It then opens chat at once if the user is logged
 * in; otherwise it starts a login and lets a later onGameResume open chat. Opening fills
 * PluginConstant, resets DataModel, connects the network and builds a dialog only when no live one
 * exists. Going to the background disconnects and dismisses dialogs but keeps the dialog object,
 * and onStop releases the data, disconnects and finishes the dialog.
 */
package com.tencent.qqgame.chatgame;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.component.UtilitiesInitial;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.net.NetworkService;
import com.tencent.qqgame.chatgame.core.net.ProtocolManager;
import com.tencent.qqgame.chatgame.core.protocol.ProStartData;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.qqgame.chatgame.ui.DialogLifeCycle;
import com.tencent.qqgamemi.plugin.api.QMiApi;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewManager;
import com.tencent.qqgamemi.plugin.support.v6.app.SupportPlugin;

public class MainPlugin extends SupportPlugin implements DataModel.IRedDotHandle {
	private static final String TAG = "ChatMainPlugin";
	private ChatMainDialog dialog = null;
	private long uin = 0;
	private boolean comeFromLogin = false;
	public static MainPlugin mainPlugin;
	
    @Override
    public void onCreate() {
        super.onCreate();
        UtilitiesInitial.init(getContext());
    }
    
	@Override
	public void onStart() {
		super.onStart();
		startChat();
	}

	public void startChat() {
		// This must run before initConstant, which reads mainPlugin for the plugin helper version.
		mainPlugin = this;
		PlatformFactory pf = new PlatformFactory();
		DataModel.setPlatformFactory(pf);
		DataModel.setRedDotHandle(this);
		QMiApi instance = QMiApi.getInstance(getContext());
		boolean isLogined= QMiApi.isLogined();
		if (isLogined) {
			isInGame = true;
			startChating(instance);
		} else {
			// comeFromLogin tells onGameResume to open chat if the user is logged in by then.
			instance.login(new PluginLoginCallback(this, instance));
			comeFromLogin = true;
		}
		
	}
	
    boolean isInGame = false;
    boolean isBackground = false;
	@Override
	protected void onGameResume(String gameCfgId) {
		isBackground = false;
		QMiApi instance = QMiApi.getInstance(getContext());
		// When float views are already showing, only the network is reconnected and the uin
		// refreshed, since onEnterBackground disconnected it; otherwise a pending login may now
		// open chat.
		if(getFloatViewManager().getFloatViewSize()>0){
			if (QMiApi.isLogined()) {
				initNetwork();
				uin = instance.getUin();
			}
		}else{
			if(comeFromLogin){
				// The flag is cleared before the login check, so a resume that finds no login does
				// not try again on later resumes.
				comeFromLogin = false;
				if (QMiApi.isLogined()) {
					startChating(instance);
				}
			}
		}
		
		isInGame = true;
		super.onGameResume(gameCfgId);
	}
	
	final void startChating(QMiApi api) {
		// A uin of 0 means no session yet. If the stored session belongs to another account, its
		// dialog and data are dropped so that showChatDialog builds fresh ones; for example, with
		// 1001 stored and the api returning 1002, the dialog is finished and DataModel released.
		if (uin != 0 && uin != api.getUin()) {
			// uin变了，直接关掉面板，并销毁
			if (dialog != null) {
				dialog.finish();
				dialog = null;
			}
			DataModel.release();
		}
		uin = api.getUin();
		showChatDialog();
	}

	private void resetData() {
		DataModel.release();
		// Fetched right after release so that a new DataModel exists before the dialog is built.
		DataModel.getInstance(getContext());
	}

	private void initNetwork() {
		ProtocolManager.getInstance().register();
		NetworkService.getInstance().connect();
		// Sends PluginConstant.uin, which initConstant sets from the clock, divided down to
		// seconds: 1,234,567,890,123 ms becomes 1,234,567,890, which still fits an int.
		ProStartData proStartData = new ProStartData(
				(int) (PluginConstant.uin / 1000), PluginConstant.getPlatformToken());
		ProtocolManager.getInstance().sendPackage(proStartData);
	}
	
	private void showChatDialog() {
		// Only a missing or finishing dialog triggers the full setup; otherwise the existing
		// dialog is shown again without reconnecting.
		if (dialog == null || dialog.isFinishing()) {
			Context c =getContext();
			initConstant(c, myPluginInfo(), getFloatViewManager());
			resetData();
			initNetwork();
			dialog = new ChatMainDialog(c);
			DataModel.getInstance(c).getSimpleUserInfo(QMiApi.getInstance(c).getUin(), (Handler.Callback) null);
		}
		dialog.show();
	}

	public static void initConstant(Context context, PluginInfo pi,
			FloatViewManager fvm) {
		try {
			// The whole body sits in one try, so an exception ends it at that point: fields
			// assigned before it stay set and the rest keep their old values.
			PluginConstant.appId = pi.version;
			PluginConstant.currentPacketName = pi.pluginId;
			PluginConstant.platformApi = new QmiPlatformApi(QMiApi
					.getInstance(context));
			// Version gates: at 400 or above the configs 6, 7 and 8 are fetched; at 401 or above
			// appFlags takes the login type, else 0; at 4 or above defaultText is set; at 450 or
			// above sequenceNo and userAgent are set, else 0 and empty. A host at 420 therefore
			// gets the configs, login-type flags and defaultText, but sequenceNo 0.
			if(mainPlugin.getPluginHelper().currentVersion() >= 400){
				QMiApi.getInstance(context).getConfig(6,new GangLevelConfigCallback());
				QMiApi.getInstance(context).getConfig(7,new GangGiftUrlConfigCallback());
				QMiApi.getInstance(context).getConfig(8,new GangSignRecordConfigCallback());
			}
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			PluginConstant.sdkVersion = dm.densityDpi;
			PluginConstant.gamePackageName = dm.widthPixels + "_"
					+ dm.heightPixels;
			PluginConstant.context = context;
			PluginConstant.floatViewManager = fvm;
			PluginConstant.uin = System.currentTimeMillis();
			PluginConstant.sessionId = QMiApi.ProtocolCommonData
					.getChannel();
			PluginConstant.accessToken = QMiApi.ProtocolCommonData
					.getCoChannel();
			PluginConstant.ticketA = QMiApi.getSign();
			PluginConstant.ticketB = QMiApi.getEncData();
			PluginConstant.ticketC = QMiApi.getInstance(context).getSybStData();
			PluginConstant.channelType = QMiApi.getInstance(context).getSybStType();
			PluginConstant.serverKey = QMiApi.getInstance(context).getOpenId();
			PluginConstant.extraInfo = QMiApi.getInstance(context).getOpenToken();
			PluginConstant.appSecret = QMiApi.getInstance(context).getSDKAppID();
			PluginConstant.serviceId = (short) (QMiApi.getInstance(context)
					.isEmbedSDK() ? 3 : 2);
			if(mainPlugin.getPluginHelper().currentVersion() >= 401){
				PluginConstant.appFlags = QMiApi.getInstance(context).getLoginType();
			}else{
				PluginConstant.appFlags = 0;
			}
			if (mainPlugin.getPluginHelper().currentVersion() >= 4) {
				PluginConstant.defaultText = QMiApi
						.getInstance(context).getSid();
			}
			if(mainPlugin.getPluginHelper().currentVersion() >= 401){
				PluginConstant.appFlags = QMiApi.getInstance(context).getLoginType();
			}else{
				PluginConstant.appFlags = 0;
			}
			if(mainPlugin.getPluginHelper().currentVersion() >= 450){
				PluginConstant.sequenceNo = QMiApi.getQQUin();
				PluginConstant.userAgent = QMiApi.getSkey();
			}else{
				PluginConstant.sequenceNo = 0;
				PluginConstant.userAgent = "";
			}
			// Device-id errors are caught here so that openId and the nickname below are still
			// set.
			try {
				TelephonyManager tm = (TelephonyManager) PluginConstant.context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null && tm.getDeviceId() != null) {
					PluginConstant.userId = tm.getDeviceId();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			
			PluginConstant.openId = QMiApi.getInstance(context).getUUID();
			
			PluginConstant.setNickName("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEnterBackground() {
		super.onEnterBackground();
		LogUtil.d(TAG, "onEnterBackground");
		// The dialog field is kept, so a later showChatDialog reuses that dialog as long as it is
		// not finishing.
		isInGame = false;
		disconnectNetwork();
		DialogLifeCycle.dismissAll();
		isBackground = true;
	}

	private void disconnectNetwork() {
		NetworkService.getInstance().disconnect();
		ProtocolManager.getInstance().removeHelloTimer();
	}

	private void finishChatPlugin() {
		DataModel.release();
		disconnectNetwork();
		if (dialog != null) {
			dialog.finish();
			dialog = null;
		}
		DialogLifeCycle.dismissAll();
	}


	@Override
	public void onStop() {
		super.onStop();
		finishChatPlugin();
	}

	@Override
	public void setNumber(int cnt) {
		// A count of 0 clears the undealt count instead of setting it to 0.
		if (0 == cnt) {
			getPluginUndealCountManager().clearUndealCount();
		} else {
			getPluginUndealCountManager().setUndealCount(cnt, false);
		}
	}
	
	public boolean isInGame(){
		return isInGame;
	}
	public void setInGame(boolean isInGame){
		this.isInGame = isInGame;
	}
	
	public boolean isShowAddressChoose = false;
}
