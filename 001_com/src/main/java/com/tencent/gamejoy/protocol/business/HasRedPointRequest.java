/*
 * Asks the server whether a red-point indicator applies, using command 2091 and the caller's last
 * view time.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyHasRedPointReq;
import TelreZo.TBodyHasRedPointResp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class HasRedPointRequest extends QQGameProtocolRequest{

	public long lastViewTime =0;
	public HasRedPointRequest(Handler handler, long lastViewTime) {
		super(2091, handler);
		this.lastViewTime = lastViewTime;
	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TBodyHasRedPointReq req = new TBodyHasRedPointReq();
		// The value comes from the field, because the constructor passes no params to the base
		// class.
		req.lastViewTime = lastViewTime;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyHasRedPointResp.class;
	}
	

}
