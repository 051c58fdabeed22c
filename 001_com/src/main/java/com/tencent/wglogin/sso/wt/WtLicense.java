/*
 * Holds WT login tickets, keyed by their WtTicketType code, and exposes them through the generic
 * license interface. The ST ticket becomes the hex access ticket, the SKEY and PSKEY bytes become
 * the extra tickets, and the SKEY times decide expiry. Package code fills the license through
 * putTicket, setUserId and setAppId. When a ticket is absent, the getters return empty or zero
 * values.
 */
package com.tencent.wglogin.sso.wt;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.sso.BaseSsoLicense;
import com.tencent.wglogin.util.Base16Encoder;

import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.request.Ticket;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WtLicense extends BaseSsoLicense {

    private String appId;

    public WtLicense(String account) {
        super(account);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public SsoAuthType getAuthType() {
        return SsoAuthType.WT;
    }

    @Override
    public String getAccessTicket() {
        return getTicketHex(WtTicketType.ST);
    }

    @Override
    public Map<String, byte[]> getExtractTickets() {

        // A new map is built on each call: SKEY goes under the key "SKEY" and each PSKEY entry is
        // copied under its own key.
        Map<String, byte[]> map = new HashMap<>();
        Ticket ticket = getTicket(WtTicketType.SKEY);
        if (ticket != null) {
            map.put("SKEY", ticket._sig);
        }
        ticket = getTicket(WtTicketType.PSKEY);
        if (ticket != null) {
            map.putAll(ticket._pskey_map);
        }
        return map;
    }

    @Override
    public long getExpiresData() {

        Ticket skeyTicket = getTicket(WtTicketType.SKEY);
        // Ticket times are in seconds, so multiplying by 1000 gives milliseconds; for example 100
        // becomes 100000, and 0 means there is no SKEY.
        return skeyTicket == null ? 0 : (skeyTicket._expire_time * 1000L);
    }

    @Override
    public boolean isExpired() {

        Ticket skeyTicket = getTicket(WtTicketType.SKEY);
        // Converted to seconds so it matches the ticket's own fields.
        long time = System.currentTimeMillis() / 1000;
        //noinspection SimplifiableIfStatement
        if (skeyTicket == null) {
            // Without an SKEY the license is not treated as expired.
            return false;
        } else {
            // With create 100 and expire 200, a time of 150 is valid, while 200 and 99 count as
            // expired, the latter because the clock is behind the creation time.
            return time >= skeyTicket._expire_time || time < skeyTicket._create_time;
        }
    }

    // Keyed by getWtType(), so it holds one ticket per type and putTicket replaces an earlier one.
    SparseArray<Ticket> tickets = new SparseArray<Ticket>();

    // 内部方法，可访问 Ticket

    private Ticket getTicket(WtTicketType type) {
        return tickets.get(type.getWtType());
    }

    private String getTicketHex(WtTicketType type) {
        Ticket ticket = getTicket(type);
        // A missing ticket gives an empty string rather than null.
        return ticket == null ? "" : Base16Encoder.encode(ticket._sig);
    }

    void putTicket(WtTicketType type, Ticket ticket) {
        tickets.put(type.getWtType(), ticket);
    }

    boolean isLoggedIn() {

        // Being logged in needs both a non-empty user id and an ST ticket; an SKEY alone is not
        // enough.
        return !TextUtils.isEmpty(getUserId())
                && getTicket(WtTicketType.ST) != null;
    }

    void setUserId(String account) {
        userId = account;
    }

    void setAppId(long appId) {
        // Stored as decimal text, so 123 becomes "123".
        this.appId = String.valueOf(appId);
    }
}
