/*
 * Runnable that reads the start response StartRequestListener cached under the StartRspInfo page
 * with key 0 and applies it through StartInfoCtrl.handleStartResponse. A read failure is logged
 * and null is passed on, which that method ignores.
 */
package com.tencent.gamejoy.business.start;

import TelreZo.TBodyStartRsp;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.data.JceConstants;

final class CachedStartRspLoader implements Runnable 
{
	@Override
	public void run() 
	{
		TBodyStartRsp cachedStartRsp = null;
		try
		{
			cachedStartRsp = (TBodyStartRsp)MainLogicCtrl.cache.getStruct(JceConstants.PageNo.StartRspInfo.ordinal(), 
					0L, 0, TBodyStartRsp.class, true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			RLog.error("StartInfoCtrl", ex.toString());
		}
		
		StartInfoCtrl.handleStartResponse(cachedStartRsp);
	}
}
