/*
 * Handler, bound to a Looper supplied by the caller, that stores the local video scan result on
 * UserVideosActivity and logs adapter counts. Once the cloud list reply has arrived (isRequesting)
 * and relationType is 0, it shows the empty view when both the cloud and upload lists are empty,
 * and hides the empty views otherwise.
 */
package com.tencent.gamejoy.ui.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.game.VideoManager;

class UserVideosHandler extends Handler {
	final UserVideosActivity owner;

	UserVideosHandler(UserVideosActivity uservideosactivity, Looper looper) {
		super(looper);
		this.owner = uservideosactivity;
	}

	@Override
	public void handleMessage(Message message) {
		// The field is overwritten even with null; a null result only skips the logging.
		owner.localVideos = (VideoManager.VideoRequestResult) message.obj;
		if (owner.localVideos != null && owner.cloudVideoAdapter != null) {
			DLog.debug("UserVideosActivity", (new StringBuilder())
					.append("recv localvideos: count:")
					.append(owner.localVideos).append(" mIsRevCloudVideoCMD:")
					.append(owner.isRequesting).append(" mDataCount:")
					.append(owner.cloudVideoAdapter.getVideoCount()).toString());
			if (owner.uploadListAdapter != null) {
				DLog.debug("UserVideosActivity", (new StringBuilder())
						.append("recv localvideos: count:")
						.append(owner.localVideos).append(" mIsRevCloudVideoCMD:")
						.append(owner.isRequesting).append(" mDataCount:")
						.append(owner.uploadListAdapter.getCount()).toString());
			}
		}
		// UserVideosMessageHandler sets isRequesting to true when a cloud list reply or error
		// arrives, so this branch acts only after that reply.
		if (owner.isRequesting && owner.relationType == 0) {
			if (owner.cloudVideoAdapter.getVideoCount() == 0
					&& owner.uploadListAdapter.getCount() == 0) {
				owner.updateEmptyView();
			} else {
				owner.hideEmptyViews();
			}
		}
	}
}
