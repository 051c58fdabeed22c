/*
 * Drives a two-stage login: a third-party SSO authorization started from an Activity, then WG
 * authorization using the SSO license it returns. startSsoAuth gets an SsoAuthManager and an
 * authorizer and starts it. The host must forward onActivityResult so the authorizer gets the
 * third-party result. ssoAuthListener then passes the license to WGAuthManager, whose outcome
 * reaches internalWgAuthListener. Both stages forward results to the caller's listener in
 * wgAuthListener, and a WG success clears SSO state and that listener. One process-wide instance
 * holds only the application context.
 */
package com.tencent.wglogin.authsuite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.sso.OnSsoAuthListener;
import com.tencent.wglogin.sso.SsoAuthManager;
import com.tencent.wglogin.sso.SsoAuthorizer;
import com.tencent.wglogin.wgauth.OnWGAuthListener;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wglogin.wgauth.WGLicense;
import com.tencent.wglogin.wgauth.report.LoginSuccessRateReportUtil;
import com.tencent.wglogin.wgauth.report.ReportHelper;

public class LoginHelper {
    private static final ALog.ALogger logger = new ALog.ALogger("LoginHelper", LoginHelper.class.getSimpleName());
    @SuppressLint("StaticFieldLeak")
    private static LoginHelper instance = null;
    private Context appContext;//全局context
    /**
     * Authorizer of the current attempt. onActivityResult ignores results while it is null, that
     * is, before the first startSsoAuth with a non-null Activity.
     */
    private SsoAuthorizer ssoAuthorizer;
    private SsoAuthManager ssoAuthManager;
    /**
     * Type of the latest startSsoAuth. clearAuthAndDestroy reads it to decide whether
     * SsoAuthManager state is cleared.
     */
    private SsoAuthType ssoAuthType;
    /**
     * May be null, in which case results are only logged and reported. It is cleared after each WG
     * success and by destroy(), so it must be set again before the next login.
     */
    private OnWGAuthListener wgAuthListener;

    /**
     * 清除授权回调监听
     */
    public void clearWgAuthListener() {
        wgAuthListener = null;
    }

    /**
     * 设置授权回调监听
     */
    public void setWgAuthListener(OnWGAuthListener wgAuthListener) {
        this.wgAuthListener = wgAuthListener;
    }

    /**
     * 获取单例，内部只持有ApplicationContext
     */
    public static LoginHelper getInstance(Context activity) {
        // Not synchronized. The first caller's Context fixes the application context for the life
        // of the process, and later arguments are ignored.
        if (null == instance) {
            instance = new LoginHelper(activity);
        }
        return instance;
    }

    private LoginHelper(Context context) {
        // Keeps the application context rather than the passed Activity, so the static instance
        // does not hold an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 根据指定的授权类型启动sso登录
     */
    public void startSsoAuth(SsoAuthType ssoAuthType, Activity mActivity) {
        // Stored before starting so a later clearAuthAndDestroy sees it. The manual-login count is
        // reported even when beginSsoAuth returns early on a null Activity.
        this.ssoAuthType = ssoAuthType;
        beginSsoAuth(ssoAuthType, mActivity);
        LoginSuccessRateReportUtil.reportManualLoginCount(ssoAuthType);
    }

    private void beginSsoAuth(SsoAuthType ssoAuthType, Activity mActivity) {
        logger.info("startSsoAuth " + ssoAuthType);
        if (null == mActivity) {
            logger.error("startSsoAuth mActivity is destory");
            return;
        }
        // Kept in a field because ssoAuthListener.onAuthError reads its type.
        ssoAuthManager = SsoAuthManager.get(ssoAuthType, mActivity);
        ssoAuthorizer = ssoAuthManager.createAuthorizer(ssoAuthListener);
        ssoAuthorizer.start(mActivity);
    }

    /**
     * 销毁，清除授权回调监听
     */
    public void destroy() {
        logger.info("destroy");
        clearAuthAndDestroy(false);
    }

    /**
     * 清除sso授权并清除授权回调监听
     */
    private void clearAuthAndDestroy(boolean needCallbackSsoAuthType) {
        logger.info("destroy");
        // 非授权成功时，微信登录不清除SsoAuthManager
        if (needCallbackSsoAuthType || ssoAuthType == null || ssoAuthType != SsoAuthType.WX) {
            SsoAuthManager.clear();
        }
        clearWgAuthListener();
    }

    /**
     * Stage one callback. Success goes on to WG authorization with internalWgAuthListener rather
     * than the caller's listener, so this class can finish the login itself. An error ends the
     * flow here.
     */
    private OnSsoAuthListener ssoAuthListener = new OnSsoAuthListener() {
        @Override
        public void onAuthSuccess(SsoLicense ssoLicense) {
            logger.info("sso auth success");
            startWgAuth(ssoLicense, internalWgAuthListener);
        }

        @Override
        public void onAuthError(AuthError authError) {
            logger.error("sso auth fail, error = " + authError + " mOnWGAuthListener:" + wgAuthListener);
            if (null != wgAuthListener) {
                wgAuthListener.onAuthError(ssoAuthManager.getType(), authError);
            }
            LoginSuccessRateReportUtil.reportManualLoginThirdSdkAuthFailed(ssoAuthManager.getType(), authError);
        }
    };

    private OnWGAuthListener internalWgAuthListener = new OnWGAuthListener() {
        @Override
        public void onAuthSuccess(WGLicense license) {
            logger.info("wg auth success mOnWGAuthListener:" + wgAuthListener);

            if (null != wgAuthListener) {
                wgAuthListener.onAuthSuccess(license);
            }
            // Runs after the caller is notified, then SSO state and the caller's listener are
            // cleared. The listener therefore hears one success per login.
            WGLogin.autoRefreshSsoLicense(appContext);
            clearAuthAndDestroy(true);
            ReportHelper.end("LoginWG", System.currentTimeMillis());
        }

        @Override
        public void onAuthError(SsoAuthType ssoAuthType, AuthError authError) {
            logger.error("wg auth fail, error = " + authError + ", mOnWGAuthListener:" + wgAuthListener);
            if (null != wgAuthListener) {
                wgAuthListener.onAuthError(ssoAuthType, authError);
            }
            ReportHelper.endWithResult("LoginWG", System.currentTimeMillis(), authError.getCode(), authError.name());
            LoginSuccessRateReportUtil.reportManualLoginRequestFailed(ssoAuthType, authError);
        }
    };

    /**
     * 开始WG的授权
     */
    private void startWgAuth(SsoLicense ssoLicense, OnWGAuthListener listener) {
        // The WG timer starts after startAuth returns. internalWgAuthListener ends it on either
        // outcome.
        WGAuthManager.getInstance().startAuth(ssoLicense, listener);
        ReportHelper.begin("LoginWG", System.currentTimeMillis());
    }

    /**
     * 需在{@link Activity#onActivityResult(int, int, Intent)}回调中调用
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.info("onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        if (ssoAuthorizer == null) {
            ALog.error("LoginHelper", "onActivityResult mAuthorizer is null");
            return;
        }
        // Codes 1201 and 1202 go to handleResult with only the data, and 11101, 10102 and 32973 go
        // to handleActivityResult. Any other code does nothing. Throwables from the authorizer are
        // logged and not rethrown, so the host Activity's callback does not fail here.
        try {
            if (requestCode == 1201
                    || requestCode == 1202) {
                ssoAuthorizer.handleResult(data);
            }
            if (requestCode == 11101
                    || requestCode == 10102) {
                ssoAuthorizer.handleActivityResult(requestCode, resultCode, data);
            }
            if (requestCode == 32973) {
                ssoAuthorizer.handleActivityResult(requestCode, resultCode, data);
            }
        } catch (Throwable t) {
            logger.error(t.getMessage());
        }
    }
}
