/*
 * Injects the chat item view's five views from an inflated layout and clears them again on unbind.
 * A single instance holds the target between the two calls.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class QuickBattleChatItemView_ViewBinding<T extends QuickBattleChatItemView> implements Unbinder {
    protected T target;

    /**
     * Each required lookup fails if the layout lacks the id, so the layout must contain all five
     * views.
     */
    @UiThread
    public QuickBattleChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTips'", TextView.class);
        target.mGame = Utils.findRequiredViewAsType(source, R.id.game, "field 'mGame'", TextView.class);
        target.mCardView = Utils.findRequiredView(source, R.id.quick_battle_card, "field 'mCardView'");
    }

    /**
     * Unbinding twice throws, because the first call clears the stored target; nulling the fields
     * drops the view references held by the target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNickname = null;
        target.mIcon = null;
        target.mTips = null;
        target.mGame = null;
        target.mCardView = null;

        this.target = null;
    }
}
