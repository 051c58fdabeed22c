/*
 * Handles a tap on a gang request's accept control, using the record stored as the tapped view's
 * tag. With no record it returns at once. Otherwise it calls openWithFlag with two fixed texts,
 * asks DataModel to handle the verification, and reports the action with ids chosen by the
 * record's verifyType.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;

class GangValidateAcceptClickListener implements View.OnClickListener {
    final GangValidateLayout layout;

    GangValidateAcceptClickListener(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        GangGroupVerifyRequestRecord requestRecord = (GangGroupVerifyRequestRecord) v
                .getTag();
        if (requestRecord == null) {
            return;
        }
        // openWithFlag runs before the group check below, so it runs even when no request is sent
        // because ganggroup is null.
        DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "正在发送请求", "请稍候", false);
        // handleGangVerify is sent only when the record's group is present.
        if (requestRecord.ganggroup != null) {
            DataModel.getInstance(layout.getContext()).handleGangVerify(
                    requestRecord.ganggroup.gangGroupId,
                    requestRecord.groupVerifyInfoId, requestRecord.verifyType);
        }
        // verifyType 0 is REQUEST_VERIFY_TYPE_JOIN and is reported as an accepted join. Any other
        // value is reported as an accepted invite.
        if (requestRecord.verifyType == 0) {
            //接受加入
            ReportAgent.init(1138, layout.getContext());

            // The page report needs pageInterface for the lifecycle and the page title, so it is
            // skipped when pageInterface is null. The ReportAgent.init call above still runs in
            // that case.
            if (layout.pageInterface != null) {
                ReportAgent.reportNewDopAction(
                        layout.pageInterface.registerLifecycleCallbacks(),
                        layout.pageInterface.getPageTitle(),
                        "03", 1,
                        "1223", "");
            }

        } else {
            //接受邀请
            ReportAgent.init(1139, layout.getContext());

            if (layout.pageInterface != null) {
                ReportAgent.reportNewDopAction(
                        layout.pageInterface.registerLifecycleCallbacks(),
                        layout.pageInterface.getPageTitle(),
                        "03", 2,
                        "1209", "");
            }

        }
    }

}
