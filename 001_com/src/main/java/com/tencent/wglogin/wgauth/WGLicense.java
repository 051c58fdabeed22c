/*
 * Holds one signed-in user's auth result: ids, auth type, login ticket, tokens, the source
 * SsoLicense and a map of extra ticket bytes. copyFrom is the single copying routine; copy, copyOf
 * and WGLicenseCache's snapshots all go through it. isValid decides whether a license carries
 * enough to be used.
 */
package com.tencent.wglogin.wgauth;

import android.text.TextUtils;

import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;

import java.util.HashMap;
import java.util.Map;

public class WGLicense {
    private String userId;
    private String openId;
    private SsoLicense ssoLicense;
    private SsoAuthType authType;
    private String ticket;
    /**
     * ssoOpenId and thirdToken start empty rather than null, though their setters still accept
     * null.
     */
    private String ssoOpenId = "";
    private String thirdToken = "";
    private String webToken;
    private boolean newUser;

    /**
     * Only setExtraTickets fills this map, and copyFrom leaves it out, so a copy starts with an
     * empty map.
     */
    private Map<String, byte[]> extraTickets = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    /**
     * The key requests are bound to, see WGARequest.isSameRequest: the user id.
     */
    public String getUuid() {
        return userId;
    }

    public String getOpenId() {
        return openId;
    }

    SsoLicense getSsoLicense() {
        return ssoLicense;
    }

    public SsoAuthType getAuthType() {
        return authType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getSsoOpenId() {
        return ssoOpenId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    void setSsoLicense(SsoLicense ssoLicense) {
        this.ssoLicense = ssoLicense;
    }

    public void setAuthType(SsoAuthType authType) {
        this.authType = authType;
    }

    public void setSsoOpenId(String ssoOpenId) {
        this.ssoOpenId = ssoOpenId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setNewUser(boolean isNew) {
        newUser = isNew;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public String getWebToken() {
        return webToken;
    }

    public void setWebToken(String token) {
        webToken = token;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setThirdToken(String token) {
        thirdToken = token;
    }

    /**
     * Replaces the whole map instead of merging, and a null argument just empties it. The byte
     * arrays themselves are shared with the caller.
     */
    public void setExtraTickets(Map<String, byte[]> ticketsMap) {
        extraTickets.clear();
        if (ticketsMap != null) {
            extraTickets.putAll(ticketsMap);
        }
    }

    public static WGLicense copyOf(WGLicense from) {
        WGLicense to = new WGLicense();
        to.copyFrom(from);
        return to;
    }

    /**
     * Shallow field-by-field copy: the SsoLicense reference is shared, and this object's
     * extraTickets stays as it was.
     */
    public void copyFrom(WGLicense from) {
        this.userId = from.userId;
        this.openId = from.openId;
        this.authType = from.authType;
        this.ticket = from.ticket;
        this.ssoLicense = from.ssoLicense;

        this.ssoOpenId = from.ssoOpenId;
        this.newUser = from.newUser;
        this.webToken = from.webToken;
        this.thirdToken = from.thirdToken;
    }

    public WGLicense copy() {
        WGLicense lic = new WGLicense();
        lic.copyFrom(this);
        return lic;
    }

    public boolean isValid() {
        // A license is valid only with a non-empty userId, openId and ticket and a non-null
        // authType; ssoOpenId, the tokens and newUser are not checked.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(openId) && ticket != null && !TextUtils.isEmpty(ticket) && authType != null;
    }

    @Override
    public String toString() {
        // The ticket and webToken values are included, so anything that logs this string logs them
        // too.
        return "userId:" + userId + " openId:" + openId + " ssoLicense:" + ssoLicense + " authType:" + authType +
                " ssoOpenId:" + ssoOpenId + " ticket:" + ticket + " webToken:" + webToken + " isNewUser:" + newUser;
    }
}
