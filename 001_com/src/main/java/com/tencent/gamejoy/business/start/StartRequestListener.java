/*
 * Receives the outcome of the start request. On success it caches the response, tells the
 * request's Handler, applies it and marks it received; on failure it only tells the Handler.
 */
package com.tencent.gamejoy.business.start;

import TelreZo.TBodyStartRsp;

import android.os.Handler;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.FlashLogoController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.CommonProtocolRequest;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;

final class StartRequestListener implements ProtocolRequestListener
{
	@Override
	public void onRequestSucessed(int arg0, ProtocolRequest arg1, ProtocolResponse arg2) 
	{
        CommonProtocolRequest request = (CommonProtocolRequest) arg1;
        Handler callback = request.getHandler();
        TBodyStartRsp startRsp = (TBodyStartRsp)arg2.getBusiResponse();
        
        // Cached under the same StartRspInfo page and key 0 that CachedStartRspLoader reads on a
        // later start.
        MainLogicCtrl.cache.saveStruct(startRsp, JceConstants.PageNo.StartRspInfo.ordinal(), 0L, 0);
        
        if (callback != null)
        	callback.sendMessage(callback.obtainMessage(5317, request.getSeqNo(), 0, startRsp)); 
		
		StartInfoCtrl.handleStartResponse(startRsp);
		FlashLogoController.saveSysTime();
		
		StartInfoCtrl.startRspReceived = true;
		StartInfoCtrl.notifyStatusHandler();
	}

	@Override
	public void onRequestFailed(int arg0, ProtocolRequest arg1, ProtocolResponse arg2) 
	{
        CommonProtocolRequest request = (CommonProtocolRequest) arg1;
        Handler callback = request.getHandler();
        
        if (callback != null)
        	callback.sendMessage(callback.obtainMessage(5318, arg2.getResultCode(), request.getSeqNo(), arg2.getResultMsg())); 
	}
}
