/*
 * Carries the result of one WX authorization: the code as the access ticket, plus the app id, both
 * set by package code after construction. It has no extra tickets and never reports itself
 * expired.
 */
package com.tencent.wglogin.sso.wx;

import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.sso.BaseSsoLicense;

import java.util.Map;

public class WxLicense extends BaseSsoLicense {

    private String accessTicket;
    private String appId;

    public WxLicense(String account) {
        super(account);
    }

    @Override
    public String getAccessTicket() {

        return accessTicket;
    }

    @Override
    public String getAppId() {

        return appId;
    }

    @Override
    public SsoAuthType getAuthType() {

        return SsoAuthType.WX;
    }

    @Override
    public Map<String, byte[]> getExtractTickets() {

        // Returns null rather than an empty map, so callers must check before iterating.
        return null;
    }

    @Override
    public boolean isExpired() {

        return false;
    }

    void setAppId(String appId) {

        this.appId = appId;
    }

    void setAccessTicket(String accessTicket) {

        this.accessTicket = accessTicket;
    }
}
