/*
 * Adds nothing beyond the base holder; it exists as a separate holder type.
 */
package com.tencent.wegame.gamevoice.chat.holder;

import com.tencent.wegame.gamevoice.chat.view.BaseChatItemView;

public class ImageViewHolder extends ChatItemViewHolder {

    public ImageViewHolder(BaseChatItemView v) {
        super(v);
    }

}
