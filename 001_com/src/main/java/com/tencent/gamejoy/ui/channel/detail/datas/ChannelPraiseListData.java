/*
 * Cache record of the users on one topic's praise list, keyed by topicID. TOPIC_ID holds that
 * column name for query clauses, and the three-argument constructor sets every field.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import TelreZo.TUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * @ClassName ChannelPraiseListData
 * @Description 赞列表
 */
@Table(version = 5)
public class ChannelPraiseListData {
	public static final String TOPIC_ID = "topicID";
	@Id(strategy = 1)
	public long topicID;
	
	@Column
	public List<TUserInfo> userInfoLists;

	@Column
	public int totalSize;

	public ChannelPraiseListData() {

	}

	public ChannelPraiseListData(long id, List<TUserInfo> userInfoLists, int nextIndex) {

		this.topicID = id;
		this.userInfoLists = userInfoLists;
		this.totalSize = nextIndex;
	}
	
	

}
