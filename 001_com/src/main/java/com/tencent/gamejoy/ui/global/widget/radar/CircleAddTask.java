package com.tencent.gamejoy.ui.global.widget.radar;

/**
 * Adds a new ring to the manager's list, which the view shares and draws.
 */
class CircleAddTask implements Runnable {

	CircleAddTask(CircleViewManager manager, CircleParameter circle) {
		this.manager = manager;
		this.circle = circle;
	}

	@Override
	public void run() {
		if (manager.circles != null) {
			manager.circles.add(circle);
		}
	}

	final CircleViewManager manager;

	final CircleParameter circle;
}
