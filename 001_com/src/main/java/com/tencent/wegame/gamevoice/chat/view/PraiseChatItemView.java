/*
 * Shows a praise chat line whose text comes from PraiseDanmuManager.buildPraiseText, using the
 * message's PraiseExt. bindWrapper reads the colors and the text size once, and bindItem reuses
 * these cached values for every message bound afterwards.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.floatview.danmu.PraiseDanmuManager;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.span.ChatSpanHelper;

public class PraiseChatItemView extends BaseChatItemView {

    @BindView(R.id.text)
    TextView mTextView;

    private ChatSpanHelper spanHelper;
    /**
     * These hold C5, C2 and the T3 dimension in pixels, read in bindWrapper. Until then they are
     * 0.
     */
    private int highlightColor;
    private int textColor;
    private int textSize;

    public PraiseChatItemView(Context context) {
        super(context);
    }

    public PraiseChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_common_text;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);

        ButterKnife.bind(this);

        mTextView.setMovementMethod(new LinkTouchMovementMethod());

        spanHelper = new ChatSpanHelper(context, wrapper);

        Resources res = context.getResources();
        highlightColor = res.getColor(R.color.C5);
        textColor = res.getColor(R.color.C2);
        textSize = res.getDimensionPixelSize(R.dimen.T3);
    }

    @Override
    public void bindItem(ChatItem item) {
        super.bindItem(item);
        PraiseExt ext = (PraiseExt) msg.dataExt;
        CharSequence ss = PraiseDanmuManager.buildPraiseText(ext, spanHelper, app.session.currentUser.userId, highlightColor, textColor, textSize);
        mTextView.setText(ss);
    }

}
