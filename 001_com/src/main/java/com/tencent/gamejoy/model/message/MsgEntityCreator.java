/*
 * Rebuilds a MsgEntity from a Parcel by reading values in the exact order MsgEntity.writeToParcel
 * writes them: the sequence, then each TSysMsgInfo field, then read state, uin, times and remark.
 */
package com.tencent.gamejoy.model.message;

import TelreZo.TSysMsgInfo;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgEntityCreator implements Parcelable.Creator {

	@Override
	public MsgEntity createFromParcel(Parcel source) {
		MsgEntity entity = null;
		int sequence = source.readInt();
		TSysMsgInfo info = new TSysMsgInfo();
		info.msgId = source.readInt();
		// The value was written with writeInt, so it is read as int and narrowed to short, as is
		// msgShowMode below.
		info.msgType = (short) source.readInt();
		info.msgShowMode = (short) source.readInt();
		info.title = source.readString();
		info.content = source.readString();
		info.msgTime = source.readInt();
		info.leftButton = source.readString();
		info.delaySecond = source.readInt();
		info.msgReceiver = source.readInt();
		info.msgAction = source.readString();
		info.msgPicUrl = source.readString();
		info.pushContent = source.readString();

		if (source.readInt() != 0) {
			info.transferToHall = true;
		} else {
			info.transferToHall = false;
		}

		info.actId = source.readString();
		info.subjectTitle = source.readString();
		info.contactType = source.readInt();
		info.contactUin = source.readLong();
		info.contactName = source.readString();
		info.contactIcon = source.readString();

		// Any nonzero int counts as read, matching the 1 or 0 the writer emits.
		boolean read = source.readInt() != 0 ? true : false;
		long uin = source.readLong();
		long createTime = source.readLong();
		long receiveUin = source.readLong();
		String remark = source.readString();
		// The no-argument constructor is used, so createTime comes from the parcel rather than
		// from the current clock.
		entity = new MsgEntity();
		entity.setMsgInfo(info);
		entity.setRead(read);
		entity.setUin(uin);
		entity.setCreateTime(createTime);
		entity.setReceiveUin(receiveUin);
		entity.setSequence(sequence);
		entity.setRemark(remark);
		return entity;
	}

	@Override
	public MsgEntity[] newArray(int size) {
		return new MsgEntity[size];
	}
}
