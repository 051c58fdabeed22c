/*
 * Sends a statistics event through MainLogicCtrl.statics each time a compound button attached to
 * TopicActivity changes state.
 */
package com.tencent.gamejoy.ui.bbs;

import android.widget.CompoundButton;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class ForumCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TopicActivity activity;

    ForumCheckChangeListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on, so checking and unchecking the button both report exactly
        // the same fixed arguments.
        MainLogicCtrl.statics.reportActivityEventFull(activity, 1, null, "200",
                new String[]{"12"});

    }
}
