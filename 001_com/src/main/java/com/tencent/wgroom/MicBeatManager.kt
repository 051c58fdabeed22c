/*
 * Sends a periodic mic hello request for one room and reports server results to a callback. The
 * handler runs on HeatBeatManager's looper. start() queues the first tick after 60 s. Each tick
 * sends a hello with retry and re-queues itself after nextHelloTimespan, which responses may
 * change. destroy() clears the queue and the callback, and sets a flag that makes later hellos and
 * pending responses do nothing.
 */
package com.tencent.wgroom

import android.os.Handler
import android.os.Message
import com.tencent.common.log.TLog
import com.tencent.wglogin.wgaccess.WGAError
import com.tencent.wglogin.wgaccess.WGAccessInstance
import com.tencent.wglogin.wgaccess.WGAccessInstance.WResponsHandler
import com.tencent.wgroom.serializer.MicHelloSerializer
import com.tencent.wgroom.utils.Ping

class MicBeatManager(private val roomId: Long,
                     private val isFixedRoomType: Boolean,
                     private val thirdId: Long,
                     private val ext_info: String,
                     private var roomType: Int,
                     private val subType: Int,
                     callback: ((Int, String?) -> Unit)?) {
    /**
     * Receives the server result on each successful hello, or 16888 after three failed scheduled
     * hellos; destroy() sets it to null.
     */
    var callback: ((Int, String?) -> Unit)? = callback
        private set

    private val tag = "MicBeatManager"
    private var helloFailCount = 0

    /**
     * Milliseconds between ticks. start() sets it to 60000, and it is replaced by any positive
     * interval in a response.
     */
    private var nextHelloTimespan = 0
    private var handler: Handler? = null
    private val delayMillis = 60 * 1000L
    private var destroyed = false

    private val msgWhat = 100


    init {
        TLog.e(tag, "init " + describe())

        val manager = HeatBeatManager.getInstance()
        val looper = manager.looper
        // Each tick first removes other queued ticks, so at most one stays pending, then schedules
        // the next.
        handler = Handler(looper, object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                TLog.i(tag, "handleMessage " + message?.what)
                if (message != null && message.what == msgWhat) {
                    handler?.removeMessages(msgWhat)
                    sayHello(true)
                    TLog.i(tag, "sendEmptyMessage | handleMessage " + describe())
                    handler?.sendEmptyMessageDelayed(msgWhat, nextHelloTimespan.toLong())
                }
                return true
            }

        })
    }

    /**
     * Sends one immediate hello with the new type, without retry; the timer is not reset.
     */
    fun setRoomType(roomType: Int) {
        this.roomType = roomType
        sayHello(false)
    }

    private fun sayHello(needRetry: Boolean) {
        if (roomId == 0L) {
            TLog.i(tag, "say mic hello roomId is empty,please with roomId and roomType" + describe())
            return
        }

        if (destroyed) {
            TLog.i(tag, "MicBeatManager destory" + describe())
            return
        }

        TLog.i(tag, "开始发送麦序心跳 MicHelloSerializer needRetry = " + needRetry)
        val serializer = MicHelloSerializer(roomId, isFixedRoomType, thirdId, ext_info, roomType, subType)
        WGAccessInstance.getInstance().send(serializer, object : WResponsHandler<MicHelloSerializer>() {
            public override fun onError(error: WGAError?) {
                if (destroyed) {
                    TLog.e(tag, "onACError MicBeatManager destory" + describe())
                    return
                }
                TLog.e(tag, "say mic hello failed, error = " + error + " mHelloFailCount = " + helloFailCount + describe())
                // Only scheduled hellos retry: two hosts are pinged, one hello without retry goes
                // out at once, and the count rises. For example, three failed ticks with no
                // success between them push the count to 3, the callback gets 16888, and the count
                // returns to 0. Any success, including a retry, resets it to 0.
                if (needRetry) {
                    Ping.ping("relay.portal.example")
                    Ping.ping("www.baidu.com")
                    sayHello(false)
                    helloFailCount++
                    if (helloFailCount >= 3) {
                        TLog.e(tag, "mHelloFailCount = $helloFailCount 主动退房")
                        callback?.invoke(16888, null)
                        helloFailCount = 0
                    }
                }
            }

            public override fun onResponse(response: MicHelloSerializer?) {
                if (destroyed) {
                    TLog.e(tag, "onACResponse MicBeatManager destory" + describe())
                    return
                }
                helloFailCount = 0
                if (response != null)
                    TLog.i(tag, "say mic hello response.code = " + response.getResult()
                            + " nextHelloTimespan = "
                            + nextHelloTimespan)
                // A missing or non-positive interval keeps the previous one.
                if (response != null && response.getNextHelloTimespan() > 0) {
                    nextHelloTimespan = response.getNextHelloTimespan()
                }

                if (callback != null && response != null) {
                    callback?.invoke(response.getResult(), null)
                }

            }
        })

    }

    /**
     * Replaces any queued tick, so calling it again restarts the 60000 ms countdown; no hello is
     * sent immediately.
     */
    fun start() {
        nextHelloTimespan = delayMillis.toInt()
        handler?.removeMessages(msgWhat)
        handler?.sendEmptyMessageDelayed(msgWhat, nextHelloTimespan.toLong())
        TLog.i(tag, "sendEmptyMessage | start say mic hello " + describe())
        helloFailCount = 0
    }

    fun destroy() {
        TLog.i(tag, "destroy remove say mic hello " + describe())
        // Logs the caller's stack. Because the destroyed flag stays set, a later start() still
        // schedules ticks, but each one sends nothing.
        TLog.printStackTrace(Exception())
        handler?.removeMessages(msgWhat)
        callback = null
        destroyed = true
        helloFailCount = 0
    }


    /**
     * Builds the instance summary appended to log lines.
     */
    private fun describe(): String {
        return " this = " + this +
                " roomId = " + roomId +
                " thirdId = " + thirdId +
                " isFixedRoomType = " + isFixedRoomType +
                " nextHelloTimespan = " + nextHelloTimespan +
                " DELAY_MILLLIS = " + delayMillis +
                " handler = " + handler
    }

    companion object
}
