/*
 * Runnable that, when run, tells the manager's ad-preparing listener that an ad is preparing, but
 * only if a listener is set at that moment.
 */
package com.tencent.qqlive.mediaplayer.logic;

class AdPreparingNotifier implements Runnable {

    AdPreparingNotifier(final MediaPlayerManager manager) {

    	this.manager = manager;
    }

	public void run() {
		if (null != manager.onAdPreparingListener) {
			manager.onAdPreparingListener.onAdPreparing(manager);
		}
	}
    
    final MediaPlayerManager manager;
}
