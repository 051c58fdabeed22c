package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

/**
 * Keyword suggestions (10300/10301) and the answers of a game-scoped search: the pages read their
 * results from the search managers, so an answer here only ends the loading state; a failure with
 * a message shows it.
 */
class GameSearchHandler extends Handler {

    final GameSearchActivity activity;

    GameSearchHandler(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10300: {
                ArrayList<GameSearchSuggestItem> list = (ArrayList<GameSearchSuggestItem>) msg.obj;
                // Suggestions that come back after a search has started are dropped.
                if (list != null && list.size() > 0 && activity.keyWordsVisible) {
                    if (activity.keyWordsAdapter != null && activity.wordResultList != null) {
                        activity.wordResultList.setVisibility(View.VISIBLE);
                        activity.keyWordsAdapter.setDatas(list);
                        activity.keyWordsAdapter.notifyDataSetChanged();
                    }
                } else if (activity.wordResultList != null) {
                    activity.wordResultList.setVisibility(View.GONE);
                }
                break;
            }
            case 10301:
                if (activity.wordResultList != null) {
                    activity.wordResultList.setVisibility(View.GONE);
                }
                DLog.debug(GameSearchActivity.class.getSimpleName(), "自动补全返回错误，错误码:" + msg.arg1);
                break;
            default:
                // Odd codes are failures whose text, if any, is in obj.
                if ((msg.what & 1) == 1 && msg.obj instanceof String) {
                    UITools.showToast((String) msg.obj);
                }
                activity.scheduleDelayedReset();
                break;
        }
    }
}
