/*
 * Builds a GET request to the WeChat OAuth access-token endpoint with four query parameters, and
 * decodes the reply as WXAcessToken or else as WXErr. A valid message goes to wxLoginCtrl together
 * with the save flag and is then posted as what 8701. A failure posts what 8702, with failType as
 * arg1 and the description as obj.
 */
package com.tencent.gamejoy.belsaren.business;

import android.os.Handler;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.belsaren.BaseBelsaRenRequest;

import java.util.HashMap;

import belsaren.JsonMsg;
import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

public class WXAcessTokenRequest extends BaseBelsaRenRequest
{
    private boolean shouldSave = false;

    public WXAcessTokenRequest(Handler handler, String appid, String secret, String code, String grant_type, boolean saveToMainLogic)
    {
        super(handler);

        // Capacity 4 matches the four parameters put next.
        params = new HashMap(4);
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", grant_type);
        // Passed unchanged to onAccessTokenReceived when a reply arrives.
        shouldSave = saveToMainLogic;

        setUrl("https://api.weixin.qq.com/sns/oauth2/access_token");
        setParams(params);
    }

    @Override
    public Class getResponseClass()
    {
        return WXAcessToken.class;
    }

    @Override
    public Class getErrorClass()
    {
        return WXErr.class;
    }

    @Override
    public void onMsgReceived(JsonMsg msg)
    {
        WXAcessToken response = (WXAcessToken) msg;
        MainLogicCtrl.wxLoginCtrl.onAccessTokenReceived(response, shouldSave);
        // The handler is notified only after the login controller has received the token.
        postResult(8701, 0, msg);
    }

    @Override
    public void onFailed(int failType, String description)
    {
        postResult(8702, failType, description);
    }
}
