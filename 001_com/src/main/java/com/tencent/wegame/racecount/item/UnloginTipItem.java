/*
 * A list item that binds its raw data into a generated data-binding layout. When the list renders
 * the item, convert2 binds the existing item view and hands that binding the raw data as a string.
 * Clicking the item does nothing.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.race_count.databinding.LayoutUnloginTipItemBinding;

public class UnloginTipItem extends BaseItem {

    public UnloginTipItem(Context context, Bundle bundle, Object rawData, ItemMetaData itemMetaData, int itemId, String pageId) {
        super(context, bundle, rawData, itemMetaData, itemId, pageId);
    }

    @Override
    protected void convert2(ViewHolder helper, int layoutId, int position, boolean isSinglePage) {
        // The binding is attached to the view the list already inflated, not a new one; the cast
        // on the next line throws ClassCastException if rawData is not a String.
        LayoutUnloginTipItemBinding binding = DataBindingUtil.bind(helper.getItemView());
        binding.setRawData((String) rawData);
    }

    @Override
    public void onClick(Context context) {

    }
}
