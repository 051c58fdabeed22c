/*
 * Bubble-style chat row with one text view. That view shows either a mic request or a plain
 * message, chosen by the message type in bind. bindWrapper prepares the same view's link touches
 * and time display, and the spanHelper used in bind is inherited from BaseBubbleChatItemView.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;

public class VoiceChatItemBubbleView extends BaseBubbleChatItemView {
    @BindView(R.id.tv_content)
    TextView tv_content;

    public VoiceChatItemBubbleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_common_text_bubble;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);

        tv_content.setMovementMethod(new LinkTouchMovementMethod());
        showTime(tv_content);
    }

    @Override
    public void bind(ChatItem item) {
        super.bind(item);
        switch (item.msg.getType()) {
            case -10:
                tv_content.setText(spanHelper.buildReqMicMessageWithName(msg, false));
                break;
            case 0:
                tv_content.setText(spanHelper.buildPlainMessage(msg));
                break;
            // Any other type leaves tv_content holding whatever text it already had.
            default:
                break;
        }
    }
}
