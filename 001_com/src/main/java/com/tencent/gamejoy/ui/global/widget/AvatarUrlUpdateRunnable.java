/*
 * Main-thread step of the avatar load: sets the fetched URL on the view, unless the view's uin was
 * cleared after the job was posted.
 */
package com.tencent.gamejoy.ui.global.widget;

class AvatarUrlUpdateRunnable implements Runnable {
	AvatarUrlUpdateRunnable(AvatarLoadJob avatarLoadJob, String url) {
		this.owner = avatarLoadJob;
		this.url = url;
	}
	@Override
	public void run() {
		if (owner.avatarView.currentUin > 0) {
			owner.avatarView.setAsyncImageUrlInner(url);
		}
	}
	final AvatarLoadJob owner;
	final String url;
}
