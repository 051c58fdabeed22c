/*
 * A content section that inflates its text layout into itself when constructed, so the views the
 * layout defines exist as soon as the view is created; its bind method reads neither the context
 * nor the message.
 */
package com.tencent.wegame.gamevoice.ding.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.ding.DingContext;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

public class DingTextView extends DingContentView {

    public DingTextView(Context context) {
        this(context, null);
    }

    public DingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_ding_text_item, this, true);
    }

    @Override
    public void bind(DingContext dingContext, DingMsgItem msgItem) {}
}
