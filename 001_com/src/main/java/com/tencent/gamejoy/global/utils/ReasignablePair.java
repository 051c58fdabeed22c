/*
 * Mutable pair whose equality and hash come from both members; reassign replaces them in place and
 * returns the same object. Both members must be non-null for equals and hashCode.
 */
package com.tencent.gamejoy.global.utils;

/**
 * 简介：一对可重新指定的数值
 * 
 */
public class ReasignablePair {
	public ReasignablePair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ReasignablePair))
			return false;
		ReasignablePair rp;
		try {
			rp = (ReasignablePair) o;
		} catch (ClassCastException e) {
			return false;
		}

		return first.equals(rp.first) && second.equals(rp.second);
	}

	public int hashCode() {
		// For example, member hashes 1 and 2 give (1 + 527) * 31 + 2 = 16370.
		return ((first.hashCode() + 0x20f) * 31 + second.hashCode());
	}

	public ReasignablePair reassign(Object first, Object second) {
		this.first = first;
		this.second = second;
		return this;
	}

	public Object first;
	public Object second;
}
