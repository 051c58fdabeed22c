package com.tencent.gamejoy.business.stat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.tencent.component.protocol.IProtocolAgent;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户访问统计：记录日活和各页面、控件的上报，攒成ReportRecord，每3分钟或调用flush时写出
 */
public class UserAccessStatics {

	private static final String TAG = "UserAccessStatics";

	private static final String PREFS = "user_access";

	/**
	 * 日活记录完成时的回调
	 */
	public interface AccessCallback {
		/**
		 * @param accessCount 今天的访问次数
		 * @param firstToday  今天第一次访问
		 */
		void onAccessRecorded(int accessCount, boolean firstToday);
	}

	private static UserAccessStatics instance;

	private final List<ReportRecord> records = new ArrayList<ReportRecord>();

	private IProtocolAgent protocolAgent;

	private PeriodicFlushHandler flushHandler;

	private int accessCount;

	private String accessTag = "";

	public static synchronized UserAccessStatics getInstance() {
		if (instance == null) {
			instance = new UserAccessStatics();
		}
		return instance;
	}

	private UserAccessStatics() {
	}

	public void setProtocolAgent(IProtocolAgent agent) {
		this.protocolAgent = agent;
	}

	public IProtocolAgent getProtocolAgent() {
		return protocolAgent;
	}

	/**
	 * 记录一次访问（按天计数），并开始定时写出
	 */
	public void recordAccess(AccessCallback callback) {
		Time now = new Time();
		now.setToNow();
		String today = now.format("%Y%m%d");
		SharedPreferences sp = DLApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		boolean firstToday = !today.equals(sp.getString("access_day", null));
		accessCount = firstToday ? 1 : sp.getInt("access_count", 0) + 1;
		sp.edit().putString("access_day", today).putInt("access_count", accessCount).commit();
		accessTag = today + "_" + accessCount;
		add(REPORTTYPE._REPORTTYPE_PAGEVIS, "access", String.valueOf(accessCount), accessTag, null);
		if (flushHandler == null && DLApp.getWorkerLooper() != null) {
			flushHandler = new PeriodicFlushHandler(this, DLApp.getWorkerLooper());
			flushHandler.sendEmptyMessageDelayed(0, 3 * 60 * 1000);
		}
		if (callback != null) {
			callback.onAccessRecorded(accessCount, firstToday);
		}
	}

	public int getAccessCount() {
		return accessCount;
	}

	public String getAccessTag() {
		return accessTag;
	}

	@Deprecated
	public void reportEvent(int elementId) {
		add(REPORTTYPE._REPORTTYPE_MENUCLICK, String.valueOf(elementId), null, null, null);
	}

	@Deprecated
	public void reportEventWithValue(int elementId, int count) {
		add(REPORTTYPE._REPORTTYPE_MENUCLICK, String.valueOf(elementId), String.valueOf(count), null, null);
	}

	@Deprecated
	public void reportEventLabel(int elementId, String elementLabel) {
		add(REPORTTYPE._REPORTTYPE_MENUCLICK, String.valueOf(elementId), elementLabel, null, null);
	}

	public void reportEventFull(String pageName, String elementId, int index, String elementLabel,
			String elementAction, String... exts) {
		add(REPORTTYPE._REPORTTYPE_DOP_PAGE, pageName, elementId + "_" + index, elementLabel,
				join(elementAction, exts));
	}

	public void report(String pageName, String elementId, int index, String elementLabel,
			String elementAction, String[] exts) {
		reportEventFull(pageName, elementId, index, elementLabel, elementAction, exts);
	}

	public void reportAction(String pageId, String originalPageId, int controlId, String extData,
			String dopType, String... extras) {
		add(REPORTTYPE._REPORTTYPE_DOP_PAGE, pageId, originalPageId + "_" + controlId, extData,
				join(dopType, extras));
	}

	public void addNewDopAction(String opername, String modelId, String menuId, String targetId,
			int control, String actionId, String gamePackageName, String currentPackageName,
			String source) {
		add(REPORTTYPE._REPORTTYPE_DOP_QMI_CHAT, opername, modelId + "_" + menuId + "_" + control,
				targetId + "_" + actionId, join(source, new String[] { gamePackageName, currentPackageName }));
	}

	/**
	 * 写出攒下的记录
	 */
	public void flush() {
		List<ReportRecord> pending;
		synchronized (records) {
			if (records.isEmpty()) {
				return;
			}
			pending = new ArrayList<ReportRecord>(records);
			records.clear();
		}
		for (ReportRecord record : pending) {
			RLog.info(TAG, record.serialize());
		}
	}

	private void add(int type, String value1, String value2, String value3, String value4) {
		synchronized (records) {
			records.add(ReportRecord.create(type, System.currentTimeMillis(), value1, value2, value3, value4));
		}
	}

	private static String join(String first, String[] rest) {
		StringBuilder sb = new StringBuilder(String.valueOf(first));
		if (rest != null) {
			for (String s : rest) {
				sb.append(",").append(s);
			}
		}
		return sb.toString();
	}
}
