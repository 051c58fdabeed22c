/*
 * Stores a recommend-group dimension, a number plus a title, in its own table and passes it
 * between components as a Parcelable. It can be built from the server's TRecommendGroupDimension,
 * and the Parcel path carries only dimension and title.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import BelbeRa.TRecommendGroupDimension;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="RecommendGroupDimension", version = 56)
public class RecommendGroupDimension implements Parcelable {
	/**
	 * Key assigned with strategy 3; it is not written to the Parcel, so a rebuilt copy has id 0.
	 */
	@Id(strategy = 3)
	public int id;
	
	/**
	 * Marked unique, so the table holds at most one row per dimension value.
	 */
	@Column(unique = true)
	public int dimension;
	
	@Column
	public String title;
	
	/**
	 * Not a column and not parceled, so it is never stored and a copy rebuilt from a Parcel holds
	 * "" from this initializer.
	 */
	public String mReportStr = "";

	public RecommendGroupDimension() {}

	public RecommendGroupDimension(TRecommendGroupDimension trgd) {
		dimension = trgd.dimension;
		title = trgd.title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(dimension);
		dest.writeString(title);
	}

	private RecommendGroupDimension(Parcel in) {
		dimension = in.readInt();
		title = in.readString();
	}

    public static final Parcelable.Creator<RecommendGroupDimension> CREATOR = new Parcelable.Creator<RecommendGroupDimension>() {
		@Override
		public RecommendGroupDimension createFromParcel(Parcel in) {
			return new RecommendGroupDimension(in);
		}

		@Override
		public RecommendGroupDimension[] newArray(int size) {
			return new RecommendGroupDimension[size];
		}
	};
}
