/*
 * Shows a chat message's send state as a small overlay: a spinner while sending and an error icon
 * after a failure, stacked in the same spot. bindItem picks which one is visible from the message
 * status. Tapping the error icon either goes to an injected callback, or asks for confirmation and
 * resends through the attached chat item view.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.util.Callback;
import com.tencent.wegame.greendao.model.Msg;

public class StatusView extends RelativeLayout implements View.OnClickListener {

    private ImageView errorIcon;
    private ProgressBar progressBar;
    private Context context;
    private ChatItem chatItem;
    private BaseChatItemView chatItemView;
    private ChatWrapper wrapper;
    private Msg msg;
    private Callback errClickCallback;

    public StatusView(Context context) {
        super(context);
        init(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Both children share this params object, so each is a 20dp square centred in this view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.width = params.height = (int) DeviceUtils.dp2px(this.context, 20);

        //初始化错误按钮
        errorIcon = new ImageView(this.context);
        errorIcon.setImageResource(R.drawable.ic_err);
        errorIcon.setVisibility(GONE);
        errorIcon.setOnClickListener(this);
        addView(errorIcon, params);

        //进度条
        progressBar = new ProgressBar(this.context);
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_progress);
        progressBar.setIndeterminateDrawable(drawable);

        addView(progressBar, params);
    }

    public void setWrapper(ChatWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void bindItem(ChatItem item) {
        chatItem = item;
        msg = item.msg;
        // Status 0 hides both views, -1 shows only the spinner, and -2 or -3 show only the error
        // icon. Any other value keeps the visibility from the previous bind, which carries over
        // when this view is reused.
        switch (msg.getStatus()) {
            case 0:
                setStatusVisibility(GONE);
                break;
            case -1:
                progressBar.setVisibility(VISIBLE);
                errorIcon.setVisibility(GONE);
                break;
            case -2:
            case -3:
                errorIcon.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == errorIcon) {
            if (errClickCallback != null) {
                // When a callback is installed it replaces the dialog entirely, and it receives
                // null.
                errClickCallback.onResult(null);
            } else {
                WGDialogHelper.showSelectDialog(context, context.getString(R.string.tips),
                        context.getString(R.string.resend_msg_tips),
                        context.getString(R.string.cancel), context.getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The resend happens only on the positive button, and only if
                                // setChatItemView has supplied a view.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (chatItemView != null) {
                                        chatItemView.resend();
                                    }
                                }
                            }
                        });
            }
        }
    }

    private void setStatusVisibility(int visibility) {
        errorIcon.setVisibility(visibility);
        progressBar.setVisibility(visibility);
    }

    public void setChatItemView(BaseChatItemView chatItemView) {
        this.chatItemView = chatItemView;
    }

    /**
     * Once set, error taps skip the confirmation dialog.
     */
    public void setErrClickCallback(Callback errClickCallback) {
        this.errClickCallback = errClickCallback;
    }
}
