/*
 * Picks the payment environment: "test" only when the build is debuggable and the network
 * environment is set to test, otherwise "release". The choice is logged on every call.
 */
package com.tencent.gamejoy.business.pay;

import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.NetEnvManager;
import com.tencent.gamejoy.app.RLog;

public class PayInfoConstants {

	public static String getPayEnv() {
		String payEnv = "release";
		if (DebugUtil.isDebug() && NetEnvManager.isTestEnv(DLApp.getAppContext())) {
			payEnv = "test";
		}
		RLog.info("paydev", "pay evn:" + payEnv);
		return payEnv;
	}
}
