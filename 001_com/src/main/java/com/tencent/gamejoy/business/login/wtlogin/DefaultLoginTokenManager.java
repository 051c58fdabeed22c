/*
 * Supplies login credentials and identifiers by reading the shared MainLogicCtrl.sybLoginManager
 * on every call, so each value reflects whatever that manager holds at that moment. When the user
 * info, WeChat token or QQ ticket object is missing, the getters return an empty string, an empty
 * byte array or 0 instead of null. The WeChat open ID and access token are looked up only for
 * login type 2, a value the caller gets from getLoginType and passes back in.
 */
package com.tencent.gamejoy.business.login.wtlogin;

import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.login.SybUserInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.login.ILoginTokenManager;
import com.tencent.gamejoy.protocol.JceCommonData;

import belsaren.wxlogin.WXAcessToken;

public class DefaultLoginTokenManager implements ILoginTokenManager
{

    @Override
    public int getLoginType()
    {
        SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
        // A missing user info yields 0.
        return sybUserInfo != null ? sybUserInfo.getLoginType() : 0;
    }

    @Override
    public String getOpenId(int loginType)
    {
        // 2: WeChat login
        if (loginType == 2)
        {
            WXAcessToken wxAccessToken = MainLogicCtrl.sybLoginManager.getWXAccessToken();
            if (wxAccessToken != null && wxAccessToken.openid != null)
            {
                return wxAccessToken.openid;
            } 
        }
        // Any other login type, or a token without an open ID, gives an empty string.
        return "";
    }

    @Override
    public String getAccessToken(int loginType)
    {
        // 2: WeChat login
        if(loginType == 2)
        {
            WXAcessToken wxAccessToken = MainLogicCtrl.sybLoginManager.getWXAccessToken();
            if (wxAccessToken != null && wxAccessToken.access_token != null)
            {
                return wxAccessToken.access_token;
            }
        }
        return "";
    }

    @Override
    public String getUin()
    {
        // Renders the numeric uin as decimal text, e.g. 12345L becomes "12345".
        return Long.toString(MainLogicCtrl.sybLoginManager.getUin());
    }

    @Override
    public byte[] getSybAccessToken()
    {
        SybUserInfo sybUserInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
        if (sybUserInfo != null && sybUserInfo.getAccessToken() != null)
        {
            return sybUserInfo.getAccessToken();
        }
        return new byte[0];
    }

    @Override
    public String getSid()
    {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        // Only a missing ticket object maps to an empty string; a null sid field inside a present
        // ticket is returned as is.
        return qqTickets != null ? qqTickets.sid : "";
        
    }

    @Override
    public String getSkey()
    {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        return qqTickets != null ? qqTickets.skey : "";
    }
 
    @Override
    public String getSybId()
    {
        return "gamejoy";
    }

    @Override
    public String getClientVersion()
    {
        return String.valueOf(JceCommonData.getClientVersion());
    }

    @Override
    public String getQQUin()
    {
        QQTickets qqTickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        // A present ticket yields qqUin as decimal text.
        return qqTickets != null ? Long.toString(qqTickets.qqUin) : "";
    }


}
