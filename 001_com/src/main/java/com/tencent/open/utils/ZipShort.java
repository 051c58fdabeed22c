package com.tencent.open.utils;

public final class ZipShort implements Cloneable {
	private int a;

	public ZipShort(int value) {
		this.a = value;
	}

	public boolean equals(Object other) {
		if ((other == null) || (!(other instanceof ZipShort))) {
			return false;
		}
		return this.a == ((ZipShort) other).a();
	}

	public int a() {
		return this.a;
	}

	/**
	 * The wrapped int is its own hash, so equal values always hash alike.
	 */
	public int hashCode() {
		return this.a;
	}
}
