package com.tencent.gamejoy.ui.global.widget.radar;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and advances the full scan one frame per tick.
 */
class ScanTask extends TimerTask {

	ScanTask(RadarViewManager manager) {
		super();
		this.radarManager = manager;
	}

	@Override
	public void run() {
		if (!radarManager.paused) {
			radarManager.circleViewManager.advance();
		}
	}

	final RadarViewManager radarManager;
}
