/*
 * ButterKnife binding for SystemChatItemView: the constructor fills mTextView from R.id.text, and
 * unbind clears that field and drops the target.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class SystemChatItemView_ViewBinding<T extends SystemChatItemView> implements Unbinder {
    protected T target;

    @UiThread
    public SystemChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the source has no TextView with R.id.text, so the inflated layout must contain
        // one.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;

        this.target = null;
    }
}
