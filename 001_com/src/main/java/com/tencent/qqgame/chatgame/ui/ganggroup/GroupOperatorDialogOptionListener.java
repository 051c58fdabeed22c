/*
 * Click handler for one option in an AccessGridDialog. It keeps the option's position from
 * construction. On click, it calls openWithFlag, dismisses the grid dialog and asks DataModel to
 * set the target user's role in the group.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;

class GroupOperatorDialogOptionListener implements View.OnClickListener {
    private GroupOperatorDialog.AccessGridDialog optionDialog;
    private GroupOperatorDialog dialog;
    /**
     * This position is passed unchanged as the role argument of setGangMemberRole; nothing here
     * checks its range.
     */
    private int index;

    GroupOperatorDialogOptionListener(GroupOperatorDialog groupOperatorDialog,
            GroupOperatorDialog.AccessGridDialog accessGridDialog, int position) {
        dialog = groupOperatorDialog;
        optionDialog = accessGridDialog;
        index = position;
    }

    @Override
    public void onClick(View v) {
        DataModel.getPlatformFactory().openWithFlag(dialog.getContext(), "", null, true);
        optionDialog.dismiss();
        DataModel.getInstance(dialog.getContext()).setGangMemberRole(
                dialog.groupId, index, dialog.targetUser.uin);

    }
}
