/*
 * Runnable for a VOD play-info timeout. It plays the video from the manager's stored
 * getvinfoResult once the CGI step is done and no ad holds playback.
 */
package com.tencent.qqlive.mediaplayer.logic;

import pi.Log;

class VodTimeoutChecker implements Runnable {

    VodTimeoutChecker(final MediaPlayerManager manager) {

    	this.manager = manager;
    }

	public void run() {
		// Same state test as the live timeout: STATE_CGIED with the ad fetching, done or absent.
		// Every other combination, including an ad playing, preparing or prepared, returns with no
		// effect, so playback does not start during an ad.
		if (manager.mgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED
				&& (manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_CGIING  
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_DONE 
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_NONE)) {					
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onPlayInfoData vod timeout, need play video");
			// 通知准备播放
			if (null != manager.onVideoPreparingListener) {				
				manager.onVideoPreparingListener.onVideoPreparing(manager);
			}
			// Reads getvinfoResult as the manager holds it at run time.
			MediaPlayerManager.callPlayVideoWithGetVInfoRet(manager, manager.getvinfoResult);
		} else if (manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PLAYING
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARING
				|| manager.adState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED) {
		
		}
	}

    final MediaPlayerManager manager;
}
