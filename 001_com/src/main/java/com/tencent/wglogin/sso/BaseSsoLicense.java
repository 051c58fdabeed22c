/*
 * Base SSO license that stores the user id, while subclasses supply the ticket, app id and auth
 * type. Equality and hashing both use the same four values: auth type, user id, access ticket and
 * app id. Two licenses compare equal only when they are of the same class and all four values
 * match, where both being null counts as a match.
 */
package com.tencent.wglogin.sso;

import com.tencent.wglogin.datastruct.SsoLicense;

/**
 * Base {@link SsoLicense} holding the user id.
 */
public abstract class BaseSsoLicense implements SsoLicense {

    protected String userId;

    public BaseSsoLicense(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public abstract String getAccessTicket();

    @Override
    public abstract String getAppId();

    @Override
    public long getExpiresData() {
        // The default expiry value is 0; subclasses override it to report a real one.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so instances of two different subclasses are never equal
        // even if their fields agree.
        if (o == null || getClass() != o.getClass()) return false;

        SsoLicense that = (SsoLicense) o;

        // Each negated ternary is a null-safe equality test, so a null on both sides counts as
        // equal.
        return getAuthType() == that.getAuthType()
                && !(userId != null ? !userId.equals(that.getUserId()) : that.getUserId() != null)
                && !(getAccessTicket() != null ? !getAccessTicket().equals(that.getAccessTicket()) : that.getAccessTicket() != null)
                && !(getAppId() != null ? !getAppId().equals(that.getAppId()) : that.getAppId() != null);
    }

    @Override
    public int hashCode() {
        // Combines the fields equals compares, with 31 as the multiplier. For example, with every
        // value null the result stays 0.
        int result = getAuthType() != null ? getAuthType().hashCode() : 0;
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (getAccessTicket() != null ? getAccessTicket().hashCode() : 0);
        result = 31 * result + (getAppId() != null ? getAppId().hashCode() : 0);
        return result;
    }

}
