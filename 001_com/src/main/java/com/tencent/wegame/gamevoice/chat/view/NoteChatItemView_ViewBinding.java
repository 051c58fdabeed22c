/*
 * Connects a NoteChatItemView's text view and shield icon to their layout ids through Butter
 * Knife's typed required lookups, which throw if a view is missing or of another type; unbind
 * clears both fields.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class NoteChatItemView_ViewBinding<T extends NoteChatItemView> implements Unbinder{
    protected T target;

    @UiThread
    public NoteChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
        target.ivShield = Utils.findRequiredViewAsType(source, R.id.iv_shield, "field 'ivShield'", ImageView.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;
        target.ivShield = null;

        this.target = null;
    }
}
