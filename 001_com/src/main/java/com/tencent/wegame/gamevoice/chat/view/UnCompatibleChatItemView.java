/*
 * Shows the sender name span followed by the un_support_msg_type string. That string is taken from
 * the shared resource module's R, not from this module's R.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.span.ChatSpanHelper;

/**
 * 显示不支持的消息类型提示
 */

public class UnCompatibleChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    private ChatSpanHelper spanHelper;

    public UnCompatibleChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_common_text;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);

        ButterKnife.bind(this);

        spanHelper = new ChatSpanHelper(context, wrapper);
    }

    @Override
    public void bindItem(ChatItem item) {
        super.bindItem(item);

        mTextView.setText(spanHelper.createSenderNameSpan(item.msg));
        mTextView.append(context.getString(com.tencent.wegame.resource.R.string.un_support_msg_type));
    }
}
