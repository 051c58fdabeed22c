/*
 * Single command number, 13826, exposed through getValue() for use as a wire value.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum TopicSvrCmd implements ProtoEnum {
	CMD_TopicSvr(13826); // 专题服务

	private final int value;

	private TopicSvrCmd(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
