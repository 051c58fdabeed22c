package com.tencent.gamejoy.ui.channel.members;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 提示框的确定按钮：关闭提示框
 */
class ConfirmDialogListener implements View.OnClickListener
{
    final ChannelMembersAdapter adapter;
    final AlertDialogCustom alert;

    ConfirmDialogListener(ChannelMembersAdapter adapter, AlertDialogCustom alert)
    {
        this.adapter = adapter;
        this.alert = alert;
    }

    @Override
    public void onClick(View v)
    {
        alert.dismiss();
    }
}
