/*
 * Rebuilds a CellCommentInfo from a Parcel: the comment list first, then the count.
 */
package com.tencent.gamejoy.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

final class CellCommentInfoCreator implements Parcelable.Creator<CellCommentInfo> {

	@Override
	public CellCommentInfo[] newArray(int arg0) {
		return new CellCommentInfo[0];
	}

	@Override
	public CellCommentInfo createFromParcel(Parcel source) {
		CellCommentInfo commentInfo = new CellCommentInfo();
		// Element classes in the list are resolved through this creator's class loader.
		commentInfo.comments = source.readArrayList(getClass().getClassLoader());
		commentInfo.commentCount = source.readInt();
		return commentInfo;
	}
}
