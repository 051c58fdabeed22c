/*
 * Sub-command numbers 14, 15 and 16, each read through getValue() as its fixed wire value.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum TopicSvrSubCmd implements ProtoEnum {
	SubCmdReportContent(14), //上报内容
	SubCmdGetTopicInfo(15), //专题信息
	SubCmdGetChannelInfo(16); //频道信息
	private final int value;

	private TopicSvrSubCmd(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
