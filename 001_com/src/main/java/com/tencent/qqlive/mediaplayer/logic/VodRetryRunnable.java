/*
 * Runnable that calls callOnLivePlayInfoData again with the manager's liveRetCode as it stands
 * when run.
 */
package com.tencent.qqlive.mediaplayer.logic;

class VodRetryRunnable implements Runnable {

    VodRetryRunnable(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
	@Override
	public void run() {
		MediaPlayerManager.callOnLivePlayInfoData(manager, manager.liveRetCode);
	}
    
    final MediaPlayerManager manager;
}
