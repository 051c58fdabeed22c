/*
 * Connects a NotifyMessageChatItemView's text view, button, caption, rounded image and mask to
 * their layout ids, and clears all five on unbind. Each lookup is Butter Knife's typed required
 * lookup, which throws if the view is missing or its class does not match the field; for example,
 * image_view must be a RoundedImageView.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.gamevoice.R;

public class NotifyMessageChatItemView_ViewBinding<T extends NotifyMessageChatItemView> implements Unbinder {
    protected T target;

    @UiThread
    public NotifyMessageChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TextView.class);
        target.buttonName = Utils.findRequiredViewAsType(source, R.id.buttonName, "field 'buttonName'", TextView.class);
        target.msgTypeName = Utils.findRequiredViewAsType(source, R.id.msgTypeName, "field 'msgTypeName'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", RoundedImageView.class);
        target.image_mask = Utils.findRequiredViewAsType(source, R.id.image_mask, "field 'image_mask'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;
        target.buttonName = null;
        target.msgTypeName = null;
        target.imageView = null;
        target.image_mask = null;

        this.target = null;
    }
}
