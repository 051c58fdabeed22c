/*
 * Service contract for asking, for a Context, whether floating windows are permitted.
 */
package com.tencent.wegame.framework.services.business

import android.content.Context

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface FloatWindowPermissionCheckerServiceProtocol : WGServiceProtocol {
    fun hasFloatWindowPermission(context: Context): Boolean
}
