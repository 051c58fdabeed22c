/*
 * Runnable that starts live playback without checking any state. It notifies the preparing
 * listener if one is set, then plays using the manager's current liveRetCode.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PlayFallbackNotifier implements Runnable {

    PlayFallbackNotifier(final MediaPlayerManager manager) {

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
