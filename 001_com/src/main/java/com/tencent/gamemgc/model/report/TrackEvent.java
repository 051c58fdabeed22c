/*
 * Holds only private state: a logger tagged TrackEvent, plus background and paused flags; it has
 * no methods.
 */
package com.tencent.gamemgc.model.report;

import com.tencent.gamemgc.framework.log.ALog;

public class TrackEvent {
	private static String tag = "TrackEvent";

	private boolean backgrounded = false;
	private boolean paused = false;

	private ALog.ALogger logger = new ALog.ALogger(TrackEvent.tag, "TrackEvent");
}
