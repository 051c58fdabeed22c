/*
 * Exposes LiveData's protected setValue as setState so Session can publish state changes; it must
 * be called on the main thread.
 */
package com.tencent.wegame.login.session

import android.arch.lifecycle.LiveData
import com.tencent.wegame.framework.services.business.SessionServiceProtocol

class SessionStateLiveData : LiveData<SessionServiceProtocol.SessionState>() {
    fun setState(sessionState: SessionServiceProtocol.SessionState) {
        super.setValue(sessionState)
    }
}
