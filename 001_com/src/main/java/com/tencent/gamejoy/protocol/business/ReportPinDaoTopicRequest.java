/*
 * Reports one channel topic, copying the topic id and the remark text from the constructor into a
 * TReportPindaoTopicReq and expecting a TReportPindaoTopicRsp.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TReportPindaoTopicReq;
import PindaoProto.TReportPindaoTopicRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class ReportPinDaoTopicRequest extends QQGameProtocolRequest
{
	private long topicId;
	/**
	 * Sent as given; a null remark reaches the request struct as null.
	 */
	private String remark;

	public ReportPinDaoTopicRequest(Handler mUiHandler, long topicId, String remark)
	{
		super(28013, mUiHandler);
		this.topicId = topicId;
		this.remark = remark;
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TReportPindaoTopicReq request = new TReportPindaoTopicReq();
		request.topic_id = topicId;
		request.remark = remark;
		return request;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return TReportPindaoTopicRsp.class;
	}

}
