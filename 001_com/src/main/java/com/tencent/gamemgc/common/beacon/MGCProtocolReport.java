/*
 * Pairs a protocol request with its later outcome and sends statistics records through
 * ReportManager. recordPending must run first. It stores the request size under a key built from
 * version, command and sequence. reportResult or reportResultDetail then finds that key, sends one
 * record named after version and command in hex, and removes the entry, so each recorded request
 * is reported once at most. The connection and host-resolve methods send directly without pairing.
 * All sending goes through sendReport, which drops non-zero results while the network is
 * unreachable and logs exceptions instead of throwing them.
 */
package com.tencent.gamemgc.common.beacon;

import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.qt.base.net.NetworkHelper;

import java.util.HashMap;
import java.util.Map;

public class MGCProtocolReport {
	/**
	 * The instance is created on the first getInstance call.
	 */
	private static MGCProtocolReport instance;

	public static MGCProtocolReport getInstance() {
		if (instance == null) {
			instance = new MGCProtocolReport();
		}

		return instance;
	}

	Map<String, PendingReport> pendingReports = new HashMap<String, PendingReport>();

	MGCProtocolReport() {
	}

	public void reportResult(String userId, int version, int command,
			int sequence, int result, int duration) {
		String key = buildKey(version, command, sequence);
		PendingReport pendingReport = pendingReports.get(key);
		// A key that was never recorded, or was already reported, sends nothing.
		if (pendingReport != null && pendingReport.code == sequence) {
			// The argument order puts 0 in the result slot, so this record is never dropped
			// offline. The protocol result travels as costExtra under key 14. For example, version
			// 1 and command 32 give the name "MGC_0x1_0x20".
			sendReport(userId, 0, "MGC_"
					+ String.format("0x%x_0x%x", version, command),
					pendingReport.extra, result, sequence, duration, null);
			pendingReports.remove(key);
		}
	}

	public void recordPending(String userId, int version, int command,
			int sequence, int size) {
		PendingReport report = new PendingReport();
		report.code = sequence;
		report.extra = size;
		String key = buildKey(version, command, sequence);
		pendingReports.put(key, report);

	}

	public void reportResultDetail(String userId, String module, int code,
			int version, int command, int sequence, int result) {
		String key = buildKey(version, command, sequence);
		PendingReport pendingReport = pendingReports.get(key);
		if (pendingReport != null && pendingReport.code == sequence) {
			// Here the result takes the result slot, so a non-zero result is skipped while
			// unreachable, and key 17 carries "module:code".
			sendReport(userId, result, "MGC_"
					+ String.format("0x%x_0x%x", version, command),
					pendingReport.extra, 0, sequence, 0, module + ":" + code);
			pendingReports.remove(key);
		}
	}

	public void reportConnection(String userId, String name, int stage,
			int duration) {
		String ident = "MGC_CON_" + name;
		ident += "_";
		// For example, name "tcp" at stage 2 is reported as "MGC_CON_tcp_2".
		sendReport(userId, 0, ident + stage, 0, 0, 0, duration, null);
	}

	public void reportConnectionFlag(String userId, String name, int stage,
			int code, boolean exist) {
		String ident = "MGC_CON_" + name;
		ident += "_";

		// The code takes the result slot, so a non-zero code is dropped while the network is
		// unreachable.
		sendReport(userId, code, ident + stage, 0, 0, 0, 0, null);
	}

	public void reportHostResolve(String userId, String oldName,
			String newName, int duration) {
		// oldName is appended with no separator.
		sendReport(userId, 0, "MGC_HOSTRESOLVE" + oldName, 0, 0, 0, duration,
				null);
	}

	public void reportHostResolveCode(String userId, String oldName, int result) {
		sendReport(userId, result, "MGC_HOSTRESOLVE" + oldName, 0, 0, 0, 0,
				null);

	}

	protected void sendReport(String userId, int result, String key,
			long extra, long costExtra, long number, long cost, String module) {
		try {
			// A zero result always goes out. Any other result goes out only when the network
			// status is not NetworkNotReachable.
			if (result == 0
					|| !NetworkHelper
							.sharedHelper()
							.getNetworkStatus()
							.equals(NetworkHelper.NetworkStatus.NetworkNotReachable)) {
				HashMap<Integer, Object> sRes = new HashMap<Integer, Object>();
				sRes.put(9, userId);
				sRes.put(10, key);
				sRes.put(11, result);
				sRes.put(12, cost);
				sRes.put(13, extra);
				sRes.put(14, costExtra);
				sRes.put(17, module);
				// cost is written under both key 12 and key 18.
				sRes.put(18, cost);

				ReportManager.getInstance().reportStatistics(sRes);
			}
		} catch (Exception e) {
			ALog.e("MGCProtocolReport", e.getMessage());
		}
	}

	private String buildKey(int version, int command, int seq) {
		// Traced example: version 1, command 32 and seq 7 give "MGC_1_32_7", in decimal, unlike
		// the hex report name.
		String key = "MGC_" + version;
		key += "_";
		key += command;
		key += "_";
		key += seq;

		return key;
	}

	/**
	 * code holds the request's sequence and extra its size, both copied in by recordPending.
	 */
	static class PendingReport {
		long code;
		long extra;
	}

}
