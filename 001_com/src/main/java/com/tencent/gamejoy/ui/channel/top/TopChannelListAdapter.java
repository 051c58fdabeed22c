package com.tencent.gamejoy.ui.channel.top;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.information.ChannelInfoManager;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;

import java.util.List;

/**
 * Rows of popular channels. Mode 1 (home page) numbers the rows from 1; mode 2 (the
 * popular-channel page, below the top three in the header) numbers them from 4. Tapping a row
 * opens the channel; "+关注" follows it, and the ChannelInfo event then updates the row.
 */
class TopChannelListAdapter extends BaseAdapter {

    private Context context;

    private List<TopChannel> channels;

    private int mode;

    TopChannelListAdapter(Context context, List<TopChannel> channels, int mode) {
        this.context = context;
        this.channels = channels;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public TopChannel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getChannelId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_top_channel_list, null);
        }
        final TopChannel channel = getItem(position);

        int rank = mode == 2 ? position + 4 : position + 1;
        ((TextView) convertView.findViewById(R.id.tv_top_channel_rank)).setText(String.valueOf(rank));
        ((AsyncImageView) convertView.findViewById(R.id.iv_top_channel_icon))
                .setAsyncImageUrl(channel.getChannelIconUrl());
        ((TextView) convertView.findViewById(R.id.tv_top_channel_name)).setText(channel.getChannelName());
        ((TextView) convertView.findViewById(R.id.tv_top_channel_recommend))
                .setText(channel.getChannelRecommendLabel());
        ((TextView) convertView.findViewById(R.id.tv_top_channel_count)).setText(context.getString(
                R.string.top_channel_count, channel.getChannelUserCount(), channel.getChannelTopicCount()));

        TextView join = (TextView) convertView.findViewById(R.id.tv_top_channel_join);
        if (channel.isHasJoin()) {
            join.setText(R.string.top_channel_joined);
            join.setEnabled(false);
            join.setOnClickListener(null);
        } else {
            join.setText(R.string.top_channel_join);
            join.setEnabled(true);
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelInfoManager.getInstance().followPindao(channel.getChannelId());
                }
            });
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelHomeActivity.startChannelHome(context, channel.getChannelId());
            }
        });
        return convertView;
    }
}
