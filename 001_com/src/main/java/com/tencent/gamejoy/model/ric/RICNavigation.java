/*
 * Stores one navigation entry as a table row that holds an Action and is keyed by its navigation
 * type.
 */
package com.tencent.gamejoy.model.ric;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

/**
 * Navigation(礼包、视频、攻略、论坛、新游入口)
 * 
 */
@Table(version=3)
public class RICNavigation {
	@Column
	public Action action;
	
	@Id(strategy=1)
	public int navigationType;
	
	public static final int NAVIGATION_TYPE_GIFT = 1;
	public static final int NAVIGATION_TYPE_VIDEO = 2;
	public static final int NAVIGATION_TYPE_RAIDERS = 3;
	public static final int NAVIGATION_TYPE_BBS = 4;
	public static final int NAVIGATION_TYPE_NEWGAME = 5;
	
	
	public RICNavigation () {
	}
}
