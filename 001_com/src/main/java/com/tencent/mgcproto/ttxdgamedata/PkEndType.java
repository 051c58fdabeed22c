/*
 * Protobuf enum for a PK outcome; getValue returns the wire number, 0 lose, 1 win.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.ProtoEnum;

public enum PkEndType implements ProtoEnum {
	PkEndType_LOSE(0), PkEndType_WIN(1);

	private final int value;

	private PkEndType(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
