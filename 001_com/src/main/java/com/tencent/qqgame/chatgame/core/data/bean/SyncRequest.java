/*
 * Database entity in the SyncRequest table holding syncKeyBuff, syncTimeDiv and continueFlag.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name="SyncRequest", version=2)
public class SyncRequest {
	@Id(strategy = 3)
	public int syncid;

	@Column
	public long continueFlag;

	@Column
	public String syncKeyBuff;

	@Column
	public int syncTimeDiv;

	/**
	 * Leaves the fields at their Java defaults: null, 0 and 0L.
	 */
	public SyncRequest() {
	}

	public SyncRequest(String syncKeyBuff, int syncTimeDiv, long continueFlag) {
		this.syncKeyBuff = syncKeyBuff;
		this.syncTimeDiv = syncTimeDiv;
		this.continueFlag = continueFlag;
	}
}
