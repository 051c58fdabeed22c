/*
 * One row of a search list; getItemType tells a MultiItemEntity-based adapter which layout to use.
 * The constructor used decides the payload, which is text, a ChannelBean or neither, and the
 * unused fields stay null.
 */
package com.tencent.wegame.channel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.wegame.bean.ChannelBean;

public class SearchMultipleItem implements MultiItemEntity {

    public int itemType;
    public String text;
    public ChannelBean channelBean;

    public SearchMultipleItem(int itemType) {
        this.itemType = itemType;
    }


    public SearchMultipleItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    public SearchMultipleItem(int itemType, ChannelBean channelBean) {
        this.itemType = itemType;
        this.channelBean = channelBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
