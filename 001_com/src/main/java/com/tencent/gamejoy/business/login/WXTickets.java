/*
 * Database entity for a WeChat access token, keyed by openid, that converts to and from the login
 * library's WXAcessToken by copying its four fields.
 */
package com.tencent.gamejoy.business.login;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import belsaren.wxlogin.WXAcessToken;

@Table(version = 2)
public class WXTickets {

    @Id(strategy = 1)
    public String openid = "";

    @Column
    public String access_token = "";

    @Column
    public int expires_in = 0;

    @Column
    public String refresh_token = "";

    public WXTickets() {
    }

    /**
     * A null token leaves the empty-string and zero defaults in place.
     */
    public WXTickets(final WXAcessToken token) {
        if (token != null) {
            openid = token.openid;
            access_token = token.access_token;
            expires_in = token.expires_in;
            refresh_token = token.refresh_token;
        }
    }

    /**
     * Always returns a new token object, even when this entity still holds only its defaults.
     */
    public WXAcessToken toWXAcessToken() {
        WXAcessToken token = new WXAcessToken();
        token.openid = openid;
        token.access_token = access_token;
        token.expires_in = expires_in;
        token.refresh_token = refresh_token;
        return token;
    }
}
