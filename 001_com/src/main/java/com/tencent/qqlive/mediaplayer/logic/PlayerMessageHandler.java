/*
 * Handler that runs the manager's internal messages on its thread, logging each message's name
 * first. Code 0 restarts the download request for the current video, code 2 forwards an error to
 * the error listener, and code 1 reopens the player at a given position. All the state it reads
 * and writes lives on the shared manager.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Handler;
import android.os.Message;

import pi.Log;

class PlayerMessageHandler extends Handler {

    /**
     * The implicit Handler() call binds to the Looper of the constructing thread, so this object
     * must be built on a thread that has one.
     */
    PlayerMessageHandler(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
	
    @Override
    public void handleMessage(Message msg) {
        
    	Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
    			"Internal msg arrives: " + MediaPlayerManager.lookupName(manager, manager.internalMsgNames, msg.what));
    	
        switch (msg.what) {
            case 0: {

                Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                		"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playId);
                // The old session is stopped first because playId is overwritten below, and this
                // is the last use of the old id here.
                manager.downloadFacade.stopPlay(manager.playId);

                int downloadType;
                
                // mediaFormat 6 requests download type 1 and 5 requests type 3. Any other value,
                // such as 7, logs a warning and uses type 1.
                if (6 == manager.mediaFormat) {
                	downloadType = 1;
                } else if (5 == manager.mediaFormat) {
                	downloadType = 3;
                } else {
                	// unsupported media format, fall back to type 1
                	Log.printTag("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "Unknown download type:" + 1);
                	downloadType = 1;
                }

				Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"Send out request... | vid=" + manager.playerVideoInfo.getVid() + " | def="
						+ PlayerStrategy.normalizeFormat(manager.context, manager.lastDefinition) + " | type="
						+ MediaPlayerManager.lookupName(manager, manager.playTypeNames, downloadType));

                // Cleared before the new request goes out, so a failure flag from the previous
                // request does not carry over.
                manager.isFailedLiveOrVodCgi = false;
                
                manager.downloadFacade.pushEvent(6);
                manager.setDownloadInfo();
                // The returned id becomes the current playId, so the next stopPlay in case 0
                // targets this new session.
                manager.playId = manager.downloadFacade.startPlayEx_V5(
                        downloadType,
                        manager.playerVideoInfo.getCid(),
                        manager.playerVideoInfo.getVid(),
                        PlayerStrategy.normalizeFormat(manager.context, manager.lastDefinition),
                        manager.playerVideoInfo.isNeedCharge(),
                        manager.playerVideoInfo.isDrm(),
                        manager.playerVideoInfo.getUpc());
                break;
            }
            case 2:
                if (manager.onErrorListener != null) {
                    // msg.obj must be a String or null; any other type throws ClassCastException
                    // at this cast.
                    manager.onErrorListener.onError(manager, msg.arg1, msg.arg2, 0, (String)msg.obj);
                }
                break;
            case 1: {
            	Log.printTag("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
            			"Try to switchPlayer. Player:" + MediaPlayerManager.lookupName(manager, manager.playerTypeNames, msg.arg1)
            			+ " | startPos:" + msg.arg2);
            	
            	// arg1 is the player type and arg2 the start position, both passed on unchanged.
            	MediaPlayerManager.callOpenPlayerWithPosition(manager, msg.arg1, msg.arg2);
                break;
            }
            default:
                break;
        }
    }

    final MediaPlayerManager manager;
}
