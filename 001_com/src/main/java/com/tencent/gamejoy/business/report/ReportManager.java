/*
 * Lazily builds one shared WNS-backed access report agent with double-checked locking; the
 * volatile field lets other threads see the agent only once fully built.
 */
package com.tencent.gamejoy.business.report;

import com.tencent.gamejoy.business.report.agent.AccessReportAgent;
import com.tencent.gamejoy.business.report.agent.wns.WnsAccessReportAgent;

public class ReportManager {
	private volatile static AccessReportAgent instance = null;

	public static AccessReportAgent getInstance() {
		if (instance == null) {
			synchronized (ReportManager.class) {
				if (instance == null) {
					instance = new WnsAccessReportAgent();
				}
			}
		}
		return instance;
	}
}
