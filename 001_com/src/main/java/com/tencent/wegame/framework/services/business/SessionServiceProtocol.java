/*
 * Declares the login session: session key, user id, ticket, user name, open id and account type, a
 * login flag, and the session state exposed as LiveData of SessionState.
 */
package com.tencent.wegame.framework.services.business;

import android.arch.lifecycle.LiveData;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface SessionServiceProtocol extends WGServiceProtocol {

    enum SessionState {
        GUEST_SUCCESS,
        TICKET_SUCCESS,
        LOGOUT,
    }

    /**
     * Some account types share a value: WT and QQ are both 0, and GUEST and TOURIST are both 0xFF,
     * which is 255. getValue therefore cannot tell them apart; GOOGLE's 0x02 is simply 2.
     */
    enum AccountType {
        WT(0),
        QQ(0),
        WX(1),
        GOOGLE(0x02),
        FACEBOOK(3),
        OPEN_QQ(4),
        QQGAME(5),
        GUEST(0xFF),
        TOURIST(0xFF);

        private final int value;
        AccountType(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    byte[] getSessionKey();

    String getUserId();

    boolean isLoggedIn();
    LiveData<SessionState> getSessionState();

    void setAccount(String account);

    int getAccountType();
    String getTicket();
    String getUserName();
    String getOpenId();
}
