/*
 * Service contract for uploading a local picture or video file under a topic id. Progress and a
 * String result are reported through the callback, and the companion holds two upload endpoint
 * URLs.
 */
package com.tencent.wegamex.service.business

import android.content.Context
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback
import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface FileUploaderServiceProtocol : WGServiceProtocol {

    companion object {
        val uploadUrl = "http://files.portal.example/cgi-bin/file_post"
        val testUploadUrl = "http://203.0.113.82/cgi-bin/file_post"
    }

    fun uploadPic(context: Context, filePath: String, topicId: String, callback: WGProgressServiceCallback<String>)

    fun uploadVideo(context: Context, filePath: String, topicId: String, callback: WGProgressServiceCallback<String>)
}
