package com.tencent.gamejoy.ui.setting;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 取消：只关闭对话框，留在反馈页
 */
class FeedBackCancelListener
    implements android.view.View.OnClickListener
{

    final FeedBackActivity activity;
    final AlertDialogCustom dialog;

    public void onClick(View view)
    {
        dialog.cancel();
    }

    FeedBackCancelListener(FeedBackActivity feedbackactivity, AlertDialogCustom alertdialogcustom)
    {
        super();
        activity = feedbackactivity;
        dialog = alertdialogcustom;
    }
}
