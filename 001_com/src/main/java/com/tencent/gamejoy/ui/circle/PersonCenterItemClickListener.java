/*
 * Passes list item clicks to the activity's feedListLogic with the same four arguments; clicks
 * that arrive while feedListLogic is null are dropped.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.widget.AdapterView;

class PersonCenterItemClickListener implements AdapterView.OnItemClickListener {
    final BasePersonCenterActivity activity;

    PersonCenterItemClickListener(BasePersonCenterActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (activity.feedListLogic != null)
            activity.feedListLogic.onItemClick(adapterview, view, i, l);
    }
}
