/*
 * Feeds a list of channel summaries into list rows. Each row shows the channel's icon, type, name
 * and (hidden) recommendation text. The short or long bottom divider depends on whether the row is
 * last. A click handler built from this adapter and the row position is attached to every row. Row
 * views are recycled through a holder kept in each view's tag.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

import java.util.ArrayList;
import java.util.List;

public class ChannelListPanelAdapter extends BaseAdapter {
	private static class ChannelListViewHolder {
		ChannelIconImageView iconView;
		TextView titleView;
		TextView briefView;
		TextView stateView;
		View topDivider;
		View bottomDivider;
		View bottomLongDivider;
	}

	Context context;
	/**
	 * Starts as an empty list so counts and lookups work when the caller passes null.
	 */
	private List<ChannelBriefInfo> channels = new ArrayList<ChannelBriefInfo>();

	public ChannelListPanelAdapter(Context context,
			List<ChannelBriefInfo> channels) {
		this.context = context;
		if (channels != null) {
			// The caller's list is kept by reference, so later changes to it appear after the
			// adapter is notified.
			this.channels = channels;
		}
	}

	@Override
	public int getCount() {
		return channels != null ? channels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	public ChannelBriefInfo getChannel(int position) {
		// Returns null only for an empty list; any other position must be within 0 to size-1, or
		// the list lookup throws.
		return channels != null && channels.size() > 0 ? channels.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelListViewHolder holder;
		// Inflates and looks up child views only for a fresh row, then caches them in the tag so
		// recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.created_channel_item, null);
			holder = new ChannelListViewHolder();
			holder.iconView = (ChannelIconImageView) convertView
					.findViewById(R.id.friend_list_avatar);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.textview_channel_titile);
			holder.briefView = (TextView) convertView
					.findViewById(R.id.textview_channel_brief);
			holder.stateView = (TextView) convertView
					.findViewById(R.id.textview_state);
			// The brief text is still set on each bind but stays hidden for every row.
			holder.briefView.setVisibility(View.GONE);
			holder.topDivider = convertView.findViewById(R.id.divider_line_top);
			holder.bottomDivider = convertView
					.findViewById(R.id.divider_line_bottom);
			holder.bottomLongDivider = convertView
					.findViewById(R.id.divider_line_bottom_long);
			convertView.setTag(holder);
		} else
			holder = (ChannelListViewHolder) convertView.getTag();

		// A null channel leaves a recycled row showing whatever it held before, with its old
		// dividers.
		if (getChannel(position) != null) {
			if (getChannel(position).tPindaoBriefInfo != null) {
				holder.iconView
						.setAsyncImageUrl(getChannel(position).tPindaoBriefInfo.pindaoICon);
				holder.iconView
						.setChannelType(getChannel(position).tPindaoBriefInfo.iContentType);
				holder.titleView
						.setText(getChannel(position).tPindaoBriefInfo.pindaoName);
				holder.briefView
						.setText(getChannel(position).tPindaoBriefInfo.recommendStatement);
			}
			// With 3 channels, positions 0 and 1 get the short divider and position 2 (count-1)
			// gets the long one.
			holder.topDivider.setVisibility(View.GONE);
			// The last item shows the long bottom divider instead of the short one
			if (position == getCount() - 1) {
				holder.bottomDivider.setVisibility(View.GONE);
				holder.bottomLongDivider.setVisibility(View.VISIBLE);
			} else {
				holder.bottomDivider.setVisibility(View.VISIBLE);
				holder.bottomLongDivider.setVisibility(View.GONE);
			}
			holder.stateView.setVisibility(View.GONE);
		}
		// A new listener is set on each bind, replacing the one a recycled row carried for its
		// earlier position.
		convertView.setOnClickListener(new ChannelItemClickListener(this, position));
		return convertView;
	}
}
