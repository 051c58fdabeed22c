/*
 * Renders a voice-recording chat line: a label in C5 followed by a record span built from the
 * message. A trailing space is appended after the text is set.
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

public class RecordVoiceChatItemView extends BaseChatItemView {
    @BindView(R.id.text)
    TextView mTextView;

    private ChatSpanHelper spanHelper;

    public RecordVoiceChatItemView(Context context) {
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
        String nameStr = item.msg.getContent();
        if (TextUtils.isEmpty(nameStr)) {
            nameStr = context.getString(R.string.record_voice_tips);
        }
        ssb.append(spanHelper.createTextSpan(nameStr, context.getResources().getColor(R.color.C5)));
        ssb.append(spanHelper.createRecordSpan(msg));

        mTextView.setText(ssb);
        mTextView.append(" ");
    }
}
