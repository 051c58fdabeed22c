/*
 * Handles the ignore action on a gang request whose record is the clicked view's tag. When the
 * record has a group, it asks DataModel to reject the request. It then reports the action and
 * closes the delete dialog that a long press left on the layout. A view without a record does
 * nothing.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

class GangValidateIgnoreClickListener implements View.OnClickListener {
    final GangValidateLayout layout;

    GangValidateIgnoreClickListener(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        GangGroupVerifyRequestRecord requestRecord = (GangGroupVerifyRequestRecord) v
                .getTag();

        if (requestRecord != null) {
            if (requestRecord.ganggroup != null) {
                DataModel.getInstance(layout.getContext()).rejectGangVerify(
                        requestRecord.ganggroup.gangGroupId,
                        requestRecord.groupVerifyInfoId, requestRecord.verifyType);
            }
            // The report runs even when no rejection was sent because ganggroup was null.
            ReportAgent.init(1140, layout.getContext());

            if (layout.pageInterface != null) {
                ReportAgent.reportNewDopAction(
                        layout.pageInterface.registerLifecycleCallbacks(),
                        layout.pageInterface.getPageTitle(),
                        "03", 3,
                        "200", "");
            }

            if (layout.deleteDialog != null) {
                layout.deleteDialog.dismissDialog();
                // Clearing the field after dismissing means a later click finds no dialog and does
                // not dismiss the same one again.
                layout.deleteDialog = null;
            }
        }
    }

}
