/*
 * List item that shows one DeviceStatusItemData through the device status data-binding layout;
 * clicks do nothing.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.race_count.databinding.LayoutDeviceStatusItemBinding;

public class DeviceStatusItem extends BaseItem {
    public DeviceStatusItem(Context cxt, Bundle options, Object rawData, ItemMetaData itemMetaData, int type, String appId) {
        super(cxt, options, rawData, itemMetaData, type, appId);
    }

    @Override
    public void onClick(Context context) {

    }

    /**
     * Binds the recycled item view each time and passes the context and raw data. rawData must be
     * a DeviceStatusItemData, or the cast throws ClassCastException.
     */
    @Override
    protected void convert2(ViewHolder holder, int position, int type, boolean isLast) {
        LayoutDeviceStatusItemBinding deviceStatusItemBinding = DataBindingUtil.bind(holder.getItemView());

        deviceStatusItemBinding.setContext(context);
        deviceStatusItemBinding.setRawData((DeviceStatusItemData) rawData);
    }
}
