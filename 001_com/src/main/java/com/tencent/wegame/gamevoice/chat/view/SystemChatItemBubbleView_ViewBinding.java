/*
 * ButterKnife binder that runs the base binding first, then finds R.id.text in source and stores
 * it in mTextView. It throws if that view is absent or is not a TextView.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class SystemChatItemBubbleView_ViewBinding<T extends SystemChatItemBubbleView>
        extends BaseBubbleChatItemView_ViewBinding<T> {
    @UiThread
    public SystemChatItemBubbleView_ViewBinding(T target, View source) {
        super(target, source);

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    }
}
