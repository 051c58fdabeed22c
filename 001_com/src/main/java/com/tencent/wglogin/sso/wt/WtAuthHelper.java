package com.tencent.wglogin.sso.wt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.sso.SsoUserProfile;
import com.tencent.wglogin.sso.SsoUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WloginLastLoginInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

/**
 * Mediator for using wt SDK。
 *
 * NOTE: For the first time, you must call {@link #setup(long, List)} once then other method can work correctly.<P>
 * NOTE: Authorizing operations are Async. The consequent result are notified by {@link OnWtAuthListener}.
 */
public class WtAuthHelper {

    private static final ALog.ALogger logger = SsoUtils.createLogger("WtAuthHelper");

    /**
     * Public listener for result.
     */
    public interface OnWtAuthListener {

        /**
         * authorize success
         *
         * @param account W. user id
         * @param license W. Token bundle
         * @param profile Sso user profile
         * @param isSilent is silent(no pwd)
         */
        void onAuthSuccess(String account, WtLicense license,
                           SsoUserProfile profile, boolean isSilent);

        /**
         * authorize failed
         *
         * @param account account string
         * @param error error type
         * @param isSilent is silent request
         */
        void onAuthError(String account, AuthError error, boolean isSilent);

        /**
         * clear current cached license
         *
         * @param account current sso account
         */
        void onAccountCleared(String account);
    }

    /**
     * private listener for result when silent authorizing.
     */
    private OnWtAuthListener silentAuthListener;

    /**
     * public listener for result.
     */
    private OnWtAuthListener authListener;

    private Context context;
    private long appId;
    /**
     * setup appends to this list, so calling setup twice repeats the domains.
     */
    private List<String> domains = new ArrayList<>();
    private WtLicense license;
    private SsoUserProfile profile;

    /**
     * Set by beginRequest and cleared on the main thread once a result or failure arrives.
     */
    private boolean authorizing;
    /**
     * True while clearAuth's SDK clear runs on the login thread; new requests are refused until
     * then.
     */
    private boolean sdkClearing;
    /**
     * True only between applyLicense and clearLicense, or until onAuthFailure finds password-free
     * login no longer allowed.
     */
    private boolean licenseReady;

    /**
     * Handler of the main thread; SDK callbacks and results are handled on it.
     */
    private Handler mainHandler;

    /**
     * If you want to do authorize operations, use this thread to keep slow operations in
     * background.
     *
     * @see #runOnLoginThread(Runnable)
     */
    private HandlerThread loginThread;
    private Handler loginHandler;
    /**
     * Tasks queued before the login thread is ready; they are run once its looper is prepared.
     */
    private final List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());

    private WtloginHelper sdkHelper;
    private boolean initialized;

    /**
     * Each SDK callback is reposted to the main handler, so the state flags are changed only on
     * the main thread. This needs setup to have created that handler.
     */
    private WtloginListener loginListener = new WtloginListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onQuickLogin(final String account, final WtloginHelper.QuickLoginParam stUserSigInfo,
                                 final int ret, final ErrMsg errMsg) {

            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    onQuickLoginResult(account, stUserSigInfo, ret, errMsg);
                }
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void OnGetStWithoutPasswd(final String account, final long appid, final long subAppid,
                                         final int ssoVersion, final long clientInfoBuffer, final WUserSigInfo userSigInfo,
                                         final int ret, final ErrMsg errMsg) {

            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    onStWithoutPasswdResult(account, appid, subAppid, ssoVersion, clientInfoBuffer, userSigInfo, ret, errMsg);
                }
            });
        }

        @Override
        public void OnException(final ErrMsg errMsg, final int cmd, final WUserSigInfo userSigInfo) {

            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSdkException(errMsg, cmd, userSigInfo);
                }
            });
        }
    };

    public WtAuthHelper(Context context) {
        this.context = context;
    }

    /**
     * Init the connection settings.
     * NOTE: Should setup for once at the first time, then {@link #restoreSession()}.
     *
     * @param appId WT appId.
     * @param domains Your domains in wt.
     */
    public void setup(long appId, List<String> domains) {
        this.appId = appId;
        if (domains != null) {
            this.domains.addAll(domains);
        }
        // Until setup runs, mainHandler is null, and any post to it fails.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Restore local storage login info.
     * NOTE: Call after {@link #setup(long, List)}.
     */
    public void restoreSession() {
        // Each call builds a new SDK helper and registers loginListener on it.
        initSdkHelper();
        String account = getLastAccount();
        if (account != null) {
            WtLicense localLicense = loadLocalLicense(account);
            boolean canLogin = canLoginWithoutPassword(account);
            SsoUserProfile profile = loadUserProfile(account);
            // Cached state is restored only when the SDK allows password-free login and both a
            // logged-in local license and a profile exist.
            if (canLogin && localLicense != null && localLicense.isLoggedIn() && profile != null) {
                applyLicense(localLicense, profile);
            }
        }
        // Set even when nothing was restored, so ensureInitialized does not retry.
        initialized = true;
    }

    private void ensureInitialized() {
        if (!initialized) {
            restoreSession();
        }
    }

    /**
     * Set up listener of result. {@link OnWtAuthListener}
     */
    public void setAuthListener(OnWtAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Set up silent listener of result. {@link OnWtAuthListener}
     */

    public void setSilentAuthListener(OnWtAuthListener silentAuthListener) {
        this.silentAuthListener = silentAuthListener;
    }

    /**
     * Authorize last valid account without panel, callback at success and error.
     *
     * @see #getAccount()
     */
    public void authorizeCurrentAccount() {
        ensureInitialized();
        // With no restored license getAccount is null, and authorizeAccount throws
        // NullPointerException.
        authorizeAccount(getAccount());
    }

    /**
     * Authorize user by a none-null account for auth server.
     *
     * @param account Valid account that has login before at without-UI mode.
     * @see #authorizeCurrentAccount()
     */
    private void authorizeAccount(final String account) {
        requireNonNull(account, "account");

        // A refused request is reported as REENTER on the main thread, later.
        if (!beginRequest(true)) {
            return;
        }
        runOnLoginThread(new Runnable() {
            @Override
            public void run() {
                doNoPasswordAuthorize(account);
            }
        });
    }

    /**
     * Show login panel
     *
     * @param activity Show panel at this activity.
     */
    public void quickLogin2(Activity activity) {
        ensureInitialized();
        long startTime = System.currentTimeMillis();
        WtloginHelper.QuickLoginParam param = new WtloginHelper.QuickLoginParam();
        logger.info("appId = " + getAppId() + " subId = " + getSubAppId() + " apiVersion = " + getApiVersion());
        // This call does not pass through beginRequest, so it does not set authorizing.
        int ret = getSdkHelper().quickLogin(activity, getAppId(), getSubAppId(), getApiVersion(),
                param);
        long endTime = System.currentTimeMillis();
        logger.info("sdk login time: " + (endTime - startTime));
        // Per the logs, -2000 means login goes on through the web and -2001 through the client.
        // Any other return is reported at once to authListener as UNKNOWN.
        if (-2000 == ret) {
            logger.info("sdk Login through Web");
        } else if (-2001 == ret) {
            logger.info("sdk Login through QQClient");
        } else {
            notifyFailure(null, AuthError.UNKNOWN, false);
        }
    }

    /**
     * Builds the quick login param used to commit the login activity result.
     *
     * @return param for this SDK
     */
    private WtloginHelper.QuickLoginParam buildQuickLoginParam() {
        WtloginHelper.QuickLoginParam param = new WtloginHelper.QuickLoginParam();
        // The same sig map value that doNoPasswordAuthorize passes to the SDK.
        param.sigMap = 1052832;
        param.userSigInfo._domains.addAll(domains);
        param.appid = getAppId();
        return param;
    }

    /**
     * After {@link WtAuthHelper#quickLogin2}, commits the returned activity result to the sdk.
     *
     * @param intent activity result
     */
    public void handleAuthResult(final Intent intent) {
        // beginRequest is checked before initialization, so a refused call never triggers
        // restoreSession.
        if (!beginRequest(false)) {
            return;
        }
        ensureInitialized();

        runOnLoginThread(new Runnable() {
            @Override
            public void run() {
                commitAuthIntent(intent);
            }
        });
    }

    /**
     * Remove local storage info and close WT.
     *
     * @see WtAuthHelper#getLicense()
     */
    public void clearAuth() {
        logger.info("clearing license, account is: " + getAccount() + ", mIsAuthorizing=" + authorizing);

        // Read before clearLicense, which nulls the license that getAccount reads.
        final String account = getAccount();

        // The cache is dropped at once, so getLicense returns null before the SDK data is cleared.
        if (licenseReady) {
            // clear cache immediately
            clearLicense();
        }

        if (sdkHelper == null) {
            logger.info("requestClearAuth:  mSDKAuthHelper is null");
        } else if (!sdkClearing) {
            sdkClearing = true;

            runOnLoginThread(new Runnable() {
                @Override
                public void run() {
                    clearSdkAuthorization(account);

                    // sdkClearing is reset and the listener notified on the main thread only after
                    // the SDK clear has returned.
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // wait until sdk clear data finished
                            sdkClearing = false;
                            logger.info("SDK Auth data cleared");
                            notifyAccountCleared(account);
                        }
                    });
                }
            });
        }
    }

    /**
     * If isLicenseReady, it has the latest license for the last account.
     *
     * @return Licese get from last success.
     * @see #isLicenseReady()
     */
    public WtLicense getLicense() {
        ensureInitialized();
        return license;
    }

    /**
     * Get user name avator info
     *
     * @return Get the user info
     */
    public SsoUserProfile getUserProfile() {
        ensureInitialized();
        return profile;
    }

    /**
     * @return Current last login account.
     */
    public String getAccount() {
        // Does not call ensureInitialized, so it returns null before restoreSession runs.
        return license == null ? null : license.getUserId();
    }

    /**
     * Check is has authorized last login account or not.
     *
     * @return true if has valid license get.
     */
    public boolean isLicenseReady() {
        ensureInitialized();
        return licenseReady;
    }

    /**
     * create new sdkhelper
     */
    private void initSdkHelper() {
        long start = System.currentTimeMillis();
        sdkHelper = new WtloginHelper(context.getApplicationContext());
        long stop = System.currentTimeMillis();
        logger.info("loadSDKAuthHelperHeavily need time(ms) " + (stop - start));
        sdkHelper.SetAppClientVersion(getClientVersion());
        sdkHelper.SetTimeOut(5000);
        sdkHelper.SetImgType(4);
        // Every SDK result reaches this helper through loginListener.
        sdkHelper.SetListener(loginListener);
    }

    private void applyLicense(WtLicense license, SsoUserProfile profile) {
        licenseReady = true;
        this.license = license;
        this.profile = profile;
    }

    /**
     * clear last login user info
     */
    private void clearLicense() {
        this.licenseReady = false;
        this.license = null;
        this.profile = null;
    }

    /**
     * clear the cached user's auth info in sdk
     */
    private void clearSdkAuthorization(String account) {
        if (account == null) {
            logger.info("clearAuthorization: ignore null account");
        } else {
            getSdkHelper().ClearUserLoginData(account, getAppId());
        }
    }

    /**
     * @param isSilent is la silent failure
     * @return Is start request successfully.
     */
    private boolean beginRequest(boolean isSilent) {
        boolean newRequestOk = true;
        // Only one request at a time, and none while an SDK clear is in progress.
        if (!authorizing && !sdkClearing) {
            authorizing = true;
        } else {
            // deny to proceed when this request is invalid
            logger.info("has request in process now: mIsAuthorizing=" + authorizing + ", mIsSDKClearing=" + sdkClearing);
            notifyFailureAsync(null, AuthError.REENTER, isSilent);
            newRequestOk = false;
        }
        return newRequestOk;
    }

    /**
     * Requests tickets without password; the result arrives in
     * {@link #onStWithoutPasswdResult(String, long, long, int, long, WUserSigInfo, int, ErrMsg)}.
     */
    private void doNoPasswordAuthorize(String account) {
        logger.info("doNoPassAuthorize");

        WUserSigInfo userSigInfo = new WUserSigInfo();
        fillDomains(userSigInfo);

        // Only the return code is handled here; the tickets come back through
        // OnGetStWithoutPasswd.
        int ret = getSdkHelper().GetStWithoutPasswd(account, getAppId(), getAppId(), getSubAppId(), 1052832, userSigInfo);
        handleSdkError(account, ret, true);
    }

    /**
     * Commits the quick login activity result to the sdk.
     */
    private void commitAuthIntent(Intent intent) {
        // With no intent the account is logged as "unknow".
        String account = intent == null ? "unknow" : getSdkHelper().getUserAccountFromQuickLoginResultData(intent);

        logger.info("doCommitAuthIntent: account=" + account);
        int ret = getSdkHelper().onQuickLoginActivityResultData(buildQuickLoginParam(), intent);
        handleSdkError(account, ret, false);
    }

    private void handleSdkError(String account, int ret, boolean isSilent) {
        // -1001 is the one code not reported as a failure. -1017 becomes CANCELED and every other
        // code SDK_ERROR, with the code stored as the reason.
        if (ret == -1001) {
            return;
        }
        AuthError error;
        if (ret == -1017) {
            error = AuthError.CANCELED;
        } else {
            error = AuthError.SDK_ERROR;
        }
        error.setReason(ret);
        notifyFailureAsync(account, error, isSilent);
    }

    private void fillDomains(WUserSigInfo userSigInfo) {
        // Cleared first so the list matches domains exactly, with no duplicates.
        userSigInfo._domains.clear();
        userSigInfo._domains.addAll(domains);
    }

    private long getAppId() {
        return appId;
    }

    private int getSubAppId() {
        return 1;
    }

    private int getClientVersion() {
        return 0x100;
    }

    private String getApiVersion() {
        return "1";
    }

    private String getLastAccount() {
        WloginLastLoginInfo lastLoginInfo = getSdkHelper().GetLastLoginInfo();
        return lastLoginInfo != null ? lastLoginInfo.mAccount : null;
    }

    private boolean canLoginWithoutPassword(String account) {
        // A null or empty account returns false without asking the SDK.
        return !TextUtils.isEmpty(account) && !getSdkHelper().IsNeedLoginWithPasswd(account, getAppId());
    }

    /**
     * @param account Account whose local license is read.
     * @return local license, or null if there is none
     */
    private WtLicense loadLocalLicense(String account) {
        WtLicense license;
        WUserSigInfo userSigInfo = getSdkHelper().GetLocalSig(account, getAppId());
        if (userSigInfo == null) {
            logger.error("this account has no license, account=" + account);
            license = null;
        } else {
            license = buildLicense(userSigInfo, false);
            // The license's user id is the requested account.
            license.setUserId(account);
        }
        return license;
    }

    private SsoUserProfile loadUserProfile(String account) {
        SsoUserProfile profile = null;
        final WloginSimpleInfo info = new WloginSimpleInfo();
        if (getSdkHelper().GetBasicUserInfo(account, info)) {
            profile = new SsoUserProfile(account);
            // Nick and avatar URL bytes are decoded as UTF-8; age and gender come from element 0
            // of their arrays.
            profile.setNick(new String(info._nick, Charset.forName("UTF-8")));
            profile.setAvatarUrl(new String(info._img_url, Charset.forName("UTF-8")));
            profile.setAge(info._age[0]);
            int gender;
            // The SDK gender value is remapped: 0 becomes 2, 1 stays 1, anything else becomes 0.
            if (info._gender[0] == 0) {
                gender = 2;
            } else if (info._gender[0] == 1) {
                gender = 1;
            } else {
                gender = 0;
            }
            profile.setGender(gender);
        }
        return profile;
    }

    /**
     * Builds a license from the tickets in the server return data.
     *
     * @param userSigInfo server return data
     * @param needSave unused
     * @return license holding the tickets
     */
    private WtLicense buildLicense(WUserSigInfo userSigInfo, boolean needSave) {
        // Never returns null; needSave is not read.
        String userId = userSigInfo.uin;

        Ticket a2 = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 0x40);
        Ticket sTket = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 0x80);
        Ticket sKey = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 0x1000);
        Ticket sStWeb = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 0x20);
        Ticket pskey = WtloginHelper.GetUserSigInfoTicket(userSigInfo, 0x100000);

        WtLicense wtLicense = new WtLicense(userId);
        wtLicense.putTicket(WtTicketType.A2, a2);
        wtLicense.putTicket(WtTicketType.ST, sTket);
        wtLicense.putTicket(WtTicketType.SKEY, sKey);
        wtLicense.putTicket(WtTicketType.STWEB, sStWeb);
        wtLicense.putTicket(WtTicketType.PSKEY, pskey);
        wtLicense.setAppId(appId);

        return wtLicense;
    }

    /**
     * success callback
     * NOTE: Notify listener in main thread
     *
     * @see #notifySuccess(String, WtLicense, SsoUserProfile, boolean)
     */
    private void onAuthSuccess(WtLicense wtLicense, SsoUserProfile profile, boolean isSilent) {
        // Quitting the thread lets the next request start a fresh login thread.
        stopLoginThread();
        applyLicense(wtLicense, profile);
        notifySuccess(wtLicense.getUserId(), wtLicense, profile, isSilent);
    }

    /**
     * failed callback
     *
     * @see #notifyFailure(String, AuthError, boolean)
     */
    private void onAuthFailure(String account, AuthError error, ErrMsg errMsg, boolean isSilent) {
        if (errMsg != null) {
            error.setMessage(errMsg.getTitle());
        }
        // SDK errors and timeouts leave the cached license alone. Any other error rechecks
        // password-free login and drops the license if it is no longer allowed.
        if (error == AuthError.SDK_ERROR || error == AuthError.TIME_OUT) {
            // 网络超时不更新pwd标志
        } else {
            licenseReady = canLoginWithoutPassword(account);
            if (licenseReady == false) {
                clearLicense();
            }
        }

        notifyFailure(account, error, isSilent);
    }

    /**
     * When the server return invalid token, then do clear operation
     *
     * @param account user account
     */
    private void handleKick(String account) {
        // With a cached license this runs a full clearAuth, which also notifies onAccountCleared.
        // Otherwise only the SDK data is cleared, on the calling thread.
        if (licenseReady) {
            clearAuth();

        } else {
            clearSdkAuthorization(account);
        }
    }

    /**
     * Handles the result code of a login request from the sdk.
     */
    private void handleSdkResult(int ret, String account, WUserSigInfo userSigInfo, ErrMsg errMsg,
                                 boolean isSilent) {
        switch (ret) {
            case 0:
                // The callback's account replaces uin before the license is built.
                userSigInfo.uin = account;
                WtLicense wtLicense = buildLicense(userSigInfo, true);
                SsoUserProfile profile = loadUserProfile(userSigInfo.uin);

                // check is success return
                if (wtLicense != null && wtLicense.isLoggedIn() && profile != null) {
                    onAuthSuccess(wtLicense, profile, isSilent);
                } else {
                    onAuthFailure(account, AuthError.UNKNOWN, errMsg, isSilent);
                }
                break;
            case -1000:
                onAuthFailure(account, AuthError.TIME_OUT, errMsg, isSilent);
                break;
            default:
                // Token invalid is reported only for silent requests
                onAuthFailure(account, isSilent && util.shouldKick(ret) ? AuthError.SSO_TOKEN_INVALID : AuthError.UNKNOWN, errMsg, isSilent);
                if (util.shouldKick(ret)) {
                    handleKick(account);
                }
                break;
        }
    }

    /**
     * This method only called when sdk intent is launched.
     */
    @SuppressWarnings("deprecation")
    private void onQuickLoginResult(String account, WtloginHelper.QuickLoginParam quickLoginParam, int ret,
                                    ErrMsg errMsg) {
        logger.info("onQuickLoginFront: account=" + account + ", ret=" + ret
                + ", errMsg=" + (errMsg == null ? null : errMsg.getMessage()));

        // Cleared before the result is handled, so a listener may start a new request from its
        // callback.
        authorizing = false;
        handleSdkResult(ret, account, quickLoginParam.userSigInfo, errMsg, false);
    }

    @SuppressWarnings("deprecation")
    private void onStWithoutPasswdResult(String account, long appId, long subAppId, int ssoVersion, long clientInfoBuffer,
                                         WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
        logger.info("OnGetStWithoutPasswd: account=" + account + ", ret=" + ret + ", errMsg="
                + (errMsg == null ? null : errMsg.getMessage()));

        authorizing = false;
        handleSdkResult(ret, account, userSigInfo, errMsg, true);
    }

    private void onSdkException(ErrMsg errMsg, int cmd, WUserSigInfo userSigInfo) {
        authorizing = false;

        logger.error("onExceptionFront: userSigInfo=" + userSigInfo
                + ", errMsg=" + (errMsg == null ? null : errMsg.getMessage()) + " cmd=" + cmd);
        // Exceptions are always reported as non-silent, so they reach authListener.
        onAuthFailure(userSigInfo == null ? null : userSigInfo.uin,
                AuthError.UNKNOWN, errMsg, false);
    }

    private void requireNonNull(Object object, String paramName) {
        if (object == null) {
            throw new NullPointerException((paramName == null ? "param" : paramName) + " can't be null!");
        }
    }

    private Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The first call queues the task and starts the thread. Queued tasks run in order once its
     * looper is ready.
     */
    private void runOnLoginThread(Runnable runnable) {
        if (loginHandler != null) {
            loginHandler.post(runnable);
        } else {
            if (runnable != null) {
                pendingTasks.add(runnable);
            }
            if (loginThread == null) {
                loginThread = new HandlerThread("login_thread") {
                    @Override
                    protected void onLooperPrepared() {
                        super.onLooperPrepared();
                        loginHandler = new Handler(loginThread.getLooper());

                        // Adding to a synchronized list takes the same lock. A task added
                        // meanwhile waits, so it is neither lost by clear() nor changes the list
                        // mid-loop.
                        synchronized (pendingTasks) {
                            // Run pending tasks on loginThread.
                            for (Runnable pending : pendingTasks) {
                                pending.run();
                            }
                            pendingTasks.clear();
                        }
                    }
                };
                loginThread.start();
            } else if (loginHandler != null) {
                synchronized (pendingTasks) {
                    for (Runnable pending : pendingTasks) {
                        loginHandler.post(pending);
                        pendingTasks.clear();
                    }
                }
            }
        }
    }

    /**
     * Get the SDK mediator
     *
     * @return SDK mediator {@link WtloginHelper}
     */
    private WtloginHelper getSdkHelper() {
        return sdkHelper;
    }

    private void stopLoginThread() {
        // quit() discards queued work; both fields are nulled so the next runOnLoginThread builds
        // a new thread.
        if (loginThread != null) {
            loginThread.quit();
            loginThread = null;
            loginHandler = null;
        }
    }

    private void notifyFailureAsync(final String account, final AuthError error,
                                    final boolean isSilent) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Cleared on the main thread just before the failure is delivered.
                authorizing = false;
                notifyFailure(account, error, isSilent);
            }
        });
    }

    private void notifySuccess(String account, WtLicense license, SsoUserProfile profile,
                               boolean isSilent) {

        // Silent results go only to silentAuthListener, others only to authListener. With a null
        // listener the result is dropped.
        if (!isSilent) {
            if (authListener != null) {
                authListener.onAuthSuccess(account, license, profile, isSilent);
            }
        } else {
            if (silentAuthListener != null) {
                silentAuthListener.onAuthSuccess(account, license, profile, isSilent);
            }
        }
    }

    private void notifyFailure(String account, AuthError error, boolean isSilent) {
        if (!isSilent) {
            if (authListener != null) {
                authListener.onAuthError(account, error, isSilent);
            }
        } else {
            if (silentAuthListener != null) {
                silentAuthListener.onAuthError(account, error, isSilent);
            }
        }
    }

    private void notifyAccountCleared(String account) {
        // Only authListener hears about a cleared account.
        if (authListener != null) {
            authListener.onAccountCleared(account);
        }
    }

}
