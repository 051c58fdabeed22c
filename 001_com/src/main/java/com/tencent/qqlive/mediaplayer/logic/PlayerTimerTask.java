package com.tencent.qqlive.mediaplayer.logic;

import java.util.TimerTask;

/**
 * The manager's stat tick, run every 400 ms by its stat timer: download speed, then buffering.
 * Once setRunning(false) is called a tick already queued does nothing.
 */
class PlayerTimerTask extends TimerTask {
	PlayerTimerTask(final MediaPlayerManager manager) {
		this.manager = manager;
	}

	void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		if (!running) {
			return;
		}
		manager.updateStats();
		manager.checkBuffering();
	}

	final MediaPlayerManager manager;
	private volatile boolean running = false;
}
