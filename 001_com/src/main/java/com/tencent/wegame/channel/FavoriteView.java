/*
 * A horizontal strip of the user's channels. Its package-visible channels list and adapter are
 * filled by FavoriteChannelListCallback, which replaces the list and notifies the adapter. Each
 * item shows the channel icon, name and power level, plus badges chosen by its tag. Tapping an
 * item with a nonzero channel id opens that channel's chat and reports a statistic.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelItem;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.recyclerview.HorizontalRecyclerAdapter;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteView extends LinearLayout {

    private RecyclerView recyclerView;

    /**
     * The adapter is package-visible so the list callback can notify it after replacing channels.
     */
    FavoriteAdapter adapter;

    /**
     * The callback replaces this list as a whole. The adapter always reads the current field, so
     * the new list is used on the next notify.
     */
    List<ChannelItem> channels = new ArrayList<>();

    /**
     * The context is kept for inflating item views and for opening the chat from the click
     * handler.
     */
    private Context context;

    public FavoriteView(Context context) {
        this(context, null);
    }

    public FavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_channel_favorite, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new FavoriteAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.addItemDecoration(new HorizontalItemDecoration(context,
            R.dimen.channel_grid_space, R.dimen.channel_plr));
    }

    private HorizontalRecyclerAdapter.OnItemClickListener itemClickListener = new HorizontalRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
            ChannelItem item = channels.get(position);
            // Items without base_info, or with channel_id 0, ignore taps entirely.
            if (item != null && item.base_info != null) {
                if (item.base_info.channel_id != 0) {
                    ActivityOpenHelper.openChatLauncherDefault(context, item.base_info.channel_id);

                    StatisticUtils.report(600, 23407);
                }
            }

        }
    };

    protected class FavoriteAdapter extends HorizontalRecyclerAdapter {


        public FavoriteAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FavoriteView.this.context).inflate(
                R.layout.layout_channel_favorite_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
            ViewHolder holder = (ViewHolder) v;
            ChannelItem channelItem = channels.get(position);
            // Like the click handler, binding skips the channel fields when base_info is null.
            ChannelBean channel = channelItem.base_info;

            if (channel != null) {
                WGImageLoader.displayImage(channel.channel_icon, holder.iconView);

                holder.nameView.setText(channel.channel_name);

                // The power level is drawn into the item's electric view by ChannelViewHelper.
                ChannelViewHelper
                    .updateElectricView(holder.electricView, channel.channel_power_level);
            } else {
                // The icon and name are cleared so a recycled holder does not keep the previous
                // channel's image and text.
                holder.iconView.setImageDrawable(null);
                holder.nameView.setText(null);
            }

            // Tag 1 shows only the favorite badge, tag 2 shows both badges, and any other value
            // hides both. Every branch sets both icons, so recycled rows never keep stale badges.
            switch (channelItem.tag) {
                case 1:
                    holder.favoriteIcon.setVisibility(VISIBLE);
                    holder.memberIcon.setVisibility(GONE);
                    break;
                case 2:
                    holder.favoriteIcon.setVisibility(VISIBLE);
                    holder.memberIcon.setVisibility(VISIBLE);
                    break;
                default:
                    holder.favoriteIcon.setVisibility(GONE);
                    holder.memberIcon.setVisibility(GONE);
            }

        }

    }

    /**
     * The holder's fields are private, but the enclosing view's adapter can still read them
     * because it is nested in the same class.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        private ImageView iconView;

        private ViewGroup electricView;

        private ImageView memberIcon;

        private ImageView favoriteIcon;


        public ViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            electricView = (ViewGroup) itemView.findViewById(R.id.electric_view);

            memberIcon = (ImageView) itemView.findViewById(R.id.member_icon);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.favorite_icon);
        }

    }
}
