package com.tencent.gamejoy.ui.search.newsearch;

import TelreZo.TForumSuggestWordSearchResult;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

/**
 * Forum keyword suggestions (10300 with the word list, 10301 on error). The results of a search
 * reach the page through its manager's events, so other messages need nothing here.
 */
class ForumSearchHandler extends Handler {

    final ForumSearchActivity activity;

    ForumSearchHandler(ForumSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10300: {
                ArrayList<TForumSuggestWordSearchResult> list = (ArrayList<TForumSuggestWordSearchResult>) msg.obj;
                // Suggestions that come back after a search has started are dropped.
                if (list != null && list.size() > 0 && activity.suggestionsEnabled) {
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
                DLog.debug(ForumSearchActivity.class.getSimpleName(), "自动补全返回错误，错误码:" + msg.arg1);
                break;
            default:
                break;
        }
    }
}
