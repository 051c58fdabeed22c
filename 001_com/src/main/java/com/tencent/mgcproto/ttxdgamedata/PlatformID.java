/*
 * Protobuf enum for client platform; getValue returns 0 for IOS, 1 for ANDROID.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.ProtoEnum;

public enum PlatformID implements ProtoEnum {
	IOS(0), ANDROID(1);

	private final int value;

	private PlatformID(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
