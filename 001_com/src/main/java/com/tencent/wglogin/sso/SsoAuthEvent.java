/*
 * An auth event tagged with the SSO type. Its account, license and profile are set after
 * construction, and only this package can create instances.
 */
package com.tencent.wglogin.sso;

import com.tencent.wglogin.datastruct.AuthEvent;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.datastruct.SsoLicense;

public class SsoAuthEvent extends AuthEvent {

    SsoAuthType authType;

    String account;

    SsoLicense license;

    SsoUserProfile userProfile;

    SsoAuthEvent(SsoAuthType type, Type eventType) {
        super(eventType);
        this.authType = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLicense(SsoLicense license) {
        this.license = license;
    }

    public void setUserProfile(SsoUserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
