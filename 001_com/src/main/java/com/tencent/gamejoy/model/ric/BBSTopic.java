package com.tencent.gamejoy.model.ric;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.feed.User;

/**
 * 论坛话题：帖子或版块
 */
public class BBSTopic implements Parcelable {

	public User author;
	public String title;
	public String desc;
	public Action action;
	public Action boardAction;
	public String boardName;
	public String boardPicUrl;
	public String replyNum;
	public String supportNum;
	public int position;

	public static final Parcelable.Creator CREATOR = new BBSTopicCreator();

	public BBSTopic() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order must match BBSTopic(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.author, 0);
		dest.writeString(this.title);
		dest.writeString(this.desc);
		dest.writeParcelable(this.action, 0);
		dest.writeParcelable(this.boardAction, 0);
		dest.writeString(this.boardName);
		dest.writeString(this.boardPicUrl);
		dest.writeString(this.replyNum);
		dest.writeString(this.supportNum);
		dest.writeInt(this.position);
	}

	BBSTopic(Parcel source) {
		this.author = source.readParcelable(User.class.getClassLoader());
		this.title = source.readString();
		this.desc = source.readString();
		this.action = source.readParcelable(Action.class.getClassLoader());
		this.boardAction = source.readParcelable(Action.class.getClassLoader());
		this.boardName = source.readString();
		this.boardPicUrl = source.readString();
		this.replyNum = source.readString();
		this.supportNum = source.readString();
		this.position = source.readInt();
	}
}
