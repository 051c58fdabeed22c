/*
 * Cache record for one comment holding a TMedalSimpleInfo and an int result. The two-argument
 * constructor sets the id and medal but leaves result at -1.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import PindaoProto.TMedalSimpleInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * @ClassName CommentPraiseData
 * @Description 点赞勋章，与是否赞过
 */
@Table(version = 1)
public class CommentPraiseData {

	
	@Id(strategy = 1)
	public long commentID;
	
	@Column
	public TMedalSimpleInfo medalSimpleInfo= null;
	
	@Column
	public int result = -1;

	public CommentPraiseData() {

	}

	public CommentPraiseData(long commentID, TMedalSimpleInfo medalSimpleInfo) {

		this.commentID = commentID;
		this.medalSimpleInfo = medalSimpleInfo;
	}

}
