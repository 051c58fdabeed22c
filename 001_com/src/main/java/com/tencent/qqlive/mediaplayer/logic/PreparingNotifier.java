/*
 * Runnable that reports video preparing to the manager's listener when run, and does nothing if no
 * listener is set then.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PreparingNotifier implements Runnable {

    PreparingNotifier(final MediaPlayerManager manager) {

    	this.manager = manager;
    }

	public void run() {
		if (null != manager.onVideoPreparingListener) {
			manager.onVideoPreparingListener.onVideoPreparing(manager);
		}
	}
    
    final MediaPlayerManager manager;
}
