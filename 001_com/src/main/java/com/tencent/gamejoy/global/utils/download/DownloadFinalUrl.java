/*
 * Declares a static map, finalUrls, shared by all instances of this class.
 */
package com.tencent.gamejoy.global.utils.download;

import java.util.HashMap;

public class DownloadFinalUrl{
	
	private static final String TAG = DownloadFinalUrl.class.getSimpleName();
	
	private static HashMap finalUrls = new HashMap();
	
	public DownloadFinalUrl() {
	}
}
