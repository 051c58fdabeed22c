/*
 * Gives each thread its own Calendar, built by Calendar.getInstance on that thread's first get, so
 * threads never share one instance.
 */
package com.tencent.gamejoy.ui.global.widget;

import java.util.Calendar;

class QQGamePullToRefreshScrollViewCalendarHolder extends ThreadLocal {
    final QQGamePullToRefreshScrollView view;

    QQGamePullToRefreshScrollViewCalendarHolder(QQGamePullToRefreshScrollView o) {
        this.view = o;
    }

    @Override
    protected Calendar initialValue() {
        return Calendar.getInstance();
    }
}
