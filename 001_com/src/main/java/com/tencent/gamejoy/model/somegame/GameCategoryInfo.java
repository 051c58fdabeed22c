/*
 * Holds a game category's id, name and icon URL, built empty or copied from a THotGameCategory,
 * plus an unannotated selected flag.
 */
package com.tencent.gamejoy.model.somegame;

import TelreZo.THotGameCategory;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table(version=1)
public class GameCategoryInfo 
{
	@Column
	public int categoryId;
	@Column
	public String categoryName;
	@Column
	public String categoryIconURL;
	
	public boolean selected;
	
	public GameCategoryInfo()
	{
		selected = false;
	}
	
	public GameCategoryInfo(THotGameCategory category)
	{
		// category must be non-null; its fields are copied as they are.
		selected = false;
		categoryId = category.gameCategory;
		categoryName = category.gameCategoryName;
		categoryIconURL = category.gameCategoryIconURL;
	}
}
