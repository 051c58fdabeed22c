/*
 * Data observer for MyGameMomentActivity that calls onInviteDismissed each time the observed
 * adapter reports a change.
 */
package com.tencent.gamejoy.ui.game;

import android.database.DataSetObserver;

class MyGameMomentDataObserver extends DataSetObserver {
    final MyGameMomentActivity activity;

    MyGameMomentDataObserver(MyGameMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.onInviteDismissed();
    }

}
