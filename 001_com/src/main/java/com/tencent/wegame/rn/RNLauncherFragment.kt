/*
 * Hosts a React Native screen inside a fragment. onCreateView asks the React Native service for a
 * delegate built from the "bundleName" and "source" arguments, and returns that delegate's view.
 * While the fragment lives, it forwards two event-bus topics and every session-state change to the
 * delegate as named events. onDestroy reverses the setup: it leaves the event bus, drops the
 * delegate from the service and stops observing the session.
 */
package com.tencent.wegame.rn

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.wegame.common.eventbus.TopicSubscribe
import com.tencent.wegame.common.eventbus.WGEventBus
import com.tencent.wegame.framework.app.fragment.WGFragment
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol

class RNLauncherFragment : WGFragment() {

    private lateinit var sessionObserver: Observer<SessionServiceProtocol.SessionState>
    private var rnDelegate: ReactNativeServiceProtocol.RNDelegate? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        WGEventBus.getDefault().register(this)

        // Missing arguments become empty strings; only "source" is passed on to the delegate,
        // stored as a CharSequence.
        val source = arguments?.getString("source") ?: ""
        val bundleName = arguments?.getString("bundleName") ?: ""
        val bundle = Bundle().apply {
            putCharSequence("source", source)
        }

        val service = WGServiceManager.getService(ReactNativeServiceProtocol::class.java)
        // When the view is recreated, the previous delegate goes to registerRNDelegate, which
        // removes it from the service's delegate list so it no longer receives broadcasts.
        rnDelegate?.let { service?.registerRNDelegate(it) }
        // createRNDelegate throws InvalidParameterException unless the host activity is a
        // WGActivity; the returned view is null when no service is found.
        rnDelegate = service?.createRNDelegate(activity as Activity, bundleName, bundle)

        // observeForever is not bound to a lifecycle, so the observer from an earlier onCreateView
        // is removed first; otherwise every recreation would stack another observer.
        if (::sessionObserver.isInitialized) {
            WGServiceManager.getService(SessionServiceProtocol::class.java).sessionState.removeObserver(sessionObserver)
        }
        sessionObserver = Observer {
            rnDelegate?.sendEvent("login_status_changed", null)
        }
        val session = WGServiceManager.getService(SessionServiceProtocol::class.java)
        session.sessionState.observeForever(sessionObserver)

        return rnDelegate?.view
    }

    @TopicSubscribe(topic = "receive_message_broadcast")
    fun onReceiveBroadcast(boolean: Boolean) {
        rnDelegate?.sendEvent("receive_message_broadcast", null)
    }

    /**
     * Kotlin picks this overload by its Int parameter; the event bus routes it by topic, and the
     * sequence number is forwarded under "sequence_id".
     */
    @TopicSubscribe(topic = "message_publish_finish")
    fun onReceiveBroadcast(sequence: Int) {
        val bundle = Bundle().apply {
            this.putInt("sequence_id", sequence)
        }
        rnDelegate?.sendEvent("message_publish_finish", bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        WGEventBus.getDefault().unregister(this)

        rnDelegate?.let { WGServiceManager.getService(ReactNativeServiceProtocol::class.java)?.registerRNDelegate(it) }

        val session = WGServiceManager.getService(SessionServiceProtocol::class.java)
        session.sessionState.removeObserver(sessionObserver)
    }
}
