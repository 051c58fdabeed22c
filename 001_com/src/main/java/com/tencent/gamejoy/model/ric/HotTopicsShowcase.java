/*
 * Stored pairing of one Action with a list of RICHotTopic showcases, keyed by an id that starts at
 * 0.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

import java.util.ArrayList;

@Table(version = 7)
public class HotTopicsShowcase {
	@Id(strategy = 3)
	private int id = 0;

	@Column
	public  Action action;

	@Column
	public ArrayList<RICHotTopic> showcases;
}
