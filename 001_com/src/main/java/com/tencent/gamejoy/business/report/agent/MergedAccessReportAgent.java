/*
 * Forwards each report call to a list of child agents in insertion order, skipping null entries.
 * Only reportStatistics catches exceptions per agent, logging each one so later agents still run.
 * In startReport and stopReport an exception ends the loop.
 */
package com.tencent.gamejoy.business.report.agent;

import com.tencent.gamejoy.app.RLog;

import java.util.ArrayList;
import java.util.HashMap;

public class MergedAccessReportAgent extends AccessReportAgent {

	/**
	 * Public and unguarded. An agent added twice receives every call twice.
	 */
	public ArrayList<AccessReportAgent> agents = new ArrayList<AccessReportAgent>();

	public void addAgent(AccessReportAgent agent) {
		agents.add(agent);
	}
	
	@Override
	public void reportStatistics(HashMap data) {
		 for(AccessReportAgent agent:agents){
			 if(agent!=null) {
            try {
                 agent.reportStatistics(data);
            } catch (Exception e) {
                RLog.d("AccessReport", e.getMessage(), e);
            }}
		 }
	}

	@Override
	public void startReport() {
		 for(AccessReportAgent agent:agents){
			 if(agent!=null) agent.startReport();
		 }
	}

	@Override
	public void stopReport() {
		 for(AccessReportAgent agent:agents){
			 if(agent!=null) agent.stopReport();
		 }
	}
	
}
