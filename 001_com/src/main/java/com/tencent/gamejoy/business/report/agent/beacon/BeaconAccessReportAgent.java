/*
 * Turns a map of integer-keyed request statistics into one UserAction.onUserAction call.
 * reportStatistics reads the command id, fail code, time cost and byte sizes from fixed keys. It
 * reduces the two sizes to a kilobyte total and passes every non-null entry along as the string
 * map built by toStringParams. Exceptions are logged rather than thrown, and startReport and
 * stopReport do nothing.
 */
package com.tencent.gamejoy.business.report.agent.beacon;

import com.tencent.beacon.event.UserAction;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.report.agent.AccessReportAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class BeaconAccessReportAgent extends AccessReportAgent {
	/**
	 * Fail codes that make the boolean passed to onUserAction true; they are looked up through
	 * reportCodeSet.
	 */
	private static final int[] reportCodes = new int[] { 0, -1, 101, 102, 199, 200, 202, 203, 204, 208, 209, 210, 304,
			401, 402, 403, 404, 405, 406, 407, 408, 409, 410, 411, 412, 413, 414, 500, 501, 600, 601, 800, 801, 803,
			804, 805, 806, 807, 809, 810, 814, 816, 818, 817, 819, 820, 832, 833, 834, 835, 836, 837, 838, 839, 840,
			10001, 10002, 10003, 10401, 10404, };

	private static final HashSet<Integer> reportCodeSet = new HashSet<Integer>();
	static {
		for (int code : reportCodes) {
			reportCodeSet.add(code);
		}
	}

	/**
	 * Readable names for known integer keys; toStringParams falls back to the decimal key, so key
	 * 15 is sent as "15".
	 */
	private static HashMap<Integer, String> keyNames = new HashMap<Integer, String>();
	static {
		keyNames.put(0, "apn");
		keyNames.put(10, "commandId");
		keyNames.put(11, "param_FailCode");
		keyNames.put(12, "timeCost");
		keyNames.put(13, "reqSize");
		keyNames.put(14, "rspSize");
		keyNames.put(17, "extraInfo");
		keyNames.put(9, "sybId");
		keyNames.put(18, "sequence");
	}

	@Override
	public void reportStatistics(HashMap params) {
		try {
			String commandId = (String) params.get(10);
			Integer failCode = (Integer) params.get(11);
			Long timeCost = 0l;
			Long reqSize = 0l;
			Long rspSize = 0l;
			// All three values must be Longs; if one holds an Integer the cast throws, the error
			// is logged, and that value and those after it keep their default 0.
			try {
				timeCost = (Long) params.get(12);
				reqSize = (Long) params.get(13);
				rspSize = (Long) params.get(14);
			} catch (Exception e) {
				RLog.errorWithThrowable("BeaconAccessReportAgent", e.getMessage(), e);
			}

			long totalSize = 0l;

			// A missing size leaves the total at 0; otherwise integer division truncates, e.g.
			// 3000 + 2000 bytes gives 4.
			if (reqSize != null && rspSize != null) {
				// byte to KB.
				totalSize = (reqSize + rspSize) / 1024;
			}

			// A null fail code counts as false and a null time cost as 0.
			UserAction.onUserAction(commandId, failCode != null ? reportCodeSet
					.contains(failCode) : false, timeCost != null ? timeCost
					: 0l, totalSize, toStringParams(params), DebugUtil.isDebug());
		} catch (Exception e) {
			RLog.errorWithThrowable("BeaconAccessReportAgent", e.getMessage(), e);
		}

	}

	/**
	 * Entries with a null key or value are dropped, and each remaining value is sent through
	 * toString.
	 */
	private HashMap<String, String> toStringParams(HashMap<Integer, Object> params) {
		HashMap<String, String> stringParams = new HashMap<String, String>();

		for (Map.Entry<Integer, Object> entry : params.entrySet()) {
			if (entry != null) {
				Integer k = entry.getKey();
				Object v = entry.getValue();
				if (k != null && v != null) {
					String keyName = keyNames.get(entry.getKey());
					if (keyName != null) {
						stringParams.put(keyName, v.toString());
					} else {
						stringParams.put(String.valueOf(k), v.toString());
					}
				}
			}
		}
		return stringParams;
	}

	@Override
	public void startReport() {

	}

	@Override
	public void stopReport() {
		
	}

}
