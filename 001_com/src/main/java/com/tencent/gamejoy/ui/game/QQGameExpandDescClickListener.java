/*
 * Expands QQGameDetailActivity's game description: it shows the full intro, raises the line limit
 * to 100, hides the show-all button, requests a new layout and reports event 1006.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class QQGameExpandDescClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;

    QQGameExpandDescClickListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.briefInfoView.setText(activity.gameIntro);
        activity.briefInfoView.setMaxLines(100);
        activity.showAllButton.setVisibility(View.GONE);
        activity.briefInfoView.requestLayout();
        MainLogicCtrl.statics.reportEventWithValue(1006, 1);
    }

}
