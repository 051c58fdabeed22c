package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.model.profile.RecommendUserInfo;

/**
 * A suggested friend: opens that user's profile. Header rows carry no user and open nothing.
 */
class SuggestFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final SuggestFriendsActivity activity;

    SuggestFriendsItemClickListener(SuggestFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof RecommendUserInfo && ((RecommendUserInfo) item).getUin() != null) {
            PersonCenterActivity.start(activity, ((RecommendUserInfo) item).getUin());
        }
    }
}
