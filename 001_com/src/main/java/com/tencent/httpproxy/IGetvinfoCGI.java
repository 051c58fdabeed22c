/*
 * Requests info for one play by cid and vid, optionally over HTTPS, and returns an
 * IGetvinfoResult.
 */
package com.tencent.httpproxy;

public interface IGetvinfoCGI {

	static final int TYPE_AUTO = 0;
	static final int TYPE_HTTP = 1;
	static final int TYPE_HLS = 3;
	
	IGetvinfoResult request(int playId, String cid, String vid, boolean useHttps);
	
}
