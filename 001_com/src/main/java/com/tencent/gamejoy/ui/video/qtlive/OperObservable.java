/*
 * Event source registered under the name VideoLive, forwarding notifyNormal calls unchanged to the
 * base Observable.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import com.tencent.component.event.Observable;

/**
 * 
 * 观察者模式
 * 
 */
public class OperObservable extends Observable {

	public OperObservable() {
		super("VideoLive");
	}

	@Override
	public void notifyNormal(int what, Object... args) {

		super.notifyNormal(what, args);
	}
}
