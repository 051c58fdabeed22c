/*
 * Fills the bubble view's injected fields from an inflated layout; each lookup fails if the layout
 * lacks the required id.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class QuickBattleChatItemBubbleView_ViewBinding<T extends QuickBattleChatItemBubbleView> extends BaseBubbleChatItemView_ViewBinding<T> {
    @UiThread
    public QuickBattleChatItemBubbleView_ViewBinding(T target, View source) {
        // The parent binding runs first so the base bubble view's fields are set before this
        // class's four views.
        super(target, source);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTips'", TextView.class);
        target.mGame = Utils.findRequiredViewAsType(source, R.id.game, "field 'mGame'", TextView.class);
        target.mCardView = Utils.findRequiredView(source, R.id.quick_battle_card, "field 'mCardView'");
    }

}
