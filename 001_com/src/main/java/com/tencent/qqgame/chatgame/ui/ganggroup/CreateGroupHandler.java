/*
 * Turns the reply to a group-creation request, posted as message 1 with a CreateGroupBean in obj,
 * into feedback on the owning CreateGroupLayout. Replies are ignored once the layout has finished.
 * A bean whose isPublic flag is true counts as success: a GangGroup is assembled from the layout's
 * current inputs and handed to DataModel, the new group is opened and the layout closes. Otherwise
 * memberLimit is read as a result code, and a null bean counts as failure.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.CreateGroupBean;

/**
 * 处理创建消息
 * 
 * 
 */
class CreateGroupHandler extends Handler {

    final CreateGroupLayout layout;

    CreateGroupHandler(CreateGroupLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {

        // Drops replies that arrive after the layout finished, so no branch touches a finished
        // panel's views or context.
        if (layout.isFinished()) {
            return;
        } else {
            switch (msg.what) {
                // 创建圈子
                case 1 :
                    DataModel.getPlatformFactory().pause(layout.context);
                    // A null obj casts to null without error; that case reaches the failure text
                    // at the end of this branch.
                    CreateGroupBean createGroupBean = (CreateGroupBean) msg.obj;
                    if (createGroupBean != null) {
                        LogUtil.d(CreateGroupLayout.TAG,
                                "createGroup:" + createGroupBean.memberLimit);
                    }

                    if (createGroupBean != null) {
                        // isPublic acts as the success flag here; memberLimit is only consulted as
                        // an error code when it is false.
                        if (createGroupBean.isPublic) {
                            String result = "创建成功，圈子号码：" + createGroupBean.groupId;
                            GangGroup gangGroup = new GangGroup();
                            gangGroup.gangGroupId = createGroupBean.groupId;
                            // The name is read from nameEdit when the reply arrives, so it
                            // reflects the field's trimmed content at that moment.
                            gangGroup.groupName = layout.nameEdit
                                    .getText()
                                    .toString().trim();
                            gangGroup.relativeGame = layout.selectedGameName;
                            gangGroup.relativeGamePackageName = layout.gameId;
                            gangGroup.relativeGameIconUrl = layout.selectedGamePackage;
                            DataModel.getInstance(layout.context)
                                    .deleteGangGroup(gangGroup);

                            DataModel.getInstance(PluginConstant.context).addGangGroupMember(
                                    "0", PluginConstant.getUin());

                            DataModel.getPlatformFactory().openByName("创建成功",
                                    layout.context);
                            // Opens the new group by the id the reply carried, after the success
                            // text and before the layout is finished.
                            DataModel.getPlatformFactory().openGroup(layout.context, createGroupBean.groupId);
                            // 创建之后关闭panel面板
                            layout.finish();
                        } else {
                            // Code 10001 gets its own panel plus an action report with code "05",
                            // count 1 and "100"; any other value falls through to the generic
                            // failure text.
                            if (createGroupBean.memberLimit == 10001) {
                                DataModel.getPlatformFactory().showPanel(
                                        R.string.chatplug_gang_join_gang_exit_game_one,
                                        layout.getContext());
                                // 业务操作结果埋点
                                ReportAgent.reportNewDopAction(
                                        layout.title,
                                        layout.getReportId(),
                                        "05",
                                        1,
                                        "100", "");
                            } else {
                                DataModel.getPlatformFactory().openByName("创建失败",
                                        layout.context);
                            }
                        }
                    } else {
                        DataModel.getPlatformFactory().openByName("创建失败", layout.context);
                    }
                    break;
            }
        }
    }
}
