/*
 * Click handler shared by tag views that reads the group from the clicked view's tag and opens
 * that group's level page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class GroupTagClickListener implements View.OnClickListener {
    final RecommmendGroupAdapter adapter;

    GroupTagClickListener(RecommmendGroupAdapter recommmendGroupAdapter) {
        adapter = recommmendGroupAdapter;
    }

    @Override
    public void onClick(View v) {
        // The group travels in the view tag rather than a field, so one listener instance can
        // serve every row; a missing or different tag makes the click a no-op.
        if (v.getTag() instanceof GangGroup) {
            GangGroup group = (GangGroup) v.getTag();
            UtilTool.openGroupLevelPage(adapter.context, group.gangGroupId);
        }
    }
}
