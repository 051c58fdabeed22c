/*
 * Wraps a protocol topic record for database storage, keyed by the record's topic_id, which the
 * one-argument constructor and the setter both copy.
 */
package com.tencent.gamejoy.ui.channel.mine.Data;

import PindaoProto.TPindaoTopicInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class PindaoTopicInfo {
	@Id(strategy = 1)
	public long  topicId;
	
	@Column
	TPindaoTopicInfo tPindaoTopicInfo;
    
    public PindaoTopicInfo(TPindaoTopicInfo tTopicInfo) {
		tPindaoTopicInfo = tTopicInfo;
		topicId = tPindaoTopicInfo.topic_id;
	}

	public PindaoTopicInfo() {
		
	}

	/**
	 * Resets topicId from the new record, so the stored key follows the wrapped data; the argument
	 * must not be null.
	 */
	public void settPindaoTopicInfo(TPindaoTopicInfo tTopicInfo)
    {
		tPindaoTopicInfo = tTopicInfo;
		topicId = tPindaoTopicInfo.topic_id;
    }

	public TPindaoTopicInfo gettPindaoTopicInfo() {
		return tPindaoTopicInfo;
	}

}
