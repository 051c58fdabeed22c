/*
 * One label chip in FriendItem's nested label list, created by FriendItem's static builder.
 * rawData is a single label string bound as text, and clicks are ignored.
 */
package com.tencent.wegame.gamefriend.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendLabelBinding;

public class LabelItem extends BaseItem {
    public LabelItem(Context context, Bundle extras, Object data, ItemMetaData metaData, int position, String typeKey) {
        super(context, extras, data, metaData, position, typeKey);
    }

    @Override
    protected void convert2(ViewHolder holder, int position, int diff, boolean scrollState) {
        LayoutGamefriendLabelBinding binding = DataBindingUtil.bind(holder.getItemView());
        binding.setText((CharSequence) rawData);
    }

    @Override
    public void onClick(Context context) {

    }
}
