/*
 * Opens the follow-up for a tapped gang verify row, chosen by the verifyType of the record in the
 * row's holder.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 处理帮会验证消息点击事件
 */
class GangValidateItemClickListener implements AdapterView.OnItemClickListener {
    final GangValidateLayout layout;

    GangValidateItemClickListener(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        com.tencent.qqgame.chatgame.ui.friend.comfirm.GanggroupRequestAdapter.Holder holder = (com.tencent.qqgame.chatgame.ui.friend.comfirm.GanggroupRequestAdapter.Holder) v
                .getTag();
        // Rows whose tag has no holder, or whose holder has no record, are ignored.
        if (holder == null || holder.record == null) {
            return;
        }
        // Type 0 (join) calls setGroupMuted with the holder's uin. Every other type opens the gang
        // group page with the request id and type packed into a Bundle.
        if (holder.record.verifyType == 0) {
            DataModel.getPlatformFactory().setGroupMuted(holder.uin, true, layout.getContext());
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("groupVerifyInfoId", holder.record.groupVerifyInfoId);
            bundle.putInt("verifyType", holder.record.verifyType);
            int actionType;
            // verifyStatus 2 is REQUEST_STATE_ACCEPT and passes an actionType of -1. Every other
            // status passes 1000.
            if (holder.record.verifyStatus == 2) {
                actionType = -1;
            } else
                actionType = 1000;
            DataModel.getPlatformFactory().openGangGroup(layout.getContext(),
                    holder.record.ganggroup.gangGroupId, actionType,
                    holder.record.ganggroup, bundle);
        }
    }

}
