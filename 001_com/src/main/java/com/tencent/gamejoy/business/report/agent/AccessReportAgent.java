package com.tencent.gamejoy.business.report.agent;

import android.content.Context;

import com.tencent.gamejoy.business.report.agent.mta.MtaUserBehaviorReport;

import java.util.HashMap;

/**
 * Reporting backend contract; ReportManager always hands out the WnsAccessReportAgent
 * implementation.
 */
public abstract class AccessReportAgent {
	public abstract void startReport();
	public abstract void reportStatistics(HashMap hashMaplocalStatistic);
	public abstract void stopReport();

	/**
	 * Page views are not access statistics: they go to the user behaviour report, where a resumed
	 * page begins and a paused page ends.
	 */
	private static final UserBehaviorReportAgent pageReport = new MtaUserBehaviorReport();

	public void onPageResume(Context context, String pageName) {
		pageReport.reportEvent(context, pageName);
	}

	public void onPagePause(Context context, String pageName) {
		pageReport.reportEndEvent(context, pageName);
	}
}
