/*
 * Database-mapped record of one incoming friend request, kept in AddFriendRequestRecordTable with
 * uin as the key. It can be built from a server TConfirmInfo. Building it copies the user details
 * when they are present, converts the request time to milliseconds and maps the server confirm
 * status onto the REQUEST_STATE_* codes.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import IxneTia.TConfirmInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "AddFriendRequestRecordTable", version = 4)
public class AddFriendRequestRecord {
	/**
	 * Same string as the column name given to requestTime, so callers can refer to that column
	 * without repeating the literal.
	 */
	public static final String COLUMNS_REQUEST_TIME = "rt";
	@Column(name = "nn")
	public String nickName;
	@Column
	public String avatarUrl;
	@Column
	public int gender;
	@Column
	public String addSource;
	@Column(name = "rt")
	public long requestTime;
	/**
	 * Records made with the no-argument constructor start as REQUEST_STATE_REQUESTTING.
	 */
	@Column
	public int requestState = 1;
	public static final int REQUEST_STATE_REQUESTTING = 1;
	public static final int REQUEST_STATE_IGNORE = 2;
	public static final int REQUEST_STATE_PASSED = 3;
	public static final int REQUEST_STATE_REFUSE = 4;
	@Column
	public int vipType;
	@Id(strategy = 1)
	public long uin;
	@Column
	public String confirmMsg;

	public AddFriendRequestRecord() {
	}

	public AddFriendRequestRecord(TConfirmInfo paramTConfirmInfo) {
		this.uin = paramTConfirmInfo.uin;
		this.confirmMsg = paramTConfirmInfo.confirmMsg;
		// server time is in seconds
		this.requestTime = (1000L * paramTConfirmInfo.addTime);

		// userInfo may be null, and then nickName, avatarUrl and gender keep their defaults;
		// vipType is guarded the same way below.
		if (paramTConfirmInfo.userInfo != null) {
			this.nickName = paramTConfirmInfo.userInfo.qqNickName;
			this.avatarUrl = paramTConfirmInfo.userInfo.face;
			this.gender = paramTConfirmInfo.userInfo.gender;
		}
		this.addSource = paramTConfirmInfo.addSource;

		// A status outside 0 to 2 stores -1, which matches none of the REQUEST_STATE_* constants.
		this.requestState = getRequestState(paramTConfirmInfo.confirmStatus);

		if (paramTConfirmInfo.userInfo != null)
			this.vipType = paramTConfirmInfo.userInfo.gameVipType;
	}

	// maps the server confirm status to a REQUEST_STATE_* value, -1 if unknown
	private int getRequestState(int requestState) {
		int state = -1;
		// Server 0 maps to requesting, 1 to passed and 2 to ignore; no server value produces
		// REQUEST_STATE_REFUSE here.
		switch (requestState) {
		case 0:
			state = 1;
			break;

		case 1:
			state = 3;
			break;

		case 2:
			state = 2;
			break;
		}
		return state;
	}
}
