/*
 * A database row wrapping one TRecentPlayGameInfo, which can also be passed as a Parcelable.
 * Parceling writes a length prefix followed by the WUP-encoded bytes, or a length of 0 when
 * encoding gives null. CREATOR reads that length and decodes only when it is positive, so a
 * gameInfo that is absent or cannot be encoded comes back as null. id is not written to the parcel
 * and reads back as 0.
 */
package com.tencent.gamejoy.ui.camp.data;

import TelreZo.TRecentPlayGameInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.WupTools;

/***
 * for database
 * 
 */
@Table(version = 2)
public class RecentGameDbData implements Parcelable {

	@Id(strategy = 3)
	public int id;

	@Column
	public TRecentPlayGameInfo gameInfo;

	public RecentGameDbData() {
	}

	public RecentGameDbData(TRecentPlayGameInfo info) {
		// A null info leaves gameInfo null.
		if (info != null)
			this.gameInfo = info;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		byte[] actGroupBuf = WupTools.encodeWup(this.gameInfo);
		if (actGroupBuf != null) {
			parcel.writeInt(actGroupBuf.length);
			parcel.writeByteArray(WupTools.encodeWup(this.gameInfo));
		} else {
			parcel.writeInt(0);
		}

	}

	public static final Parcelable.Creator<RecentGameDbData> CREATOR = new Parcelable.Creator<RecentGameDbData>() {
		public RecentGameDbData createFromParcel(Parcel p) {
			RecentGameDbData cartData = new RecentGameDbData();
			// Must be read in the same order writeToParcel writes: the int length first, then the
			// bytes.
			int len = p.readInt();
			if (len > 0) {
				byte[] actBuf = new byte[len];
				p.readByteArray(actBuf);
				cartData.gameInfo = WupTools
						.decodeWup(TRecentPlayGameInfo.class, actBuf);
			}
			return cartData;
		}

		public RecentGameDbData[] newArray(int size) {
			return new RecentGameDbData[size];
		}
	};

}
