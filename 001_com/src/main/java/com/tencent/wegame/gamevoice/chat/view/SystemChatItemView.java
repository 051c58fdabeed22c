/*
 * Renders a system-style chat row as one text view. bindWrapper creates a ChatSpanHelper for the
 * wrapper and sets up link touch handling. bind then picks a builder from the message's type code
 * and puts the resulting span text into mTextView. Every bind case uses the helper, so bindWrapper
 * has to run before the first bind.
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

public class SystemChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    /**
     * Rebuilt on every bindWrapper call and null until the first one; every case in bind, the
     * default included, reads it.
     */
    private ChatSpanHelper spanHelper;

    public SystemChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_common_text;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        spanHelper = new ChatSpanHelper(context, wrapper);

        // Installs the touch handling used for the clickable spans that the helper builds.
        mTextView.setMovementMethod(new LinkTouchMovementMethod());
    }

    @Override
    public void bind(ChatItem item) {
        // The base bind runs first; msg, context and wrapper below are not declared in this class
        // and come from BaseChatItemView.
        super.bind(item);
        // Pick the text builder by the message type code
        switch (item.msg.getType()) {
            case -1014:
                mTextView.setText(spanHelper.buildMemberChangeMessage(msg));
                break;
            case -1004:
                mTextView.setText(spanHelper.buildFollorwerTip(msg));
                break;
            // Types -5 and -3 share one rendering: the content goes into the system_tip format
            // string and the whole tip is colored C5_GJ.
            case -5:
            case -3:
                mTextView.setText(spanHelper.createColoredSpan(context.getString(R.string.system_tip, msg.getContent()), context.getResources().getColor(R.color.C5_GJ)));
                break;
            case -11:
                mTextView.setText(spanHelper.buildRoleChangeMessage(msg));
                break;
            case -9:
                mTextView.setText(spanHelper.buildRecordVoiceMessage(msg));
                mTextView.append(" ");
                break;
            case -8:
                mTextView.setText(spanHelper.buildInviteFriendMessage(msg));
                mTextView.append(" ");
                break;
            case -7:
                mTextView.setText(spanHelper.buildEnterRoomMessage(msg));
                break;
            case -10:
                mTextView.setText(spanHelper.buildReqMicMessage(msg));
                break;
            case -4: {
                int titleColor = context.getResources().getColor(R.color.C5_GJ);
                int descColor = context.getResources().getColor(R.color.C2_GJ);
                int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.T3_GJ);
                // For type -4 the extension data must be a PraiseExt; any other object throws
                // ClassCastException at this cast.
                PraiseExt praiseExt = (PraiseExt) msg.dataExt;
                mTextView.setText(PraiseDanmuManager.buildPraiseText(praiseExt, spanHelper, wrapper.chatContext.props.userId, titleColor, descColor, defaultSize));
            }
                break;
            case 0:
                mTextView.setText(spanHelper.buildChatMessage(msg));
                break;
            default:
                // Unknown types still show the name span built from the message, followed by the
                // unsupported-message-type string.
                mTextView.setText(spanHelper.buildNameSpan(item.msg));
                mTextView.append(context.getString(com.tencent.wegame.resource.R.string.un_support_msg_type));
                break;
        }
    }
}
