/*
 * Static glue for the opensdk callbacks. createApi builds and registers an IWXAPI from the
 * wx_appid meta-data. handleResponse routes a SendAuth response to the WX manager's current
 * authorizer as three seeds (error code, code, state), which the authorizer in this package reads
 * in that order.
 */
package com.tencent.wglogin.sso.wx;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.utils.PackageUtils;
import com.tencent.wglogin.sso.SsoAuthManager;
import com.tencent.wglogin.sso.SsoAuthorizer;

public class WGLoginWXProxy {

    public static IWXAPI createApi(Context context) {

        Bundle bundle = PackageUtils.getMetaData(context);
        String wxAppId = bundle.getString("wx_appid");

        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId, true);
        // Registers with the same id the API was created with.
        api.registerApp(wxAppId);
        return api;
    }

    public static boolean handleResponse(Context context, BaseResp resp) {

        final String tag = "WGLoginWXProxy";
        ALog.info(tag, "onResp type:" + resp.getType());

        boolean consumed = false;
        // Only SendAuth responses are handled; other types are returned as not consumed.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;

            // authorizer 可从 SsoAuthManager 获得
            SsoAuthorizer authorizer = SsoAuthManager.get(SsoAuthType.WX, context).getCurrentAuthorizer();
            ALog.info(tag, "onResp authorizer:" + authorizer);
            // With no current authorizer, because none was created or it has already finished, the
            // response is dropped but still counted as consumed.
            if (authorizer != null) {
                // errCode is autoboxed to an Integer, which commitAuthSeed casts back to int.
                authorizer.commitAuthSeed(authResp.errCode, authResp.code, authResp.state);
            }

            consumed = true;
        }

        ALog.info(tag, "onResp consumed:" + consumed);
        return consumed;
    }
}
