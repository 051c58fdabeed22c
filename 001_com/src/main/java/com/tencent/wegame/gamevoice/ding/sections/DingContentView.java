/*
 * Abstract base for the content section of a ding message; each subclass fills its views in bind
 * from the message and the DingContext.
 */
package com.tencent.wegame.gamevoice.ding.sections;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.wegame.gamevoice.ding.DingContext;
import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

public abstract class DingContentView extends SectionView {

    public DingContentView(Context context) {
        this(context, null);
    }

    public DingContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract public void bind(DingContext dingContext, DingMsgItem msgItem);
}
