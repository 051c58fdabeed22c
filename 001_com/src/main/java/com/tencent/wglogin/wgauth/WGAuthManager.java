/*
 * Manages one process-wide login license and bridges it to the native wglogin library. init loads
 * any cached license, reads the app id and client type from manifest metadata and starts the
 * native layer with the current session. startAuth runs an Authorizer, whose result goes through
 * mBaseOnWGAuthListener to notifyAuthSuccess, which stores and caches the license and broadcasts
 * AUTH_CREATED. The CTT, web-token, SSO-license and SMS requests each pair a listener list with an
 * in-flight flag, so overlapping callers share one native call. Results are delivered on the main
 * thread through mFrontHandler, and getters read copies of the license taken under the instance
 * lock.
 */
package com.tencent.wglogin.wgauth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.observer.ObservableContainer;
import com.tencent.wglogin.framework.observer.Observer;
import com.tencent.wglogin.framework.observer.WriteSafeObservableContainer;
import com.tencent.wglogin.framework.other.ReentrySafeState;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wglogin.util.DeviceUtils;
import com.tencent.wglogin.wgauth.report.AppConfig;
import com.tencent.wglogin.wgauth.report.LoginSuccessRateReportUtil;
import com.tencent.wglogin.wgauth.report.ReportHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class WGAuthManager {

    public static final String WG_AUTH_TAG = "WGAuthManager";
    private static final ALog.ALogger logger = new ALog.ALogger(WG_AUTH_TAG, WG_AUTH_TAG);
    /**
     * Created lazily by getInstance under the class lock and never reset, so every caller shares
     * one manager.
     */
    private static WGAuthManager instance = null;
    /**
     * Set only after init completes, so a second init call is ignored, whatever server it passes.
     */
    private boolean hasInit = false;
    private Context mContext;
    private String mAppId;
    /**
     * The live license. It is assigned by init from the cache, by setExtraWGLicense and by
     * notifyAuthSuccess, and nulled by clearAuth's posted step. setWebToken,
     * setThirdTokenInWGLicense and the auto-refresh callback change it in place, while public
     * readers only ever get copies through getLicense.
     */
    private WGLicense mWGLicense;

    /**
     * Built lazily from mContext by loadFromCache or saveToCache, so it needs init to have set the
     * context first.
     */
    private WGLicenseCache mWGLicenseCache;
    /**
     * Only one pending auth caller is kept. A second startAuth before the first result replaces
     * it, and the notify steps null it after one delivery, so each result reaches at most one
     * listener.
     */
    private OnWGAuthListener mOnWGAuthListener;

    /**
     * Callers that arrive while a CTT call is in flight join this list and are all answered by the
     * same result. The flag is set only when the native call returned 0.
     */
    private List<OnRequestCTTListener> mOnRequestCTTListenerList = new ArrayList<>();
    private boolean isRequestingCTT = false;

    private List<OnRequestWTListener> mOnRequestWTListenerList = new ArrayList<>();
    private boolean isRequestingWT = false;

    private List<OnFetchSsoLicenseListener> mOnSsoLicenseListenerList = new ArrayList<>();
    private boolean isRequestingSsoLicense = false;
    /**
     * broadcastEvent sets its value on the main thread, and AuthMonitor instances observe it.
     */
    private ObservableContainer<WGAuthEvent> observableContainer = new WriteSafeObservableContainer<>();
    private OnThirdTokenRefreshListener onThirdTokeChangeListener;
    /**
     * Handed to every Authorizer. A license reported as invalid is turned into a LICENSE_INVALID
     * error carrying that license's own auth type, so an invalid license is never stored or
     * cached.
     */
    private OnWGAuthListener mBaseOnWGAuthListener = new OnWGAuthListener() {
        @Override
        public void onAuthSuccess(WGLicense wgLicense) {
            if (wgLicense.isValid()) {
                notifyAuthSuccess(wgLicense);
            } else {
                notifyAuthError(wgLicense.getAuthType(), AuthError.LICENSE_INVALID);
            }
        }

        @Override
        public void onAuthError(SsoAuthType authType, AuthError authError) {
            notifyAuthError(authType, authError);
        }
    };

    private List<OnRequestSendSMSCodeListener> mOnRequestSendSMSCodeListenerList = new ArrayList<>();
    private boolean isRequestingSendSMSCode = false;

    /**
     * Bound to the main looper. Listener lists, flags and the live license are changed in
     * runnables posted here, which keeps those updates in one thread's order.
     */
    private Handler mFrontHandler = new Handler(Looper.getMainLooper());
    private String wgServer;

    private String vipInfo;

    private WGAuthManager() {

    }

    public static synchronized WGAuthManager getInstance() {
        if (instance == null) {
            instance = new WGAuthManager();
        }
        return instance;
    }

    /**
     * 外部传入WGLicense, 仅在有效时生效
     */
    public void setExtraWGLicense(WGLicense wgLicense) {
        // A null or invalid license is ignored, and so is the one it already holds (same user and ticket: the access
        // service, running in this process, hands it back without the web token). An accepted one is not written to the cache.
        if (wgLicense != null && wgLicense.isValid() && !(mWGLicense != null
                && wgLicense.getUserId().equals(mWGLicense.getUserId()) && wgLicense.getTicket().equals(mWGLicense.getTicket()))) {
            mWGLicense = wgLicense;
        }
    }

    /**
     * 初始化WGAuth类, 只初始化一次
     *
     * @param context 全局上下文
     * @param wgServer 服务器地址, 不能为空
     * @param vipInfo 加速域名列表, 可为空
     */
    public synchronized void init(Context context, boolean isTGP, String wgServer, String vipInfo) {
       
        // The cache is loaded and the fields are assigned before the server check. An empty
        // wgServer therefore throws with hasInit still false, so a later call may retry init,
        // while a license restored from the cache stays in place.
        if (!hasInit) {
            long initStart = System.currentTimeMillis();
            mContext = context;
            // 缓存中加载WGLicense
            loadFromCache();
            if (mWGLicenseCache.isValid()) {
                // copyOf can return null; the manager then starts with no license and only logs
                // it.
                mWGLicense = WGLicense.copyOf(mWGLicenseCache);
                if (mWGLicense == null) {
                    logger.error("init mWGLicense is null");
                }
            }
            this.wgServer = wgServer;
            this.vipInfo = vipInfo;
            if (TextUtils.isEmpty(wgServer)) {
                throw new RuntimeException("wg server info cannot be empty");
            }
            // A null vipInfo reaches the native layer as an empty string, but getVipList still
            // returns the stored null.
            initNative(initStart,isTGP, wgServer, vipInfo == null ? "" : vipInfo);

            hasInit = true;
        }
    }

    public String getWGServer() {
        return wgServer;
    }

    /**
     * 获取加速域名列表
     */
    public String getVipList() {
        return vipInfo;
    }

    /**
     * Missing metadata or keys leave appId and clientType at -1. This is logged but not fatal, so
     * the native layer is started with "-1". If native_init throws UnsatisfiedLinkError,
     * ReportHelper.init is skipped because it sits after that call in the same try block.
     */
    private void initNative(long initStart, boolean isTGP, String wgServer, String vipInfo) {
        try {
            Bundle metaData = PackageUtils.getMetaData(mContext);
            int appId = -1, clientType = -1;
            if (metaData != null) {
                appId = metaData.getInt("wg_appid", -1);
                clientType = metaData.getInt("client_type", -1);
            }
            if (appId == -1 || clientType == -1) {
                logger.error("appId and client_type must set by meta data");
            }
            logger.info("appId=" + appId + ",clientType=" + clientType);
            AppConfig.appId = appId;
            AppConfig.clientType = clientType;
            AppConfig.version = "0.5.23.04_master";
            mAppId = String.valueOf(appId);
            String clientTypeStr = String.valueOf(clientType);
            String deviceId = DeviceUtils.getDeviceId(mContext);
            logger.info(wgServer + ", ip_list:" + vipInfo);

            // Passes the restored session so the native side starts already logged in. With no
            // license this sends auth type -1, null ids and token, and isNewUser false.
            int code = native_init(mAppId, clientTypeStr, deviceId, wgServer, vipInfo, getAuthTypeCode(), getUserId(),
                    getOpenId(), getToken(), getNewUser());
            logger.info("native init status = " + code + " init takes " + (System.currentTimeMillis() - initStart) + "ms");

            // report init
            ReportHelper.init(mContext, wgServer);
        } catch (UnsatisfiedLinkError e) {
            logger.error("native init fail, e = " + e.getMessage());
        }
    }

    /**
     * 授权确认接口
     *
     * @param ssoLicense 第三方License信息
     * @param onWGAuthListener 授权监听器
     */
    public void startAuth(SsoLicense ssoLicense, OnWGAuthListener onWGAuthListener) {
        // Compares the requested SsoLicense with the one inside a copy of the live license. When
        // they are equal no native call is made: the caller is answered on the main thread with
        // the copy and AUTH_CREATED is broadcast again. mOnWGAuthListener is left untouched in
        // this branch.
        WGLicense wgLicense = getLicense();
        if (wgLicense != null && wgLicense.getSsoLicense() != null && wgLicense.getSsoLicense().equals(ssoLicense)) {
            // 登录信息相同，忽略登录
            logger.info("startAuth same already login");
            mFrontHandler.post(new Runnable() {
                @Override
                public void run() {
                    onWGAuthListener.onAuthSuccess(wgLicense);
                }
            });
            // 广播AUTH_CREATED
            broadcastEvent(AuthEvent.Type.AUTH_CREATED);
        } else {
            mOnWGAuthListener = onWGAuthListener;
            new Authorizer(ssoLicense).run();
        }
    }

    /**
     * Carries one auth attempt. It passes itself to native_start_auth, and a nonzero return is
     * reported through the inherited single-argument notifyAuthError, not the outer two-argument
     * one.
     */
    private class Authorizer extends BaseAuthorizer {
        Authorizer(SsoLicense ssoLicense) {
            super(ssoLicense, mBaseOnWGAuthListener);
            this.ssoLicense = ssoLicense;
        }

        @Override
        public void run() {
            int code;
            try {
                // A return of 0 means only that the call was accepted; the auth result itself
                // comes back later through the authorizer.
                code = native_start_auth(ssoLicense.getAuthType().getCode(), ssoLicense, this);
                if (code != 0) {
                    AuthError authError = AuthError.CALL_NATIVE_FAIL;
                    authError.setReason(code);
                    notifyAuthError(authError);
                }
                logger.info("native startAuth status = " + code);
            } catch (UnsatisfiedLinkError e) {
                logger.error("native startAuth fail, e = " + e.getMessage());
            }
        }
    }

    /**
     * 清除授权信息
     */
    public void clearAuth() {
        // Returns early when there is no license or no user id, so clearing twice is harmless.
        // Otherwise the native session is cleared for a non-empty user id. The local cleanup is
        // then posted regardless of the native status or a link error.
        logger.info("WGAuthmanager.clearAuth()");
        // 若未授权，无需清除
        if (!isAuthorized() || null == getUserId()) {
            logger.info("clearAuth isAuthorized" + isAuthorized() + ",getUserId():" + getUserId());
            return;
        }

        try {
            String userId = getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.e(WG_AUTH_TAG, "native_clear_auth userId = " + userId);
                int status = native_clear_auth(userId);
                Log.e(WG_AUTH_TAG, "native_clear_auth ret = " + status);
                logger.info("WGAuthManager native clearAuth status = " + status);
            } else {
                logger.error("clearAuth getUserId()  is empty, getLicense:" + getLicense());
            }

        } catch (UnsatisfiedLinkError e) {
            Log.e(WG_AUTH_TAG, "native_clear_auth error = " + e);
            logger.error("native clearAuth fail, e = " + e.getMessage());
        }

        // Runs on the main thread so it follows any result runnables already queued there.
        // broadcastEvent posts again, so observers see AUTH_CLEARED one loop turn later, after the
        // license is already null.
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                mWGLicenseCache.clear3();
                mWGLicense = null;
                broadcastEvent(AuthEvent.Type.AUTH_CLEARED);
            }
        });
    }

    /**
     * 请求CTT, 结果通过listener回调
     */
    public void requestCTT(final OnRequestCTTListener listener) {
        // Moves the work to the main thread so the listener list and in-flight flag are only
        // touched there.
        if (isMainThread()) {
            doRequestCTT(listener);
        } else {
            mFrontHandler.post(new Runnable() {
                @Override
                public void run() {
                    doRequestCTT(listener);
                }
            });
        }
    }

    /**
     * Precondition failures answer this listener directly and synchronously without queueing it.
     * Once queued, a caller that arrives during an in-flight request just waits for that request's
     * result.
     */
    private void doRequestCTT(OnRequestCTTListener listener) {
        logger.info("doRequestCTT");
        if (!isAuthorized()) {
            logger.error("doRequestCTT !isAuthorized()");
            listener.onCTTError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        String userId = getUserId();
        String ticket = getToken();
        if (userId == null || ticket == null) {
            logger.error("doRequestCTT userId:" + userId + ", token is null:" + (ticket == null));
            listener.onCTTError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        // Added before the in-flight check, so a joining caller is answered when the running
        // request finishes.
        mOnRequestCTTListenerList.add(listener);

        if (isRequestingCTT) {
            logger.info("doRequestCTT isRequestingCTT");
            return;
        }

        try {
            if (null == getUserId() || null == getToken()) {
                logger.error("doRequestCTT getUserId() == null || getToken() == null");
                return;
            }
            // report start
            ReportHelper.begin("GetWGCTT", System.currentTimeMillis());
            // A nonzero status is reported through notifyRequestCTTError, which answers every
            // queued listener, including the one just added. On UnsatisfiedLinkError the listener
            // stays queued with the flag false, so the next request calls native again and both
            // callers hear that outcome.
            int status = native_request_ctt(getUserId(), getToken());
            logger.info("doRequestCTT native requestCTT status = " + status);
            if (status != 0) {
                AuthError authError = AuthError.CALL_NATIVE_FAIL;
                authError.setReason(status);
                notifyRequestCTTError(authError);
            } else {
                isRequestingCTT = true;
            }
        } catch (UnsatisfiedLinkError e) {
            logger.error("doRequestCTT native requestCTT fail, e = " + e.getMessage());
        }
    }

    /**
     * The report is closed at once on the calling thread, while listeners are answered later on
     * the main thread. Every caller gets the same ctt and session key, plus the fixed timeout
     * 300000.
     */
    private void notifyRequestCTTSuccess(final String ctt, final String sessionkey) {
        logger.info("notifyRequestCTTSuccess");
        // report end
        ReportHelper.end("GetWGCTT", System.currentTimeMillis());
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnRequestCTTListenerList != null && mOnRequestCTTListenerList.size() > 0) {
                    for (OnRequestCTTListener listener : mOnRequestCTTListenerList) {
                        listener.onCTTSuccess(ctt, sessionkey, 300000);
                    }
                    // The list is cleared and the flag reset in the same main-thread runnable, so
                    // no new request can slip in between and be lost.
                    mOnRequestCTTListenerList.clear();
                }
                isRequestingCTT = false;
            }
        });
    }

    private void notifyRequestCTTError(final AuthError error) {
        logger.error("notifyRequestCTTError error = " + error);
        // report end with error
        ReportHelper.endWithResult("GetWGCTT", System.currentTimeMillis(), error.getCode(),
                error.name());
        
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                // A WG_TOKEN_INVALID error, or any error whose reason is 11003, logs the user out
                // before listeners hear it. clearAuth's own cleanup is posted, so it runs after
                // this runnable finishes.
                if (AuthError.WG_TOKEN_INVALID == error || error.getReason() == 11003) {
                    logger.info("notifyRequestCTTError WG_TOKEN_INVALID");
                    clearAuth();
                }
                if (mOnRequestCTTListenerList != null && mOnRequestCTTListenerList.size() > 0) {
                    for (OnRequestCTTListener listener : mOnRequestCTTListenerList) {
                        listener.onCTTError(error);
                    }
                    mOnRequestCTTListenerList.clear();
                }
                isRequestingCTT = false;
            }
        });
    }

    /**
     * An invalid license becomes WG_TOKEN_INVALID, which also clears auth. A valid license for a
     * different user id than the current one becomes USER_NOT_MATCH; a CTT for another account is
     * never delivered.
     */
    private void onNativeRequestCTTSuccess(String userId, String ctt, String sessionkey,
                                           boolean isWGLicenseValid) {
        logger.info("onNativeRequestCTTSuccess, " + "userId = " + userId
                + " isWGLicenseValid = " + isWGLicenseValid);

        if (isWGLicenseValid) {
            if (isSameUser(userId)) {
                notifyRequestCTTSuccess(ctt, sessionkey);
            } else {
                notifyRequestCTTError(AuthError.USER_NOT_MATCH);
            }
        } else {
            notifyRequestCTTError(AuthError.WG_TOKEN_INVALID);
        }
    }

    private void onNativeRequestCTTError(int errorType, int errorCode, String msg) {
        logger.error("onNativeRequestCTTError, errorType = " + errorType + " errorCode = " + errorCode + " errorMsg = " + msg);

        AuthError authError = AuthError.from(errorType, errorCode, msg);
        notifyRequestCTTError(authError);
    }

    /**
     * 添加WebToken监听器
     */
    public void addOnRequestWTListener(OnRequestWTListener listener) {
        if (listener != null) {
            mOnRequestWTListenerList.add(listener);
        }
    }

    /**
     * 请求WebToken
     */
    public void requestWT(final OnRequestWTListener listener) {
        if (isMainThread()) {
            doRequestWT(listener);
        } else {
            mFrontHandler.post(new Runnable() {
                @Override
                public void run() {
                    doRequestWT(listener);
                }
            });
        }
    }

    /**
     * Same coalescing pattern as doRequestCTT, except that only a user id is needed, not the
     * ticket.
     */
    private void doRequestWT(OnRequestWTListener listener) {
        logger.info("doRequestWT");
        if (!isAuthorized()) {
            logger.error("doRequestWT !isAuthorized()");
            listener.onWTError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        if (getUserId() == null) {
            logger.error("doRequestWT userId is null");
            listener.onWTError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        mOnRequestWTListenerList.add(listener);

        if (isRequestingWT) {
            logger.info("doRequestWT isRequestingWT");
            return;
        }

        try {
            if (null == getUserId()) {
                logger.error("doRequestWT getUserId() == null");
                return;
            }
            // report start
            ReportHelper.begin("GetWebToken", System.currentTimeMillis());
            int status = native_request_wt(getUserId());
            logger.info("doRequestWT native requestWT status = " + status);
            if (status != 0) {
                AuthError authError = AuthError.CALL_NATIVE_FAIL;
                authError.setReason(status);
                notifyRequestWTError(authError);
            } else {
                isRequestingWT = true;
            }
        } catch (UnsatisfiedLinkError e) {
            logger.error("doRequestWT native requestWT fail, e = " + e.getMessage());
        }
    }

    /**
     * Listeners are answered on the main thread; the report end runs right away on the calling
     * thread.
     */
    private void notifyRequestWTSuccess(final String wt) {
        logger.info("notifyRequestWTSuccess");
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnRequestWTListenerList != null && mOnRequestWTListenerList.size() > 0) {
                    for (OnRequestWTListener listener : mOnRequestWTListenerList) {
                        listener.onWTSuccess(wt);
                    }
                    mOnRequestWTListenerList.clear();
                }
                isRequestingWT = false;
            }
        });
        ReportHelper.end("GetWebToken", System.currentTimeMillis());
    }

    /**
     * Delivers a refreshed token to waiting listeners only. It leaves isRequestingWT and the
     * report untouched, so an in-flight request keeps its flag until its own result arrives.
     */
    private void notifyWTSuccess(final String wt) {
        logger.info("notifyWTSuccess");
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnRequestWTListenerList != null && mOnRequestWTListenerList.size() > 0) {
                    for (OnRequestWTListener listener : mOnRequestWTListenerList) {
                        listener.onWTSuccess(wt);
                    }
                    mOnRequestWTListenerList.clear();
                }
            }
        });
    }

    private void notifyRequestWTError(final AuthError error) {
        logger.info("notifyRequestWTError error = " + error);
        // report end with error
        ReportHelper.endWithResult("GetWebToken", System.currentTimeMillis(), error.getCode(),
                error.name());
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the CTT path, only the WG_TOKEN_INVALID constant triggers logout here;
                // the reason code is not checked.
                if (AuthError.WG_TOKEN_INVALID.equals(error)) {
                    logger.error("notifyRequestWTError WG_TOKEN_INVALID");
                    clearAuth();
                }
                if (mOnRequestWTListenerList != null && mOnRequestWTListenerList.size() > 0) {
                    for (OnRequestWTListener listener : mOnRequestWTListenerList) {
                        listener.onWTError(error);
                    }
                    mOnRequestWTListenerList.clear();
                }
                isRequestingWT = false;
            }
        });
    }

    /**
     * The token is written into the live license synchronously, before the listener runnable is
     * posted, so listeners that read getLicense see the new value.
     */
    private void onNativeRequestWTSuccess(String userId, String wt, boolean isWGLicenseValid) {
        logger.info("onNativeRequestWTSuccess, userId = " + userId + " isWGLicenseValid = " + isWGLicenseValid);

        if (isWGLicenseValid) {
            if (isSameUser(userId)) {
                setWebToken(wt);
                notifyRequestWTSuccess(wt);
            } else {
                notifyRequestWTError(AuthError.USER_NOT_MATCH);
            }
        } else {
            notifyRequestWTError(AuthError.WG_TOKEN_INVALID);
        }
    }

    /**
     * Changes only the in-memory license; the cache is not rewritten, so a restart restores the
     * previously cached token.
     */
    private synchronized void setWebToken(String wt) {
        if (mWGLicense == null) {
            logger.error("setWebToken mWGLicense is null");
        } else {
            mWGLicense.setWebToken(wt);
        }
    }

    private void onNativeRequestWTError(int errorType, int errorCode, String msg) {
        logger.error("onNativeRequestWTError, errorType = " + errorType + " errorCode = " + errorCode + " errorMsg = " + msg);

        // Error type 3 (wgline) with code 11000 is mapped straight to WG_TOKEN_INVALID and so logs
        // the user out. For example, (3, 11001) or (1, 11000) go through AuthError.from instead.
        if (errorType == VALUE_WGLINE_TYPE && TOKENERR == errorCode) {
            notifyRequestWTError(AuthError.WG_TOKEN_INVALID);
        } else {
            AuthError authError = AuthError.from(errorType, errorCode, msg);
            notifyRequestWTError(authError);
        }
    }

    /**
     * 同步请求WebToken
     */
    public String requestWT() {
        String wt = "";
        WGLicense wgLicense = getLicense();
        if (wgLicense != null) {
            wt = wgLicense.getWebToken();
            logger.info("requestWT syn request wt, empty:" + TextUtils.isEmpty(wt));
        } else {
            logger.info("requestWT isAuthorized getlicense is null");
        }
        return wt;
    }

    /**
     * On the main thread it fetches the current user's token synchronously from native, stores it
     * and broadcasts WEB_TOKEN_UPDATED. Queued WT listeners are not notified, and nothing happens
     * when no user is set.
     */
    private void OnNativeWebTokenRefresh() {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                String wt;
                if (null != getUserId()) {
                    wt = native_request_wt_syn(getUserId());
                    logger.info("OnNativeWebTokenRefresh wt refreshed");
                    setWebToken(wt);
                    broadcastEvent(AuthEvent.Type.WEB_TOKEN_UPDATED);
                    ReportHelper.refresh("RefreshWebToken");
                }
            }
        });
    }

    /**
     * 请求Sso授权
     */
    public void requestFetchSsoLicense(final OnFetchSsoLicenseListener listener) {
        if (isMainThread()) {
            doRequestFetchSsoLicense(listener);
        } else {
            mFrontHandler.post(new Runnable() {
                @Override
                public void run() {
                    doRequestFetchSsoLicense(listener);
                }
            });
        }
    }

    /**
     * Runs on the caller's thread and registers no listener; the native return value is ignored.
     */
    public void autoRefreshSsoLicense() {
        logger.info("autoRefreshSsoLicense");
        if (!isAuthorized()) {
            logger.error("autoRefreshSsoLicense !isAuthorized()");
            return;
        }
        if (getUserId() == null) {
            logger.error("autoRefreshSsoLicense getUserId() == null");
            return;
        }
        String userId = getUserId();
        if (userId == null) {
            logger.error("autoRefreshSsoLicense userId is null");
            return;
        }
        native_auto_refresh_sso_license(userId);
    }

    /**
     * When the user id is missing, the listener is neither answered nor queued, unlike the CTT and
     * WT paths.
     */
    private void doRequestFetchSsoLicense(final OnFetchSsoLicenseListener listener) {
        logger.info("doRequestFetchSsoLicense");
        if (!isAuthorized()) {
            logger.error("doRequestFetchSsoLicense !isAuthorized()");
            listener.onError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        if (getUserId() == null) {
            logger.error("doRequestFetchSsoLicense userId == null");
            return;
        }

        mOnSsoLicenseListenerList.add(listener);

        if (isRequestingSsoLicense) {
            logger.info("doRequestFetchSsoLicense isRequestingSsoLicense");
            return;
        }

        try {
            if (null == getUserId()) {
                logger.error("doRequestFetchSsoLicense getUserId() == null");
                return;
            }

            int status = native_request_sso_license(getUserId());
            logger.info("doRequestFetchSsoLicense native requestFetchSsoLicense status = " + status);

            if (status != 0) {
                AuthError authError = AuthError.CALL_NATIVE_FAIL;
                authError.setReason(status);
                notifyRequestSsoLicenseError(authError);
            } else {
                isRequestingSsoLicense = true;
            }
        } catch (UnsatisfiedLinkError e) {
            logger.error("native requestFetchSsoLicense fail, e = " + e.getMessage());
        }
    }

    /**
     * The new SSO token is stored in the live license with null extra tickets before listeners
     * run. setThirdTokenInWGLicense may therefore fire the third-token listener first.
     */
    private void notifyRequestSsoLicenseSuccess(final String ssoLicense) {
        logger.info("notifyRequestSsoLicenseSuccess");
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                setThirdTokenInWGLicense(ssoLicense, null);
                if (mOnSsoLicenseListenerList != null && mOnSsoLicenseListenerList.size() > 0) {
                    for (OnFetchSsoLicenseListener listener : mOnSsoLicenseListenerList) {
                        listener.onSuccess(ssoLicense);
                    }
                    mOnSsoLicenseListenerList.clear();
                }
                isRequestingSsoLicense = false;
                ReportHelper.end("GetThirdToken", System.currentTimeMillis());
            }
        });
    }

    private void notifyRequestSsoLicenseError(final AuthError authError) {
        logger.error("notifyRequestSsoLicenseError error:" + authError);
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                // Logout happens only while a fetch is flagged as in flight. Either way the third
                // token is then emptied: clearAuth nulls the license in a later posted step, so
                // here it still exists and receives "".
                if (authError == AuthError.WG_TOKEN_INVALID || authError == AuthError.SSO_TOKEN_INVALID) {
                    if (isRequestingSsoLicense) {
                        logger.info("notifyRequestSsoLicenseError WG_TOKEN_INVALID");
                        clearAuth();
                    }
                    setThirdTokenInWGLicense("", null);
                }

                if (mOnSsoLicenseListenerList != null && mOnSsoLicenseListenerList.size() > 0) {
                    for (OnFetchSsoLicenseListener listener : mOnSsoLicenseListenerList) {
                        listener.onError(authError);
                    }
                    mOnSsoLicenseListenerList.clear();
                }

                isRequestingSsoLicense = false;
                ReportHelper.endWithResult("GetThirdToken", System.currentTimeMillis(),
                        authError.getCode(), authError.name());
            }
        });
    }

    private void onNativeRequestSsoLicenseSuccess(String userId, String ssoLicense, boolean isWGLicenseValid) {
        logger.info("onNativeRequestSsoLicenseSuccess, " + "userId = " + userId + " " +
                "isWGLicenseValid = " + isWGLicenseValid);

        if (isWGLicenseValid) {
            if (isSameUser(userId)) {
                notifyRequestSsoLicenseSuccess(ssoLicense);
            } else {
                notifyRequestSsoLicenseError(AuthError.USER_NOT_MATCH);
            }
        } else {
            notifyRequestSsoLicenseError(AuthError.WG_TOKEN_INVALID);
        }
    }

    /**
     * A result marked as carrying an invalid SSO license becomes SSO_TOKEN_INVALID, which empties
     * the stored third token. Otherwise the native error is mapped through AuthError.from.
     */
    private void onNativeRequestSsoLicenseError(int errorType, int errorCode, String msg, boolean isSsoLicenseValid) {
        logger.error("onNativeRequestSsoLicenseError, errorType = " + errorType + " errorCode = " + errorCode + " " +
                "errorMsg = " + msg + " isSsoLicenseValid = " + isSsoLicenseValid);

        if (isSsoLicenseValid) {
            AuthError authError = AuthError.from(errorType, errorCode, msg);
            notifyRequestSsoLicenseError(authError);
        } else {
            notifyRequestSsoLicenseError(AuthError.SSO_TOKEN_INVALID);
        }
    }

    /**
     * Called by AuthMonitor when it starts; observers are added to the write-safe container.
     */
    private void addObserver(Observer<WGAuthEvent> observer) {
        observableContainer.addObserver(observer);
    }

    private void removeObserver(Observer<WGAuthEvent> observer) {
        observableContainer.removeObserver(observer);
    }

    /**
     * Builds a fresh WGAuthEvent per call. The delivery itself is posted, so observers always
     * receive it on the main thread.
     */
    protected void broadcastEvent(AuthEvent.Type eventType) {
        WGAuthEvent event = createEvent(eventType);
        logger.error("broadcastEvent event = " + eventType);
        broadcastEvent(event);
    }

    protected void broadcastEvent(final WGAuthEvent event) {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                logger.error("observableContainer.notifyObservers(event) event = " + (event != null ?
                        event.getPayload() : "null"));
                observableContainer.setValue(event);
            }
        });
    }

    protected WGAuthEvent createEvent(AuthEvent.Type eventType) {
        WGAuthEvent event = new WGAuthEvent(eventType);
        return event;
    }

    /**
     * Runs in this order: the live license is replaced, then written to the cache, then the
     * pending caller is answered once, then AUTH_CREATED is broadcast. Observers and the caller
     * both see a stored license.
     */
    private void notifyAuthSuccess(final WGLicense wgLicense) {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                mWGLicense = wgLicense;
                if (mWGLicense == null) {
                    logger.error("notifyAuthSuccess mWGLicense is null, wgLicense:" + wgLicense);
                }
                // 保存至缓存
                saveToCache(wgLicense);

                if (null != mOnWGAuthListener) {
                    mOnWGAuthListener.onAuthSuccess(wgLicense);
                    mOnWGAuthListener = null;
                }
                broadcastEvent(AuthEvent.Type.AUTH_CREATED);
            }
        });
    }

    /**
     * Answers only the pending caller; the live license is kept and no event is broadcast.
     */
    private void notifyAuthError(final SsoAuthType ssoAuthType, final AuthError authError) {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mOnWGAuthListener) {
                    mOnWGAuthListener.onAuthError(ssoAuthType, authError);
                    mOnWGAuthListener = null;
                }
            }
        });
    }

    private void loadFromCache() {
        if (mWGLicenseCache == null) {
            mWGLicenseCache = new WGLicenseCache(mContext);
        }
        mWGLicenseCache.load();
    }

    /**
     * Copies the license into the cache object, then persists it.
     */
    private void saveToCache(WGLicense wgLicense) {
        if (mWGLicenseCache == null) {
            mWGLicenseCache = new WGLicenseCache(mContext);
        }
        mWGLicenseCache.copyFrom(wgLicense);
        mWGLicenseCache.saveToMmkv();
    }

    /**
     * Applied only when the live license belongs to the same user id; otherwise the update is
     * dropped. On a match the fields are replaced, the result is cached, AUTH_UPDATED is broadcast
     * and any WT waiters receive the new web key.
     */
    private void onNativeAutoRefreshWGLicense(String userId, String openId, String ticket, String webkey,
                                              boolean isNewUser) {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mWGLicense != null && mWGLicense.getUserId() != null && mWGLicense.getUserId().equals(userId)) {
                    mWGLicense.setUserId(userId);
                    mWGLicense.setOpenId(openId);
                    mWGLicense.setTicket(ticket);
                    mWGLicense.setNewUser(isNewUser);
                    mWGLicense.setWebToken(webkey);
                    saveToCache(mWGLicense);
                    broadcastEvent(AuthEvent.Type.AUTH_UPDATED);
                    ReportHelper.refresh("RefreshWGToken");
                    notifyWTSuccess(webkey);
                }
            }
        });
    }

    /**
     * Each getter goes through getLicense, so it takes the instance lock and copies the license on
     * every call.
     */
    public String getUserId() {
        WGLicense wgLicense = getLicense();
        return wgLicense != null ? wgLicense.getUserId() : null;
    }

    /**
     * False when there is no license or its user id is null, so a null userId never matches.
     */
    private boolean isSameUser(String userId) {
        String currentUserId = getUserId();
        return currentUserId != null && currentUserId.equals(userId);
    }

    public SsoAuthType getAuthType() {
        WGLicense wgLicense = getLicense();
        return wgLicense != null ? wgLicense.getAuthType() : null;
    }

    public String getOpenId() {
        WGLicense wgLicense = getLicense();
        return wgLicense != null ? wgLicense.getOpenId() : null;
    }

    private int getAuthTypeCode() {
        SsoAuthType ssoAuthType = getAuthType();
        return ssoAuthType == null ? -1 : ssoAuthType.getCode();
    }

    public String getToken() {
        WGLicense wgLicense = getLicense();

        return wgLicense == null ? null : wgLicense.getTicket();
    }

    private boolean getNewUser() {
        WGLicense wgLicense = getLicense();
        return wgLicense == null ? false : wgLicense.isNewUser();
    }

    /**
     * Only checks that a license exists; isValid is not consulted.
     */
    public boolean isAuthorized() {
        return getLicense() != null;
    }

    public String getAppId() {
        return mAppId;
    }

    /**
     * Synchronized with the other license writers. Callers receive a copy, so changing it never
     * affects the live license.
     */
    public synchronized WGLicense getLicense() {
        return mWGLicense == null ? null : mWGLicense.copy();
    }

    private <T> T syncVisitSafely(final Callable<T> callable) throws
            InterruptedException {
        T result;
        if (isMainThread()) {
            result = callable.call();
        } else {
            final Semaphore semaphore = new Semaphore(0);
            final ResultWrap<T> wrap = new ResultWrap<>();
            mFrontHandler.post(new Runnable() {
                @Override
                public void run() {
                    wrap.result = callable.call();
                    semaphore.release();
                }
            });
            semaphore.acquire();
            result = wrap.result;
        }
        return result;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * These methods forward log lines by level into ALog under the tag they are given.
     */
    private void onNativeLogV(String tag, String msg) {
        ALog.verbose(tag, msg);
    }

    private void onNativeLogD(String tag, String msg) {
        ALog.debug(tag, msg);
    }

    private void onNativeLogI(String tag, String msg) {
        ALog.info(tag, msg);
    }

    private void onNativeLogW(String tag, String msg) {
        ALog.warn(tag, msg);
    }

    private void onNativeLogE(String tag, String msg) {
        ALog.error(tag, msg);
    }

    /**
     * @param countryCode 国家码
     * @param phoneNumber 手机号
     * @param listener 获取短信验证码回调
     */
    public void requestSendSMSCode(String countryCode, String phoneNumber,
                                   OnRequestSendSMSCodeListener listener) {
        mOnRequestSendSMSCodeListenerList.add(listener);
        if (!isRequestingSendSMSCode) {
            try {
                ReportHelper.begin("RequestSendSMSCode", System.currentTimeMillis());
                int status = native_request_send_smscode(countryCode, phoneNumber);
                logger.info("native native_request_send_smscode status = " + status);
                if (status != 0) {
                    // invoke method fail
                    onNativeRequestSendSmsCodeError(
                            -100, status, "-100,call native_request_send_smscode failed, code:" + status);
                } else {
                    isRequestingSendSMSCode = true;
                }
            } catch (UnsatisfiedLinkError e) {
                logger.error("native requestWT fail, e = " + e.getMessage());
            }
        }
    }

    /**
     * Answers queued listeners, skipping null entries, then resets the flag in the same runnable.
     * The report end is written immediately on the calling thread.
     */
    private void onNativeRequestSendSmsCodeSuccess() {
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mOnRequestSendSMSCodeListenerList &&
                        mOnRequestSendSMSCodeListenerList.size() > 0) {
                    for (OnRequestSendSMSCodeListener listener : mOnRequestSendSMSCodeListenerList) {
                        if (listener != null) {
                            listener.onSMSCodeSent();
                        }
                    }
                    mOnRequestSendSMSCodeListenerList.clear();
                }
                isRequestingSendSMSCode = false;
            }
        });
        ReportHelper.end("RequestSendSMSCode", System.currentTimeMillis());
    }

    private void onNativeRequestSendSmsCodeError(int errorType, int errorCode, String msg) {
        ReportHelper.endWithResult("RequestSendSMSCode", System.currentTimeMillis(), errorCode,
                msg);
        mFrontHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnRequestSendSMSCodeListenerList != null && mOnRequestSendSMSCodeListenerList.size() > 0) {
                    for (OnRequestSendSMSCodeListener listener : mOnRequestSendSMSCodeListenerList) {
                        listener.onSMSCodeError(errorType, errorCode, msg);
                    }
                    mOnRequestSendSMSCodeListenerList.clear();
                }
                isRequestingSendSMSCode = false;
            }
        });
    }

    /**
     * Every type except 1 (VALUE_WESTORY_HTTPTYPE) is reported to WT listeners as
     * WG_TOKEN_INVALID, which logs the user out. For example, type 3 clears auth, while type 1 is
     * only logged.
     */
    private void onNativeWeGameTokenTimeout(int type, int code, String msg) {

        ALog.debug(WG_AUTH_TAG, "OnNativeWeGameTokenTimeout errorType:" + type + " errorCode:" + code + " errorMsg:"
                + msg);
        if(type != VALUE_WESTORY_HTTPTYPE){
            notifyRequestWTError(AuthError.WG_TOKEN_INVALID);
        }
    }

    /**
     * Only type 3 (wgline) logs the user out through the WT error path. Every call reports a
     * quick-login failure built from the same type, code and message.
     */
    private void onWeGameTokenRefreshFinished(int type, int code, String msg) {
        ALog.debug(WG_AUTH_TAG, "onWeGameTokenRefreshFinished errorType:" + type + " errorCode:" + code + " errorMsg:"
                + msg);
        if(type == VALUE_WGLINE_TYPE){
            notifyRequestWTError(AuthError.WG_TOKEN_INVALID);
        }
        LoginSuccessRateReportUtil.reportQuickLoginRequestFailed(AuthError.from(type, code, msg));
    }

    

    /**
     * A null token is stored as "", and the extra tickets are replaced on every call even when the
     * token is unchanged. The listener fires only when the token differs from the old one. For
     * example, an old null and a new "" count as a change, because "".equals(null) is false.
     */
    public synchronized void setThirdTokenInWGLicense(String thirdToken, Map<String, byte[]> tickets) {
        if (mWGLicense == null) {
            ALog.error(WG_AUTH_TAG, "setThirdTokenInWGLicense wGLicense is empty");
            return;
        }
        if (thirdToken == null) {
            thirdToken = "";
        }
        String oldThirdToken = mWGLicense.getThirdToken();
        ALog.info(WG_AUTH_TAG, "setThirdTokenInWGLicense thirdToken changed:"
                + !thirdToken.equals(oldThirdToken));

        mWGLicense.setThirdToken(thirdToken);
        mWGLicense.setExtraTickets(tickets);
        if (!thirdToken.equals(oldThirdToken)) {
            if (onThirdTokeChangeListener != null) {
                onThirdTokeChangeListener.onThirdTokenRefresh(thirdToken, tickets);
            }
        }
    }
    

    
    /**
     * Does nothing without a user id. The native result is only logged.
     */
    public void refreshWeGameToken() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            ALog.info(WG_AUTH_TAG, "refreshWeGameToken");
            return;
        }
        int result = native_refresh_wegametoken(userId);
        ALog.info(WG_AUTH_TAG, "refreshWeGameToken result:" + result);
    }

    /**
     * Only one listener is kept; setting another replaces it, and null disables notification.
     */
    public void setOnThirdTokeChangeListener(OnThirdTokenRefreshListener listener) {
        onThirdTokeChangeListener = listener;
    }
    


    private static class ResultWrap<RESULT> {
        RESULT result;
    }

    private interface Callable<T> {
        T call();
    }

    /**
     * Inner class bound to the manager, so its observer registers with this instance's container.
     * The observer field is declared after reentrySafeState, but onStart runs only when start() is
     * called after construction, by which time observer is assigned.
     */
    public abstract class AuthMonitor {

        private ReentrySafeState reentrySafeState = new ReentrySafeState() {
            @Override
            protected void onStart() {
                addObserver(observer);
            }
        };

        private Observer<WGAuthEvent> observer = new Observer<WGAuthEvent>() {
            @Override
            public void update(WGAuthEvent event) {
                onEvent(event);
            }
        };

        public void start() {
            reentrySafeState.start();
        }

        protected abstract void onEvent(WGAuthEvent event);
    }

    /**
     * 请求CTT接口的回调
     */
    public interface OnRequestCTTListener {

        /**
         * Calls coming from this manager always pass the fixed timeout 300000.
         */
        void onCTTSuccess(String ctt, String sessionKey, int timeout);

        void onCTTError(AuthError authError);
    }

    /**
     * 请求WT接口的回调
     */
    public interface OnRequestWTListener {

        void onWTSuccess(String wt);

        void onWTError(AuthError authError);
    }

    /**
     * 获取短信Code接口回调
     */
    public interface OnRequestSendSMSCodeListener {

        void onSMSCodeSent();

        void onSMSCodeError(int errorType, int errorCode, String msg);
    }

    static {
        // Loaded once when the class initializes. A failed load is only logged; later native calls
        // then throw UnsatisfiedLinkError, which several callers catch and log.
        try {
            System.loadLibrary("wglogin");
        } catch (UnsatisfiedLinkError e) {
            logger.error("load wglogin so fail, e = " + e);
        }
    }

    /**
     * Error type used with TOKENERR to detect an invalid web token, and to choose when a
     * token-refresh result forces logout.
     */
    private static final int VALUE_WGLINE_TYPE = 3;    //wgline错误码类型
    private static final int VALUE_WESTORY_HTTPTYPE = 1;

    private final static int TOKENERR = 11000;    //webtoken错误码
    // jni调用
    private native int native_init(String appId, String clientType, String deviceId, String connauthDomain,
                                   String ipList, int authType, String userId, String openId, String token,
                                   boolean isNewUser);

    /**
     * Receives the Authorizer itself so the native layer has the object for that auth attempt.
     */
    private native int native_start_auth(int ssoType, SsoLicense ssoLicense, BaseAuthorizer authorizer);

    private native int native_clear_auth(String userId);

    private native int native_request_ctt(String userId, String token);

    private native int native_request_wt(String userId);

    private native String native_request_wt_syn(String userId);

    private native int native_request_sso_license(String userId);

    private native int native_auto_refresh_sso_license(String userId);

    private native int native_request_send_smscode(String countryCode, String phoneNumber);

    private native int native_refresh_wegametoken(String userId);

}
