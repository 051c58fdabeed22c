/*
 * Turns a callback-style WGAFlowable request into a suspending call. The coroutine suspends and
 * hooks cancellation handling onto the continuation before subscribing. It then resumes with the
 * returned serializer, or with an exception when the response is null or an error arrives.
 */
package com.tencent.wgroom

import com.tencent.wglogin.wgaccess.WGAError
import com.tencent.wglogin.wgaccess.WGASerializer
import com.tencent.wglogin.wgaccess.WGAccessInstance
import kotlinx.coroutines.experimental.CancellableContinuation
import kotlinx.coroutines.experimental.NonCancellable
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

/**
 * Suspends until the handler fires once: a non-null bean resumes normally, and a null bean resumes
 * with a NullPointerException.
 */
suspend fun WGAFlowable<WGASerializer>.requestAwait(): WGASerializer {
    return suspendCancellableCoroutine ({continuation ->
        registerOnCompletion(continuation)
        subscribe(object : WGAccessInstance.WResponsHandler<WGASerializer>(){
            override fun onResponse(bean: WGASerializer?) {
                if (bean == null){
                    continuation.resumeWithException(NullPointerException("Response body is null: $bean"))
                }else{
                    continuation.resume(bean)
                }
            }

            override fun onError(err: WGAError?) {
                // If the caller already cancelled, the error is dropped because the continuation
                // has already completed.
                if (continuation.isCancelled){
                    return
                }
                // Requires err to be non-null; its errorType is mapped to an exception through
                // toException.
                continuation.resumeWithException(err!!.errorType.toException())
            }
        })
    })
}

/**
 * Runs when the continuation completes; only on cancellation does it call NonCancellable.cancel(),
 * and any throwable from that call is swallowed.
 */
private fun registerOnCompletion(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCompletion { cause ->
        if (continuation.isCancelled) {
            try {
                NonCancellable.cancel()
            }catch (e: Throwable){
                // failures while cancelling are ignored
            }
        }
    }
}
