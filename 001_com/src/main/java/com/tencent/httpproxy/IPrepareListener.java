/*
 * Set through setPrepareListener; reports success or failure for a playId.
 */
package com.tencent.httpproxy;

public interface IPrepareListener {

	public void onPrepareOK(int playId);
	public void onPrepareError(int playId);	
	
}
