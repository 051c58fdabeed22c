/*
 * Section view holding a horizontally scrolling strip of favorite channels with an optional "all"
 * link. setChannels turns each ChannelItem into a ChannelFavoriteItem through one shared item
 * builder and stores the results in the items list. onBindHolder hands that list to a new
 * BaseItemAdapter on each bind and hides the whole section when the list is empty. It also wires
 * the link to open ChannelFavoriteActivity.
 */
package com.tencent.wegame.channel.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.tencent.dslist.adapterview.HorzScrollView;
import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.BaseItemAdapter;
import com.tencent.dslist.core.ItemBuilder;
import com.tencent.dslist.core.SimpleItemBuilder;
import com.tencent.dslist.core.ViewAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.dsutils.misc.FPUtils;
import com.tencent.wegame.bean.ChannelItem;
import com.tencent.wegame.channel.ChannelFavoriteActivity;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelFavoriteSectionViewAdapter extends ViewAdapter {

    /**
     * Decides whether the all link is shown; setChannels writes it and onBindHolder reads it.
     */
    private boolean showAll;
    
    @NonNull
    private List<BaseItem> items = new ArrayList<>();
    @NonNull
    private final ItemBuilder itemBuilder = SimpleItemBuilder.create(R.layout.layout_channel_favorite_item, ChannelFavoriteItem.class);
    private final Bundle extras = null;
    
    public ChannelFavoriteSectionViewAdapter(Context context) {
        super(context, R.layout.layout_channel_favorite);
    }
    
    /**
     * Shorthand that keeps the all link hidden.
     */
    public void setChannels(List<ChannelItem> channels) {
        setChannels(channels, false);
    }
    
    public void setChannels(List<ChannelItem> channels, boolean showAll) {
        this.showAll = showAll;
        // Old items are dropped first, so a null list leaves the section empty and hidden on the
        // next bind.
        items.clear();
        if (channels != null) {
            items.addAll(FPUtils.map(channels, new FPUtils.MapOp<ChannelItem, BaseItem>() {
                @Override
                public BaseItem apply(ChannelItem value) {
                    BaseItem baseItem = itemBuilder.createItem(context, extras, value);
                    return baseItem;
                }
            }));

            // Any null the builder returned is removed, so the strip holds only real items.
            items.removeAll(Collections.singleton(null));
        }
        clear();
    }

    private boolean isItemsEmpty() {
        return CollectionUtils.isEmpty(items);
    }
    
    @Override
    protected void onBindHolder(ViewHolder holder, boolean first) {
        HorzScrollView cView = (HorzScrollView) holder.getView(R.id.section_content_container_view);
        // A new adapter is made on every bind over the current items list.
        cView.setAdapter(new BaseItemAdapter(context, items, itemBuilder, extras, null));

        holder.setVisibility(R.id.tv_all, showAll ? View.VISIBLE : View.GONE);
        holder.getItemView().setVisibility(isItemsEmpty() ? View.GONE : View.VISIBLE);

        holder.getView(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelFavoriteActivity.launch(getContext());
            }
        });
    }
}
