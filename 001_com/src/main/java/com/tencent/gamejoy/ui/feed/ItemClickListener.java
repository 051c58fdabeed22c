/*
 * Item click listener for the game feed list that passes each click, with its parent, view,
 * position and id, to the activity's feed list logic.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final GameFeedActivity activity;

    ItemClickListener(GameFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Clicks are dropped while the logic is null.
        if (activity.feedListLogic != null) {
            activity.feedListLogic.onItemClick(parent, view, position, id);
        }
    }
}
