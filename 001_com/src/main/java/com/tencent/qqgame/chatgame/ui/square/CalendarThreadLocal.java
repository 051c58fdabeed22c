package com.tencent.qqgame.chatgame.ui.square;

import java.util.Calendar;

class CalendarThreadLocal extends ThreadLocal<Calendar> {

	CalendarThreadLocal(QQGamePullToRefreshListView pullListView) {
		this.pullView = pullListView;
	}

	@Override
	protected Calendar initialValue() {
		return Calendar.getInstance();
	}
	final QQGamePullToRefreshListView pullView;
}
