/*
 * Praises a channel topic: callers set the public topicId, and packageJceStruct copies it into a
 * TPraisePindaoTopicReq each time it runs.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TPraisePindaoTopicReq;
import PindaoProto.TPraisePindaoTopicRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class PraisePinDaoTopicRequest extends QQGameProtocolRequest
{
	/**
	 * Left at 0 unless a caller assigns it before the body is packed.
	 */
	public long topicId;

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TPraisePindaoTopicReq req = new TPraisePindaoTopicReq();
		req.topic_id = topicId;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TPraisePindaoTopicRsp.class;
	}

	protected PraisePinDaoTopicRequest()
	{
		super(0, null, null);
	}

}
