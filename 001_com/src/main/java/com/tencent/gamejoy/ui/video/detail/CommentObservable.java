/*
 * Observable named "VideoDetail" whose notifyNormal override passes each event and its params
 * straight to the base class.
 */
package com.tencent.gamejoy.ui.video.detail;

import com.tencent.component.event.Observable;

public class CommentObservable extends Observable {

	public CommentObservable() {
		super("VideoDetail");
	}

	@Override
	public void notifyNormal(int what, Object... params) {
		super.notifyNormal(what, params);
	}
}
