/*
 * Click handler that shows a waiting message and then asks DataModel to update the given gang
 * group through the layout's context.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.recommend;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class ApplyGroupClickListener implements View.OnClickListener {
    final RecommendLayout layout;
    final GangGroup group;

    ApplyGroupClickListener(RecommendLayout layout, GangGroup group) {
        this.layout = layout;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Opens the platform's waiting message before the update request is sent.
        DataModel.getPlatformFactory().openWithFlag(layout.context, "正在发送请求，请稍候", "", true);
        DataModel.getInstance(layout.context).updateGangGroup(group.gangGroupId, false, "", 1003);
    }
}
