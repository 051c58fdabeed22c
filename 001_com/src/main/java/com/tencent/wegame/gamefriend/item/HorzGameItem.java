/*
 * List item that shows one FriendGameItemData in the horizontal game layout. rawData must be a
 * FriendGameItemData for both methods. On click it reports the event, then opens the game detail
 * for this game's id and the user id read from extras.
 */
package com.tencent.wegame.gamefriend.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.gamefriend.GameFriendCommon;
import com.tencent.wegame.gamefriend.ReportHelper;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendHorzGameItemBinding;

public class HorzGameItem extends BaseItem {
    public HorzGameItem(Context context, Bundle extras, Object data, ItemMetaData metaData, int position, String typeKey) {
        super(context, extras, data, metaData, position, typeKey);
    }

    @Override
    public void onClick(Context context) {
        // The report is sent before navigation, so it is recorded even if opening the detail
        // fails.
        ReportHelper.reportGotoGameDetail(context);
        GameFriendCommon.openGameDetail(context, ((FriendGameItemData) rawData).getGameId(), GameFriendCommon.getUserId(extras));
    }

    @Override
    protected void convert2(ViewHolder holder, int position, int diff, boolean scrollState) {
        LayoutGamefriendHorzGameItemBinding binding = DataBindingUtil.bind(holder.getItemView());
        binding.setRawData((FriendGameItemData) rawData);
    }
}
