/*
 * Set through setSwitchVideoDirectoryListener; told for each storage name whether a
 * video-directory switch succeeded or failed.
 */
package com.tencent.httpproxy;

public interface ISwitchVideoDirectoryListener {
	
	void onSwitchVideoDirectoryFailed(String storage);
	void onSwitchVideoDirectorySuccessed(String storage);

}
