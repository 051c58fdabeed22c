package com.tencent.gamejoy.ui.global.widget;

import java.util.Calendar;

/**
 * Gives each thread its own Calendar, built by Calendar.getInstance on that thread's first get, so
 * one instance is never shared across threads.
 */
class QQGamePullToRefreshListViewCalendarHolder extends ThreadLocal {
    final QQGamePullToRefreshListView view;

    QQGamePullToRefreshListViewCalendarHolder(QQGamePullToRefreshListView o) {
        this.view = o;
    }

    @Override
    protected Calendar initialValue() {
        return Calendar.getInstance();
    }
}
