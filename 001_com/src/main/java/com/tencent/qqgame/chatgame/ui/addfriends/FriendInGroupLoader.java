/*
 * A Runnable that FriendInGroupLayout posts. It calls openWithFlag on the platform factory with
 * the layout's context, two empty strings and true.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class FriendInGroupLoader implements Runnable {
    final FriendInGroupLayout layout;

    FriendInGroupLoader(FriendInGroupLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "", "", true);
    }

}
