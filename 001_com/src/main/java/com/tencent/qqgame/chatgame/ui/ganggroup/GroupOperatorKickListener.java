/*
 * Confirm-button handler that sends the target user to DataModel.setGangGroupMembers for the
 * dialog's group. It then calls openWithFlag, reports event 1116 through ReportAgent with the
 * plugin context, and dismisses the confirmation dialog. Unlike the other operator listeners, it
 * sends the request before calling openWithFlag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;

import java.util.ArrayList;

/**
 * 踢人
 */
class GroupOperatorKickListener implements View.OnClickListener {
    private NormalSureDialog confirmDialog;
    private GroupOperatorDialog dialog;

    GroupOperatorKickListener(GroupOperatorDialog groupOperatorDialog,
            NormalSureDialog confirmDialog) {
        dialog = groupOperatorDialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // setGangGroupMembers takes a list of uins, so the single target uin is wrapped in a
        // one-element list.
        ArrayList<Long> members = new ArrayList<Long>();
        members.add(dialog.targetUser.uin);

        DataModel.getInstance(dialog.getContext()).setGangGroupMembers(
                dialog.groupId, members);

        DataModel.getPlatformFactory().openWithFlag(dialog.getContext(), "", null, true);
        ReportAgent.init(1116,
                PluginConstant.context);
        confirmDialog.dismiss();
    }
}
