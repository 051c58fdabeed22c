/*
 * Issues a video-info request through one native method and returns its result as an
 * IGetvinfoResult.
 */
package com.tencent.p2pproxy;

import com.tencent.httpproxy.IGetvinfoCGI;
import com.tencent.httpproxy.IGetvinfoResult;

public class GetvinfoCGI implements IGetvinfoCGI {
	public final native IGetvinfoResult request(int module_id, String epid, String format, boolean m3u8);
}
