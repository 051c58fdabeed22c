/*
 * Rebuilds MyGameMomentActivity's header from the upload adapter, with one full-width, wrap-height
 * row per item.
 */
package com.tencent.gamejoy.ui.game;

import android.view.ViewGroup;

class MyGameMomentRefreshTask implements Runnable {
    final MyGameMomentActivity activity;

    MyGameMomentRefreshTask(MyGameMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.headerLayout.removeAllViews();
        int count = activity.uploadAdapter.getCount();
        for (int index = 0; index < count; index++) {
            // Passing null as convertView makes the adapter inflate a new row for each item, since
            // the old rows were just removed.
            activity.headerLayout.addView(activity.uploadAdapter.getView(index, null, activity.headerLayout),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
