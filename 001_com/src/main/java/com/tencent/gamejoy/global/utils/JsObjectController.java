/*
 * Exposes native app features to JavaScript running in a WebView through the @JavascriptInterface
 * methods of JSObject, which createJSObject builds around the page's Handler and its Activity.
 * Bridge calls arrive off the UI thread, so calls that open screens or share are posted to the
 * shared main-looper handler, while lookups such as install checks, device fields and key-value
 * storage answer directly on the calling thread. The WebView handler is held weakly and handed on
 * to LoginActivity so the login flow can report back to the page. Stored values live in the
 * "webview_storage" SharedPreferences file.
 */
package com.tencent.gamejoy.global.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.wxshare.WXEventHandler;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.lang.ref.WeakReference;

public class JsObjectController {
	/**
	 * Shared by every JSObject instance; bound to the main looper so posted runnables run on the
	 * UI thread rather than the WebView's bridge thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
    static String logTag = "JsObjectController";

    /**
     * Declared to return Object so the nested JSObject type stays hidden from callers; it only
     * allocates, so the class lock guards nothing else.
     */
    public static synchronized Object createJSObject(Handler webViewHanler , Activity context) {
        return new JSObject(webViewHanler, context);
    }
    
	final static class JSObject {
		public static final String MOZUAN_URL_QBPAY = "http://vip-pay.example/h5/payh5.jsp?paychannel=60104529&g_f=23365&sid=@{SID}";
		public static final String MOZUAN_URL_PRIVILEGE = "http://privilege.example?sid=@{SID}";
		/**
		 * Weak so the bridge does not keep the page's handler alive; stays null when the
		 * constructor got a null handler, and that null is what login passes on.
		 */
		private WeakReference mWebViewHandler;
		/**
		 * Used only by startGame; null when the no-argument constructor is used.
		 */
		Activity context = null;
		
		public JSObject(){
			
		}

        public JSObject(Handler webViewHanler, Activity context){
        	this.context = context;
        	if(webViewHanler != null){
        		mWebViewHandler = new WeakReference(webViewHanler);
        	}
        }
		   
		@JavascriptInterface    
		public void startPackage(String packageName) {
            RLog.info(logTag, "startGame packageName=" + packageName);
            // Runs on the bridge thread, unlike startGame, which is posted to the main thread.
            TContext.openInstalledApp(packageName, DLApp.getAppContext());
		}
		
		@JavascriptInterface    
        public boolean isPkgInstalled(String packageName) {
			RLog.info(logTag, "isPkgInstalled packageName=" + packageName);
			return MainLogicCtrl.apkInstalled.isApkInstalled(packageName);
		}

		@JavascriptInterface    
        public void startGame(final long gameId) {
			RLog.info(logTag, "startGame gameID=" + gameId);
			// Posted because starting a game touches the UI; the call returns to JavaScript before
			// the game starts.
			if (mainHandler != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						SoftActionHelper.startGameById(gameId, 0, 0, context);
					}
				});
			}
		}
		   
		 @JavascriptInterface    
		    public boolean isGameInstalled(long gameId) {
			 RLog.info(logTag, "isGameInstalled gameID=" + gameId);
			 return MainLogicCtrl.apkInstalled.isSoftInstalledById(gameId);
		}

		 @JavascriptInterface
		    public boolean isGameInstalled(String packageName) {
			 RLog.info(logTag, "isGameInstalled packageName=" + packageName);
			 return MainLogicCtrl.apkInstalled.isApkInstalled(packageName);
		}
		
		@JavascriptInterface    
        public void openGift(long giftID) {
			RLog.info(logTag, "openGift giftID=" + giftID);
			if (mainHandler != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		}
		   
		@JavascriptInterface  
		public void gotoGameVip(final boolean isGameVip) {
			if (mainHandler != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						RLog.info(logTag, "~~~~~~qqgame.gotoGameVip~~~ isGameVip="+isGameVip);
						// True picks the pay page, false the privilege page; both carry the @{SID}
						// placeholder.
						String url = isGameVip ? MOZUAN_URL_QBPAY : MOZUAN_URL_PRIVILEGE;		 
						QQTickets loginTicket = MainLogicCtrl.sybLoginManager.getQQTickets();
						// Passes the current session's sid, or an empty string when no login
						// ticket is held.
						url = Tools.encodeUrlWithCommonKey(url, null, loginTicket!=null ? loginTicket.sid : "",null);
						SubWebViewActivity.startWithTitle(DLApp.getAppContext(), url, "蓝钻");
					}
				});
			}

		}
		
		@JavascriptInterface
		public void showGameDetailScene(final long gameId) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					RLog.info("Robin", "~~~~~~qqgame.startGame~~~ gameID = " + gameId + ", game = " + gameId);
					QQGameDetailActivity.start(DLApp.getAppContext(), gameId);
				}
			});
		}
		
		@JavascriptInterface
		public void setRecentGamesInfo(long gameId, int[] intArray, String[] stringArray) {
			// -1 stands for a null array, so the log can tell a null array from an empty one.
			int imageLength = intArray == null ? -1 : intArray.length;
			int npcNameLength = stringArray == null ? -1 : stringArray.length;
			// Logs only when either array is null or empty; nothing is stored in any case.
			if ((intArray == null || intArray.length == 0) || 
					(stringArray == null || stringArray.length == 0)) {
				RLog.info(logTag, "~~~~~~qqgame.setRecentGamesInfo~~~ nodata," +
						" target:" + gameId + ", ids.length:" + imageLength + ", games.length:" + npcNameLength);
			}
		}
		
		@JavascriptInterface
		public boolean shareWeixin(final String shareCnt) {
			// Returns true as soon as the share is queued, before it runs, so the result says
			// nothing about whether sharing succeeded.
			mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					// Register, share and unregister sit in one runnable, so they run in that
					// order on the main thread and no other share can interleave.
					WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
					WXEventHandler.getInstance().shareText("来自手机QQ游戏的分享", shareCnt);
					WXEventHandler.getInstance().unregister();
				}
			});
			return true;
		}
		
		   
		@JavascriptInterface
		public void showuserinfo(final long uin) {
			// Not posted: the activity is started directly from the bridge thread, and the
			// statistics event is reported after the start call.
			PersonCenterActivity.start(DLApp.getAppContext(), uin);
			MainLogicCtrl.statics.reportEventWithValue(2005, 1);
		}
		
		@JavascriptInterface
		public boolean shareWeibo(String shareCnt){
			return false;
		}
		   
		@JavascriptInterface
		public boolean shareWeixinCircle(final String shareCnt, final String url, final String shareImgUrl){
			mainHandler.post(new Runnable() {
				
				@Override
				public void run() {
					WXEventHandler.getInstance().registerWithGameId(DLApp.getAppContext(), -1L);
					String content = shareCnt;
					// A null or empty text falls back to the default string, which is then used
					// for both the title and the description arguments.
					if (TextUtils.isEmpty(shareCnt)) {
						content = "来自手机QQ游戏的分享";
					}
					WXEventHandler.getInstance().shareWebPageWithThumbUrl(url, content, content, shareImgUrl);
					WXEventHandler.getInstance().unregister();
				}
			});
			return true;
		}
		
		@JavascriptInterface
		public int getHallVersion(){
			// Same value as getSYBVersion.
			return JceCommonData.getVersionCode();
		}
		
		/**
		 * 登录接口
		 */
		@JavascriptInterface
		public void login(String loginUrl,String loginFailUrl){
			RLog.error("JSObject", "url" + loginUrl);
			// Passes the weak reference itself, not the handler it points to; pvpDisable is always
			// false in this overload.
			LoginActivity.startLoginWithCallback(DLApp.getAppContext(), loginUrl,loginFailUrl, false,mWebViewHandler);
		}
		
		/**
		 * 对login(String, String)接口的扩展支持
		 */
		@JavascriptInterface
		public void login(String loginUrl,String loginFailUrl,boolean pvpDisable){
			RLog.error("JSObject", "url:"+loginUrl+" cancelUrl:"+loginFailUrl);
			LoginActivity.startLoginWithCallback(DLApp.getAppContext(), loginUrl,loginFailUrl, pvpDisable,mWebViewHandler);
		}
		
		/**
		 * 获取本地存储数据接口
		 */
		@JavascriptInterface
		public String getStore(String key){
			// Returns "" for a key that was never set; mode 0 is MODE_PRIVATE.
			return DLApp.getAppContext().getSharedPreferences("webview_storage", 0).getString(key, "");
		}
		
		/**
		 * 设置本地存储数据接口
		 */
		@JavascriptInterface
		public void setStore(String key,String value){
			// commit writes to disk synchronously on the bridge thread; per SharedPreferences,
			// putting a null value removes the key.
			DLApp.getAppContext().getSharedPreferences("webview_storage", 0).edit().putString(key, value).commit();
		}
		
		@JavascriptInterface
		public String getScreenSize(){
			return JceCommonData.getScreenSize();
		}
		
		@JavascriptInterface
		public String getIMEI(){
			return JceCommonData.getImei();
		}
		
		@JavascriptInterface
		public String getQIMEI(){
			return JceCommonData.getQimei();
		}
		
		@JavascriptInterface
		public int getSYBVersion(){
			return JceCommonData.getVersionCode();
		}
		@JavascriptInterface
		public String getOSVer(){
			return JceCommonData.osVersion;
		}
		@JavascriptInterface
		public String getDeviceName(){
			return JceCommonData.getDeviceName();
		}
		@JavascriptInterface
		public String getNetworkName(){
			return JceCommonData.getNetworkName();
		}
		@JavascriptInterface
		public String getUUID(){
			return JceCommonData.getUuid();
		}
		@JavascriptInterface
		public String getMac(){
			return JceCommonData.getMac();
		}
		@JavascriptInterface
		public String getCoChannel(){
			return JceCommonData.getCoChannel();
		}


	}
}
