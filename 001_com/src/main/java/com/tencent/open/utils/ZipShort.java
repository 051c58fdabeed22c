/*
 * Wrapper that gives an int value equality, so two ZipShort objects holding the same number are
 * equal and hash alike.
 */
package com.tencent.open.utils;

public final class ZipShort implements Cloneable {
	private int value;

	public ZipShort(int value) {
		this.value = value;
	}

	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof ZipShort))) {
			return false;
		}
		return this.value == ((ZipShort) other).getValue();
	}

	public int getValue() {
		return this.value;
	}

	public int hashCode() {
		// Equal values always produce equal hashes, because the hash is the value itself.
		return this.value;
	}
}
