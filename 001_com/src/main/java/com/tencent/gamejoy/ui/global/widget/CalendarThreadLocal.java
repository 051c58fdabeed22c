/*
 * Gives each thread its own Calendar, created with the default time zone and locale on that
 * thread's first get.
 */
package com.tencent.gamejoy.ui.global.widget;

import java.util.Calendar;

class CalendarThreadLocal extends ThreadLocal<Calendar> {

	CalendarThreadLocal(GameJoyPullToRefreshListView pullListView) {
		this.pullView = pullListView;
	}

	@Override
	protected Calendar initialValue() {
		return Calendar.getInstance();
	}
	final GameJoyPullToRefreshListView pullView;
}
