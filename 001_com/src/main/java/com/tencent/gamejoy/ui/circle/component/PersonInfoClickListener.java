/*
 * Click listener that asks the panel's host activity to refresh its picture panel; the cast needs
 * the panel's context to be a BasePersonCenterActivity.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;

class PersonInfoClickListener implements View.OnClickListener {
    final PersonInfoPanel panel;

    PersonInfoClickListener(PersonInfoPanel panel) {
        this.panel = panel;

    }

    @Override
    public void onClick(View v) {
        ((BasePersonCenterActivity) panel.context).refreshPicPanelIfNeeded();

    }
}
