package com.tencent.gamejoy.ui.someone;

import android.view.View;

/**
 * A tab click turns to the page whose index is held in the tab's tag.
 */
class TheOneTabClickListener implements View.OnClickListener {

    final TheOneGoddessActivity activity;

    TheOneTabClickListener(TheOneGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TheOneGoddessActivity.switchPage(activity, (Integer) v.getTag(), true);
    }
}
