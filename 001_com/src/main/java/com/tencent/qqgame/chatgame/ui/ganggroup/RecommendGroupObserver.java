/*
 * Handles join results on the recommend-by-dimension screen. Only message code 7 with arg2 1004 is
 * processed: the platform factory's pause is called and GroupMainLayout.handleJoinResult deals
 * with the message. Unlike the validation screen, this layout stays open afterwards. Other arg2
 * values are ignored here.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class RecommendGroupObserver extends GangGroupDataObserver {
    private RecommendGroupByDimensionLayout layout;

    RecommendGroupObserver(
            RecommendGroupByDimensionLayout recommendGroupByDimensionLayout) {
        layout = recommendGroupByDimensionLayout;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 7:
                    if (msg.arg2 == 1004) {
                        DataModel.getPlatformFactory().pause(layout.getContext());
                        GroupMainLayout.handleJoinResult(msg, layout.getContext());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
