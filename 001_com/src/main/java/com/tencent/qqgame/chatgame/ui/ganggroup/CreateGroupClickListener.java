package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;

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
        // Opens the platform create-group page with the current platform token and an empty third
        // argument.
        DataModel.getPlatformFactory().closeWithArgs(layout.context,
                PluginConstant.getPlatformToken(), "");
    }

}
