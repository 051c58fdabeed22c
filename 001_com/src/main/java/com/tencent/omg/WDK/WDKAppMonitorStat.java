/*
 * Adds nothing to StatAppMonitor and only gives that class a name in this package.
 */
package com.tencent.omg.WDK;

import com.tencent.stat.StatAppMonitor;

public class WDKAppMonitorStat extends StatAppMonitor {
	
}
