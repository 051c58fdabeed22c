/*
 * Renders a room-entry chat line in one TextView: a name span, a fixed tip and, when known, the
 * message time. bindWrapper prepares the view and the span helper, and bindItem then fills in the
 * text for each message.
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

public class EnterRoomChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    ChatSpanHelper spanHelper;

    public EnterRoomChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_common_text;
    }

    /**
     * Must run before bindItem, because it binds mTextView through ButterKnife and creates
     * spanHelper. The movement method lets spans in the text take taps.
     */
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
        ssb.append(spanHelper.createNameSpanWithSeparator(msg, context.getResources().getColor(R.color.C5), " "));
        ssb.append(spanHelper.createTextSpan(context.getString(R.string.enter_room_tips), context.getResources().getColor(R.color.C2)));
        if(msg.getTime() > 0){
           ssb.append(spanHelper.createTimeSpan(msg));
        }

        mTextView.setText(ssb);
    }
}
