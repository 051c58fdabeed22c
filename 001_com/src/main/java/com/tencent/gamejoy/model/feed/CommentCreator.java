/*
 * Rebuilds a Comment from a Parcel, including its nested author and its list of replies.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator implements Parcelable.Creator<Comment> {

	@Override
	public Comment[] newArray(int arg0) {
		return new Comment[0];
	}

	@Override
	public Comment createFromParcel(Parcel source) {
		Comment comment = new Comment();
		comment.commentId = source.readLong();
		// The author and the reply elements are resolved through this class's loader; isDeleted is
		// true only for an int of 1.
		comment.commentUser = source.readParcelable(getClass().getClassLoader());
		comment.content = source.readString();
		comment.isDeleted = source.readInt() == 1;
		comment.replies = source.readArrayList(getClass().getClassLoader());
		comment.replyCount = source.readInt();
		return comment;
	}
}
