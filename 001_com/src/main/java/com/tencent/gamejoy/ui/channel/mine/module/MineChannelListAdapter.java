/*
 * Binds ChannelBriefInfo rows, each showing a channel icon, a channel type, a name and a
 * recommendation text, and reuses a ViewHolder kept in the row's tag. The holder also stores the
 * row's ChannelBriefInfo, so code holding the row view can read that info back.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

public class MineChannelListAdapter extends SafeAdapter {

	private Context context;

	public MineChannelListAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.getDatas() != null ? this.getDatas().size() : 0;
	}

	public ChannelBriefInfo getChannelInfo(int position) {
		// Returns null only when the list is null or empty; an out-of-range position on a
		// non-empty list throws.
		return getDatas() != null && getDatas().size() > 0 ? (ChannelBriefInfo) getDatas().get(
				position) : null;
	}

	@Override
	public Object getItem(int position) {
		return getChannelInfo(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_channel_list_item, null);
			holder = new ViewHolder();
			holder.icon = (ChannelIconImageView) convertView
					.findViewById(R.id.channel_icon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.channel_name);
			holder.descText = (TextView) convertView
					.findViewById(R.id.mine_channel_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ChannelBriefInfo info = getChannelInfo(position);
		// When info or its brief is null, the views are not reset, so a reused row keeps the
		// values from its previous binding.
		if (info != null && info.tPindaoBriefInfo != null) {
			holder.icon.setAsyncImageUrl(info.tPindaoBriefInfo.pindaoICon);
			holder.icon.setChannelType(info.tPindaoBriefInfo.iContentType);
			holder.nameText.setText(info.tPindaoBriefInfo.pindaoName);
			holder.descText.setText(info.tPindaoBriefInfo.recommendStatement);
		}
		// Set even when info is null, so holder.info always matches the position bound last.
		holder.info = info;
		return convertView;
	}

	public static class ViewHolder {
		ChannelIconImageView icon;
		TextView nameText;
		TextView descText;
		/**
		 * Public so that code holding the row view can read this row's data through getTag.
		 */
		public ChannelBriefInfo info;
	}

}
