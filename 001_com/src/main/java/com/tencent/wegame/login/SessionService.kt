/*
 * Exposes login session data to other modules. Account fields and state come from the Session
 * singleton, while the user id passed to setAccount is kept in the cache service.
 */
package com.tencent.wegame.login

import android.arch.lifecycle.LiveData
import com.tencent.common.log.TLog
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.CacheServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wegame.login.session.Session

class SessionService : SessionServiceProtocol {

    /**
     * A null id is stored as an empty string.
     */
    override fun setAccount(userId: String?) {
        WGServiceManager.getService<CacheServiceProtocol>(CacheServiceProtocol::class.java)
                .put("LOGIN_USER_ID", userId ?: "")
        TLog.d("HotFixApplicationLike", "save userId " + userId)
    }

    /**
     * Returns the id saved by setAccount, or an empty string when none was cached.
     */
    override fun getTicket(): String {
        var userId = WGServiceManager.getService<CacheServiceProtocol>(CacheServiceProtocol::class.java)
                .getObject("LOGIN_USER_ID", String::class.java)
        if (null == userId) {
            userId = ""
        }
        TLog.d("HotFixApplicationLike", "get userId " + userId)
        return userId
    }

    /**
     * False whenever the LiveData value is null or any state other than TICKET_SUCCESS.
     */
    override fun isLoggedIn(): Boolean
        = SessionServiceProtocol.SessionState.TICKET_SUCCESS == Session.instance.sessionState.value

    override fun getAccountType(): Int {
        return Session.instance.accountType.code
    }

    /**
     * Returns the sign-on open id from Session, not Session's userId field.
     */
    override fun getUserId(): String {
        return Session.instance.ssoOpenId
    }

    /**
     * Returns Session's userId field.
     */
    override fun getUserName(): String {
        return Session.instance.userId
    }

    override fun getOpenId(): String? {
        return Session.instance.openId
    }

    override fun getSessionKey(): ByteArray? {
        return Session.instance.sessionKey
    }

    override fun getSessionState(): LiveData<SessionServiceProtocol.SessionState> {
        return Session.instance.sessionState
    }
}
