/*
 * Stores the recommendation showcase as a table row made of a private int id, an Action, and a
 * list that the inline note marks as RICRecommend items.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

import java.util.ArrayList;

/**
 *	推荐
 *	
 */
@Table(version= 5 )
public class RecommendShowcase {

	@Id(strategy = 3)
	private int id;
	
	@Column
	public Action action;
	
	@Column
	public ArrayList showcases;		// list<RICRecommend>
	
}
