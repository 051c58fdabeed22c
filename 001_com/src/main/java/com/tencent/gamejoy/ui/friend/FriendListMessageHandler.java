/*
 * Routes messages posted to the friend list activity. Code 6182 hands its list to the fragment as
 * recommend data. Codes 900, 2200 and 6183 show the message text as a toast when it is non-empty,
 * then switch the fragment to its no-network state if it holds no friends. Any other code is
 * ignored.
 */
package com.tencent.gamejoy.ui.friend;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

class FriendListMessageHandler extends Handler {
    final FriendListActivity activity;

    FriendListMessageHandler(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6182:
                List data = (List) msg.obj;
                activity.listFragment.setRecommendData(data);
                break;
            case 900:
            case 2200:
            case 6183:
                if (msg.obj != null) {
                    String toast = (String) msg.obj;
                    if (!TextUtils.isEmpty(toast)) {
                        activity.showToast(toast);
                    }
                }
                // 好友列表为空时显示无网络状态
                if (activity.listFragment != null && activity.listFragment.getFriendCount() == 0) {
                    activity.listFragment.setNoNetworkState(true);
                }
                break;
        }
    }

}
