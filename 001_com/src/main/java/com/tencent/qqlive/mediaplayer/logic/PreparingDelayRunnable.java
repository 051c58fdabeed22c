/*
 * Runnable that reports video preparing to the manager's listener only while isPlayAdDone is still
 * false when it runs.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PreparingDelayRunnable implements Runnable {

    PreparingDelayRunnable(final MediaPlayerManager manager) {

    	this.manager = manager;
    }
    
    public void run() {
		if (!manager.isPlayAdDone) {
			if (null != manager.onVideoPreparingListener) {
				manager.onVideoPreparingListener.onVideoPreparing(manager);
			}
		}
	}

    final MediaPlayerManager manager;
}
