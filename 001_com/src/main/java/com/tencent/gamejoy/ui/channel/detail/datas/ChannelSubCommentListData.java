/*
 * Cache record of the replies under one comment, keyed by commentID rather than by a topic id,
 * with iNextIndex as its paging field. The empty constructor leaves the list null and the index 0,
 * while the other sets all three fields.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import PindaoProto.PindaoTopicSubreplyInfoForList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * @ClassName ChannelSubCommentListData
 * @Description 给评论回复列表的数据Model
 */
@Table(version = 2)
public class ChannelSubCommentListData  {

	
	@Id(strategy = 1)
	public long commentID;

	@Column
	public List<PindaoTopicSubreplyInfoForList> subreplyInfoForLists;

	@Column
	public int iNextIndex;

	public ChannelSubCommentListData()
	{

	}

	public ChannelSubCommentListData(long commentID,
			List<PindaoTopicSubreplyInfoForList> subreplyInfoForLists,
			int iNextIndex)
	{
		this.commentID = commentID;
		this.subreplyInfoForLists = subreplyInfoForLists;
		this.iNextIndex = iNextIndex;
	}

}
