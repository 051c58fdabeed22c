/*
 * Click handler in MyGamesActivity that opens the game category list with the application context
 * instead of the activity, then reports statistics event 1061 with value 1.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class MyGamesCategoryClickListener implements View.OnClickListener {
    final MyGamesActivity activity;

    MyGamesCategoryClickListener(MyGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameCategoryListActivity.start(DLApp.getAppContext());
        MainLogicCtrl.statics.reportEventWithValue(1061, 1);
    }
}
