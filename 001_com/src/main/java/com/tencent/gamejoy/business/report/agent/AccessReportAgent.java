package com.tencent.gamejoy.business.report.agent;

import android.content.Context;

import com.tencent.gamejoy.business.report.agent.mta.MtaUserBehaviorReport;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.HashMap;
import java.util.Properties;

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

	/**
	 * A timed page event, begun here and closed by reportPageEnd with the same arguments.
	 */
	public void reportPageStart(Context context, String model, String moduleType, String objId, int locId,
			String operType, Properties props) {
		pageReport.reportEventDetail(context, model, moduleType, objId, locId, operType, props);
	}

	public void reportPageEnd(Context context, String model, String moduleType, String objId, int locId,
			String operType, Properties props) {
		pageReport.reportEndEventDetail(context, model, moduleType, objId, locId, operType, props);
	}

	/**
	 * A click on the control ctrlId of the activity's page.
	 */
	public void reportClick(TActivity activity, String ctrlId, Properties props) {
		pageReport.reportActivityEvent(activity, ctrlId, props);
	}
}
