/*
 * Command-number enum; its single constant carries the wire value 13093, which getValue() returns.
 */
package com.tencent.mgcproto.grouponline;

import com.squareup.wire1.ProtoEnum;

public enum GroupSvrCmd implements ProtoEnum {
	
	CMD_GROUPONLINE(13093);

	private final int value;

	private GroupSvrCmd(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
