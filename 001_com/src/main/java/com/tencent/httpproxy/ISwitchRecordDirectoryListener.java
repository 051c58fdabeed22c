/*
 * Set through setSwitchRecordDirectoryListener; takes two IArray arguments, like the batched
 * download callbacks.
 */
package com.tencent.httpproxy;

import pi.IArray;

public interface ISwitchRecordDirectoryListener {

	public void onSwitchRecordDirectory(IArray uniqueID, IArray list);
	
}
