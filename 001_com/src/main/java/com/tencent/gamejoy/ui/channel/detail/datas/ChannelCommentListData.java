/*
 * Cached record of one topic's comment page for the database component, keyed by topicID. It holds
 * the comments, pindaoManagerIdList and the paging index. The empty constructor leaves the lists
 * null and the index 0, while the other sets all four fields at once.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import PindaoProto.PindaoTopicCommentInfoForList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

@Table(version = 8)
public class ChannelCommentListData  {
	@Id(strategy = 1)
	public long topicID;

	@Column
	public List<PindaoTopicCommentInfoForList> vPindaoTopicLists;
	
	@Column
	public List<Long> pindaoManagerIdList ;	
	
	//分页信息
	@Column
	public int iNextIndex ;

	public ChannelCommentListData()
	{

	}

	public ChannelCommentListData(long topicid,
			List<PindaoTopicCommentInfoForList> ppcInfos,
			List<Long> pindaoManagerIdList, int iNextIndex)
	{
		this.topicID = topicid;
		this.vPindaoTopicLists = ppcInfos;
		this.pindaoManagerIdList = pindaoManagerIdList;
		this.iNextIndex = iNextIndex;
	}

}
