/*
 * Runs the login flow against the wlogin SDK as a lazily created singleton and publishes progress
 * to observers through notifyNormal. login, autoLogin and resolveQloginIntent start requests on
 * the shared WtloginHelper and move the state to 2. Results arrive through WtloginListenerImpl,
 * which calls either handleLoginResult or onLoginError. On success, handleLoginResult copies the
 * tickets into static fields, builds the encrypted A8 block and moves the state to 3. Because the
 * tickets live in static fields, static getters and notifyQMiLogin can read them without the
 * instance, and each outcome is reported together with its duration.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.business.report.agent.AccessReportAgent;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.qqgamemi.startup.QmiProxyApi;

import java.util.HashMap;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WloginLastLoginInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.LogCallBack;
import oicq.wlogin_sdk.tools.util;

import belsaren.wxlogin.WXAcessToken;

public class WtloginManager extends Observable {

	private static final String TAG = WtloginManager.class.getSimpleName();
	
	private static byte[] lock = new byte[1];
	public static WtloginManager instance;
	private static Context context;

	/**
	 * Cleared by logout; set true only when the state returns to 1 while an autoLogin is pending.
	 */
	public static boolean loginSuccess = 	false;

	/**
	 * sig, sigKey, ticketPrefix and ticketSuffix must all be non-null for isSigValid and for
	 * building the A8 block.
	 */
	public static byte[] sigKey	= 			null;
	public static byte[] sig 	= 			null;
	private static byte[] ticketPrefix = 	null;
	public static byte[] ticketSuffix = 	null;
	private static String sid = 			null;
	private static String skey = 			null;
	private static String extraKey =		null;
	private static byte[] a8Auth = 			null;

	/**
	 * Built by the constructor and rebuilt by cancelLogin; login and getLastLoginAccount assume it
	 * is set.
	 */
	WtloginHelper helper = 					null;

	/**
	 * Sub-app id passed to every ticket request; because it is public and mutable, a change
	 * applies from the next request on.
	 */
	public int appSubId = 					528528;
	private long uin;
	/**
	 * Moves between 1, 2 and 3 through updateLoginState: 2 once a request is sent, 3 after a
	 * successful ticket result, and 1 initially and after logout or a failed picture step.
	 */
	private int loginState = 				1;
	private String account;
	IHallLoginListener hallLoginListener;
	private boolean autoLoginPending = 		false;

	private long loginStartTime;
	private long loginEndTime;
	/**
	 * Written by WtloginLogCallback on the SDK's log path and read by reportLoginEvent.
	 */
	String detailLog;

	private WtloginManager(Context context) {
		super("wtlogin");
		// Kept in a static field so cancelLogin can rebuild the helper with the same context.
		WtloginManager.context = context;
		this.loginState = 1;
		initHelper(context);

		logHelperState();
	}

	public static WtloginManager getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// building an instance.
			synchronized (lock) {
				if (instance == null) {
					instance = new WtloginManager(DLApp.getAppContext());
				}
			}
		}

		return instance;
	}

	public int getLoginState() {
		return loginState;
	}

	public void logout() {
		// autoLoginPending is cleared before updateLoginState(1), so a logout never sets
		// loginSuccess. Observers get code 3 from the state change, then the broadcast and code 2.
		// clearSession then drops what resetLoginData keeps, such as sigKey and simpleInfo.
		loginSuccess = false;
		autoLoginPending = false;
		updateLoginState(1, null);

		Intent intent = new Intent("com.tencent.gamejoy.login_status_change");
		DLApp.getAppContext().sendBroadcast(intent);
		notifyNormal(2);
		clearSession();
	}

	public void updateLoginState(int loginState, WloginSimpleInfo simpleInfo) {
		updateLoginState(loginState, simpleInfo, null);
	}

	public void updateLoginState(int loginState, WloginSimpleInfo simpleInfo, QQTickets qqTickets) {
		// Each state has its own side effects: 3 reports the login and notifies with code 1 plus
		// the user info and tickets, 1 clears the ticket fields and uin, and 2 records the start
		// time. Both 1 and 2 notify with code 3; any other value is only stored.
		this.loginState = loginState;

		if (loginState == 3) {
			onLoginSuccess();
			notifyNormal(1, simpleInfo, qqTickets);
		} else if (loginState == 1) {
			resetLoginData();
			if (autoLoginPending) {
				loginSuccess = true;
				autoLoginPending = false;
			}
			notifyNormal(3);
		} else if (loginState == 2) {
			markLoginStart();
			notifyNormal(3);
		}

	}

	/**
	 * Unlike clearSession, this keeps sigKey and simpleInfo but zeroes uin; clearing sig alone is
	 * enough to make isSigValid false.
	 */
	private void resetLoginData() {
		ticketPrefix = null;
		ticketSuffix = null;
		sid = null;
		skey = null;
		extraKey = null;
		a8Auth = null;
		sig = null;
		uin = 0;
	}

	// ~ 连接无缝登录
	public void autoLogin() {
		// Uses the last account name and falls back to the numeric uin when that is above 0, so
		// mAccount null with mUin 12345 logs in as "12345". With neither, or with no helper,
		// nothing is sent and autoLoginPending stays false.
		DLog.debug(TAG, "autoLogin!");
		if (helper != null) {
			final WloginLastLoginInfo lastLoginInfo = helper.GetLastLoginInfo();
			DLog.debug(TAG, "autoLogin! wtlogin last account:" + lastLoginInfo);
			String lastAccount = null;
			if (lastLoginInfo != null) {
				if (lastLoginInfo.mAccount != null) {
					lastAccount = lastLoginInfo.mAccount;
				} else if (lastLoginInfo.mUin > 0) {
					lastAccount = Long.toString(lastLoginInfo.mUin);
				}
			}
			DLog.debug(TAG, "autoLogin! final lastAccount:" + lastAccount);
			if (!TextUtils.isEmpty(lastAccount)) {
				autoLoginPending = true;
				login(lastAccount, false, null);
			}
		}
	}


	public void setHallLoginListener(IHallLoginListener listener) {
		DLog.debug(TAG, "set.hallLoginListener=" + this.hallLoginListener + ",hallListener="+listener);
		this.hallLoginListener = listener;
	}





	public void cancelLogin() {
		DLog.debug(TAG, "--[cancelLogin] =====");

		// The field must be set to null before initHelper, because initHelper only builds a helper
		// when the field is null; the login state is left unchanged here.
		if (helper != null) {
			helper.CancelRequest();
			helper = null;
			initHelper(context);
		}
		resetLoginData();
	}

	/**
	 * Returns true only when a ticket request was handed to the SDK; the state then moves to 2 and
	 * the result arrives through the listener. With no network it reports -20509 and logs out.
	 * With want_check_simple_account false, IsNeedLoginWithPasswd chooses between password and
	 * password-free login; with true, the password is always used.
	 */
	public boolean login(String account, boolean want_check_simple_account, String passwd) {
		helper.SetTimeOut(30 * 1000);
		DLog.debug(TAG, "--[login]--appId:615048801");
		DLog.debug(TAG, "--[login]--IsNeedLoginWithPasswd:" + this.helper.IsNeedLoginWithPasswd(account, 615048801L));

		// Clears sig before the request, so a failed attempt cannot leave isSigValid true from an
		// earlier session.
		resetLoginData();
		WUserSigInfo userSig = new WUserSigInfo();
		// A return of -1001 from the request calls is treated as sent; any other value counts as
		// not sent.
		int ret = -1001;
		boolean requestSent;
		if (!Tools.isNetworkAvailable(DLApp.getAppContext())) {
			onLoginError(account, -20509, ClientCode.getErrorMessage(-20509));
			logout();
			requestSent = false;
		} else if (!want_check_simple_account) {
			if (helper.IsNeedLoginWithPasswd(account, 615048801L)) {
				if (passwd != null) {
					ret = helper.GetStWithPasswd(account, 615048801L, 1, appSubId, passwd, userSig);
				} else {
					onLoginError(account, -1003, "密码为空或错误");
					// Returns early, skipping the state update at the end.
					return false;
				}
			} else {
				ret = helper.GetStWithoutPasswd(account, 615048801L, 615048801L, 1, appSubId, userSig);
			}
			if (ret != -1001) {
				onLoginError(account, -1003, "输入参数有误!");
				requestSent = false;
			} else {
				requestSent = true;
			}
		} else if (passwd == null) {
			onLoginError(account, -1003, "密码为空或错误");
			requestSent = false;
		} else if (helper.GetStWithPasswd(account, 615048801L, 1, appSubId, passwd, userSig) != -1001) {
			requestSent = false;
		} else {
			requestSent = true;
		}
		if (requestSent) {
			updateLoginState(2, null);
		}

		return requestSent;
	}


	private void initHelper(Context context) {
		if (this.helper == null) {
			this.helper = new WtloginHelper(context);
			// These are static SDK settings, so they apply to the whole process and send all SDK
			// logging to this manager's callback.
			util.LOG_LEVEL = 1;
			util.LCB = this.logCallback;
			this.helper.SetListener(this.listener);
		}
	}

	/**
	 * Field initializers run before the constructor body, which is why initHelper can use listener
	 * and logCallback from the constructor.
	 */
	WtloginListener listener = new WtloginListenerImpl(this);

	private LogCallBack logCallback = new WtloginLogCallback(this);

	/**
	 * Handles every ticket result except a picture request. On ret 0 it copies each ticket from
	 * sigInfo into the static fields, reads the basic user info and, when sendLoginCmp is true,
	 * moves to state 3 with a QQTickets bundle. Other codes become a message for onLoginError, and
	 * the state is not changed.
	 */
	final void handleLoginResult(String account, WUserSigInfo sigInfo,
								 boolean sendLoginCmp, int ret, ErrMsg errMsg) {
		Ticket syncKey;
		if (ret == 0) {
			// A success without sigInfo returns with no report and no state change, so the state
			// stays 2.
			if (sigInfo == null) {
				return;
			}
			syncKey = WtloginHelper.GetUserSigInfoTicket(sigInfo, 0x80);
			// Both fields change only when the ticket has a signature; otherwise sig stays null
			// from resetLoginData.
			if (syncKey != null && syncKey._sig != null) {
				sigKey = syncKey._sig_key;
				sig = syncKey._sig;
			}

			Ticket authStKey = WtloginHelper.GetUserSigInfoTicket(sigInfo, 16);
			byte[] authS_t = null;
			if (authStKey != null && authStKey._sig != null) {
				authS_t = authStKey._sig;
			}

			// Needs at least 6 bytes: the prefix is bytes 0 to 3 in order and the suffix is bytes
			// 5 then 4. For {a,b,c,d,e,f} this gives prefix {a,b,c,d} and suffix {f,e}.
			if (authS_t != null && authS_t.length >= 6) {
				ticketPrefix = new byte[4];
				for (int i = 0; i < 4; i++) {
					ticketPrefix[i] = authS_t[i];
				}

				ticketSuffix = new byte[2];
				for (int j = 0; j < 2; j++) {
					ticketSuffix[j] = authS_t[1 - j + 4];
				}
			}

			Ticket sidTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 524288);
			if ((sidTicket != null) && (sidTicket._sig != null)) {
				// sid here and skey below are decoded from the signature bytes with the platform
				// default charset.
				setSid(new String(sidTicket._sig));
			}

			Ticket sKeyTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 0x1000);
			if ((sKeyTicket != null) && (sKeyTicket._sig != null)) {
				skey = new String(sKeyTicket._sig);
			}

			DLog.debug(TAG, "handleMQQgameStdata hallLoginListener:" + hallLoginListener);

			// Stored in the static simpleInfo field, which buildA8Info reads.
			simpleInfo = new WloginSimpleInfo();
			helper.GetBasicUserInfo(account, simpleInfo);
			QQTickets qqTickets = null;
			setUin(simpleInfo._uin);
			setAccount(new String(simpleInfo._nick));
			// The A8 block is built only when all four key fields were found; otherwise a8Auth
			// stays null and onDismiss is not called.
			if (isSigValid()) {
				a8Auth = encryptA8Auth(0, 0);
				if (hallLoginListener != null) {
					hallLoginListener.onDismiss();
				}
			}

			// The listener always passes true, so a successful result reaches state 3, which also
			// reports the login duration.
			if (sendLoginCmp) {
				qqTickets = new QQTickets();
				qqTickets.qqUin = (simpleInfo._uin);
				qqTickets.skey = skey;
				qqTickets.sid = sid;
				qqTickets.sign = sig;
				qqTickets.encData = a8Auth;
				updateLoginState(3,
						simpleInfo, qqTickets);
				if (hallLoginListener != null) {
					hallLoginListener.onSimpleInfoReceived(simpleInfo);
				}
			}

		} else if (ret == -1000) {
			// Known codes get fixed messages; for any other code the SDK's ErrMsg text is used, so
			// errMsg must be non-null there.
			onLoginError(account, ret, "网络超时，请稍后重试！");
		} else if (ret == -1001) {
			onLoginError(account, ret, "未知错误！");
		} else if (ret == -1017) {
			onLoginError(account, ret, "输入错误！");
		} else if (ret == 1) {
			onLoginError(account, ret, "密码错误，请重试！");
		} else if (ret == 15) {
			if (errMsg.getMessage() != null) {
				errMsg.getMessage();
			}
			onLoginError(account, ret, errMsg.getMessage());
		} else {
			if (errMsg.getMessage() != null) {
				errMsg.getMessage();
			}
			onLoginError(account, ret, errMsg.getMessage());
		}


	}

	/**
	 * sigKey keys the encryption, and the other three fields feed buildA8Info.
	 */
	public static boolean isSigValid() {
		return (sig != null) && (sigKey != null)
				&& (ticketPrefix != null)
				&& (ticketSuffix != null);
	}


	public String getLastLoginAccount() {
		// Unlike autoLogin, this does not fall back to the uin when mAccount is null.
		WloginLastLoginInfo lastLoginInfo = this.helper.GetLastLoginInfo();
		if (lastLoginInfo != null) {
			return lastLoginInfo.mAccount;
		}
		return null;
	}

	public synchronized void setAccount(String mAccount) {
		this.account = mAccount;
	}


	/**
	 * uin and account are guarded by this instance's monitor, unlike the static ticket fields.
	 */
	public synchronized void setUin(long uin) {
		this.uin = uin;
	}

	public synchronized long getUin() {
		return this.uin;
	}

	public boolean isLoggedIn() {
		// resetLoginData zeroes uin, so after login or logout this is false unless the state is 3.
		return (loginState == 3) || (getUin() > 0);
	}

	/**
	 * 提交验证码。
	 * @param account qq号
	 * @param code 验证码
	 */
	public void sendLoginVerifyCode(String account, String code) throws Exception {
		DLog.debug(TAG, "MSFsendLoginVerifyCode.uin=" + account);
		// A null code sends nothing. The answer arrives through OnCheckPictureAndGetSt, and the
		// code is sent as bytes in the platform default charset.
		if (code != null) {
			WUserSigInfo userSig = new WUserSigInfo();
			helper.CheckPictureAndGetSt(account, code.getBytes(), userSig);
		}
	}

	/**
	 * 刷新验证码。
	 * @param account qq号
	 */
	public void refreshLoginVerifyCode(String account) throws Exception {
		DLog.debug(TAG, "MSFrefreshLoginVerifyCode.uin=" + account);
		WUserSigInfo userSig = new WUserSigInfo();
		// The new picture arrives through the listener's OnRefreshPictureData.
		helper.RefreshPictureData(account, userSig);
	}


	public static void setSid(String sidStr) {
		sid = sidStr;
	}

	public static String getSid() {
		return sid;
	}

	public static String getSkey() {
		// Returns an empty string, never null, when no skey is held.
		return skey == null ? "" : skey;
	}

	/**
	 * Set by handleLoginResult before encryptA8Auth runs and read by buildA8Info for the uin;
	 * clearSession clears it, resetLoginData does not.
	 */
	public static WloginSimpleInfo simpleInfo = null;

	public void clearSession() {
		// Leaves uin and the login state alone; logout calls this after updateLoginState(1) has
		// already zeroed uin.
		setSid(null);
		skey = null;

		simpleInfo = null;
		sigKey = null;
		sig = null;
		ticketPrefix = null;
		ticketSuffix = null;
		a8Auth = null;
	}

	public static byte[] getA8Auth() {
		// Returns the block built at login or builds one now; the result is null when isSigValid
		// is false or encryption throws.
		return a8Auth != null ? a8Auth : encryptA8Auth(0, 0);
	}

	private static byte[] encryptA8Auth(int secType, int secSubType) {
		if (isSigValid())
			try {
				// Encrypts the buildA8Info layout with TEACoding keyed by sigKey; any exception is
				// printed and turned into null.
				byte[] data = new TEACoding(sigKey).encrypt(buildA8Info(secType, secSubType));
				return data;
			} catch (Exception e) {
				e.printStackTrace();
			}
		return null;
	}


	private static byte[] buildA8Info(int secType, int secSubType) {
		// Writes the uin cut to its low 32 bits, then a short with the prefix and suffix length (4
		// + 2 = 6 when both are present), then those bytes, the sig timestamp, secType and
		// secSubType.
		BytesWriter bytesWriter = new BytesWriter();

		long msfUin = 0L;
		if (simpleInfo != null)
			msfUin = simpleInfo._uin;

		// This log line is the only use of readShortLE.
		DLog.debug(TAG, "getTA8Info msfUin=" + msfUin + ",(int)msfUin=" + (int) msfUin + "," + (int) readShortLE(ticketSuffix));

		bytesWriter.writeInt((int) msfUin);
		bytesWriter.writeShort((ticketPrefix != null ? ticketPrefix.length : 0) + (ticketSuffix != null ? ticketSuffix.length : 0));
		if (ticketPrefix != null)
			bytesWriter.writeBytes(ticketPrefix);
		if (ticketSuffix != null) {
			bytesWriter.writeBytes(ticketSuffix);
		}
		bytesWriter.writeInt(getSigTimeStamp());
		bytesWriter.writeInt(secType);
		bytesWriter.writeInt(secSubType);

		return bytesWriter.toByteArray();
	}


	private static int getSigTimeStamp() {
		// Reads sig bytes 2 to 5 as a big-endian int, so 00 00 01 00 gives 256. A byte 2 of 0x80
		// or more gives a negative value, and a sig shorter than 6 bytes gives 0.
		int timestamp = 0;
		if ((sig != null) && (sig.length >= 6)){
			timestamp = ((sig[2] & 0xFF) << 24) + ((sig[3] & 0xFF) << 16) + ((sig[4] & 0xFF) << 8) + ((sig[5] & 0xFF) << 0);
		}

		DLog.debug(TAG, "getTimeStampFromD3AST=" + timestamp);
		return timestamp;
	}


	private static short readShortLE(byte[] data) {
		// Little-endian: {0x34, 0x12} gives 0x1234, while null or fewer than 2 bytes gives 0.
		short s = 0;
		if ((data != null) && (data.length >= 2))
			s = (short) ((data[1] & 0xFF) << 8 | (data[0] & 0xFF) << 0);
		DLog.debug(TAG, "getTimeStamp=" + s);
		return s;
	}


	private void logHelperState() {
		DLog.debug(TAG, "MSFManager.helper=" + this.helper + ",hallLoginListener=" + this.hallLoginListener);
		DLog.debug(TAG, "MSFManager.gameContext=" + context);
	}

	private void markLoginStart() {
		loginStartTime = System.currentTimeMillis();
	}

	void onLoginError(String account, int error, String message) {
		// Every failure ends here. The code passes through ClientCode.encodeMajorCode before it
		// reaches the listener, the posted task and the report. Observers then get code 4, and the
		// timestamps reset, so a later failure without markLoginStart reports a start of 0.
		loginEndTime = System.currentTimeMillis();

		error = ClientCode.encodeMajorCode(error);

		if (hallLoginListener != null) {
			hallLoginListener.onLoginFailed(account, error, message);
		} else {
			DLApp.postTask("(" + error + ")" + message);
		}

		notifyNormal(4);
		reportLoginEvent(error, account, loginStartTime, loginEndTime);

		resetTimestamps();
	}

	private void onLoginSuccess() {
		// Only reached from updateLoginState(3), after handleLoginResult has set the uin.
		loginEndTime = System.currentTimeMillis();

		reportLoginEvent(0, String.valueOf(getUin()), loginStartTime, loginEndTime);

		resetTimestamps();
	}

	public static void notifyQMiLogout() {
		RLog.debug(TAG, "notifyQMiLogout");

		QmiProxyApi.getInstance().sendEvent(201, null);
	}

	public static void notifyQMiLogin() {
		// Sends nothing until sybLoginManager's user info has an access token. It then bundles
		// this class's static session fields with the account data for QmiProxyApi. getA8Auth may
		// build the block on the spot and may return null, and the wx fields are added only when a
		// token exists.
		SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getSybUserInfo();
		if (userInfo == null || userInfo.getAccessToken() == null) {
			RLog.debug(TAG, "notifyQMi before login, returned!");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("UIN", String.valueOf(MainLogicCtrl.sybLoginManager.getUin()));
		bundle.putString("SID", WtloginManager.getSid());
		bundle.putByteArray("MQQ_GAME_ST", sig);
		bundle.putByteArray("EncryptA8AuthData", WtloginManager.getA8Auth());
		bundle.putString("sybAccountName", userInfo.getSybAccount());
		bundle.putInt("sybStType", userInfo.getSybAccessTokenType());
		bundle.putByteArray("sybStData", userInfo.getAccessToken());
		bundle.putInt("sybLoginType", userInfo.getLoginType());
		bundle.putLong("sybqquin", userInfo.getQQUin());
		bundle.putString("sybqqskey", WtloginManager.getSkey());

		WXAcessToken wxAcessToken = MainLogicCtrl.sybLoginManager.getWXAccessToken();
		if(wxAcessToken != null){
			bundle.putString("openId", wxAcessToken.openid);
			bundle.putString("openToken", wxAcessToken.access_token);
		}
		QmiProxyApi.getInstance().sendEvent(200, bundle);
	}

	private void resetTimestamps() {
		loginStartTime = 0;
		loginEndTime = 0;
	}

	private void reportLoginEvent(int error, String account,
								  long startAt, long endAt) {

		// Nothing is reported when the encoded error is -1.
		if (error == -1) {
			return;
		}


		String detailLog ="";
		detailLog =this.detailLog;
		DLog.debug(TAG, "WTLOGIN-DETAIL: " + detailLog);

		long duration = endAt - startAt;
		// Durations under 1 ms or over one hour (3600000 ms) become 1234567. For example, a
		// failure with start 0 has the whole epoch time as its duration, so it is replaced.
		if ((duration < 1) || (duration > 3600000)) {
			duration = 1234567;
		}

		// Only the account, duration, error and detailLog vary between reports; the other headers
		// are fixed values.
		HashMap heads = new HashMap();
		heads.put(9, account);
		heads.put(10, "qqgame.login.wt");
		heads.put(12, duration);
		heads.put(11, Integer.valueOf(error));
		heads.put(17, detailLog);
		heads.put(13, Integer.valueOf(0));
		heads.put(14, Integer.valueOf(0));
		heads.put(15, "N/A");
		heads.put(16, "0");
		heads.put(18, Integer.valueOf(0));

		AccessReportAgent reportAgent = ReportManager.getInstance();

		reportAgent.reportStatistics(heads);
		reportAgent.startReport();
		reportAgent.stopReport();
	}

	public void checkHelper(){
		if(helper !=null){
		
		}
	}

	/**
	 * QQ快速登录相关功能,解析QQ客户端返回的数据
	 */
	public WUserSigInfo resolveQloginIntent(final Intent data) {
		// If the intent resolves, the returned sigInfo is reused for a password request with an
		// empty password and the state moves to 2; the result comes back through
		// OnGetStWithPasswd. Returns null with no helper or an unresolvable intent.
		WUserSigInfo userSigInfo = null;
		if (null != helper) {
			userSigInfo = helper.ResolveQloginIntent(data);
			if (null != userSigInfo) {
				helper.GetStWithPasswd(userSigInfo.uin, 615048801L, 1, appSubId, "", userSigInfo);
				updateLoginState(2, null);
			}
		}
		return userSigInfo;
	}

	/**
	 * QQ快速登录相关功能,生成跳转到QQ客户端的intent
	 */
	public Intent prepareQloginIntent() {
		final int apk = 1;
		Intent tempIntent = null;
		// Returns null when no helper exists; otherwise the app id and the pid from JceCommonData
		// go into the intent.
		if (null != helper) {
			String pid = String.valueOf(JceCommonData.getPid());
			tempIntent = helper.PrepareQloginIntent(615048801L, apk, pid);
		}
		return tempIntent;
	}


}
