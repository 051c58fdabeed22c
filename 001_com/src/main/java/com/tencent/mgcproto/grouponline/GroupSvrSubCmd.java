/*
 * Sub-command enum; its single constant SubCmdGroupHello maps to the wire value 5 through
 * getValue().
 */
package com.tencent.mgcproto.grouponline;

import com.squareup.wire1.ProtoEnum;

public enum GroupSvrSubCmd implements ProtoEnum {

	SubCmdGroupHello(5);

	private final int value;

	private GroupSvrSubCmd(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

}
