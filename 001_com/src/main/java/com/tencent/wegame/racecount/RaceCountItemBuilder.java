/*
 * Maps list data objects to row types for the race-count list: getKey picks a key from the
 * object's class, and createFactory registers each key with its layout and item class so a
 * matching row can be built.
 */
package com.tencent.wegame.racecount;

import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.racecount.item.DeviceStatusItem;
import com.tencent.wegame.racecount.item.DeviceStatusItemData;
import com.tencent.wegame.racecount.item.GiftItem;
import com.tencent.wegame.racecount.item.GiftItemData;
import com.tencent.wegame.racecount.item.LockedGiftItem;
import com.tencent.wegame.racecount.item.LockedGiftItemData;
import com.tencent.wegame.racecount.item.UnloginTipItem;

import java.util.Map;

public class RaceCountItemBuilder extends ItemBuilder {
    public RaceCountItemBuilder(Map<String, ItemMetaData> metaDataMap) {
        super(metaDataMap);
    }

    @Override
    protected String getKey(Object data) {
        if (data instanceof DeviceStatusItemData) {
            return "device_status";
        } else if (data instanceof GiftItemData) {
            return "gift";
        } else if (data instanceof LockedGiftItemData) {
            return "locked_gift";
        } else if (data instanceof String) {
            // Any String is treated as the not-logged-in tip row.
            return "unlogin_tip";
        }
        // Data of any other type gets null, matching none of the four registered keys.
        return null;
    }

    /**
     * These four keys must match the ones getKey returns, or rows of that type find no layout.
     */
    public static ItemBuilder createFactory() {
        return new Factory(RaceCountItemBuilder.class)
                .withItem("device_status", R.layout.layout_device_status_item, DeviceStatusItem.class)
                .withItem("gift", R.layout.layout_gift_item, GiftItem.class)
                .withItem("locked_gift", R.layout.layout_locked_gift_item, LockedGiftItem.class)
                .withItem("unlogin_tip", R.layout.layout_unlogin_tip_item, UnloginTipItem.class)
                .build();
    }
}
