package com.tencent.gamejoy.model;

import LandaLor.TJumpActionInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 跳转动作：类型、目标id与地址，来自服务器的TJumpActionInfo。
 * type/url/targetId 与 actionType/actionUrl/actionId 是同一动作的两套名字，构造时一起赋值。
 */
public class Action implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1L;

	public int type;

	public String url;

	public String targetId;

	public int actionType;

	public String actionUrl;

	public String actionId;

	public String trace;

	public String reportParam;

	public String reportId;

	/** 调用者附带的数据，不参与序列化 */
	public transient Object tag;

	public Action()
	{
	}

	public Action(int type)
	{
		this(type, null);
	}

	public Action(int type, String url)
	{
		this.type = type;
		this.actionType = type;
		this.url = url;
		this.actionUrl = url;
	}

	/**
	 * null info gives an empty action (type 0)
	 */
	public Action(TJumpActionInfo info)
	{
		if (info != null)
		{
			type = actionType = info.iType;
			url = actionUrl = info.sUrl;
			targetId = actionId = info.sId;
		}
	}

	public Action(Parcel in)
	{
		type = in.readInt();
		url = in.readString();
		targetId = in.readString();
		actionType = in.readInt();
		actionUrl = in.readString();
		actionId = in.readString();
		trace = in.readString();
		reportParam = in.readString();
		reportId = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Field order must match Action(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(type);
		dest.writeString(url);
		dest.writeString(targetId);
		dest.writeInt(actionType);
		dest.writeString(actionUrl);
		dest.writeString(actionId);
		dest.writeString(trace);
		dest.writeString(reportParam);
		dest.writeString(reportId);
	}

	public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>()
	{
		@Override
		public Action createFromParcel(Parcel source)
		{
			return new Action(source);
		}

		@Override
		public Action[] newArray(int size)
		{
			return new Action[size];
		}
	};
}
