/*
 * Click handler that opens the nearby friends list from the module's activity and then records two
 * statistics: a plain event and a full activity event tagged "05".
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.lbs.NearbyFriendListActivity;

class NearbyFriendListClickListener implements View.OnClickListener {

    final NearbyModule module;

    NearbyFriendListClickListener(NearbyModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        // The second argument to launch is passed as null.
        NearbyFriendListActivity.launch(module.getActivity(), null);

        MainLogicCtrl.statics.reportEvent(2169);

        // The cast needs module.getActivity() to return a TActivity, or the click fails with a
        // ClassCastException.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) module.getActivity(),
                2, "", "200",
                new String[] {
                    "05"
                });
    }

}
