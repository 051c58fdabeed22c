/*
 * Holds one information-flow item, fills it from either of two server record types in onUpdate,
 * and moves it between Android components as a Parcel. writeToParcel calls the base class first,
 * which writes the type, and then writes each field in a fixed order. The Parcel constructor reads
 * them back in exactly that order, so any field that is added, removed or reordered must be
 * changed in both places. Helper getters turn the stored counts and seconds into display text.
 */
package com.tencent.gamejoy.model.ric;

import TelreZo.TUserInfo;

import LandaLor.TSimpleInfoFlowRecord;

import GameZoneProto.TGameZoneContentListItem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 单条资讯
 */
@Table(version = 5)
public class FlowData extends IFlowData implements Parcelable, Serializable {

	/**
	 * These codes run from 1 to 8 and are the values contentType holds. Inside this class they
	 * hide the IFlowData constants of the same names, which run from 10 to 17.
	 */
	public static final int CONTENT_TYPE_STRATEGY = 1;

	/** 官方公告 **/
	public static final int CONTENT_TYPE_NOTICE = 2;

	public static final int CONTENT_TYPE_URL = 3;

	public static final int CONTENT_TYPE_VIDEO = 4;

	/* 功略展示 */
	public static final int CONTENT_TYPE_BANNER = 5;

	/* topic */
	public static final int CONTENT_TYPE_TOPIC = 6;

	/* bbs */
	public static final int CONTENT_TYPE_BBS = 7;
	/*个人中心话题*/
	public static final int CONTENT_TYPE_PERSONCENTER_TOPIC = 8;

	/** id **/
	@Id
	public String contentId;

	/** 咨询类型 **/
	@Column
	public int contentType;

	/** 标签 **/
	@Column
	public String label;

	/** 标题 **/
	@Column
	public String title;

	/** 副标题 **/
	@Column
	public String brief;

	/** 发布时间 **/
	@Column
	public long posttime;

	/** 支持（赞）数目 **/
	@Column
	public int supportNum;

	/** 回帖数 **/
	@Column
	public int replyNum;

	/** 跳转动作 **/
	@Column
	public Action jumpAction;

	/** 游戏id **/
	@Column
	public int gameId;

	/** 关键字 **/
	@Column
	public ArrayList<String> keywords;

	/** 推荐原因 **/
	@Column
	public String promoteReason;

	/** 参与文案 **/
	@Column
	public String joinString;

	/** 浏览量 **/
	@Column
	public int viewNumber;

	/** 用户头像和昵称 **/
	@Column
	public TUserInfo userInfo;

	/**
	 * Set by onUpdate only from a TGameZoneContentListItem; the other source leaves it unchanged.
	 */
	@Column
	public int gameZoneAppId;

	@Column
	public long gamelongId;

	/**
	 * onUpdate never sets this; only the Parcel constructor fills it.
	 */
	@Column
	public User author;

	/**
	 * Stored in a Parcel as 1 or 0.
	 */
	@Column
	public boolean isReaded = false;

	/*  0:不存在图片  大于0:图片个数*/
	@Column
	public int styleType;

	/* 图片信息 */
	@Column
	public PictureInfo pictureInfo;



	/**
	 * Passes type 0, which is the base class's TYPE_UNKONWN.
	 */
	public FlowData() {
		super(0);
	}


	/**
	 * Reads must mirror writeToParcel field by field. The base class's position is neither written
	 * nor read, so a copy comes back with position 0.
	 */
	public FlowData(Parcel parcel) {
		super(parcel);
		contentId = parcel.readString();
		contentType = parcel.readInt();
		label = parcel.readString();
		title = parcel.readString();
		brief = parcel.readString();
		posttime = parcel.readLong();
		supportNum = parcel.readInt();
		replyNum = parcel.readInt();
		jumpAction = (Action) parcel.readSerializable();
		gameId = parcel.readInt();

		// readStringList fills an existing list, so the list is created first.
		keywords = new ArrayList<String>();
		parcel.readStringList(keywords);

		promoteReason = parcel.readString();
		viewNumber = parcel.readInt();
		userInfo = (TUserInfo) parcel.readSerializable();
		gameZoneAppId = parcel.readInt();
		// User's class loader is passed so that the parcelled User class can be found.
		author = (User) parcel.readParcelable(User.class.getClassLoader());
		isReaded = (parcel.readInt() == 1) ? true : false;
		styleType = parcel.readInt();
		joinString = parcel.readString();
		pictureInfo = (PictureInfo)parcel.readSerializable();
	}

	public FlowData(int type) {
		super(type);
	}

	/**
	 * A single formatter shared by all instances, used by getPosttime.
	 */
	private static SimpleDateFormat sf = new SimpleDateFormat(
			"yyyy-MM-dd");

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(" contentId:");
		sb.append(contentId);
		sb.append(" | contentType:");
		sb.append(contentType);
		sb.append("-");
		sb.append(typename());
		sb.append(" | title:");
		sb.append(title);
		sb.append(" | brief:");
		sb.append(brief);
		sb.append(" | posttime:");
		sb.append(posttime);
		sb.append(" | support:");
		sb.append(supportNum);
		sb.append(" | reply:");
		sb.append(replyNum);
		sb.append(" | gameId:");
		sb.append(gameId);
		sb.append(" | gameZoneAppId:");
		sb.append(gameZoneAppId);
		sb.append(" | promoteReason:");
		sb.append(promoteReason);
		sb.append(" | label:");
		sb.append(label);
		sb.append(" | viewNumber:");
		sb.append(viewNumber);
		sb.append(" | action:");
		sb.append(jumpAction);
		sb.append(" | keywords:");
		sb.append(keywords);
		sb.append(" | userInfo-uid:");
		sb.append(userInfo != null? userInfo.uid : "user is null.");
		sb.append(" | userInfo-nickName:");
		sb.append(userInfo != null? userInfo.nickName : "user is null.");
		sb.append(" | styleType:");
		sb.append(styleType);
		sb.append(" | joinString:");
		sb.append(joinString);
		sb.append(" | picture:");
		sb.append(pictureInfo);
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeInt(contentType);
		dest.writeString(label);
		dest.writeString(title);
		dest.writeString(brief);
		dest.writeLong(posttime);
		dest.writeInt(supportNum);
		dest.writeInt(replyNum);
		dest.writeSerializable(jumpAction);
		dest.writeInt(gameId);
		dest.writeStringList(keywords);
		dest.writeString(promoteReason);
		dest.writeInt(viewNumber);
		dest.writeSerializable(userInfo);
		dest.writeInt(gameZoneAppId);
		dest.writeParcelable(author, 0);
		dest.writeInt(isReaded?1:0);
		dest.writeInt(this.styleType);
		dest.writeString(this.joinString);
		dest.writeSerializable(this.pictureInfo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void onUpdate(Context context, Object source) {
		if (source != null
				&& source instanceof TGameZoneContentListItem) {
			TGameZoneContentListItem item = (TGameZoneContentListItem) source;
			contentId = item.sContentId;
			title = item.sTitle;
			brief = item.sBrief;
			posttime = item.iContentPubTime;
			supportNum = item.iSupportNum;
			replyNum = item.iReplyNum;
			jumpAction = new Action(item.stContentJumpActionInfo);
			gameId = item.iGameId;
			keywords = item.vecKeyword;
			promoteReason = item.sLabel;
			label = item.sPromoteReason;
			viewNumber = item.iViewNum;
			userInfo = item.stCreator;
			gameZoneAppId = item.iGameZoneAppid;

			// Server codes are remapped. For example, server code 2 becomes CONTENT_TYPE_STRATEGY
			// (1), and 1, 5 or any unknown code becomes CONTENT_TYPE_URL (3).
			switch (item.iContentType) {
			case 1:
				contentType = CONTENT_TYPE_URL;
				break;

			case 2:
				contentType = CONTENT_TYPE_STRATEGY;
				break;

			case 3:
				contentType = CONTENT_TYPE_NOTICE;
				break;

			case 4:
				contentType = CONTENT_TYPE_VIDEO;
				break;

			case 5:
				contentType = CONTENT_TYPE_URL;
				break;

			default:
				contentType = CONTENT_TYPE_URL;
			}
		} else if (source != null
				&& source instanceof TSimpleInfoFlowRecord) {
			TSimpleInfoFlowRecord sr = (TSimpleInfoFlowRecord) source;
			position = sr.iLocation;
			// Only code 1 changes contentType, to CONTENT_TYPE_BBS (7). Code 0 or any other code
			// keeps the previous value, which is 0 for a fresh object.
			switch (sr.iContentType) {
			case 0:
				break;
			case 1:
				contentType = CONTENT_TYPE_BBS;
				break;
			}

			// Only codes 1 and 2 set styleType; any other code keeps the earlier value.
			switch(sr.iStyleType)
			{
			case 0:break;
			case 1:
				styleType = 1; /*1张图片*/
				break;
			case 2:
				styleType = 2; /*2张图片*/
				break;
			}
			contentId = sr.sContentId;
			title = sr.sTitle;
			brief = sr.sBrief;
			posttime = sr.iContentPubTime;
			supportNum = sr.iSupportNum;
			replyNum = sr.iReplyNum;
			joinString = sr.sParticipateText;
			keywords = sr.vecTag;
			jumpAction = new Action(sr.stContentJumpActionInfo);
			pictureInfo = new PictureInfo(sr.stPicItem);
			viewNumber = sr.iViewNum;
		}
	}

	/**
	 * Returns false both for a null list and for an empty one.
	 */
	public boolean hasAnyKeyword() {
		return keywords != null && !keywords.isEmpty();
	}

	/**
	 * posttime is in seconds, so it is multiplied by 1000 for Date. For example, 86400 becomes
	 * 86400000 ms, one day after the epoch, formatted as yyyy-MM-dd in the default time zone.
	 */
	public String getPosttime() {
		return sf.format(new Date(posttime * 1000));
	}

	public String getLikeNumStr() {
		return Tools.number2Text(supportNum);
	}

	public String getJoinInString() {
		return joinString;
	}

	public String getCommentStr() {
		return Tools.number2Text(replyNum);
	}

	/**
	 * Android looks up this static field to rebuild a FlowData from a Parcel.
	 */
	public static final Parcelable.Creator<FlowData> CREATOR = new FlowDataCreator();

	/**
	 * Returns null for 8 and for any code outside 1 to 7, and toString then prints it as null.
	 */
	private String typename() {
		String typeName = null;
		switch (contentType) {
		case 1:
			typeName = "Strategy";
			break;
		case 2:
			typeName = "Notice";
			break;
		case 3:
			typeName = "URL";
			break;
		case 4:
			typeName = "Video";
			break;
		case 5:
			typeName = "Banner";
			break;
		case 6:
			typeName = "Topic";
			break;
		case 7:
			typeName = "BBS";
			break;
		}

		return typeName;
	}

	/**
	 * Returns null, never an empty string, when there is no picture or its url is empty.
	 */
	public String getPictureUrl() {
		return pictureInfo != null && !TextUtils.isEmpty(pictureInfo.url) ? pictureInfo.url : null;
	}
}
