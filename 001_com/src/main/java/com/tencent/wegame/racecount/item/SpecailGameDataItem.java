/*
 * List item that shows a SpecailGameDataItemData through the special gift data-binding layout;
 * clicks do nothing.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.race_count.databinding.LayoutSpecialGiftItemBinding;

public class SpecailGameDataItem extends BaseItem {
    public SpecailGameDataItem(Context cxt, Bundle options, Object rawData, ItemMetaData itemMetaData, int type, String appId) {
        super(cxt, options, rawData, itemMetaData, type, appId);
    }

    @Override
    public void onClick(Context context) {

    }

    /**
     * Rebinds the recycled view with the context and raw data. rawData must be a
     * SpecailGameDataItemData, or the cast throws.
     */
    @Override
    protected void convert2(ViewHolder holder, int position, int type, boolean isLast) {
        LayoutSpecialGiftItemBinding deviceStatusItemBinding = DataBindingUtil.bind(holder.getItemView());

        deviceStatusItemBinding.setContext(context);
        deviceStatusItemBinding.setRawData((SpecailGameDataItemData) rawData);
    }
}
