package com.tencent.qqgame.chatgame.ui;

/**
 * Posted by finish: ends the panel (dismissing its progress dialog) and tells the finish callback.
 */
class FloatPanelDelayedDismissTask implements Runnable {

	final BaseFloatPanel panel;

	FloatPanelDelayedDismissTask(BaseFloatPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.endPanel();
		if (panel.finishCallback != null) {
			panel.finishCallback.onFinish();
		}
	}
}
