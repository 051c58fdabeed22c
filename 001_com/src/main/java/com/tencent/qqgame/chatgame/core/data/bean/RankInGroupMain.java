/*
 * Caches a group member chart response per group, one row keyed by groupid with the whole response
 * object in a single column.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import BelbeRa.TBodyGetGroupMemberChartListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "RankInGroupMain", version = 56)
public class RankInGroupMain {
	public static final String ID_UNIQUE = "groupid";
	
	@Id(name=ID_UNIQUE,strategy=1)
	public long groupid;
	
	@Column
	public TBodyGetGroupMemberChartListRsp list;
}
