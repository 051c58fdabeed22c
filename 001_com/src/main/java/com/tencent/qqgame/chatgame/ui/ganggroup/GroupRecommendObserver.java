/*
 * Listens for gang-group data messages and acts only on message code 24, for a
 * GroupRecommendModule. An arg1 of 0 counts as success: refreshDatas runs first, then
 * notifyState(true). Any other arg1 only calls notifyState(false). Other codes and data that is
 * not a Message are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class GroupRecommendObserver extends GangGroupDataObserver {
    private GroupRecommendModule module;

    GroupRecommendObserver(GroupRecommendModule groupRecommendModule) {
        module = groupRecommendModule;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;

            switch (msg.what) {
                case 24: {
                    if (msg.arg1 == 0) {
                        // 刷新数据
                        module.refreshDatas();
                        // 刷新结束
                        module.notifyState(true);
                    } else {
                        // 刷新结束, 文字提示
                        module.notifyState(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
