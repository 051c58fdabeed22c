/*
 * Click handler that starts group creation by building a CreateGroupHelper on the layout's context
 * and calling requestCreateGroup.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

/**
 * 创建圈子入口/创建圈子推荐的事件
 */
class CreateGroupClickListener implements View.OnClickListener {

    final GroupListLayout layout;

    CreateGroupClickListener(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        new CreateGroupHelper(layout.context).requestCreateGroup();
    }

}
