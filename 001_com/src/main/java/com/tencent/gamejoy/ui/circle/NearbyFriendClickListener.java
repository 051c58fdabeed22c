/*
 * Clears the owner view's locationAllowed flag, then hands a new NearbyFriendRunnable to the
 * owner's runIfLocationAllowed.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

class NearbyFriendClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    NearbyFriendClickListener(MyGameCircleMainView owner) {
    	view = owner;
    }

    @Override
    public void onClick(View v) {
    	view.locationAllowed = false;
    	view.runIfLocationAllowed(new NearbyFriendRunnable(this));
    }
}
