/*
 * Decides whether a request can be merged and combines duplicate requests into one.
 */
package com.tencent.component.protocol;

public interface MergeRequestCreator {
	boolean canMerge(ProtocolRequest req);
	ProtocolRequest mergeRequests(ProtocolRequest[] dups);
}
