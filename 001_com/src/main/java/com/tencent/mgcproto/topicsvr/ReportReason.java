/*
 * Report reasons numbered 1 to 6, each constant giving its wire number through getValue(); none
 * uses 0.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.ProtoEnum;

public enum ReportReason implements ProtoEnum {
	Report_Ad(1), // 广告
	Report_Sex(2), // 色情
	Report_Abuse(3), // 辱骂
	Report_Harass(4), // 骚扰
	Report_React(5), // 有害信息
	Report_Other(6); // 其他
	private final int value;

	private ReportReason(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
