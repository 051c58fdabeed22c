/*
 * Static entry point of the login SDK: it initializes storage and WGAuthManager, registers
 * network-state observers, and forwards most requests to the WGAuthManager singleton. Third-party
 * (SSO) tokens are refreshed in two ways: for WT and OPEN_QQ through SsoAuthManager.refreshAuth on
 * the device, and for other types through WGAuthManager. With auto refresh on, a refreshed WT or
 * OPEN_QQ token is written into the WG license and emptied again at its expiry through a
 * main-thread Handler. init must run first, since logout and the refresh paths read the mContext,
 * mFrontHandler and auto-refresh flag it sets.
 */
package com.tencent.wglogin.authsuite;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.wglogin.authsuite.util.NetChangeObserver;
import com.tencent.wglogin.authsuite.util.NetStateReceiver;
import com.tencent.wglogin.authsuite.util.NetworkStateUtils;
import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.sso.OnSsoAuthListener;
import com.tencent.wglogin.sso.SsoAuthManager;
import com.tencent.wglogin.wgauth.OnFetchSsoLicenseListener;
import com.tencent.wglogin.wgauth.OnThirdTokenRefreshListener;
import com.tencent.wglogin.wgauth.OnWTExtraTicketsListener;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wglogin.wgauth.WGLicense;
import com.tencent.wglogin.wgauth.report.LoginSuccessRateReportUtil;
import com.tencent.wglogin.wgauth.report.ReportHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆SDK对外提供的外观类
 *
 */
public class WGLogin {
    private static String TAG = "WGLogin";
    /**
     * Main-thread handler created in init. It posts the expiry clears and the delayed retries, and
     * is null until init runs.
     */
    private static Handler mFrontHandler;
    /**
     * Set only by init. When false, autoRefreshSsoLicense returns at once, including the call
     * LoginHelper makes after each WG login.
     */
    private static boolean mNeedAutoRefreshSsoLicense = false;
    /**
     * Context passed to init, used by logout to get the SsoAuthManager.
     */
    public static Context mContext;

    /**
     * 设置wegame第三方token刷新时的回调接口
     */
    public static void setOnThirdTokeChangeListener(OnThirdTokenRefreshListener onThirdTokenRefreshListener) {
        WGAuthManager.getInstance().setOnThirdTokeChangeListener(onThirdTokenRefreshListener);
    }

    /**
     * 初始化认证sdk
     */
    public static void init(Context context, boolean isDebug, String platform, String keyscret) {
        // Delegates with no WT listener and with auto refresh off.
        init(context, isDebug, null, false, platform, keyscret);
    }

    /**
     * 初始化认证sdk
     */
    public static void init(Context context, boolean isDebug, WGAuthManager.OnRequestWTListener onRequestWTListener, String platform, String keyscret) {
        init(context, isDebug, onRequestWTListener, false, platform, keyscret);
    }

    /**
     * 初始化认证sdk，可选择是否自动刷新第三方登录态
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public static void init(Context context, boolean isDebug, WGAuthManager.OnRequestWTListener onRequestWTListener, boolean needAutoRefreshSsoLicense, String platform, String keyscret) {
        // mFrontHandler and the flag are set before the autoRefreshSsoLicense call at the end,
        // which reads both.
        mContext = context;
        // 主线程handler，用于延迟任务
        mFrontHandler = new Handler(Looper.getMainLooper());
        mNeedAutoRefreshSsoLicense = needAutoRefreshSsoLicense;
        // 初始化MMKV
        MMKV.initialize(context);
        WGAuthManager.getInstance().addOnRequestWTListener(onRequestWTListener);
        WGAuthManager.getInstance().init(context, isDebug, platform, keyscret);
        // Counts a quick login when a valid license is already stored at startup.
        reportQuickLoginCount();
        NetStateReceiver.register(context);
        setRefreshWeGameTokenWhenNetConnected(context);
        // One startup refresh path runs: auto refresh for the stored license's type, or otherwise
        // only the background WT refresh.
        if (needAutoRefreshSsoLicense) {
            WGLogin.autoRefreshSsoLicense(context);
        } else {
            refreshWtLicenseIfNeed(context);
        }
    }

    private static void setRefreshWeGameTokenWhenNetConnected(Context context) {
        // Connectivity is sampled once here and captured by the observer.
        boolean connected = NetworkStateUtils.isNetworkAvailable(context);
        NetStateReceiver.addObserver(new NetChangeObserver() {
            // 初始化时已联网，则跳过第一次联网回调
            boolean skipFirst = true;

            @Override
            public void onNetConnected() {
                // If online at registration, the first connect callback is taken as the current
                // state and skipped. With connected=true, the first callback is skipped and the
                // second refreshes. With connected=false, every callback refreshes the WeGame
                // token.
                if (connected && skipFirst) {
                    skipFirst = false;
                } else {
                    WGAuthManager.getInstance().refreshWeGameToken();
                }
            }

            @Override
            public void onNetDisconnected() {
            }
        });
    }

    private static void reportQuickLoginCount() {
        WGLicense license = getWGLicense();
        if (license != null && license.isValid()) {
            LoginSuccessRateReportUtil.reportQuickLoginCount();
        }
    }

    /**
     * 登录类型为WT时，在后台刷新WT登录态
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private static void refreshWtLicenseIfNeed(Context context) {
        SsoAuthType ssoAuthType = WGAuthManager.getInstance().getAuthType();
        if (ssoAuthType != null) {
            if (ssoAuthType == SsoAuthType.WT) {
                final SsoAuthManager ssoAuthManager = SsoAuthManager.get(ssoAuthType, context);
                if (ssoAuthManager != null) {
                    // refreshAuth runs on an AsyncTask worker thread with no listener, so its
                    // result is not seen here. Other types do nothing.
                    new AsyncTask<Object, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Object... params) {
                            ssoAuthManager.refreshAuth(null);
                            return true;
                        }
                    }.execute();
                }
            }
        }
    }


    /**
     * 创建LoginHelper
     */
    public static LoginHelper createLoginHelper(Activity activity) {
        // Returns the process-wide instance. The Activity only supplies the application context on
        // the first call.
        LoginHelper loginHelper = LoginHelper.getInstance(activity);
        return loginHelper;
    }

    /**
     * 注销
     */
    public static void logout() {
        ALog.error(TAG, "logout");
        // Nothing is cleared when WGAuthManager reports that the user is not authorized.
        if (!isLogined()) {
            ALog.error(TAG, "logout !isLogined()");
            return;
        }
        SsoAuthType ssoAuthType = WGAuthManager.getInstance().getAuthType();
        // Only these four types have their SsoAuthManager state cleared. The WG license is cleared
        // for every logged-in type. Uses mContext, so init must have run.
        if (ssoAuthType == SsoAuthType.WT || ssoAuthType == SsoAuthType.WX || ssoAuthType == SsoAuthType.OPEN_QQ || ssoAuthType == SsoAuthType.WEIBO) {
            SsoAuthManager ssoAuthManager = SsoAuthManager.get(ssoAuthType, mContext);
            ssoAuthManager.clearAuth();
        }
        WGAuthManager.getInstance().clearAuth();
    }


    /**
     * 获取用户信息
     */
    public static WGLicense getWGLicense() {
        return WGAuthManager.getInstance().getLicense();
    }

    public static void requestCTT(WGAuthManager.OnRequestCTTListener requestCTTListener) {
        WGAuthManager.getInstance().requestCTT(requestCTTListener);
    }

    /**
     * Time of the last tryRequestWT call, whether it was accepted or not. The start value 0 lets
     * the first call through.
     */
    private static long lastTryRequestWT = 0;

    /**
     * 尝试刷新登陆态
     * <p>
     * 2S之内的重复请求，将会被当作一次调用
     */
    public static void tryRequestWT(WGAuthManager.OnRequestWTListener onRequestWTListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignored calls also move the window, so calls kept under 2 s apart are all dropped after
        // the first. For example, with calls at 0, 1500 and 3000 ms, only 0 runs, since 3000-1500
        // < 2000.
        if (currentTimeMillis - lastTryRequestWT < 2000) {
            // 2S 内的重复请求，忽略掉
            lastTryRequestWT = currentTimeMillis;
            ALog.info(TAG, "tryRequestWT repeat request in short time");
        } else {
            ALog.info(TAG, "tryRequestWT requestWT");
            requestWT(onRequestWTListener);
            lastTryRequestWT = currentTimeMillis;
        }
    }

    public static void requestWT(WGAuthManager.OnRequestWTListener onRequestWTListener) {
        WGAuthManager.getInstance().requestWT(onRequestWTListener);
    }

    public static String requestWT() {
        return WGAuthManager.getInstance().requestWT();
    }

    /**
     * 刷新第三方登录态
     *
     * @param context          一般传使用场景的Activity
     */
    public static void requestSsoLicense(final Context context, final OnFetchSsoLicenseListener onFetchSsoSpring) {
        SsoAuthType ssoAuthType = WGAuthManager.getInstance().getAuthType();
        // With no stored auth type, the listener gets CALL_BEFORE_AUTH synchronously and nothing
        // is reported.
        if (ssoAuthType == null) {
            onFetchSsoSpring.onError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        ReportHelper.begin("GetThirdToken", System.currentTimeMillis());
        // WT and OPEN_QQ refresh through the local SsoAuthManager and return only the access
        // ticket. Every other type is fetched by WGAuthManager.
        if (ssoAuthType == SsoAuthType.WT || ssoAuthType == SsoAuthType.OPEN_QQ) {
            SsoAuthManager ssoAuthManager = SsoAuthManager.get(ssoAuthType, context);
            ssoAuthManager.refreshAuth(new OnSsoAuthListener() {
                @Override
                public void onAuthSuccess(SsoLicense ssoLicense) {
                    ReportHelper.end("GetThirdToken", System.currentTimeMillis());
                    onFetchSsoSpring.onSuccess(ssoLicense.getAccessTicket());
                }

                @Override
                public void onAuthError(AuthError authError) {
                    ReportHelper.endWithResult("GetThirdToken", System.currentTimeMillis(), authError.getCode(), authError.name());
                    // An invalid SSO token logs the user out before the listener hears the error,
                    // so the listener sees a logged-out state.
                    if (authError == AuthError.SSO_TOKEN_INVALID) {
                        WGLogin.logout();
                    }
                    onFetchSsoSpring.onError(authError);
                }
            });
        } else {
            WGAuthManager.getInstance().requestFetchSsoLicense(onFetchSsoSpring);
        }
    }


    /**
     * 调用该API可以刷新登录态中的accessTicket，即第三方登录态。
     */
    public static void autoRefreshSsoLicense(final Context context) {
        // Guards in order: auto refresh off, no license, then a null or TOURIST type. None of them
        // reports.
        if (!mNeedAutoRefreshSsoLicense) {
            return;
        }
        WGLicense license = WGLogin.getWGLicense();
        if (license == null) {
            ALog.info(TAG, "autoRefreshSsoLicense wgLicense is null");
            return;
        }
        final SsoAuthType authType = license.getAuthType();
        ALog.info(TAG, "autoRefreshSsoLicense authType:" + authType);
        if (null == authType || SsoAuthType.TOURIST == authType) {
            ALog.info(TAG, "autoRefreshSsoLicense guest is not needed");
            return;
        }
        ReportHelper.begin("GetThirdToken", System.currentTimeMillis());
        // For these two types, the refreshed ticket is stored in the WG license with its expiry
        // instead of being returned to a caller.
        if (authType == SsoAuthType.OPEN_QQ || authType == SsoAuthType.WT) {
            SsoAuthManager ssoAuthManager = SsoAuthManager.get(authType, context);
            ssoAuthManager.refreshAuth(new OnSsoAuthListener() {
                @Override
                public void onAuthSuccess(SsoLicense ssoLicense) {
                    ReportHelper.end("GetThirdToken", System.currentTimeMillis());
                    ALog.info(TAG, "onAuthSuccess getExpiresData:" + ssoLicense.getExpiresData());
                    saveThirdTokenInWGLicense(ssoLicense.getAccessTicket(), ssoLicense.getExpiresData(), ssoLicense.getExtractTickets());
                }

                @Override
                public void onAuthError(AuthError authError) {
                    ReportHelper.endWithResult("GetThirdToken", System.currentTimeMillis(), authError.getCode(), authError.name());
                    if (authError == AuthError.SSO_TOKEN_INVALID) {
                        // An invalid token empties the stored third-party token, while other
                        // errors keep the previous value.
                        WGAuthManager.getInstance().setThirdTokenInWGLicense("", null);
                    }
                }
            });
            return;
        }

        // 其他登录类型
        if (NetworkStateUtils.isNetworkAvailable(context)) {
            WGAuthManager.getInstance().autoRefreshSsoLicense();
        } else {
            NetStateReceiver.addObserver(new NetChangeObserver() {
                @Override
                public void onNetConnected() {
                    // After connecting, refreshes at once, then checks at 3 s and 6 s. Each check
                    // refreshes again only while the license or its third token is still empty.
                    // The observer removes itself, so this happens for one connection only.
                    WGAuthManager.getInstance().autoRefreshSsoLicense();
                    // 联网后延迟重试，第三方token仍为空时再次刷新
                    Runnable netConnectRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (WGLogin.getWGLicense() == null || TextUtils.isEmpty(WGLogin.getWGLicense().getThirdToken())) {
                                WGAuthManager.getInstance().autoRefreshSsoLicense();
                            }
                        }
                    };
                    mFrontHandler.postDelayed(netConnectRunnable, 3 * 1000);
                    mFrontHandler.postDelayed(netConnectRunnable, 6 * 1000);
                    NetStateReceiver.removeObserver(this);
                }

                @Override
                public void onNetDisconnected() {
                }
            });
        }
    }

    /**
     * 保存第三方token在WGLicense中，过期后清除
     */
    private static void saveThirdTokenInWGLicense(String thirdToken, long expiresData, Map<String, byte[]> extract) {
        // 距离过期的剩余时间
        long disp = expiresData - System.currentTimeMillis();
        ALog.info(TAG, "saveThirdTokenInWGLicense delay:" + disp);
        // expiresData is taken as absolute epoch milliseconds. For example, with expiry 60000 ms
        // after now, the token and extra tickets are stored and then emptied by a task posted
        // 60000 ms later. With expiry now or past, the token is emptied at once.
        if (disp <= 0) {
            WGAuthManager.getInstance().setThirdTokenInWGLicense("", null);
        } else {
            WGAuthManager.getInstance().setThirdTokenInWGLicense(thirdToken, extract);
            // Posted on mFrontHandler, so it runs on the main thread and needs init to have
            // created the handler.
            mFrontHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ALog.info(TAG, "saveThirdTokenInWGLicense valid");
                    WGAuthManager.getInstance().setThirdTokenInWGLicense("", null);
                }
            }, disp);
        }

    }

    /**
     * 请求WT的额外票据
     */
    public static void requestWTExtraTickets(Context context, final OnWTExtraTicketsListener onWTExtraTicketsListener) {
        SsoAuthType ssoAuthType = WGAuthManager.getInstance().getAuthType();
        // A null type gets CALL_BEFORE_AUTH and any type but WT gets NO_WT_EXTRACT_TICKET. Both
        // are answered synchronously, before any refresh.
        if (ssoAuthType == null) {
            onWTExtraTicketsListener.onError(AuthError.CALL_BEFORE_AUTH);
            return;
        }

        if (ssoAuthType != SsoAuthType.WT) {
            onWTExtraTicketsListener.onError(AuthError.NO_WT_EXTRACT_TICKET);
            return;
        }

        SsoAuthManager ssoAuthManager = SsoAuthManager.get(SsoAuthType.WT, context);
        // Tickets come from a fresh WT refresh, not from the stored license.
        ssoAuthManager.refreshAuth(new OnSsoAuthListener() {
            @Override
            public void onAuthSuccess(SsoLicense ssoLicense) {
                Map tickets = ssoLicense.getExtractTickets();
                // A null ticket map becomes empty. On success the listener receives a new HashMap,
                // so changes it makes to the map do not reach the map held by ssoLicense.
                if (tickets == null) {
                    tickets = new HashMap();
                }
                onWTExtraTicketsListener.onTicketsReceived(new HashMap(tickets));
            }

            @Override
            public void onAuthError(AuthError authError) {
                onWTExtraTicketsListener.onError(authError);
            }
        });
    }

    /**
     * @return 是否已登陆
     */
    private static boolean isLogined() {
        // Login state is whatever WGAuthManager reports. Only logout uses it here.
        return WGAuthManager.getInstance().isAuthorized();
    }

    public static void requestSendSMSCode(String zoneName, String phone, WGAuthManager.OnRequestSendSMSCodeListener listener) {
        WGAuthManager.getInstance().requestSendSMSCode(zoneName, phone, listener);
    }
}
