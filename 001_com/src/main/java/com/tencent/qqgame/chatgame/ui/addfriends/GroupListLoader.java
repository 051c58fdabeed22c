/*
 * A Runnable that GroupListLayout posts. It calls openWithFlag on the platform factory with the
 * layout's context, two empty strings and true.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class GroupListLoader implements Runnable {
    final GroupListLayout layout;

    GroupListLoader(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "", "", true);
    }

}
