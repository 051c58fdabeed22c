/*
 * Shows a list dialog of actions for a comment or feed item, namely copy and report plus delete
 * when the item is the user's own, and passes the chosen option to a listener. The listener, the
 * delete proxies and their callbacks are held in static fields, so only the most recent show call
 * is current. A second show overload adapts the generic option callback into ReportDialogListener,
 * mapping the delete and report choices to its two methods and ignoring copy.
 */
package com.tencent.gamemgc.ttxd.sociaty;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamemgc.activity.topic.ReportInfo;
import com.tencent.gamemgc.common.ui.base.DialogHelper;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.commentsvr.DelCommentProxyEx;
import com.tencent.gamemgc.model.weibosvr.BtDelFeedItemDataProxy;

public class SociatyReportDialog {
    
    
    public static interface Listener {
        void onOptionSelected(final int pos, final String reason);
    }
    
    /**
     * Options offered for every item; showOptions appends delete after them for the user's own
     * item.
     */
    private static final String[] baseOptions = new String[] { "复制", "举报" };
    private static final String[] reportOnly = new String[] { "举报" };
    
    // 举报原因
    static final String[] reportReasons = new String[] { "广告", "色情", "辱骂", "骚扰", "反动", "其他" };
    
    /**
     * Listener of the most recent show call; each option dialog captures its own reference when it
     * opens.
     */
    static Listener listener = null;
    
    static BtDelFeedItemDataProxy delFeedProxy = null;
    static DelCommentProxyEx delCommentProxy = null;

    private static void showOptionDialog(final Context context, final ReportInfo reportInfo, final String reportReason, String[] options) {
        final String[] listOptions = options;
        final Listener optionListener = listener;
        DialogHelper.showListDialogWithDismiss(context, "最新评论",
                listOptions,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                        // 选项交给外部监听器处理
                        if (optionListener != null) {
                            // which indexes the array this dialog was built with, so the reason
                            // passed on is the option's label; for example position 2 gives the
                            // delete label when three options are shown.
                            optionListener.onOptionSelected(which, listOptions[which]);
                        }
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        // The shared listener is cleared only if no newer show call has replaced
                        // it; otherwise closing an older dialog would drop the newer dialog's
                        // listener.
                        if (listener == optionListener) {
                            listener = null;
                        }
                    }
                });
    }

    private static BaseProxy.Callback<BtDelFeedItemDataProxy.Param> feedCallback = new BaseProxy.Callback<BtDelFeedItemDataProxy.Param>() {
        @Override
        public void onSuccess(BtDelFeedItemDataProxy.Param requestParam) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
        }
    };

    static BaseProxy.Callback<DelCommentProxyEx.Param> commentCallback = new BaseProxy.Callback<DelCommentProxyEx.Param>() {
        @Override
        public void onSuccess(DelCommentProxyEx.Param requestParam) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Integer code, String msg) {
        }
    };

    /**
     * reportInfo must be non-null, since its appId and topicId build the feed delete proxy; both
     * proxies are rebuilt on every call.
     */
    public static void show(Context context, ReportInfo reportInfo, String reportReason, boolean myselfComment, Listener listener) {
        SociatyReportDialog.listener = listener;
        if (delFeedProxy != null) delFeedProxy = null;
        delFeedProxy = new BtDelFeedItemDataProxy(reportInfo.appId, reportInfo.topicId, feedCallback);
        if (delCommentProxy != null) delCommentProxy = null;
        delCommentProxy = new DelCommentProxyEx();
        
        showOptions(context, reportInfo, reportReason, myselfComment);
    }

    private static void showOptions(Context context, ReportInfo reportInfo, String reportReason, boolean myselfComment) {
        // show大的弹框
        String[] options = baseOptions;

        if (myselfComment) {
            // Copies the two base options into a three-slot array and puts delete last, leaving
            // the shared baseOptions array unchanged.
            String[] tempOptions = new String[options.length + 1];
            System.arraycopy(options, 0, tempOptions, 0, options.length);
            tempOptions[tempOptions.length - 1] = "删除";
            options = tempOptions;
        }

        // 显示Dialog
        SociatyReportDialog.showOptionDialog(context, reportInfo, reportReason, options);
    }
    
    
    /**
     * The delete choices of the dialog: "举报" removes the item with the report as reason, "删除"
     * (offered for the user's own item) removes just that item.
     */
    public interface ReportDialogListener {
        void onDeleteWithReason(SociatyReportDialog dialog, String reason);

        void onDeleteOnlyOne(SociatyReportDialog dialog);
    }

    /**
     * The option list closes itself when an option is chosen, so there is nothing left to close.
     */
    public void dismiss() {
    }

    public static void show(Context context, ReportInfo reportInfo, final String reportReason, boolean showDelete, final ReportDialogListener dialogListener) {
        final SociatyReportDialog dialog = new SociatyReportDialog();
        // The report branch passes the caller's reportReason rather than the option label, and a
        // copy choice or a null dialogListener produces no call.
        show(context, reportInfo, reportReason, showDelete, new Listener() {
            @Override
            public void onOptionSelected(int pos, String reason) {
                if (dialogListener == null) {
                    return;
                }
                if ("删除".equals(reason)) {
                    dialogListener.onDeleteOnlyOne(dialog);
                } else if ("举报".equals(reason)) {
                    dialogListener.onDeleteWithReason(dialog, reportReason);
                }
            }
        });
    }
}
