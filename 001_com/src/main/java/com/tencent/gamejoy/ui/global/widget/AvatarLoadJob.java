/*
 * Background job that resolves a user's portrait URL through the user info service and posts it to
 * the avatar view's handler, where the view's image is updated.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class AvatarLoadJob implements ThreadPool.Job {
	AvatarLoadJob(AvatarImageView avatarImageView, long userId, boolean loadFallback) {
		this.avatarView = avatarImageView;
		this.uin = userId;
		this.withFallback = loadFallback;
	}
	@Override
	public Object run(ThreadPool.JobContext job) {
		if (avatarView.currentUin > 0) {
			// The portrait listener is passed only when a fallback is requested; otherwise null is
			// passed.
			String url = MainLogicCtrl.userInfoService.getPortrait(uin, false, withFallback, withFallback ? avatarView.portraitListener : null);
			if (!TextUtils.isEmpty(url)) {
				// The view's uin is checked again after the lookup, since it may have been cleared
				// while the job ran.
				if (avatarView.currentUin > 0) {
					avatarView.handler.post(new AvatarUrlUpdateRunnable(this, url));
				}
			}
		}
		return null;
	}
	final AvatarImageView avatarView;
	final long uin;
	final boolean withFallback;
}
