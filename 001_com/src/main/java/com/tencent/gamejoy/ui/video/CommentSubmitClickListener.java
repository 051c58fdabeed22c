/*
 * Submit-button handler for the comment screen: it copies the edit text into the shared static
 * draftText and rejects an empty comment with a toast; otherwise it dismisses the invite, shows
 * loading and sends the comment through VideoManager, with the activity's handler receiving the
 * reply.
 */
package com.tencent.gamejoy.ui.video;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.business.game.VideoManager;

class CommentSubmitClickListener implements android.view.View.OnClickListener {
	final CommentActivity owner;

	CommentSubmitClickListener(CommentActivity commentactivity) {
		this.owner = commentactivity;
	}

	@Override
	public void onClick(View view) {
		CommentActivity.draftText = owner.commentEditText.getText().toString();
		// TextUtils.isEmpty only catches null or zero length, so a comment made only of spaces is
		// still sent.
		if (TextUtils.isEmpty(CommentActivity.draftText)) {
			owner.showToast("评论不能为空");
		} else {
			owner.onInviteDismissed();
			owner.showLoading();
			VideoManager.getInstance().addVideoComment(CommentActivity.draftText,
					owner.videoId, owner.totalCount, owner.handler);
		}
	}
}
