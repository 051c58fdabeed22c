/*
 * Enumerates rich-content types; getValue returns each constant's wire number, with RCT_FEED
 * encoded as 1.
 */
package com.tencent.mgcproto.richcontent;

import com.squareup.wire1.ProtoEnum;

/**
 * 富文本类型
 */
public enum RichContentType implements ProtoEnum {
	RCT_FEED(1); // 帖子

	private final int value;

	private RichContentType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
