/*
 * Receives the outcome of a live-info request together with the request id that was given to the
 * service.
 */
package com.tencent.qqlive.mediaplayer.live;

public abstract class LiveServiceCallback{
    public abstract void onSuccess(int requestId, LiveProgInfo progInfo);
    public abstract void onFailure(int requestId,LiveProgInfo progInfo);
}
