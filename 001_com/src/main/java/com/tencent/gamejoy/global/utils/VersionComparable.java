/*
 * Orders instances by rank alone through compareTo; index plays no part in the comparison.
 */
package com.tencent.gamejoy.global.utils;

class VersionComparable implements Comparable {	
	public int compareTo(Object obj) {
		VersionComparable o = (VersionComparable)obj;
		return compareWith(o);
	}
	
	public int compareWith(VersionComparable obj) {
		return this.rank - obj.rank;
	}
	
	int rank;
	int index;
}
