/*
 * Enum of two source kinds whose wire numbers, 1 and 2, are returned by getValue for protobuf
 * encoding.
 */
package com.tencent.mgcproto.liveentrancelist;

import com.squareup.wire1.ProtoEnum;

public enum SourceType implements ProtoEnum {
	INDEX_RECOMMEND(1),		//首页推荐区预览
	MORE(2);							//更多页

	private final int value;

	private SourceType(int value) {
		this.value = value;
	}

	/** Return the constant's value. */
	@Override
	public int getValue() {
		return value;
	}
}
