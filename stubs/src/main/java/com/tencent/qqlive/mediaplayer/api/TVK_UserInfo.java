// Stand-in for the Tencent Video (TVK) player SDK: the signed-in user a video is played for.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
    private String uin = "";
    private String loginCookie = "";
    private String wx_openID = "";
    private boolean vipForHollywood;

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getLoginCookie() {
        return loginCookie;
    }

    public void setLoginCookie(String loginCookie) {
        this.loginCookie = loginCookie;
    }

    public String getWx_openID() {
        return wx_openID;
    }

    public boolean isVipForHollywood() {
        return vipForHollywood;
    }
}
