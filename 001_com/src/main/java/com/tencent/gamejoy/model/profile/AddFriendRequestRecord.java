/*
 * Table row for one incoming friend request, keyed by uin. It is filled field by field from a
 * TConfirmInfo, and the confirm status is mapped to the local request-state constants.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TConfirmInfo;
import TelreZo.TFriendInfoV2;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 4)
public class AddFriendRequestRecord {
	public static final String COLUMNS_REQUEST_TIME = "rt";
	@Id(strategy = 1)
	public long uin;
	@Column
	public String confirmMsg;
	@Column(name = COLUMNS_REQUEST_TIME)
	public long requestTime;
	@Column(name = "nn")
	public String nickName;
	@Column
	public String avatarUrl;
	@Column
	public int gender;
	@Column
	public String addSourse;
	// 1:request, 2:ingore, 3:passed
	@Column
	public int requestState = REQUEST_STATE_REQUESTTING;
	@Column
	public int vipType;

	public static final int REQUEST_STATE_REQUESTTING = 1;
	public static final int REQUEST_STATE_IGNORE = 2;
	public static final int REQUEST_STATE_PASSED = 3;

	public AddFriendRequestRecord() {

	}

	public AddFriendRequestRecord(TConfirmInfo confirmInfo) {
		this.uin = confirmInfo.uin;
		this.confirmMsg = confirmInfo.confirmMsg;
		// The 1000L literal makes the product a long, so a large addTime cannot overflow int; for
		// example, 1500 becomes 1500000.
		this.requestTime = confirmInfo.addTime * 1000L;
		TFriendInfoV2 userInfo = confirmInfo.userInfo;
		// With no userInfo, nickName, avatarUrl, gender and vipType keep their defaults of null or
		// zero.
		if (userInfo != null) {
			this.nickName = userInfo.qqNickName;
			this.avatarUrl = userInfo.face;
			this.gender = userInfo.gender;
		}

		this.addSourse = confirmInfo.addSource;
		this.requestState = getRequestState(confirmInfo.confirmStatus);
		if (userInfo != null) {
			this.vipType = userInfo.gameVipType;
		}
	}

	/**
	 * Maps status 0 to pending, 1 to passed and 2 to ignore; any other status yields -1, which
	 * matches none of the constants.
	 */
	private int getRequestState(int confirmStatus) {
		int requestState = -1;
		switch (confirmStatus) {
		case 0:
			requestState = REQUEST_STATE_REQUESTTING;
			break;
		case 1:
			requestState = REQUEST_STATE_PASSED;
			break;
		case 2:
			requestState = REQUEST_STATE_IGNORE;
			break;
		}

		return requestState;
	}

}
