/*
 * Gives JavaScript a native module with event and page trace entry points. Each takes an event id
 * or a page name, and the event methods also take an optional attribute map.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.ReportServiceProtocol

class DataReportingModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {

    }

    override fun getName(): String = "DataReportingModule"

    // The trace methods accept calls from JS but report nothing.
    @ReactMethod
    fun traceEventStart(eventId: String, map: ReadableMap?) {
    }

    /**
     * This is the end counterpart of traceEventStart and takes the same event id and optional
     * attribute map.
     */
    @ReactMethod
    fun traceEventEnd(eventId: String, map: ReadableMap?) {
    }

    @ReactMethod
    fun tracePageStart(pageName: String) {
    }

    @ReactMethod
    fun tracePageEnd(pageName: String) {
    }

    @ReactMethod
    fun traceEvent(eventId: String, map: ReadableMap?) {
    }

    /**
     * Fetches the report service from WGServiceManager on each call instead of keeping a
     * reference.
     */
    private fun findService(): ReportServiceProtocol {
        return WGServiceManager.getService(ReportServiceProtocol::class.java)
    }
}
