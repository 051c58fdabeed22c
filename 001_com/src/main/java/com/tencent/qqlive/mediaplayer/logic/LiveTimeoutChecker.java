/*
 * Runnable fired on a live play-info timeout. It starts live playback once the manager has
 * finished its CGI step and no ad holds playback. It reads all state from the manager when it
 * runs, not when it is built.
 */
package com.tencent.qqlive.mediaplayer.logic;

import pi.Log;

class LiveTimeoutChecker implements Runnable {

    LiveTimeoutChecker(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    public void run() {
		// Fires only in STATE_CGIED with the ad still fetching, done or absent. Any other
		// combination leaves run with no effect, including an ad that is playing, preparing or
		// prepared.
		if (manager.mgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED
				&& (manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_CGIING
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_DONE
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_NONE)) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onLivePlayInfoData live timeout, need play video");
			if (null != manager.onVideoPreparingListener) {
				manager.onVideoPreparingListener.onVideoPreparing(manager);
			}
			// Passes liveRetCode as the manager holds it at run time.
			MediaPlayerManager.callPlayLiveVideoWithCGIRet(manager, manager.liveRetCode);
		} else if (manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARING
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED) {
		
		}
	}    
    
    final MediaPlayerManager manager;
}
