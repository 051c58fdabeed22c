/*
 * Wraps a TSysMsgInfo message record for a user and adds local bookkeeping: read state, owning
 * uin, creation time, receiver uin, a sequence number, a remark and a flag. The two-argument
 * constructor stamps createTime with the current clock. The no-argument constructor leaves
 * createTime at 0 so a caller such as MsgEntityCreator can fill every field through setters.
 * writeToParcel flattens the wrapped record field by field and then the local fields, and CREATOR
 * rebuilds an entity by reading them back in that same order.
 */
package com.tencent.gamejoy.model.message;

import TelreZo.TSysMsgInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgEntity implements Parcelable {
	private TSysMsgInfo msgInfo;
	/**
	 * Can only be set from outside, since this class has no getter for it, and it crosses a parcel
	 * as the int 1 or 0.
	 */
	private boolean read;
	private long uin;
	// 创建时间
	private long createTime = 0;
	// 接收消息的uin。
	private long receiveUin = -1;
	private int sequence;
	private String remark = "";
	private int flag;

	public MsgEntity() {

	}

	public MsgEntity(TSysMsgInfo msgInfo, long uin) {
		this.msgInfo = msgInfo;
		this.uin = uin;
		this.createTime = System.currentTimeMillis();
		this.receiveUin = -1;
	}

	public TSysMsgInfo getMsgInfo() {
		return msgInfo;
	}

	public void setMsgInfo(TSysMsgInfo msgInfo) {
		this.msgInfo = msgInfo;
	};

	public void setRead(boolean read) {
		this.read = read;
	};

	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	
	public long getMsgTime() {
		// Converts the record's msgTime from seconds to milliseconds and returns 0 when no record
		// is attached. The 1000L literal forces long arithmetic, so msgTime 1500000000 gives
		// 1500000000000 instead of overflowing int.
		return msgInfo != null ? msgInfo.msgTime * 1000L:0;
	}

	public long getReceiveUin() {
		return receiveUin;
	}

	public void setReceiveUin(long receiveUin) {
		this.receiveUin = receiveUin;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Builds a one-line debug dump: the local fields first, then the wrapped record's fields
		// inside brackets.
		StringBuilder sb = new StringBuilder(" receiveUin=").append(receiveUin)
				.append(" isRead=").append(read).append(" uin=").append(uin)
				.append(" creatTime=").append(createTime)
				.append(" [msgId=").append(msgInfo.msgId)
				.append(" msgType=").append(msgInfo.msgType)
				.append(" msgShowMode=").append(msgInfo.msgShowMode)
				.append(" title=").append(msgInfo.title)
				.append(" content=").append(msgInfo.content)
				.append(" msgTime=").append(msgInfo.msgTime)
				.append(" leftButton=").append(msgInfo.leftButton)
				.append(" delaySecond=").append(msgInfo.delaySecond)
				.append(" msgReceiver=").append(msgInfo.msgReceiver)
				.append(" msgAction=").append(msgInfo.msgAction)
				.append(" msgPicUrl=").append(msgInfo.msgPicUrl)
				.append(" pushContent=").append(msgInfo.pushContent)
				.append(" transferToHall=").append(msgInfo.transferToHall)
				.append(" actId=").append(msgInfo.actId)
				.append(" subjectTitle=").append(msgInfo.subjectTitle)
				.append(" contactType=").append(msgInfo.contactType)
				.append(" contactUin=").append(msgInfo.contactUin)
				.append(" contactName=").append(msgInfo.contactName)
				.append(" contactIcon=").append(msgInfo.contactIcon)
				.append("]");

		return sb.toString();
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// The write order here is the read contract, because MsgEntityCreator.createFromParcel
		// reads exactly these values in this sequence. Adding, removing or reordering a write
		// without the matching read shifts every later field.
		dest.writeInt(this.sequence);
		dest.writeInt(this.msgInfo.msgId);
		dest.writeInt(this.msgInfo.msgType);
		dest.writeInt(this.msgInfo.msgShowMode);
		dest.writeString(this.msgInfo.title);
		dest.writeString(this.msgInfo.content);
		dest.writeInt(this.msgInfo.msgTime);
		dest.writeString(this.msgInfo.leftButton);
		dest.writeInt(this.msgInfo.delaySecond);
		dest.writeInt(this.msgInfo.msgReceiver);
		dest.writeString(this.msgInfo.msgAction);
		dest.writeString(this.msgInfo.msgPicUrl);
		dest.writeString(this.msgInfo.pushContent);
		// The boolean is written as 1 or 0, and the reader treats any nonzero int as true.
		if (this.msgInfo.transferToHall) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		dest.writeString(this.msgInfo.actId);
		dest.writeString(this.msgInfo.subjectTitle);
		dest.writeInt(this.msgInfo.contactType);
		dest.writeLong(this.msgInfo.contactUin);
		dest.writeString(this.msgInfo.contactName);
		dest.writeString(this.msgInfo.contactIcon);
		// The read state is written as 1 or 0 after all record fields and before the local long
		// values.
		if (this.read) {
			dest.writeInt(1);
		} else {
			dest.writeInt(0);
		}
		dest.writeLong(this.uin);
		dest.writeLong(this.createTime);
		dest.writeLong(this.receiveUin);
		dest.writeString(this.remark);
	}

	/**
	 * Android looks up this static field by name to rebuild MsgEntity instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new MsgEntityCreator();

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

}
