/*
 * Turns the message notification switch into a newMessageNotify value, 1 when on and 2 when off.
 * It stores the value on the group, then passes it to loadGangGroupsWith, updateChatCount and
 * updateGangGroupSettings, in that order.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.widget.CompoundButton;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class NotifySwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    NotifySwitchListener(CircleInfoSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        byte notifyValue;
        if (isChecked) {
            notifyValue = 1;
        } else {
            notifyValue = 2;
        }
        this.setting.group.newMessageNotify = notifyValue;
        DataModel.getInstance(this.setting.getContext()).loadGangGroupsWith(this.setting.getContext(), this.setting.group.chatInfoId, this.setting.group.newMessageNotify);
        DataModel.getInstance(this.setting.getContext()).updateChatCount(this.setting.group.chatInfoId, this.setting.group.newMessageNotify);
        // Only the notify argument is non-zero here; code 39 is the one CircleInfoHandler handles
        // as a settings result.
        DataModel.getInstance(this.setting.getContext()).updateGangGroupSettings(this.setting.handler, 39, this.setting.group.gangGroupId, (String) null, (String) null, (String) null, 0, this.setting.group.newMessageNotify, 0);
        ReportAgent.reportNewDopAction(this.setting.title, this.setting.getReportId(), "11", 1, "200", "");
        // Event 1117 is reported only when notifications are turned off; report 11 is sent either
        // way.
        if (!isChecked) {
            ReportAgent.init(1117, PluginConstant.context);
        }
    }

    final com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting setting;
}
