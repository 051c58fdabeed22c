/*
 * Holds no members; the private constructor stops any instance from being made.
 */
package com.tencent.qqlive.sdk;

public final class TVKSdkConstants {
	
	private TVKSdkConstants() {
		// do nothing
	}
	
}
