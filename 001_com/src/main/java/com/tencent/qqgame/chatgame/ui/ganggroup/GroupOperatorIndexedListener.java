/*
 * Confirm-button handler that stores a position at construction. On click, it calls openWithFlag,
 * dismisses the confirmation dialog and asks DataModel to set the target user's title in the
 * dialog's group.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;

class GroupOperatorIndexedListener implements View.OnClickListener {
    private GroupOperatorDialog dialog;
    /**
     * This position is passed unchanged as the title argument of setGangMemberTitle; nothing here
     * checks its range.
     */
    private int index;
    private NormalSureDialog confirmDialog;

    GroupOperatorIndexedListener(GroupOperatorDialog groupOperatorDialog,
            NormalSureDialog normalSureDialog, int position) {
        dialog = groupOperatorDialog;
        index = position;
        confirmDialog = normalSureDialog;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().openWithFlag(dialog.getContext(), "", null, true);
        confirmDialog.dismiss();

        DataModel.getInstance(dialog.getContext()).setGangMemberTitle(
                dialog.groupId, index, dialog.targetUser.uin);

    }
}
