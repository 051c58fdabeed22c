/*
 * Handles taps on navigation icons: it reads the RICNavigation stored in the view's tag, passes
 * its action to the owning module, then reports statistics chosen by navigation type.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.ric.RICNavigation;
import com.tencent.gamejoy.ui.base.TActivity;

class NavigationClickListener implements View.OnClickListener {
    final NavigationUIModule module;

    NavigationClickListener(NavigationUIModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        RICNavigation rm = (RICNavigation) v.getTag();
        if (rm == null) {
            return;
        }
        Action action = rm.action;
        // -1 means nothing to report. Types 1 to 4 set both a statistic id and a position, type 5
        // sets only a position, and any other type reports nothing; e.g. type 3 sends event 2122
        // with value 1 and position 3.
        int position = -1;
        int statId = -1;
        // Statistics are still reported when the entry has no action.
        if (action != null) {
            module.handleAction(action);
        }
        switch (rm.navigationType) {
            case 1:
                statId = 2120;
                position = 1;
                break;
            case 2:
                statId = 2121;
                position = 2;
                break;
            case 3:
                statId = 2122;
                position = 3;
                break;
            case 4:
                statId = 2123;
                position = 4;
                break;
            case 5:
                position = 5;
                break;
            default:
                /* do nothing */
        }

        if (statId != -1) {
            MainLogicCtrl.statics.reportEventWithValue(statId, 1);
        }
        if (position != -1) {
            MainLogicCtrl.statics.reportActivityEventCode((TActivity) module.getActivity(), position, "",
                    new String[]{"04"});
        }
    }
}
