package com.tencent.open.utils;

public final class ZipLong implements Cloneable {
	private long a;

	public ZipLong(long value) {
		this.a = value;
	}

	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof ZipLong))) {
			return false;
		}
		return this.a == ((ZipLong) other).a();
	}

	/**
	 * Returns the value given to the constructor; equals compares only this value.
	 */
	public long a() {
		return this.a;
	}

	/**
	 * Keeps only the low 32 bits, so 1 and 0x100000001L share hash 1; equal values still hash
	 * alike.
	 */
	public int hashCode() {
		return (int) this.a;
	}
}
