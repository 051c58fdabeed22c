package com.tencent.gamejoy.ui.global.widget.radar;

/**
 * Posted on the main thread smallScanDelay after startSmallScan: starts the inner-ring scan task
 * unless the radar is paused or already scanning the inner ring.
 */
class SmallScanRunnable implements Runnable {

	SmallScanRunnable(RadarViewManager manager) {
		super();
		this.radarManager = manager;
	}

	@Override
	public void run() {
		if (!radarManager.paused && !radarManager.smallScanning) {
			radarManager.smallScanning = true;
			radarManager.startSmallScanTask();
		}
	}

	final RadarViewManager radarManager;
}
