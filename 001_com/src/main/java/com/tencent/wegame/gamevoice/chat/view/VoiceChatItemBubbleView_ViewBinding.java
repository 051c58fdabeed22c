/*
 * ButterKnife binding for VoiceChatItemBubbleView that adds tv_content, looked up as a required
 * TextView, on top of the base bubble binding.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class VoiceChatItemBubbleView_ViewBinding<T extends VoiceChatItemBubbleView> extends BaseBubbleChatItemView_ViewBinding<T> {
    @UiThread
    public VoiceChatItemBubbleView_ViewBinding(T target, View source) {
        // The parent binding fills the inherited fields before tv_content is looked up.
        super(target, source);

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }
}
