/*
 * Connects an ImageChatItemView's five view fields to the matching ids in its inflated view and
 * sets them back to null on unbind. Each lookup uses Butter Knife's required-view helpers, which
 * throw if an id is missing or, for typed lookups, if the view has another type.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class ImageChatItemView_ViewBinding<T extends ImageChatItemView> implements Unbinder {
    protected T target;

    @UiThread
    public ImageChatItemView_ViewBinding(T target, View source) {
        this.target = target;

        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);

        target.mProText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProText'", TextView.class);
        // The progress view and mask are plain View fields, so they are fetched without a type
        // check.
        target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
        target.maskView = Utils.findRequiredView(source, R.id.mask, "field 'maskView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNickname = null;
        target.mImage = null;
        target.mProText = null;
        target.mProgressView = null;
        target.maskView = null;

        this.target = null;
    }
}
