/*
 * Service contract deciding, for a Context, whether the bind-phone praise should show.
 */
package com.tencent.wegame.framework.services.business

import android.content.Context

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface PraiseBindPhoneServiceProtocol : WGServiceProtocol {
    fun shouldShowBindPhonePraise(context: Context): Boolean
}
