/*
 * Rebuilds a Reply from a Parcel: id, replier and atUser as nested parcelables, content, and a
 * deleted flag.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class ReplyCreator implements Parcelable.Creator<Reply> {

	@Override
	public Reply[] newArray(int arg0) {
		return new Reply[arg0];
	}

	@Override
	public Reply createFromParcel(Parcel source) {
		Reply reply = new Reply();
		reply.replyId = source.readLong();
		reply.replier = source.readParcelable(getClass().getClassLoader());
		reply.atUser = source.readParcelable(getClass().getClassLoader());
		reply.content = source.readString();
		// Only an int of 1 marks the reply deleted.
		reply.isDeleted = source.readInt() == 1;
		return reply;
	}
}
