/*
 * Shows the long-press menu for one comment and builds the data for reporting that comment.
 * showCommentMenu picks one of two item lists from the entry's isFavoured state. It hands the
 * entry, the six report reasons and the topic to a CommentMenuListener. buildReportInfo reads the
 * current login from MGCContext and fills a ReportInfo with the topic id, the comment id and two
 * UserInfo blocks: one for the signed-in reporter and one for the comment's author.
 */
package com.tencent.gamemgc.activity;

import android.content.Context;

import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.common.ui.base.DialogHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.model.comment.CommentEntry;

public class CommentContextDialog {
    /**
     * The SSO token goes into qqToken or wxToken depending on the login's auth type; for any other
     * auth type both stay null. The reported user carries only the author's uuid, with every token
     * null. replyId is left null, so only the comment id identifies the target.
     */
    static ReportInfo buildReportInfo(Integer topicType, String topicId, CommentEntry ce) {
        String openId = MGCContext.getLoginInfo().getOpenId();
        String accessToken = MGCContext.getLoginInfo().getAccessToken();
        String qqToken = null;
        String wxToken = null;
        if (MGCContext.getLoginInfo().getAuthType() == SSOAuthType.QQ) {
            qqToken = MGCContext.getLoginInfo().getToken();
        } else if (MGCContext.getLoginInfo().getAuthType() == SSOAuthType.WX) {
            wxToken = MGCContext.getLoginInfo().getToken();
        }
        // Unboxing topicType here means a null Integer throws NullPointerException before any
        // ReportInfo is built.
        int type = topicType;

        ReportInfo info = new ReportInfo();
        info.topicId = topicId;
        info.commentId = ce.getId();
        info.replyId = null;

        // 举报人
        ReportInfo.UserInfo reporter = new ReportInfo.UserInfo();
        reporter.appId = 10011;
        reporter.userId = openId;
        reporter.accessToken = accessToken;
        reporter.qqToken = qqToken;
        reporter.wxToken = wxToken;
        reporter.clientType = 301;
        reporter.topicType = type;
        info.reporter = reporter;

        // 被举报的评论作者
        ReportInfo.UserInfo reportedUser = new ReportInfo.UserInfo();
        reportedUser.appId = 10011;
        reportedUser.userId = ce.getUuid();
        reportedUser.accessToken = null;
        reportedUser.qqToken = null;
        reportedUser.wxToken = null;
        reportedUser.clientType = 301;
        reportedUser.topicType = type;
        info.reportedUser = reportedUser;
        return info;
    }

    public static void showCommentMenu(Context context, final Integer topicType, final Integer appId, final String opUUID,
            final String topicId, final String topicTitle, final Integer topicPicUrl, final CommentEntry ce) {

        // Both lists keep copy in the first position and the report entry in the second, so an
        // item index means the same thing in either menu.
        final String items_Copy_Report[] = new String[] { "复制", "举报" };
        final String items_Copy_Reported[] = new String[] { "复制", "已举报" };
        final String report_items[] = new String[] { "广告", "色情", "辱骂", "骚扰", "反动", "其他" };
        // When isFavoured is true, the second item reads as already reported rather than report.
        // Otherwise the menus and the listener arguments are identical.
        if (ce.isFavoured()) {
            DialogHelper.showListDialog(context, "最新评论", items_Copy_Reported, new CommentMenuListener(context, ce,
                    report_items, topicType, topicId));
        } else {
            DialogHelper.showListDialog(context, "最新评论", items_Copy_Report, new CommentMenuListener(context, ce, report_items,
                    topicType, topicId));
        }
    }
}
