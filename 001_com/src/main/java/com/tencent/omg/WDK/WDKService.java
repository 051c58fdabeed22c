/*
 * Forwards the report address setup to StatConfig and custom event tracking to StatService.
 */
package com.tencent.omg.WDK;

import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Properties;

public class WDKService {
	public static void setReportUrl() {
		// Takes no argument and always sets the same fixed report address.
		StatConfig.a("http://stats.example:80/mstat/report");
	}
	
	public static void trackCustomEvent(Context context, String event_id, Properties prop) {
		StatService.a(context, event_id, prop);
	}
}
