/*
 * Holds one tab row of a gang's square, both for the local database and for passing across a
 * Parcel. An instance is filled either from a server TGroupOutlineInfo paired with a gang id, or
 * from a Parcel written by writeToParcel. The Parcel constructor must read in the same order that
 * writeToParcel writes: long, int, string, int, int, string, string.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import BelbeRa.TGroupOutlineInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 广场栏表实体类
 */
@Table(name = "GangTabInfo", version = 58)
public class GangTabInfo implements Parcelable,Cloneable{

	@Id(strategy = 1)
	public long gangId = 0;
	@Id(strategy = 1)
	public int type = 0;
	@Column
	public String title = "";
	@Column
	public int count = 0;
	@Column
	public boolean redDot = false;
	@Column
	public int redDotTime = 0;
	@Column
	public String desc = "";
	@Column
	public String countDesc = "";

	public GangTabInfo()
	{
		
	}
	/**
	 * Copies each outline field one by one, while gangId comes from the caller. A null outlineInfo
	 * throws NullPointerException.
	 */
	public GangTabInfo(long gangId,TGroupOutlineInfo outlineInfo) {
		this.gangId = gangId;
		type = outlineInfo.type;
		title = outlineInfo.title;
		count = outlineInfo.count;
		redDot = outlineInfo.redDot;
		redDotTime = outlineInfo.redDotTime;
		desc = outlineInfo.desc;
		countDesc = outlineInfo.countDesc;
	}

	public GangTabInfo(Parcel in) {

		gangId = in.readLong();
		type = in.readInt();
		title = in.readString();
		// redDot travels as an int, written as 1 for true and 0 for false, and any nonzero value
		// reads back as true.
		redDot = ((in.readInt() == 0) ? false : true);
		redDotTime = in.readInt();
		desc = in.readString();
		countDesc = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeLong(gangId);
		dest.writeInt(type);
		dest.writeString(title);
		dest.writeInt(redDot ? 1 : 0);
		dest.writeInt(redDotTime);
		dest.writeString(desc);
		dest.writeString(countDesc);
	}

	public static final Parcelable.Creator<GangTabInfo> CREATOR = new GangTabInfoCreator();
}
