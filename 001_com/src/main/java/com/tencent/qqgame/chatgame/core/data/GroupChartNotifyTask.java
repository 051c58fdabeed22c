/*
 * Runnable that hands one chart result, possibly null, to observers registered under
 * GroupChartObserver.TAG through the provider of the given handler; GroupChartHandler posts it via
 * HandlerUtils.postToMain.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.core.data.observer.GroupChartObserver;

class GroupChartNotifyTask implements Runnable {
    final GroupChartHandler handler;
    final Object            data;

    GroupChartNotifyTask(GroupChartHandler handler, Object data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public void run() {

        handler.provider.chartObservable.notifyObserver(GroupChartObserver.TAG, data);
    }
}
