/*
 * Describes one banner: title, icon name, picture URL with its width and height, game id, topic
 * title and join text, and two forms of jump target, annotated with the component db Table, Column
 * and Id markers.
 */
package com.tencent.gamejoy.model.somegame;

import LandaLor.TJumpActionInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.model.Action;

@Table(version=3)
public class BannerInfo
{

	@Column
	public String sTitle;
	@Column
	public String sPicIconName;
	@Column
	public String sPicUrl;//banner大图url
	@Column
	public int width;
	@Column
	public int height;
	@Column
	public Action sAction;//跳转的动作
	@Column
	public long gameID;
	@Column
	public String topicTitle;
	@Column
	public String topicjoinNum;
	@Column
	public TJumpActionInfo stJumpActionInfo;//跳转信息


	@Id (strategy=3)
	private int id;


	public BannerInfo()
	{
		// Each String column starts as "", not null.
		sTitle = "";
		sPicIconName = "";
		sPicUrl = "";//banner大图url
		topicTitle = "";
		topicjoinNum = "";
		stJumpActionInfo = null;
	}
}
