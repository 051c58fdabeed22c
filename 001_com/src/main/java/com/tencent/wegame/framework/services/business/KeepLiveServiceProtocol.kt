/*
 * Service contract for a keep-alive feature: it tests an Activity for permission or identity, and
 * starts, stops or handles exit through a Context.
 */
package com.tencent.wegame.framework.services.business

import android.app.Activity
import android.content.Context

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface KeepLiveServiceProtocol : WGServiceProtocol {
    fun isKeepLiveAllowed(activity: Activity): Boolean
    fun isKeepLiveActivity(activity: Activity): Boolean
    fun startKeepLive(context: Context)
    fun stopKeepLive(context: Context)
    fun onKeepLiveExit(context: Context)
}
