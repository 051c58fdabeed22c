/*
 * Confirm-button handler for adding the dialog's target user to its gang group. It calls the
 * platform factory's openWithFlag with the dialog's context, dismisses the confirmation dialog,
 * and then asks DataModel to add targetUser.uin to groupId.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;

/**
 * 添加监听
 */
class GroupOperatorAddListener implements View.OnClickListener {
    private NormalSureDialog confirmDialog;
    private GroupOperatorDialog dialog;

    GroupOperatorAddListener(GroupOperatorDialog groupOperatorDialog,
            NormalSureDialog confirmDialog) {
        dialog = groupOperatorDialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().openWithFlag(dialog.getContext(), "", null, true);
        confirmDialog.dismiss();

        DataModel.getInstance(dialog.getContext()).addGangMember(
                dialog.groupId, dialog.targetUser.uin);
    }
}
