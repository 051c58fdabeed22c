/*
 * Carries a hot-video response onto the handler's thread and hands it to the module's
 * showHotVideos, marked as not from cache.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TBodyGetHotVideoListV2Rsp;

class HotVideoDataRunnable implements Runnable{
	final HotGameVideoUIModule module;

	final TBodyGetHotVideoListV2Rsp rsp;
	HotVideoDataRunnable(HotGameVideoUIModule pModule,TBodyGetHotVideoListV2Rsp pRsp) {
		this.module = pModule;
		this.rsp = pRsp;

	}

	@Override
	public void run() {
		
		module.showHotVideos(this.rsp, false);
		
	}
}
