package com.tencent.gamejoy.ui.setting;

import com.tencent.gamejoy.net.mail.QQGameMailLogSender;

/**
 * 日志邮件的结果记在 logSent：发送失败后可以再发
 */
class FeedBackLogSendCallback
    implements QQGameMailLogSender.OnMailLogListener
{

    final FeedBackActivity activity;

    public void onMailLogResult(boolean result)
    {
        activity.logSent = result;
    }

    FeedBackLogSendCallback(FeedBackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }
}
