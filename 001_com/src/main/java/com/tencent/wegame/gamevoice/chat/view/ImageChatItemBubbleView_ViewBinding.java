/*
 * ButterKnife binding for ImageChatItemBubbleView. The parent binding first fills the base
 * bubble's views, then the image and the progress ring are looked up by id; each lookup throws if
 * its id is missing from the layout or has the wrong type.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.tencent.wegame.common.view.RingProgressBar;
import com.tencent.wegame.gamevoice.R;

public class ImageChatItemBubbleView_ViewBinding<T extends ImageChatItemBubbleView> extends BaseBubbleChatItemView_ViewBinding<T> {
  @UiThread
  public ImageChatItemBubbleView_ViewBinding(T target, View source) {
    super(target, source);

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", RingProgressBar.class);
  }
}
