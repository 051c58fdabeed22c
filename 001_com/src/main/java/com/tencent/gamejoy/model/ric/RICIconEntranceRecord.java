/*
 * An icon entrance entry, built either locally from an id, a name and a default icon resource, or
 * from a server TIconEntranceRecord whose iPos becomes the id.
 */
package com.tencent.gamejoy.model.ric;

import LandaLor.TIconEntranceRecord;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

@Table(version = 5)
public class RICIconEntranceRecord {
	@Id
	public int id = 0;

	@Column
	public String iconURL;

	@Column
	public String name;

	@Column
	public Action action;

	/**
	 * Set only by the three-argument constructor and not annotated as a column.
	 */
	public int defaulIconResId;

	/**
	 * No constructor here sets it.
	 */
	public int position;

	public RICIconEntranceRecord() {

	}

	public RICIconEntranceRecord(int id, String name, int defaultIconResId) {
		this.id = id;
		this.name = name;
		this.defaulIconResId = defaultIconResId;
	}

	public RICIconEntranceRecord(TIconEntranceRecord record) {
		this.id = record.iPos;
		this.iconURL = record.sPicUrl;
		this.name = record.sEntranceName;
		this.action = new Action (record.stJumpActionInfo);
	}
}
