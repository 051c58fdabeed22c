/*
 * Cache record of one topic's heart-sending users and paging index, keyed by topicID.
 * ChannelSendHeartListActivity selects it through TOPIC_ID and reads userInfoLists and nextIndex,
 * where -1 stops further loading.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import TelreZo.TUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * @ClassName ChannelSendHeartListData
 * @Description 给TA送心的人列表
 */
@Table(version = 5)
public class ChannelSendHeartListData {
	
	public static final String TOPIC_ID = "topicID";
	@Id(strategy = 1)
	public long topicID;
	
	//送心用户列表
	@Column
	public List<TUserInfo> userInfoLists;
	
	
	//分页页码
	@Column
	public int nextIndex ;

	public ChannelSendHeartListData() {

	}

	public ChannelSendHeartListData(long id, List<TUserInfo> userInfoLists, int nextIndex) {

		this.topicID = id;
		this.userInfoLists = userInfoLists;
		this.nextIndex = nextIndex;
	}

}
