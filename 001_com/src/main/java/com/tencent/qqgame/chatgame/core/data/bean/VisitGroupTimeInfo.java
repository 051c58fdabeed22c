/*
 * Persists one row per user, keyed by uin in the userid column, holding the visitVirfyListTime
 * value and a Long-to-Integer map.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.HashMap;

@Table(version = 2)
public class VisitGroupTimeInfo {
	@Id(name = "userid", strategy = 1)
	public long uin;

	@Column
	public int visitVirfyListTime;

	@Column
	public HashMap<Long, Integer> map;
}
