/*
 * Cache record for one topic's detail, storing a PindaoTopicInfoForList under its topicID key;
 * info stays null when built with the empty constructor.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import PindaoProto.PindaoTopicInfoForList;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * @description 频道帖子详情
 */
@Table(version = 5)
public class ChannelDetailData  {

	@Id(strategy = 3)
	public long topicID;

	@Column
	public PindaoTopicInfoForList info = null;
	

	public ChannelDetailData()
	{

	}

	public ChannelDetailData(long topicID, PindaoTopicInfoForList info) {
		this.topicID = topicID;
		this.info = info;
	}


}
