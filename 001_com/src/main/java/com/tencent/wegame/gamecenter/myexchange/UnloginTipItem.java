/*
 * A list item for the dslist framework that shows a not-logged-in tip. Its rawData must be a
 * String, which convert2 binds into the item's layout, and clicking the item does nothing.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.gamecenter.databinding.ExchangeGiftUnloginTipItemBinding;

public class UnloginTipItem extends BaseItem {
    public UnloginTipItem(Context context, Bundle bundle, Object rawData, ItemMetaData itemMetaData, int position, String userData) {
        super(context, bundle, rawData, itemMetaData, position, userData);
    }

    @Override
    protected void convert2(ViewHolder v, int position, int offset, boolean hasMore) {
        // The item's view is bound each time it is converted, and then the tip text is set.
        ExchangeGiftUnloginTipItemBinding layoutBinding = DataBindingUtil.bind(v.getItemView());

        // The cast assumes rawData is a String; any other type throws ClassCastException.
        layoutBinding.setRawData((String)rawData);
    }

    @Override
    public void onClick(Context v) {

    }
}
