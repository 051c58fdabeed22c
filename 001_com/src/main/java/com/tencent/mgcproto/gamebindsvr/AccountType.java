/*
 * Enumerates two account kinds carrying wire numbers 1 and 2; getValue returns the number a
 * constant holds.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.ProtoEnum;

public enum AccountType implements ProtoEnum {
	AccountType_QQ(0x1),
	AccountType_WX(0x2);
	private final int value;
	private AccountType(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}
