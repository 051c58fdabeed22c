/*
 * Narrows the success callback to VideoInfo; the Object overload casts and forwards, so any other
 * type throws ClassCastException.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

public abstract class MediaUrlCallback extends ServiceCallback {

    @Override
    public abstract void onFailure(int requestId, int errCode, int detailCode, String msg, Throwable e);

    public abstract void onSuccess(int requestId, VideoInfo videoInfo);

    @Override
    public void onSuccess(int requestId, Object object) {
        onSuccess(requestId, (VideoInfo) object);
    }
}
