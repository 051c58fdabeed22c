/*
 * Handles message code 13 for a MatchGameLayout: it hides the loading view and, on success, gives
 * the adapter the game list carried in msg.obj. An arg1 of 0 means success. A null or empty list
 * leaves the adapter's current games as they are. A non-zero arg1 is only logged with its code.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

import java.util.List;

class MatchGameObserver extends GangGroupDataObserver {
    private MatchGameLayout layout;

    MatchGameObserver(MatchGameLayout matchGameLayout) {
        layout = matchGameLayout;
    }

    @Override
    public void onDataUpdate(Object data) {
        if (data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                // Case 13 has no break, but it is the last case, so nothing else runs after it.
                case 13:
                    layout.hideLoading();
                    if (msg.arg1 == 0) {
                        // This is an unchecked cast: msg.obj is taken to be a list of
                        // CheckGameInfo.
                        List<CheckGameInfo> infos = (List<CheckGameInfo>) msg.obj;

                        if (infos != null && infos.size() > 0) {
                            layout.adapter.updateGames(infos);
                        }
                    } else {
                        // 加载数据失败
                        LogUtil.e(MatchGameLayout.TAG, "can not get match game:"
                                + msg.arg1);
                    }
            }
        }
    }
}
