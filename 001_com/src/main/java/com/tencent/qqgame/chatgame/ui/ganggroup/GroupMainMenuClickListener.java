/*
 * Opens a GroupMainMenu anchored at the clicked view for the layout's current group; while
 * layout.group is still null, a click only writes a log line.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.component.utils.log.LogUtil;

class GroupMainMenuClickListener implements View.OnClickListener {

    final GroupMainLayout layout;

    GroupMainMenuClickListener(GroupMainLayout layout) {
        this.layout = layout;

    }

    @Override
    public void onClick(final View v) {
        LogUtil.d(GroupMainLayout.LOG_TAG, "pop group main menu");

        if (null != layout.group) {
            new GroupMainMenu(v, null, layout.group).show();
        }

    }

}
