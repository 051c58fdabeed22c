package com.tencent.gamejoy.ui.setting;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

/**
 * 确定放弃：关闭对话框和反馈页
 */
class FeedBackConfirmListener
    implements android.view.View.OnClickListener
{

    final FeedBackActivity activity;
    final AlertDialogCustom dialog;

    public void onClick(View view)
    {
        dialog.cancel();
        activity.finish();
    }

    FeedBackConfirmListener(FeedBackActivity feedbackactivity, AlertDialogCustom alertdialogcustom)
    {
        super();
        activity = feedbackactivity;
        dialog = alertdialogcustom;
    }
}
