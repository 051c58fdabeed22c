/*
 * Parcelable creator for ChatInfo that passes each Parcel to ChatInfo's Parcel constructor and
 * allocates typed arrays for Parcel.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatInfoCreator implements Parcelable.Creator<ChatInfo>
{
	@Override
	public ChatInfo createFromParcel(Parcel in)
	{
		return new ChatInfo(in);
	}

	@Override
	public ChatInfo[] newArray(int size)
	{
		return new ChatInfo[size];
	}
}
