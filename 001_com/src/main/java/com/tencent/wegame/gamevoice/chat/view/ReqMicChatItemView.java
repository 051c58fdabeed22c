/*
 * Renders a mic request chat line: the sender's name, the plain req_mic string and, for requests
 * sent by other users, a tappable request span.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.span.ChatSpanHelper;

public class ReqMicChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    private ChatSpanHelper spanHelper;

    public ReqMicChatItemView(Context context) {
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
        mTextView.setMovementMethod(new LinkTouchMovementMethod());
    }

    @Override
    public void bindItem(ChatItem item) {
        super.bindItem(item);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(spanHelper.createSenderNameSpan(msg));
        ssb.append(context.getString(R.string.req_mic));
        if(!TextUtils.equals(msg.getSenderId(),app.session.currentUser.userId)){
            ssb.append(spanHelper.createReqMicSpan(msg));
            ssb.append(" ");
        }

        mTextView.setText(ssb);
    }
}
