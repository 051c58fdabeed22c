/*
 * Service contract for opening a web page from a Context, a URL and an extra string.
 */
package com.tencent.wegame.framework.services.business

import android.content.Context

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface WebServiceProtocol : WGServiceProtocol {

    fun openWebPage(context: Context, url: String, extra: String)
}
