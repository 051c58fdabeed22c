/*
 * Base for information-flow items: it holds an int type code and a list position, and it handles
 * the parcelling of the type, which subclasses extend with their own fields. Subclasses fill
 * themselves from a server record through onUpdate.
 */
package com.tencent.gamejoy.model.ric;

import android.content.Context;
import android.os.Parcel;

import com.tencent.component.db.annotation.Column;

import java.io.Serializable;

/**
 * RIC信息流的数据.数据类型可能是顶部信息，底部信息等等.API是独立的.
 * 
 */
public abstract class IFlowData implements Serializable {

	/** 数据的类型 **/
	@Column
	private int mType = 0;

	/*Channel Feeds Type In Cache(Offline)*/
	public static final int TYPE_CHANNEL_FEEDS_TEXT = 1; /*频道首页不存在的*/
	public static final int TYPE_CHANNEL_FEEDS_PK_1_ROUND = 2;
	public static final int TYPE_CHANNEL_FEEDS_BEG_POWWER = 3;
	public static final int TYPE_CHANNEL_FEEDS_EMPTY_LIST = 4;
	public static final int TYPE_CHANNEL_FEEDS_END_OF_LIST = 5;
	public static final int TYPE_CHANNEL_FEEDS_PK_5_ROUND = 6;
	public static final int TYPE_CHANNEL_FEEDS_VIDEO = 7;
	public static final int TYPE_CHANNEL_FEEDS_GAME_RECOMMAND = 8;
	public static final int TYPE_CHANNEL_FEEDS_CHANNEL_RECOMMAND = 9;

	public static final int CONTENT_TYPE_STRATEGY = 10;

	/** 官方公告 **/
	public static final int CONTENT_TYPE_NOTICE = 11;

	public static final int CONTENT_TYPE_URL = 12;

	public static final int CONTENT_TYPE_VIDEO = 13;

	/* 攻略展示 */
	public static final int CONTENT_TYPE_BANNER = 14;

	/* topic */
	public static final int CONTENT_TYPE_TOPIC = 15;

	/* bbs */
	public static final int CONTENT_TYPE_BBS = 16;

	/* person topic */
	public static final int CONTENT_TYPE_PERSONCENTER_TOPIC = 17;

	/* 视频中心 */
	public static final int CONTENT_TYPE_VIDEO_CENTER = 18;

	/** 频道资讯 **/
	public static final int CONTENT_TYPE_CHANNEL_FEEDS = 19;

	/* 类型数目.(有效范围为0~TYPE_COUNT) */
	public static final int TYPE_UNKONWN = 0;
	/**
	 * One more than the largest code declared here, which is 19.
	 */
	public static final int TYPE_COUNT = 20;

	/**
	 * Public field that FlowData sets from the server record's location; writeToParcel does not
	 * include it.
	 */
	public int position;

	/**
	 * Leaves the type at 0, which is TYPE_UNKONWN.
	 */
	public IFlowData() {
	}

	public IFlowData(int type) {
		mType = type;
	}

	/**
	 * Reads the type first because writeToParcel writes it first. Subclass Parcel constructors
	 * call this before reading their own fields.
	 */
	protected IFlowData(Parcel parcel) {
		mType = parcel.readInt();
	}

	public void setType(int type) {
		mType = type;
	}

	public int getType() {
		return mType;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mType);
	}

	public abstract void onUpdate(Context context, Object source);
}
