/*
 * Thread that, once started, runs callProcessLivePlayer with the URL given at construction, off
 * the caller's thread.
 */
package com.tencent.qqlive.mediaplayer.logic;

class UrlLoadThread extends Thread {

    UrlLoadThread(final MediaPlayerManager manager, final String url) {

    	this.manager = manager;
    	this.url = url;
    }
    
	@Override
	public void run() {
		MediaPlayerManager.callProcessLivePlayer(manager, url);
	}
    
    final MediaPlayerManager manager;
    private final String url;
}
