/*
 * Draws the error icon beside a failed message and handles taps on it. A tap on a message with
 * status -4 only shows an information dialog. Any other status asks whether to resend, and a
 * confirm sends the bound message again through the wrapper's listener. bind must run before a
 * tap, since onClick reads msg without a null check.
 */
package com.tencent.wegame.gamevoice.chat.span;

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
import com.tencent.wgroom.Service.WGSMsgBody;

public class ErrSpan extends ScaleImageSpan implements IChatSpan {

  private ChatWrapper chatWrapper;
  private Msg msg;
  private Context context;

  public ErrSpan(Context context, int resId) {
    super(context, resId);
    this.context = context;
  }

  public ErrSpan(Context context, int resId, int size, int alignCode) {
    super(context, resId, size, alignCode);
    this.context = context;
  }

  @Override
  public void onClick(View widget, Rect rect) {
    // status -4: the content was rejected as invalid, so it cannot be resent
    if (msg.getStatus() == -4) {
      // This branch uses the wrapper's context, not the one given to the constructor. When that
      // context is not an Activity, the window is made a system alert so it can appear without an
      // activity window. On Android that window type needs the system alert window permission.
      Context context = ChatWrapper.getContext(chatWrapper);
      CommonDialog dialog = WGDialogHelper.makeAlertDialog(context,
          context.getString(R.string.tips),
          context.getString(R.string.err_invalid_content),
          context.getString(R.string.known), true, null, null);

      Window window = dialog.getWindow();
      if (!(context instanceof Activity) &&
          window != null) {
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
      }
      dialog.show();
    } else {
      // Here context is the field set in the constructor, not the wrapper's context used in the
      // branch above.
      WGDialogHelper.showSelectDialog(context, context.getString(R.string.tips),
          context.getString(R.string.resend_msg_tips),
          context.getString(R.string.cancel),
          context.getString(R.string.sure),
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Only the confirm button resends. Cancel does nothing, and so does a missing
              // listener.
              if (which == DialogInterface.BUTTON_POSITIVE) {
                if (ErrSpan.this.chatWrapper.listener != null) {
                  // The message is resent with the TEXT body type, whatever its earlier type.
                  ErrSpan.this.chatWrapper.listener.sendMsg(ErrSpan.this.msg, WGSMsgBody.TEXT, false, true);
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
