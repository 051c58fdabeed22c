/*
 * Times two nested analytics events: the stay in a game zone (MGC_ZONE_STAY_TIME) and the stay on
 * one of its tabs (MGC_ZONE_TAB_STAY_TIME), each as a begin/end pair through MtaHelper.
 * onAppBackground and onAppForeground pause and resume the zone timer, while the zone activity's
 * pause and resume do the same for the tab timer. Each start call should be matched by its end
 * call. The inBackground and zoneActivityPaused flags let the end calls skip an event that a pause
 * already closed.
 */
package com.tencent.gamemgc.model.report;

import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.Properties;

public class ZoneTrackEvent {
	private static String tag = "TrackEvent";

	private ALog.ALogger logger = new ALog.ALogger(ZoneTrackEvent.tag, "TrackEvent");

	private boolean inBackground = false;
	private boolean zoneActivityPaused = false;

	private static ZoneTrackEvent instance = null;

	public static synchronized ZoneTrackEvent getInstance() {
		// instanceof is false for null, so a new instance is created only on the first call.
		if (false == instance instanceof ZoneTrackEvent) {
			instance = new ZoneTrackEvent();
		}

		return instance;
	}

	public void onAppBackground() {
		logger.debug("onAppBackground");

		// The app-level event is sent on every call, even when the app is already in the
		// background; only the zone timer is guarded.
		MtaHelper.trackEvent("MGC_APP_BACKGROUND");

		if (!inBackground && null != zoneStayTrack)
			zoneStayTrack.endTrack();
		inBackground = true;
	}

	public void onAppForeground() {
		logger.debug("onAppForeground");

		MtaHelper.trackEvent("MGC_APP_FOREGROUND");

		if (inBackground && null != zoneStayTrack)
			zoneStayTrack.startTrack();
		inBackground = false;
	}

	/**
	 * 统计游戏专区停留时间
	 */
	private ZoneStayTrack zoneStayTrack;

	public void startTrackZone(int gameId) {
		logger.debug("startTrackZone, gameId:" + gameId);
		// A tracker that is still running is only logged, then replaced without an end event, so
		// callers should end the zone before starting another.
		if (zoneStayTrack != null) {
			logger.warn("mTrackZoneEvent is not null");
		}
		zoneStayTrack = new ZoneStayTrack(gameId);
		zoneStayTrack.startTrack();
	}

	public void endTrackZone() {
		logger.debug("endTrackZone");
		if (zoneStayTrack == null) {
			logger.warn("mTrackZoneEvent is null");
		} else {
			// While the app is in the background the zone event was already ended, so it is not
			// ended again.
			if (!inBackground) {
				zoneStayTrack.endTrack();
			}
			zoneStayTrack = null;
		}
	}

	private TabStayTrack tabStayTrack;

	public void startTrackZoneTab(int gameId, int tabIndex, String tabName) {
		logger.debug("**startTrackZoneTab, gameId:" + gameId + ", tapIndex:"
				+ tabIndex + ", tabName:" + tabName);

		if (tabStayTrack != null) {
			logger.warn("mTrackZoneTabEvent is not null");
		}
		tabStayTrack = new TabStayTrack(gameId, tabIndex, tabName);
		tabStayTrack.startTrack();
	}

	public void endTrackZoneTab() {
		logger.debug("**endTrackZoneTab");
		if (tabStayTrack == null) {
			logger.warn("mTrackZoneTabEvent is null");
		} else {
			// A paused zone activity has already ended the tab event.
			if (!zoneActivityPaused) {
				tabStayTrack.endTrack();
			}
			tabStayTrack = null;
		}
	}

	public void switchZoneTab(int gameId, int tabIndex, String tabName) {
		logger.debug("**switchZoneTab, gameId:" + gameId + ", tabIndex:" + tabIndex
				+ ", tabName:" + tabName);
		if (tabStayTrack == null) {
			logger.warn("mTrackZoneTabEvent is null");
		} else {
			// The end must come before updateTab: endTrack builds its properties from the current
			// fields, so updating first would close the event under the new tab's values.
			tabStayTrack.endTrack();
			tabStayTrack.updateTab(gameId, tabIndex, tabName);
			tabStayTrack.startTrack();
		}
	}

	public void onZoneActivityPause() {
		logger.debug("**onZoneActivityPause");
		if (!zoneActivityPaused && tabStayTrack != null) {
			tabStayTrack.endTrack();
		}
		zoneActivityPaused = true;
	}

	public void onZoneActivityResume() {
		logger.debug("**onZoneActivityResume");
		if (zoneActivityPaused && tabStayTrack != null) {
			tabStayTrack.startTrack();
		}
		zoneActivityPaused = false;
	}

	
	private class TabStayTrack {
		private int gameId = 0;
		private int tabIndex = 0;
		private String tabName;

		public TabStayTrack(int id, int idx, String name) {
			this.gameId = id;
			this.tabIndex = idx;
			this.tabName = name;
		}

		public void updateTab(int id, int idx, String name) {
			this.gameId = id;
			this.tabIndex = idx;
			this.tabName = name;
		}

		public void startTrack() {
			logger.debug("**TrackZoneTabEvent:startTrack");

			Properties prop = new Properties();
			prop.setProperty("gameId", String.format("%d", this.gameId));
			prop.setProperty("tabIndex", String.format("%d", this.tabIndex));
			// Formatting with %s turns a null tabName into the text null, which setProperty
			// accepts.
			prop.setProperty("tabName", String.format("%s", this.tabName));

			MtaHelper.beginTimedEvent("MGC_ZONE_TAB_STAY_TIME",
					prop);
		}

		void endTrack() {
			logger.debug("**TrackZoneTabEvent:endTrack");

			Properties prop = new Properties();
			prop.setProperty("gameId", String.format("%d", this.gameId));
			prop.setProperty("tabIndex", String.format("%d", this.tabIndex));
			prop.setProperty("tabName", String.format("%s", this.tabName));

			// The end properties are rebuilt from the same fields as the start, so both halves of
			// the pair carry identical values unless updateTab ran in between.
			MtaHelper.endTimedEvent("MGC_ZONE_TAB_STAY_TIME", prop);
		}
	}

	private class ZoneStayTrack {
		private final String eventName = "MGC_ZONE_STAY_TIME";
		private int gameId = 0;

		public ZoneStayTrack(int id) {
			this.gameId = id;
		}

		void startTrack() {
			logger.debug("TrackZoneEvent:startTrack");
			Properties prop = new Properties();
			prop.setProperty("gameId", String.format("%d", this.gameId));
			MtaHelper.beginTimedEvent(
					eventName,
					prop);
		}

		void endTrack() {
			logger.debug("TrackZoneEvent:endTrack");
			Properties prop = new Properties();
			prop.setProperty("gameId", String.format("%d", this.gameId));
			MtaHelper.endTimedEvent(eventName,
					prop);
		}
	}
}
