/*
 * Renders one system-style chat message as styled text in a bubble, choosing the text builder by
 * message type. bind relies on the span helper that bindWrapper creates, so bindWrapper has to run
 * first.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.floatview.danmu.PraiseDanmuManager;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;

public class SystemChatItemBubbleView extends BaseBubbleChatItemView {

    @BindView(R.id.text)
    TextView mTextView;
    private ChatSpanHelper spanHelper;

    public SystemChatItemBubbleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_system_msg_bubble;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        spanHelper = new ChatSpanHelper(context, wrapper);
        // Link touch movement lets clickable spans inside the text respond to taps.
        mTextView.setMovementMethod(new LinkTouchMovementMethod());
    }

    @Override
    public void bind(ChatItem data) {
        super.bind(data);
        // Types -3 and -5 share one tinted system tip built from the message content. Any type not
        // listed falls back to the sender's name followed by an unsupported-type notice.
        switch (data.msg.getType()) {
            case -7:
                mTextView.setText(spanHelper.buildFollorwerTip(msg));
                break;
            case -5:
            case -3:
                mTextView.setText(spanHelper.createColoredSpan(context.getString(R.string.system_tip, msg.getContent()), context.getResources()
                        .getColor(R.color.C5_GJ)));
                break;
            case -9:
                mTextView.setText(spanHelper.buildInviteFriendMessage(msg));
                // Types -9 and -8 get a trailing space after the built span.
                mTextView.append(" ");
                break;
            case -8:
                mTextView.setText(spanHelper.buildRecordVoiceMessage(msg));
                mTextView.append(" ");
                break;
            case -11:
                mTextView.setText(spanHelper.buildEnterRoomMessageWithTime(msg, false));
                break;
            case -4:
                // Type -4 casts msg.dataExt to PraiseExt. The text uses two colours and a text
                // size from resources, plus the current user's id from the wrapper.
                mTextView.setText(PraiseDanmuManager.buildPraiseText((PraiseExt) msg.dataExt, spanHelper,
                        wrapper.chatContext.props.userId, context.getResources()
                                .getColor(R.color.C5_GJ),
                        context.getResources()
                                .getColor(R.color.C2_GJ),
                        context.getResources()
                                .getDimensionPixelSize(R.dimen.T3_GJ)));
                break;
            default:
                mTextView.setText(spanHelper.buildNameSpan(data.msg));
                mTextView.append(context.getString(com.tencent.wegame.resource.R.string.un_support_msg_type));
                break;
        }
    }
}
