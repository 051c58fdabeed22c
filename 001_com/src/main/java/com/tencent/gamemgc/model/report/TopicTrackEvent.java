/*
 * Measures how long a user stays on one topic as a timed TOPIC_STAY_TIME analytics event, and
 * pauses that measurement while the app is in the background. startTopicTrack builds a
 * TopicSession, begins its timed event and registers a fresh AppLifecycleListener. The listener
 * turns activity starts and stops into onAppForeground and onAppBackground, which restart and end
 * the same session's event. endTopicTrack closes the event unless a background switch already did,
 * drops the session and unregisters the listener. The shared state is the single instance's
 * session reference and its inBackground flag.
 */
package com.tencent.gamemgc.model.report;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public class TopicTrackEvent {
	/**
	 * Created lazily by the synchronized getInstance; the other methods do no locking of their
	 * own.
	 */
	private static TopicTrackEvent instance = null;
	/**
	 * True from onAppBackground until the next onAppForeground or startTopicTrack; it tells
	 * endTopicTrack whether the timed event is already closed.
	 */
	private boolean inBackground = false;
	private BaseApplication.ActivityLifecycleCallbacks lifecycleListener;
	public static synchronized TopicTrackEvent getInstance() {
		if(null == instance) {
			instance = new TopicTrackEvent();
		}
		return instance;
	}
	

	/**
	 * 应用转入后台
	 */
	public void onAppBackground() {
		ALog.debug("quietfox|TopicTrackEvent", "onAppBackground");
		// Checking inBackground keeps a repeated background signal from ending the event twice.
		if (!inBackground && session != null)
			session.endTrack("app-switch-out");
		inBackground = true;
	}

	/**
	 * 应用转入前台
	 */
	public void onAppForeground() {
		ALog.debug("quietfox|TopicTrackEvent", "onAppForeground");
		if (inBackground && session != null)
			session.startTrack("app-switch-in");
		inBackground = false;
	}

	/**
	 * 开始统计话题停留时间，并重新注册生命周期监听
	 */
	public void startTopicTrack(int gameId, int topicType, String topicId, String reason) {
		session = new TopicSession(gameId, topicType, topicId);
		session.startTrack(reason);
		// The new session has just started timing, so the flag is reset to foreground.
		inBackground = false;
		// Removing the old listener first keeps at most one listener from this class registered,
		// so app switches are not reported twice.
		unregisterLifecycleListener();
		registerLifecycleListener();
	}
	
	private void registerLifecycleListener() {
		lifecycleListener = new AppLifecycleListener(this);
		((BaseApplication)DLApp.getAppContext()).addActivityCallback(lifecycleListener);
	}
	
	private void unregisterLifecycleListener() {
		((BaseApplication)DLApp.getAppContext()).removeActivityCallback(lifecycleListener);
	}

	public void endTopicTrack(String reason) {
		if (session != null) {
			// In the background the event was already ended by onAppBackground, so ending it again
			// is skipped.
			if (!inBackground) {
				session.endTrack(reason);
			}
			session = null;
		}
		// The listener is removed even when there was no session.
		unregisterLifecycleListener();
	}
	
	TopicSession session;
	
	class TopicSession {
		private int gameId;
		private int topicType;
		private String topicId;
		private long enterTime;

		public TopicSession(int gameId, int topicType, String topicId) {
			this.gameId = gameId;
			this.topicType = topicType;
			this.topicId = topicId;
		}

		private void sendStart(String eventName, Properties params,
				String from) {
			ALog.debug("quietfox|TopicTrackEvent",
					String.format("[MTA] (%s) ->%s = %s", from, eventName, params));
			MtaHelper.beginTimedEvent(eventName, params);
			// enterTime is used only to print the elapsed seconds in the end log line.
			enterTime = System.currentTimeMillis();
		}

		private void sendEnd(String eventName, Properties params, String from) {
			// Elapsed time is in whole seconds by integer division: entering at 10,000 ms and
			// ending at 25,500 ms logs 15.
			ALog.debug("quietfox|TopicTrackEvent",
					String.format("[MTA] (%s) %s(s) <-%s = %s", from, (System
							.currentTimeMillis() - enterTime) / 1000, eventName,
							params));
			enterTime = 0;
			MtaHelper.endTimedEvent(eventName, params);
		}

		private Properties buildParams() {
			Properties prop = new Properties();
			prop.setProperty("gameId", String.valueOf(gameId));
			prop.setProperty("topicType", String.valueOf(topicType));
			// A null topicId makes setProperty throw. startTrack and endTrack catch the exception,
			// so no event is sent apart from the printed stack trace.
			prop.setProperty("topicId", this.topicId);
			return prop;
		}

		void startTrack(String from) {
			try {
				sendStart("TOPIC_STAY_TIME", buildParams(), from);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		void endTrack(String from) {
			try {
				sendEnd("TOPIC_STAY_TIME", buildParams(), from);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 以可见Activity的计数判断应用进入前台/后台. Only activities started while the listener is
	 * registered are counted, so one that was started before tracking began and stops later is
	 * not taken for the app leaving.
	 */
	private static class AppLifecycleListener implements BaseApplication.ActivityLifecycleCallbacks {
		private final TopicTrackEvent trackEvent;
		private final Set<android.app.Activity> startedActivities = new HashSet<android.app.Activity>();

		AppLifecycleListener(TopicTrackEvent trackEvent) {
			this.trackEvent = trackEvent;
		}

		@Override
		public void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
		}

		@Override
		public void onActivityStarted(android.app.Activity activity) {
			// add returns false for an activity that is already counted, so only the first visible
			// activity raises a foreground signal.
			if (startedActivities.add(activity) && startedActivities.size() == 1) {
				trackEvent.onAppForeground();
			}
		}

		@Override
		public void onActivityResumed(android.app.Activity activity) {
		}

		@Override
		public void onActivityPaused(android.app.Activity activity) {
		}

		@Override
		public void onActivityStopped(android.app.Activity activity) {
			// Only a counted activity can empty the set. For example, with A and B started,
			// stopping A leaves one entry, and stopping B signals background.
			if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
				trackEvent.onAppBackground();
			}
		}

		@Override
		public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle bundle) {
		}

		@Override
		public void onActivityDestroyed(android.app.Activity activity) {
		}

		@Override
		public void onActivityFinished(android.app.Activity activity) {
		}

		@Override
		public void onActivityResult(android.app.Activity activity, int requestCode, int resultCode, android.content.Intent data) {
		}
	}
}
