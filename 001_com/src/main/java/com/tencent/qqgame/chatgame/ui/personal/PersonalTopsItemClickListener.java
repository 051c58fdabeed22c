/*
 * Item click listener for PersonalListViewWithTops. It looks up the tapped adapter item and, when
 * that item is a ranked user, calls the platform's group mute for the user's uid.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import BelbeRa.TPersonalRankUserInfo;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class PersonalTopsItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalListViewWithTops tops;

    PersonalTopsItemClickListener(PersonalListViewWithTops obj) {
        tops = obj;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Object object = tops.getRefreshableView().getAdapter().getItem(position);
        if (object instanceof TPersonalRankUserInfo) {
            TPersonalRankUserInfo Info = (TPersonalRankUserInfo) object;
            // Any exception from the call, including one caused by a user without inner userInfo,
            // is caught and ignored, so such a row does not break the tap.
            try {
                DataModel.getPlatformFactory().setGroupMuted(Info.userInfo.uid, true, tops.getContext());
            } catch (Exception e) {
            }
        }
    }
}
