package com.tencent.qqlive.mediaplayer.logic;

class StartNotifier implements Runnable {

    StartNotifier(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    public void run() {
		// Calls onVideoPreparing with no state check. Does nothing when no listener is set.
		if (null != manager.onVideoPreparingListener) {
			manager.onVideoPreparingListener.onVideoPreparing(manager);
		}
	}

    final MediaPlayerManager manager;
}
