/*
 * Section view holding a horizontally scrolling strip of followed users. setFollowers rebuilds the
 * followers list as ChannelFollowerItem entries from the beans, and removeFollower drops one entry
 * by user id. onBindHolder gives the current list to a new BaseItemAdapter and hides the whole
 * section when the list is empty.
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
import com.tencent.wegame.bean.ChannelFollowUserInfosBean;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelFollowersViewAdapter extends ViewAdapter {
    
    @NonNull
    private List<BaseItem> followers = new ArrayList<>();
    @NonNull
    private final ItemBuilder itemBuilder = SimpleItemBuilder.create(R.layout.layout_channel_follower_item, ChannelFollowerItem.class);
    private final Bundle extras = null;
    
    public ChannelFollowersViewAdapter(Context context) {
        super(context, R.layout.layout_channel_follower_section);
    }
    
    public void setFollowers(List<ChannelFollowUserInfosBean> followers) {
        // Cleared first, so a null argument leaves no followers and the section hidden on the next
        // bind.
        this.followers.clear();
        if (followers != null) {
            this.followers.addAll(FPUtils.map(followers, new FPUtils.MapOp<ChannelFollowUserInfosBean, BaseItem>() {
                @Override
                public BaseItem apply(ChannelFollowUserInfosBean value) {
                    BaseItem baseItem = itemBuilder.createItem(context, extras, value);
                    return baseItem;
                }
            }));

            // Drops any null the item builder returned.
            this.followers.removeAll(Collections.singleton(null));
        }
        clear();
    }

    /**
     * Removes only the first follower whose user_id equals userId; with no match the list is
     * unchanged. The break right after remove is required, because continuing a for-each over a
     * modified ArrayList throws ConcurrentModificationException.
     */
    public void removeFollower(String userId) {
        for (BaseItem item : followers) {
            ChannelFollowUserInfosBean info = (ChannelFollowUserInfosBean) item.getRawData();
            if (info.user_id.equals(userId)) {
                followers.remove(item);
                break;
            }
        }
        // Called even when nothing was removed.
        clear();
    }

    public boolean isListEmpty() {
        return CollectionUtils.isEmpty(followers);
    }
    
    @Override
    protected void onBindHolder(ViewHolder holder, boolean first) {
        HorzScrollView cView = (HorzScrollView) holder.getView(R.id.section_content_container_view);
        // A fresh adapter is built on each bind over the followers list.
        cView.setAdapter(new BaseItemAdapter(context, followers, itemBuilder, extras, null));

        holder.getItemView().setVisibility(isListEmpty() ? View.GONE : View.VISIBLE);
    }
}
