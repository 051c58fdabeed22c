/*
 * Binds TPindaoDataForList entries to channel_list_item rows. Each row caches its child views in a
 * holder kept in the row's tag, and each row's item layout carries a tag of the channel id and row
 * position plus the click listener passed to the constructor.
 */
package com.tencent.gamejoy.ui.channel.list;

import PindaoProto.TPindaoDataForList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

public class ChannelListAdapter extends SafeAdapter<TPindaoDataForList> {
    private View.OnClickListener clickListener; // 执行onlick方法的接口

    Context context;

    public ChannelListAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Keeps the findViewById results so a recycled row is rebound without looking its views up
     * again.
     */
    private class ChannelItemViewHolder {
        TextView officialFlagView; // 官方频道
        TextView commentView; // 动态数量
        ChannelIconImageView headView; // 频道头像
        TextView nameView; // 频道名称
        LinearLayout itemLayout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChannelItemViewHolder holder = null;

        if (view == null) {
            // The row is inflated without a parent and is returned to the list, which attaches it.
            view = LayoutInflater.from(context).inflate(R.layout.channel_list_item, null);
            holder = new ChannelItemViewHolder();
            holder.officialFlagView = (TextView) view.findViewById(R.id.official_flag);
            holder.commentView = (TextView) view.findViewById(R.id.channel_comment);
            holder.headView = (ChannelIconImageView) view.findViewById(R.id.channel_head);
            holder.nameView = (TextView) view.findViewById(R.id.channel_name);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            view.setTag(holder);
        } else {
            holder = (ChannelItemViewHolder) view.getTag();
        }

        // A recycled row may have shown an official channel before, so the flag is hidden on every
        // bind and shown again only when the flag is 1.
        holder.officialFlagView.setVisibility(View.GONE);

        TPindaoDataForList channel = getItem(position);
        holder.headView.setAsyncImageUrl(channel.baseInfo.sIcon);
        holder.nameView.setText(channel.baseInfo.sName);
        // The format string receives the joined-people count first and the content count second.
        holder.commentView.setText(String.format(context.getResources()
                .getString(R.string.channel_list_item_msg), channel.iJoinedPeopleNum, channel.iContentCount));

        if (channel.baseInfo.iOfficialFlag == 1) {
            holder.officialFlagView.setVisibility(View.VISIBLE);
        }
        holder.headView.setChannelType(channel.baseInfo.iContentType);

        // ChannelListFragment.onClick casts element 0 to Long and element 1 to Integer, so the
        // order and the boxed types here must stay as they are.
        holder.itemLayout.setTag(new Object[] { channel.baseInfo.lPindaoId, position });
        holder.itemLayout.setOnClickListener(clickListener);
        return view;
    }

}
