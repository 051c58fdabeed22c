/*
 * Opens a person's profile when a row of the friend list is tapped. The row kind is told apart by
 * the view's tag: a SectionFriendListAdapter holder, a FriendListAdapter holder or a
 * FriendListExtraAdapter holder, each keeping the person's data in a different field. Each kind
 * reports its own statistics, and every tap, whatever its tag, ends with event 2005.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.model.profile.SimpleUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;

class FriendListItemClickListener implements AdapterView.OnItemClickListener {
    final FriendListFragment fragment;

    FriendListItemClickListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 点击好友
        Object tag = view.getTag();
        // biId stays 0 when the holder has no item, and that 0 is then reported as the user id.
        long biId = 0;
        SectionFriendListAdapter.Holder bi = null;
        if (tag instanceof SectionFriendListAdapter.Holder) {
            bi = (SectionFriendListAdapter.Holder) tag;
            // For section and plain holders the reports below run even with no item attached, so
            // the tap is counted with uin 0 although no profile opens.
            if ((bi != null) && (bi.indexer != null)) {
                BusinessFriendInfo mainInfo = bi.indexer;
                biId = mainInfo.uin;
                PersonCenterActivity.start(fragment.getActivity(), mainInfo.uin);
            }
            // 数据统计，点击好友列表某一好友
            MainLogicCtrl.statics.reportEventWithValue(1058, 1);
            // id + 1 is narrowed to int to give a one-based index; a row id of 4 is reported as 5.
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) fragment.getActivity(), (int) (id + 1), Long.toString(biId), "200", new String[] {
                "04"
            });
        } else if (tag instanceof FriendListAdapter.Holder) {
            FriendListAdapter.Holder b = (FriendListAdapter.Holder) tag;
            if ((b != null) && (b.item != null)) {
                BusinessFriendInfo buddyInfo = b.item;
                biId = buddyInfo.uin;
                PersonCenterActivity.start(fragment.getActivity(), buddyInfo.uin);
            }
            // 数据统计，点击好友列表某一好友
            MainLogicCtrl.statics.reportEventWithValue(1058, 1);
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) fragment.getActivity(), (int) (id + 1), Long.toString(biId), "200", new String[] {
                "04"
            });
        } else if (tag instanceof FriendListExtraAdapter.Holder) {
            FriendListExtraAdapter.Holder deletedInfo = (FriendListExtraAdapter.Holder) tag;
            if ((deletedInfo != null) && (deletedInfo.item != null)) {
                // Extra rows wrap a user info object; the profile opens with the item's recommend
                // reason as a third argument.
                SimpleUserInfo d = deletedInfo.item.getUserInfo();
                biId = d.getUin();
                PersonCenterActivity.start(fragment.getActivity(), d.getUin(), deletedInfo.item.getRecommendReason());
                // Extra rows report event 1059 and tag "07" instead of 1058 and "04", and only
                // when an item is present.
                MainLogicCtrl.statics.reportEventWithValue(1059, 1);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) fragment.getActivity(), (int) (id + 1), Long.toString(biId), "200", new String[] {
                    "07"
                });
            }
        }
        // Runs for any tag, including one that matches none of the three holder types.
        MainLogicCtrl.statics.reportEventWithValue(2005, 1);
    }

}
