/*
 * Immutable-in-practice wrapper that gives a long value equality, so equal numbers compare equal
 * as objects and can be used as keys.
 */
package com.tencent.open.utils;

public final class ZipLong implements Cloneable {
	private long value;

	public ZipLong(long value) {
		this.value = value;
	}

	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof ZipLong))) {
			return false;
		}
		return this.value == ((ZipLong) other).getValue();
	}

	public long getValue() {
		return this.value;
	}

	public int hashCode() {
		// The cast keeps only the low 32 bits, so 0x100000001L and 1L share hash 1 while still
		// being unequal.
		return (int) this.value;
	}
}
