/*
 * Friend group record that is persisted through the db annotations and passed as a Parcelable. It
 * can be built empty or copied from a TQQFriendGroup.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import IxneTia.TQQFriendGroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class BusinessGroupInfo implements Parcelable {

	@Id(strategy = 1)
	@Encrypt
	public int groupId;
	
	@Column(name = "nn")
	@Encrypt
	public String groupName;

	@Column
	public int groupSortId;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The fields are written as id, name, then sort id, and the reader behind CREATOR must
		// read them in this order.
		dest.writeInt(this.groupId);
		dest.writeString(this.groupName);
		dest.writeInt(this.groupSortId);
	}
	
	public static final Creator CREATOR = new BusinessGroupInfoCreator();
	
	public BusinessGroupInfo() {}
	
	public BusinessGroupInfo(TQQFriendGroup group) {
		// A null group leaves groupId and groupSortId at 0 and groupName null.
		if (group != null) {
			groupId = group.groupId;
			groupName = group.groupName;
			groupSortId = group.groupSortId;
		}
		
	}
}
