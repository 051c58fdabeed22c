package com.tencent.gamejoy.business.dau;

/**
 * Tries the daily-active report again; DAUReportManager posts it while the openid is not known yet.
 */
final class RetryDauReportTask implements Runnable
{
	@Override
	public void run()
	{
		DAUReportManager.reportDauWhenReady();
	}
}
