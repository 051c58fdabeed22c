package com.tencent.qqgame.chatgame;

/**
 * Background ticker of the standalone host: while the activity lives it sends its handler an empty
 * message every few seconds, and each message flips the window background.
 */
class WorkerThread extends Thread {
	private static final long INTERVAL_MILLIS = 3000;

	final MainActivity activity;

	WorkerThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(INTERVAL_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			activity.handler.sendEmptyMessage(0);
		}
	}
}
