/*
 * Sorts items by rank, lowest first; order is carried along but ignored when comparing.
 */
package com.tencent.qqgame.chatgame.utils;

class OrderedItem  implements Comparable{

	int rank;
	int order;	
		
	@Override
	public int compareTo(Object another) {		
		// The cast means that comparing with anything other than an OrderedItem throws
		// ClassCastException.
		return compareRank((OrderedItem)another);
	}
	
	public int compareRank(OrderedItem another){		
		return  this.rank - another.rank;
	}

	
}
