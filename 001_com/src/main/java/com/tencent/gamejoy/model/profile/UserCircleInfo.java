/*
 * Database row in table UserCircleInfo, version 1, keyed by uin under column CircleInfoId, with a
 * raw ArrayList of group info kept in one column.
 */
package com.tencent.gamejoy.model.profile;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

/**
 * 用户伪圈子成员信息
 * 
 */

@Table(name = "UserCircleInfo", version = 1)
public class UserCircleInfo {

	@Id(name = "CircleInfoId", strategy = 1)
	public long uin;

	@Column
	public ArrayList groupInfo;

}
