package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.GameSearchSuggestItem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

/**
 * Keyword suggestions for the game picker (10300 with the list, 10301 on error); the games found
 * come as "GameSearch" events instead.
 */
class SimpleGameSearchHandler extends Handler {

    final SimpleGameSearchActivity activity;

    SimpleGameSearchHandler(SimpleGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10300: {
                ArrayList<GameSearchSuggestItem> list = (ArrayList<GameSearchSuggestItem>) msg.obj;
                // Suggestions that come back after a search has started are dropped.
                if (list != null && list.size() > 0 && activity.searchPending) {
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
                DLog.debug(SimpleGameSearchActivity.class.getSimpleName(), "自动补全返回错误，错误码:" + msg.arg1);
                break;
            default:
                break;
        }
    }
}
