/*
 * Turns a play-info answer into a playable URL for the manager's URL listener, using the manager's
 * secondary download session (downloadFacadeAlt, playIdAlt). onPlayInfoData chooses a device
 * format and builds the URL from it, and onPlayInfoError reports failure. Every exit from both
 * callbacks ends with the same cleanup: if playIdAlt is positive, the secondary session is
 * stopped, its listener is cleared and playIdAlt is set to -1. resetState is then called.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.text.TextUtils;

import com.tencent.httpproxy.IGetvinfoResult;
import com.tencent.httpproxy.IPlayListener;

import pi.Log;

class PlayUrlListener implements IPlayListener {

    PlayUrlListener(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
	public void onPlayInfoData(int playId, IGetvinfoResult playInfo) {
		// mediaFormat is the server's format and httpProxyMediaFormat is the one chosen for this
		// device, as the Svr/Dev log shows. Only the device format drives URL building.
		int mediaFormat = PlayerStrategy.mapDownloadType(playInfo);
		int httpProxyMediaFormat = PlayerStrategy.resolvePlayerType(manager.context,
				mediaFormat);
		
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"GetVideoPlayUrl onPlayInfoData(playId=%d) format=(Svr=%s, Dev=%s)", manager.playId,
				MediaPlayerManager.lookupName(manager, manager.formatNames, mediaFormat),
				MediaPlayerManager.lookupName(manager, manager.formatNames, httpProxyMediaFormat));
		
		String url = "";
		// Format 6 builds an MP4 URL and format 5 an HLS URL from the secondary session. Formats 7
		// and 8 both take the clip MP4 XML from playInfo. A device format of 9, for example, falls
		// to the failure branch.
		if (6 == httpProxyMediaFormat) {
			url = manager.downloadFacadeAlt.buildPlayURLMP4(manager.playIdAlt, false);
        } else if (5 == httpProxyMediaFormat) {
			url = manager.downloadFacadeAlt.buildPlayURLHLS(manager.playIdAlt);
		} else if (7 == httpProxyMediaFormat) {
			url = playInfo.getClipMp4Xml();
        } else if (8 == httpProxyMediaFormat) {
            url = playInfo.getClipMp4Xml();
		} else {
			Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"GetVideoPlayUrl Unknown media type:" + httpProxyMediaFormat);
            // An unknown format counts as a failed request: OnGetVideoPlayUrlFailed fires and the
            // method returns after cleanup.
            if (null != manager.onGetVideoPlayUrlListener) {
                manager.onGetVideoPlayUrlListener.OnGetVideoPlayUrlFailed(manager);
            }
            if (manager.playIdAlt > 0) {
            	Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
            			"GetVideoPlayUrl FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playIdAlt);
            	manager.downloadFacadeAlt.stopPlay(manager.playIdAlt);
            	manager.downloadFacadeAlt.setPlayListener(null);
            	manager.playIdAlt = -1;
            }
			manager.resetState();
			return;
		}
		
		// TextUtils.isEmpty catches both null and an empty string, so a null clip XML is also
		// reported as a failure.
		if (TextUtils.isEmpty(url)) {
            Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
            		"GetVideoPlayUrl url is null, mediaFormat: " + httpProxyMediaFormat);
            if (null != manager.onGetVideoPlayUrlListener) {
                manager.onGetVideoPlayUrlListener.OnGetVideoPlayUrlFailed(manager);
            }
            if (manager.playIdAlt > 0) {
            	Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
            			"GetVideoPlayUrl FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playIdAlt);
            	manager.downloadFacadeAlt.stopPlay(manager.playIdAlt);
            	manager.downloadFacadeAlt.setPlayListener(null);
            	manager.playIdAlt = -1;
            }
            manager.resetState();
            return;
        }
		
		// Success is reported before cleanup, so playIdAlt is still set while the listener handles
		// the URL.
		if (null != manager.onGetVideoPlayUrlListener) {
			manager.onGetVideoPlayUrlListener.OnGetVideoPlayUrl(manager, url);
		}

		if (manager.playIdAlt > 0) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"GetVideoPlayUrl FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playIdAlt);
			manager.downloadFacadeAlt.stopPlay(manager.playIdAlt);
			manager.downloadFacadeAlt.setPlayListener(null);
			manager.playIdAlt = -1;
		}
		manager.resetState();
	}

	/**
	 * Every error code is reported the same way, as OnGetVideoPlayUrlFailed; the code itself is
	 * not passed on.
	 */
	public void onPlayInfoError(int playId, int error) {
		Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"GetVideoPlayUrl onPlayInfoError(mPlayID=%d)", manager.playId);
		if (null != manager.onGetVideoPlayUrlListener) {
			manager.onGetVideoPlayUrlListener.OnGetVideoPlayUrlFailed(manager);
		}
		
		if (manager.playIdAlt > 0) {
			Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"GetVideoPlayUrl FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playId);
			manager.downloadFacadeAlt.stopPlay(manager.playIdAlt);
			manager.downloadFacadeAlt.setPlayListener(null);
			manager.playIdAlt = -1;
		}
		manager.resetState();
	}
	
	/**
	 * Playback callbacks do nothing here, and the buffer, clip and position queries all return 0.
	 */
	public void onPlayError(int error) {
	}

	public void onPlayProgress(long pos, long duration) {
	}

	public long getPlayerBufferLength() {
		return 0;
	}

	public int getCurrentPlayClipNo() {
		return 0;
	}

	public long getCurrentPosition() {
		return 0;
	}
	
    final MediaPlayerManager manager;
}
