/*
 * The same system-style text row as SystemChatItemView, with a long-click handler added on its
 * text view.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;

public class VoiceChatItemView extends SystemChatItemView {
    public VoiceChatItemView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
        super.inflateLayout(context);

        // Registered only after super.inflateLayout returns, so the base inflation has run before
        // mTextView is used.
        bindLongClick(mTextView);
    }
}
