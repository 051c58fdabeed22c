/*
 * Runnable with the same steps as the live fallback: it notifies the video-preparing listener if
 * one is set, then calls callPlayLiveVideoWithCGIRet with liveRetCode and no state check.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PlayTimeoutFallback implements Runnable {

    PlayTimeoutFallback(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    public void run() {
    	if (null != manager.onVideoPreparingListener) {
			manager.onVideoPreparingListener.onVideoPreparing(manager);
		}
		MediaPlayerManager.callPlayLiveVideoWithCGIRet(manager, manager.liveRetCode);
	}

    final MediaPlayerManager manager;
}
