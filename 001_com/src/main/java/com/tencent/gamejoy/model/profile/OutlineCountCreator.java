/*
 * Rebuilds an OutlineCount from a Parcel by reading the type, name, count and URL in that order,
 * and creates arrays of it.
 */
package com.tencent.gamejoy.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

final class OutlineCountCreator implements Parcelable.Creator{

	@Override
	public OutlineCount createFromParcel( Parcel source )
	{
		OutlineCount info = new OutlineCount();
		info.type = source.readInt();
		info.typeName = source.readString();
		info.count = source.readInt();
		info.url = source.readString();
		
		return info;
	}

	@Override
	public OutlineCount[] newArray( int size )
	{
		return new OutlineCount[size];
	}
	
}
