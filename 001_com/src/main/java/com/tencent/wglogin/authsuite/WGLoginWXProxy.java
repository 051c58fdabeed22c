/*
 * Bridges WeChat login. createApi builds and registers the WeChat API using the app id read from
 * package metadata. handleAuthResponse forwards the error code and auth code of a login response
 * to the current WX SSO authorizer.
 */
package com.tencent.wglogin.authsuite;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wglogin.sso.SsoAuthManager;
import com.tencent.wglogin.sso.SsoAuthorizer;

public class WGLoginWXProxy {

    /**
     * 创建微信api
     */
    public static IWXAPI createApi(Context context) {
        String appId = PackageUtils.getMetaData(context).getString("wx_appid");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    /**
     * 处理响应
     */
    public static boolean handleAuthResponse(Context context, BaseResp resp) {

        // type 1: SendAuth response
        if (resp.getType() == 1) {
            // The cast assumes that every type-1 response is a SendAuth.Resp.
            SendAuth.Resp loginResp = (SendAuth.Resp) resp;
            SsoAuthorizer authorizer = SsoAuthManager.get(SsoAuthType.WX, context).getCurrentAuthorizer();
            if (authorizer != null) {
                authorizer.commitAuthSeed(loginResp.errCode, loginResp.code);
            }
            // True is returned even when no authorizer is current; only responses of other types
            // return false.
            return true;
        }

        return false;
    }

}
