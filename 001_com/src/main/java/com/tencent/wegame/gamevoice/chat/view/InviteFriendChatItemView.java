/*
 * Renders an invite chat line: a fixed tip in C5 followed by an invite span built from the
 * message. The TextView's movement method lets that span take taps.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.span.ChatSpanHelper;

public class InviteFriendChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    private ChatSpanHelper spanHelper;

    public InviteFriendChatItemView(Context context) {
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
        ssb.append(spanHelper.createTextSpan(context.getString(R.string.invite_friend_tips), context.getResources().getColor(R.color.C5)));
        ssb.append(spanHelper.createInviteSpan(msg));
        mTextView.setText(ssb);
        mTextView.append(" ");
    }
}
