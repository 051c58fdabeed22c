package com.tencent.gamejoy.business.report.agent;

import java.util.HashMap;

/**
 * Reporting backend contract; ReportManager always hands out the WnsAccessReportAgent
 * implementation.
 */
public abstract class AccessReportAgent {
	public abstract void startReport();
	public abstract void reportStatistics(HashMap hashMaplocalStatistic);
	public abstract void stopReport();
}
