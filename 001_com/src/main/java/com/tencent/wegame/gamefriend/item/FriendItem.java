/*
 * Renders one friend row. It binds FriendItemData to the row layout and builds a short
 * account/platform line. It also builds the game name followed by a coloured online-status word.
 * Last, it fills a nested list with one LabelItem per label. Clicking the row does nothing.
 */
package com.tencent.wegame.gamefriend.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.BaseItemAdapter;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.gamefriend.R;
import com.tencent.wegame.gamefriend.databinding.LayoutGamefriendFriendItemBinding;

import java.util.ArrayList;
import java.util.List;

public class FriendItem extends BaseItem {
    /**
     * Static, so every row reuses one builder for its label sub-items. It inflates the label
     * layout as LabelItem.
     */
    private static final ItemBuilder labelItemBuilder =
            SimpleItemBuilder.create(R.layout.layout_gamefriend_label, LabelItem.class);

    public FriendItem(Context context, Bundle extras, Object data, ItemMetaData metaData, int position, String typeKey) {
        super(context, extras, data, metaData, position, typeKey);
    }

    @Override
    protected void convert2(ViewHolder holder, int position, int diff, boolean scrollState) {
        FriendItemData data = (FriendItemData) rawData;

        // Assumes the item view was inflated from the layout this binding belongs to.
        LayoutGamefriendFriendItemBinding binding = DataBindingUtil.bind(holder.getItemView());
        binding.setRawData(data);

        // For example, accountType 2 with platId 1 gives "微信 安卓". Unknown codes add nothing, and
        // if both are unknown the text is empty, so both the info view and its separator are
        // hidden.
        List<String> infos = new ArrayList<>();
        if (data.accountType == 1) infos.add("手Q");
        else if (data.accountType == 2) infos.add("微信");
        if (data.platId == 1) infos.add("安卓");
        else if (data.platId == 2) infos.add("苹果");

        String accountTypeAndPlatTypeText = TextUtils.join(" ", infos);
        binding.accountTypeAndPlatTypeView.setText(accountTypeAndPlatTypeText);
        binding.accountTypeAndPlatTypeView.setVisibility(TextUtils.isEmpty(accountTypeAndPlatTypeText) ? View.GONE : View.VISIBLE);
        binding.userNameSplitView.setVisibility(TextUtils.isEmpty(accountTypeAndPlatTypeText) ? View.GONE : View.VISIBLE);

        // For example, name "X" with GOS_ONLINE gives "X 在线". seg1End marks where the status
        // starts, so only the status word takes that state's colour.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(data.gameItemData.name)
            .append(" ");
        int seg1End = text.length();
        text.append(data.gameOnlineStatus.getDesc());
        int seg2End = text.length();
        text.setSpan(new ForegroundColorSpan(context.getResources()
                .getColor(data.gameOnlineStatus.getTextColorResId())), seg1End, seg2End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.labelLayout.setContentText(text);

        // A new adapter is built on every bind, with one item per string in data.labels. An empty
        // list gives an empty label list.
        BaseItemAdapter adapter = new BaseItemAdapter(context,
                labelItemBuilder.createItems(context, extras, data.labels), labelItemBuilder, extras, null);
        binding.labelListView.setAdapter(adapter);
    }

    @Override
    public void onClick(Context context) {

    }
}
