/*
 * Cache record pairing a topic with one heart-sending user and an int result that defaults to -1.
 */
package com.tencent.gamejoy.ui.channel.detail.datas;

import TelreZo.TUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * @ClassName ChannelPraiseData
 * @Description 送心的用户与是否赞过的状态
 */
@Table(version = 5)
public class ChannelPraiseData {

	
	@Id(strategy = 1)
	public long topicID;
	
	@Column
	public TUserInfo userInfo= null;
	
	@Column
	public int result = -1;
	
	public ChannelPraiseData() {

	}

	public ChannelPraiseData(long topicId, TUserInfo userInfo, int result) {

		this.topicID = topicId;
		this.userInfo = userInfo;
		this.result = result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ChannelPraiseData that = (ChannelPraiseData) o;
		// Equality and hashCode look only at userInfo.uid, so two records for the same user are
		// equal whatever their topicID or result, and a HashSet keeps one per user.
		return userInfo.uid == that.userInfo.uid;
	}

	@Override
	public int hashCode() {
		return Long.valueOf(userInfo.uid).hashCode();
	}
}
