package com.tencent.gamejoy.business.login.wtlogin;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

/**
 * Callbacks for the hall login flow. Success and failure both carry the account number as a
 * string.
 */
public interface IHallLoginListener
{
    public void onDismiss();
    
    /**
     * 登录成功时的回调
     */
    public void onLoginSucceeded(String uinNum, byte[]  data, String extraString);
    
    /**
     * 登录失败时的回调
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    public void onLoginFailed(String uinNum, int errCode, String errMsg);
    /**
     * 返回WloginSimpleInfo对象
     * @param info WloginSimpleInfo对象
     */
    public void onSimpleInfoReceived(WloginSimpleInfo info);

}
