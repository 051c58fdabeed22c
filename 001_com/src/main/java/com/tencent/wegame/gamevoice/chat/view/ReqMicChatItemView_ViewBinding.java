/*
 * Fills ReqMicChatItemView's mTextView with the R.id.text view from the given root, and nulls it
 * on unbind.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class ReqMicChatItemView_ViewBinding<T extends ReqMicChatItemView> implements Unbinder {
    protected T target;

    @UiThread
    public ReqMicChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if R.id.text is absent from source or is not a TextView.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;

        this.target = null;
    }
}
