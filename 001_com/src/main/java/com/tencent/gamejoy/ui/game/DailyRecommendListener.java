/*
 * Receives daily recommendation results for DailyRecommendActivity. On an update it replaces the
 * adapter's items and refreshes the list; on a failure it toasts the error object if there is one.
 * In both cases, an empty adapter makes the empty view show the no-recommendation message.
 */
package com.tencent.gamejoy.ui.game;

import android.os.Message;

import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.game.DailyRecommendManager;

import java.util.ArrayList;

class DailyRecommendListener implements DailyRecommendManager.DailyRecommendManagerListener {
    final DailyRecommendActivity activity;

    DailyRecommendListener(DailyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecommendUpdated(ArrayList data, boolean isFromNet) {
        activity.adapter.setItems(data);
        activity.adapter.notifyDataSetChanged();
        if (activity.adapter.getCount() == 0) {
            activity.emptyView.setMessage(activity.getString(R.string.gamejoy_daily_recommend_empty));
        }
    }

    @Override
    public void onRecommendFailed(Message msg) {
        // The toast appears only when the message carries an object, and its text is prefixed with
        // "Error:".
        if (msg.obj != null) {
            UITools.showToast("Error:" + msg.obj.toString());
        }

        if (activity.adapter.getCount() == 0) {
            activity.emptyView.setMessage(activity.getString(R.string.gamejoy_daily_recommend_empty));
        }
    }
}
