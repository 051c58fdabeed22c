/*
 * List item that binds one LockedGiftItemData to the locked gift layout; clicks do nothing.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.race_count.databinding.LayoutLockedGiftItemBinding;

public class LockedGiftItem extends BaseItem {
    public LockedGiftItem(Context cxt, Bundle options, Object rawData, ItemMetaData itemMetaData, int type, String appId) {
        super(cxt, options, rawData, itemMetaData, type, appId);
    }

    @Override
    public void onClick(Context context) {

    }

    /**
     * Unlike the other items, this binding gets only the raw data and no context. rawData must be
     * a LockedGiftItemData, or the cast throws.
     */
    @Override
    protected void convert2(ViewHolder holder, int position, int type, boolean isLast) {
        LayoutLockedGiftItemBinding giftItemBinding = DataBindingUtil.bind(holder.getItemView());
        giftItemBinding.setRawData((LockedGiftItemData)rawData);
    }
}
