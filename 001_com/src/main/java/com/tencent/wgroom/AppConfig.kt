/*
 * Holds a voice room session's user id, suffix, channel type, status, app key and secret.
 */
package com.tencent.wgroom

class AppConfig {
    // 用户id；非空且不能解析为数字时返回 "0"
    var userId: String? = null
        get() = try {
            // The parsed number is discarded; parsing only tests the text, and null stays null.
            field?.let { java.lang.Long.parseLong(it) }
            field

        } catch (e: Exception) {
            "0"
        }

    var channelType: Int = 0
    var status: Int = 0
    var appKey: String = ""
    var appSecret: String = ""
    // 用户id后缀；与userId拼成语音引擎的用户名
    var userIdSuffix: String = ""

}
