/*
 * Mutable holder of an account's login settings: uin, password bytes, save and auto-login flags,
 * head id, nickname, zone choice and ctNumber. The constructor calls reset, which sets the same
 * values the field initializers give. reset leaves account unchanged, and toString omits account
 * and pwdBytes.
 */
package com.tencent.gamejoy.business.login.wtlogin;

public class UinPwd {
    private static final String TAG = UinPwd.class.getSimpleName();
    public String account = "";
    public boolean autoLogin = false;
    public boolean autoSelectZone = true;
    public String ctNumber = "";
    private String info = "";
    public boolean firstTimeLogin = true;
    public boolean hasPwdBytes = false;
    public int headId = 0;
    public String nickName = "";
    public byte[] pwdBytes = null;
    public short recordZoneId = -1;
    public boolean savePwd = true;
    public long uin = 0;

    public UinPwd() {
        reset();
    }

    /**
     * Clears pwdBytes and hasPwdBytes together but leaves account as it is, so an account name
     * survives a reset.
     */
    public void reset() {
        this.uin = 0;
        this.savePwd = true;
        this.autoLogin = false;
        this.hasPwdBytes = false;
        this.pwdBytes = null;
        this.headId = 0;
        this.nickName = "";
        this.info = "";
        this.recordZoneId = -1;
        this.autoSelectZone = true;
        this.firstTimeLogin = true;
        this.ctNumber = "";
    }

    @Override
    public String toString() {
        // pwdBytes and account are left out of this text.
        return "uin=" + this.uin + ",savePwd=" + this.savePwd + ",autoLogin=" + this.autoLogin + ",hasPwdBytes=" + this.hasPwdBytes + ",headID=" + this.headId + ",firstTimeLogin:" + this.firstTimeLogin + ",autoSelectZone=" + this.autoSelectZone + ",recordZoneID=" + this.recordZoneId + ",nickName=" + this.nickName + ",ctNumber=" + this.ctNumber + "\tinfo:";
    }
}
