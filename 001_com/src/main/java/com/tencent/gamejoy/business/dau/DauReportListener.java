package com.tencent.gamejoy.business.dau;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.RLog;

/**
 * Logs the outcome of a daily-active report; nothing is retried here.
 */
final class DauReportListener implements ProtocolRequestListener
{
	@Override
	public void onRequestSucessed(int seqNo, ProtocolRequest request, ProtocolResponse response)
	{
		RLog.info("DAUReportManager", "dau report sent, seqNo " + seqNo);
	}

	@Override
	public void onRequestFailed(int seqNo, ProtocolRequest request, ProtocolResponse response)
	{
		RLog.error("DAUReportManager", "dau report failed, seqNo " + seqNo + " code "
				+ (response == null ? 0 : response.getResultCode()));
	}
}
