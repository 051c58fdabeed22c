// Stand-in for the MTA statistics SDK (com.tencent.stat): the record of one monitored call.
package com.tencent.stat;

public class StatAppMonitor {
}
