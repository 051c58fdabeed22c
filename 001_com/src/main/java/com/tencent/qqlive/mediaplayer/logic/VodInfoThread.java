/*
 * Thread that runs callProcessLivePlayer with the vid, which is read from playerVideoInfo when the
 * thread runs, not when it is built.
 */
package com.tencent.qqlive.mediaplayer.logic;

class VodInfoThread extends Thread {

    VodInfoThread(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    @Override
	public void run() {
		MediaPlayerManager.callProcessLivePlayer(manager, manager.playerVideoInfo.getVid());
	}
    
    final MediaPlayerManager manager;
}
