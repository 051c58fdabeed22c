/*
 * Numeric business ids from 10000 to 10005, each constant exposing its fixed wire number through
 * getValue().
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum ReportBid implements ProtoEnum {
	BID_LOL_TOPIC(10000), // 专题
	BID_SYB_TOPIC(10001), BID_LOL_COMMENT(10002), // 评论
	BID_SYB_COMMENT(10003), BID_WEIBO(10004), // 微博
	BID_STAR(10005); // 明星
	private final int value;

	private ReportBid(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
