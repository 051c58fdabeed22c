/*
 * Main-thread handler for the cloud video list reply to UserVideosActivity. Both the list result
 * and the error set isRequesting to true, and a result replaces the cloud adapter's videos.
 * Afterwards it updates the empty state: for relationType 0 it looks at both the cloud and upload
 * lists, and otherwise only at the cloud list.
 */
package com.tencent.gamejoy.ui.video;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

class UserVideosMessageHandler extends Handler {
	final UserVideosActivity owner;

	UserVideosMessageHandler(UserVideosActivity uservideosactivity) {
		this.owner = uservideosactivity;
	}

	@Override
	public void handleMessage(Message message) {
		ArrayList rlt;

		switch (message.what) {
		// An error still counts as a reply, so the empty-view logic below runs on whatever the
		// adapter held before.
		case 8415:  
			DLog.error("UserVideosActivity",
					"MSG_GET_USER_VIDEO_LIST_ERROR");
			owner.isRequesting = true;
			break;

		case 8414:  
			owner.isRequesting = true;
			// A null list is passed to setVideos as it is; the log then prints null for the size.
			rlt = (ArrayList) message.obj;
			owner.cloudVideoAdapter.setVideos(rlt);
			owner.cloudVideoAdapter.notifyDataSetChanged();
			DLog.error("UserVideosActivity", (new StringBuilder())
					.append("MSG_GET_USER_VIDEO_LIST: ")
					.append(rlt != null ? Integer
							.valueOf(rlt.size()) : null)
					.toString());
			break;

		default:
			break;
		}
		if (owner.relationType == 0) {
			DLog.debug("UserVideosActivity",
					(new StringBuilder())
							.append("handleMessage mDataAdapterCount:")
							.append(owner.cloudVideoAdapter
									.getVideoCount()).toString());
			if (owner.uploadListAdapter != null) {
				DLog.debug("UserVideosActivity",
						(new StringBuilder())
								.append("handleMessage mDataAdapterCount:")
								.append(owner.cloudVideoAdapter
										.getVideoCount())
								.append(" uploadCount:")
								.append(owner.uploadListAdapter
										.getCount())
								.toString());
			}
			if (owner.cloudVideoAdapter.getVideoCount() == 0) {
				// The fully empty path calls only updateEmptyView, while both non-empty paths hide
				// loading and the empty views.
				if (owner.uploadListAdapter.getCount() == 0) {
					owner.updateEmptyView();
				} else {
					owner.hideLoading();
					owner.hideEmptyViews();
				}
			} else {
				owner.hideLoading();
				owner.hideEmptyViews();
			}
		} else {
			owner.hideLoading();
			// 0 is View.VISIBLE and 8 is View.GONE; for other relation types, upload tasks do not
			// affect emptiness.
			if (owner.cloudVideoAdapter.getVideoCount() == 0) {
				owner.emptyView.setVisibility(0);
			} else {
				owner.emptyView.setVisibility(8);
			}
		}
	}
}
