/*
 * Holds the one, lazily built login session: account type, ids and session keys, starting as a
 * guest. updateAccount switches it to an account and publishes TICKET_SUCCESS. clear2 restores the
 * guest values and publishes GUEST_SUCCESS. Observers follow both through sessionState. State is
 * pushed with LiveData.setValue, so the first access to instance and every state change must
 * happen on the main thread.
 */
package com.tencent.wegame.login.session

import android.arch.lifecycle.LiveData
import com.tencent.common.log.TLog
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wglogin.datastruct.SsoAuthType

class Session private constructor() {
    companion object {
        val instance: Session
            get() = SessionHolder.session
    }

    private object SessionHolder {
        val session = Session()
    }

    /**session state*/
    private val stateLiveData = SessionStateLiveData()
    val sessionState: LiveData<SessionServiceProtocol.SessionState>
        get() = stateLiveData

    init {
        stateLiveData.setState(SessionServiceProtocol.SessionState.GUEST_SUCCESS)
    }

    /**账户类型*/
    var accountType = SsoAuthType.TOURIST
        private set

    var ssoOpenId: String = ""
        private set

    /**用户id*/
    var userId: String = "GUEST"
        private set

    /**openid*/
    var openId: String? = null
        private set

    /** session key */
    var sessionKey: ByteArray? = null
        private set

    /** ps key */
    private lateinit var psKeys: Map<String, ByteArray>

    fun setSessionKeys(sessionKey: ByteArray?, psKeys: Map<String, ByteArray>) {
        this.sessionKey = sessionKey
        this.psKeys = psKeys
    }

    fun updateAccount(accountType: SsoAuthType, userId: String, openId: String, sso_openId: String) {
        TLog.i("Session", "onWeGameInfo accountType = $accountType userId = $userId openId = $openId sso_openId = $sso_openId")
        TLog.printStackTrace(Exception("Session onWeGameInfo call"))

        this.userId = userId
        this.openId = openId
        this.accountType = accountType

        // setState notifies active observers synchronously, before ssoOpenId is assigned below, so
        // an observer that reads ssoOpenId in that callback still sees the previous value.
        stateLiveData.setState(SessionServiceProtocol.SessionState.TICKET_SUCCESS)
        this.ssoOpenId = sso_openId
    }

    fun clear2() {
        resetToGuest()
    }

    /**
     * Only accountType, ssoOpenId and userId are reset. openId, sessionKey and psKeys keep their
     * last values.
     */
    private fun resetToGuest() {
        accountType = SsoAuthType.TOURIST
        ssoOpenId = ""
        userId = "GUEST"

        stateLiveData.setState(SessionServiceProtocol.SessionState.GUEST_SUCCESS)

        TLog.printStackTrace(Exception("Session clear() call"))
    }
}
