/*
 * Refreshes the friend request page whenever DataModel publishes a friend verify update. For a
 * Message with what 1003, a nonzero arg1 and a String obj, it first passes that string to the
 * platform factory's openByName. Then, for any update, it reloads the requests into the adapter,
 * calls the platform factory's pause and shows or hides the empty view.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.os.Message;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.FriendVerifyDataObserver;

class FriendValidateDataObserver extends FriendVerifyDataObserver {

    final FriendValidateLayout layout;

    FriendValidateDataObserver(FriendValidateLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object msg) {
        if (msg != null && msg instanceof Message) {
            Message message = (Message) msg;
            switch (message.what) {
                case 1003:
                    // callback error
                    if (message.arg1 != 0 && message.obj != null && message.obj instanceof String) {

                        DataModel.getPlatformFactory().openByName(message.obj.toString(), layout.getContext());
                    }

                    break;

                default:
                    break;
            }
        }

        // Runs for every update, including null or non-Message arguments.
        layout.adapter.setDatas(DataModel.getInstance(layout.getContext()).getFriendRequests());
        layout.adapter.notifyDataSetChanged();
        // Called on every update; FriendValidateLayout.init calls openWithFlag when the list
        // starts empty.
        DataModel.getPlatformFactory().pause(layout.getContext());
        // The count is read after setDatas, so it reflects the freshly loaded list.
        if (layout.adapter.getCount() == 0) {
            layout.emptyView.setVisibility(View.VISIBLE);
        } else {
            layout.emptyView.setVisibility(View.GONE);
        }
    }
}
