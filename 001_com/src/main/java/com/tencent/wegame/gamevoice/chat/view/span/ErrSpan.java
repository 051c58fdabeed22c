/*
 * Scaled image span placed after a failed chat message; clicking it branches on the bound
 * message's status. Status -4 opens a one-button alert on the wrapper's context. Any other status
 * asks whether to resend and, on the positive button, calls viewAction.updateMsgState(msg, false,
 * true). bind must run before a click, since onClick reads msg and chatWrapper directly.
 */
package com.tencent.wegame.gamevoice.chat.view.span;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.wegame.common.textspan.ScaleImageSpan;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.greendao.model.Msg;

public class ErrSpan extends ScaleImageSpan implements IChatSpan {
    private Context context;
    private ChatWrapper chatWrapper;
    private Msg msg;

    public ErrSpan(Context open, int resourceId) {
        super(open, resourceId);
        context = open;
    }

    public ErrSpan(Context open, int resourceId, int newWidth, int newHeight) {
        super(open, resourceId, newWidth, newHeight);
        context = open;
    }

    @Override
    public void onClick(View view, Rect widgetRect) {
        // The alert uses ChatWrapper.getContext, while the resend branch uses the context passed
        // to the constructor.
        if (msg.getStatus() == -4) {
            Context context = ChatWrapper.getContext(chatWrapper);
            CommonDialog commonDialog = WGDialogHelper.makeAlertDialog(context,
                    context.getString(R.string.tips), context.getString(R.string.err_invalid_content),
                    context.getString(R.string.known), true, null, null);
            Window window = commonDialog.getWindow();
            // Only a non-Activity context gets the TYPE_SYSTEM_ALERT window type. Such a context
            // has no activity window to attach an ordinary dialog to.
            if (!(context instanceof Activity) && window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            commonDialog.show();
        } else {
            WGDialogHelper.showSelectDialog(context, context.getString(R.string.tips),
                    context.getString(R.string.resend_msg_tips), context.getString(R.string.cancel),
                    context.getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel or dismissal leaves the message unchanged, and nothing
                            // happens when viewAction is null.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                if (chatWrapper.viewAction != null) {
                                    chatWrapper.viewAction.updateMsgState(msg, false, true);
                                }
                            }
                        }
                    });
        }
    }

    public void bind(ChatWrapper chatWrapper, Msg msg) {
        this.chatWrapper = chatWrapper;
        this.msg = msg;
    }
}
