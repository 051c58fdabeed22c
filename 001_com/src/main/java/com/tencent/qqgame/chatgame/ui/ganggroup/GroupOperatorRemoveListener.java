/*
 * Confirm-button handler that calls openWithFlag and dismisses the confirmation dialog. It then
 * asks DataModel.transferGangGroup to move the dialog's group to the target user's uin.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;

/**
 * 转让点击
 */
class GroupOperatorRemoveListener implements View.OnClickListener {
    private NormalSureDialog confirmDialog;
    private GroupOperatorDialog dialog;

    GroupOperatorRemoveListener(GroupOperatorDialog groupOperatorDialog,
            NormalSureDialog confirmDialog) {
        dialog = groupOperatorDialog;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().openWithFlag(dialog.getContext(), "", null, true);
        confirmDialog.dismiss();

        DataModel.getInstance(dialog.getContext()).transferGangGroup(
                dialog.groupId, dialog.targetUser.uin);
    }
}
