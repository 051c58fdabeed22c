/*
 * Provides static setters that forward each setting straight to StatConfig and keep no state of
 * their own.
 */
package com.tencent.omg.WDK;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

public class WDKConfig {
	public static void setDebugEnabled(boolean enable) {
		StatConfig.a(enable);
	}
	
	public static void setReportStrategy(int strategy) {
		// The int is used as an index into StatReportStrategy.values(), so a value outside that
		// range throws ArrayIndexOutOfBoundsException.
		StatConfig.a(StatReportStrategy.values()[strategy]);
	}
	
	public static void setMaxEventCount(int count) {
		StatConfig.b(count);
	}

	public static void setSmartReporting(boolean smart_reporting) {
		StatConfig.c(smart_reporting);
	}
	
	public static void setSessionInterval(int session_interval) {
		StatConfig.a(session_interval);
	}
}
