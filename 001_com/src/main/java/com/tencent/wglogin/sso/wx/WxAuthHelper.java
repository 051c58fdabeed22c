/*
 * Runs one WX authorization round. initialize creates and registers the IWXAPI, and requestAuth
 * sends a SendAuth request carrying a fresh random state. The reply arrives through onResp or
 * onAuthResult, is checked, and becomes a WxLicense whose access ticket is the returned code.
 * Results go to the single listener set by setListener. initialize must run before requestAuth or
 * isWxInstalled, since both use the API object.
 */
package com.tencent.wglogin.sso.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wglogin.datastruct.AuthError;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.sso.SsoUserProfile;
import com.tencent.wglogin.sso.SsoUtils;
import com.tencent.wglogin.util.Base16Encoder;

import java.security.SecureRandom;

public class WxAuthHelper implements IWXAPIEventHandler {

    private static final ALog.ALogger logger = SsoUtils.createLogger("WxAuthHelper");
    private OnWxAuthListener listener;
    private Context context;
    private String appId;
    private WxLicense license;
    private IWXAPI api;
    /**
     * State of the outstanding request. It is set by sendAuthRequest and cleared after one
     * matching successful reply, so a given state is accepted only once.
     */
    private String authState;

    public WxAuthHelper(Context context) {

        this.context = context;
    }

    public void initialize(String internalAppId) {

        appId = internalAppId;
        api = WXAPIFactory.createWXAPI(context, appId, true);
        registerApp();
    }

    private void registerApp() {

        api.registerApp(appId);
    }

    public boolean isWxInstalled() {

        return api.isWXAppInstalled();
    }

    public boolean requestAuth() {

        logger.info("requestAuth");

        // Returns false when the app is missing (after notifying UNINSTALL) or when sendReq fails;
        // true only means the request was sent.
        boolean result = true;
        if (!isWxInstalled()) {
            logger.error("requestAuth AuthError.UNINSTALL");
            notifyError(AuthError.UNINSTALL);
            result = false;
        } else {
            result = sendAuthRequest();
        }

        return result;
    }

    private boolean sendAuthRequest() {

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message"; //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        // A new state for every request, so a reply to an earlier request no longer matches.
        authState = newAuthState();
        req.state = authState; // 用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止 csrf 攻击

        return api.sendReq(req);
    }

    private static String newAuthState() {

        // 16 random bytes become a 32-character hex string.
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Base16Encoder.encode(bytes);
    }

    public interface OnWxAuthListener {

        void onAuthSuccess(WxLicense license);

        void onAuthError(AuthError authError);
    }

    public void setListener(OnWxAuthListener listener) {

        this.listener = listener;
    }

    /**
     * This two-argument form skips the state check and goes straight to status handling.
     */
    public void onAuthResult(int errCode, String code) {

        handleAuthResult(errCode, code);
    }

    public void onAuthResult(int errCode, String code, String state) {

        handleAuthResult(errCode, code, state);
    }

    private void handleAuthResult(int status, String code, String state) {

        // Only successful replies are checked against the saved state; cancel and error replies
        // pass through without a check.
        if (status == BaseResp.ErrCode.ERR_OK) {
            String expected = authState;
            // With no request outstanding (null state) or a different state, the reply fails with
            // UNKNOWN and no license is built.
            if (expected == null || !expected.equals(state)) {
                logger.error("handleCodeResult: state mismatch");
                notifyError(AuthError.UNKNOWN);
                return;
            }
            authState = null;
        }
        handleAuthResult(status, code);
    }

    private void handleAuthResult(int status, String code) {

        logger.info("handleCodeResult: status=" + status + ", code=" + code);

        switch (status) {
            case BaseResp.ErrCode.ERR_OK:
                // The license is stored before notifying, so getLicense already returns it inside
                // the listener callback.
                license = buildLicense(code);
                notifyLicense(license);
                break;

            // Both denied and cancelled map to CANCELED.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                notifyError(AuthError.CANCELED);
                break;

            default:
                // Any other status is passed on with the raw status as the reason and the code
                // string as the message.
                AuthError error = AuthError.UNKNOWN;
                error.setReason(status);
                error.setMessage(code);
                notifyError(error);
                break;
        }
    }

    private void notifyLicense(WxLicense license) {

        if (listener != null) {
            listener.onAuthSuccess(license);
        }
    }

    /**
     * Without a listener, results are dropped.
     */
    private void notifyError(AuthError error) {

        if (listener != null) {
            listener.onAuthError(error);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Other response types are ignored; auth responses take the path that checks the state.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            handleAuthResult(resp.errCode, resp.code, resp.state);
        }
    }

    private WxLicense buildLicense(String code) {

        // No account is known at this point, so the license is created with a null account.
        WxLicense license = new WxLicense(null);
        license.setAccessTicket(code);
        license.setAppId(appId);
        return license;
    }

    public WxLicense getLicense() {

        return license;
    }

    public SsoUserProfile getUserProfile() {

        return null;
    }
}
