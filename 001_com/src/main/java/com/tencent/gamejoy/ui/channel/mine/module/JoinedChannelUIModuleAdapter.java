/*
 * Binds PindaoBaseInfo rows for the joined-channel list; each row shows an icon, a channel type, a
 * name and a count of new topics, with divider lines chosen by the row's position. Clicking a row
 * opens that channel's home page. It then sets the new-topic count of the matching rows to zero
 * and refreshes the list, so the count disappears. The rows come from the data list inherited from
 * SafeAdapter.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;

public class JoinedChannelUIModuleAdapter extends SafeAdapter {

	Context context;

	/**
	 * The context inflates rows and is cast to TActivity on click, so it has to be a TActivity.
	 */
	public JoinedChannelUIModuleAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {

		// A null data list counts as zero rows.
		return getDatas() != null ? getDatas().size() : 0;
	}

	public PindaoBaseInfo getPindaoInfo(int position) {
		// Returns null only for a null or empty list; otherwise position must be in range, or get
		// throws.
		return getDatas() != null && getDatas().size() > 0 ? (PindaoBaseInfo) getDatas().get(
				position) : null;
	}

	@Override
	public Object getItem(int position) {
		return getPindaoInfo(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		JoinedChannelViewHolder holder;
		// A new view gets a holder stored in its tag, and a recycled view reuses that holder
		// instead of calling findViewById again.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.created_channel_item, null);
			holder = new JoinedChannelViewHolder();
			holder.icon = (ChannelIconImageView) convertView
					.findViewById(R.id.friend_list_avatar);
			holder.briefText = (TextView) convertView
					.findViewById(R.id.textview_channel_brief);
			// The brief text is hidden once at inflation, and no binding path shows it again.
			holder.briefText.setVisibility(View.GONE);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.textview_channel_titile);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.textview_state);

			holder.dividerTop = convertView.findViewById(R.id.divider_line_top);
			holder.dividerBottom = convertView
					.findViewById(R.id.divider_line_bottom);
			holder.dividerBottomLong = convertView
					.findViewById(R.id.divider_line_bottom_long);
			convertView.setTag(holder);
		} else {
			holder = (JoinedChannelViewHolder) convertView.getTag();
		}

		if (getPindaoInfo(position) != null) {
			if (getPindaoInfo(position).gettPindaoBaseInfo() != null) {

				holder.icon.setAsyncImageUrl(getPindaoInfo(position)
						.gettPindaoBaseInfo().sIcon);
				holder.icon.setChannelType(getPindaoInfo(position)
						.gettPindaoBaseInfo().iContentType);
				holder.nameText.setText(getPindaoInfo(position)
						.gettPindaoBaseInfo().sName);

			}

			// Example with 3 rows: row 0 shows the top divider, rows 1 and 2 hide it, and only row
			// 2 gets the long bottom divider instead of the short one.
			if (position == 0) {
				holder.dividerTop.setVisibility(View.VISIBLE);
			} else {
				holder.dividerTop.setVisibility(View.GONE);
			}

			if (position == this.getCount() - 1) {
				holder.dividerBottom.setVisibility(View.GONE);
				holder.dividerBottomLong.setVisibility(View.VISIBLE);
			} else {
				holder.dividerBottom.setVisibility(View.VISIBLE);
				holder.dividerBottomLong.setVisibility(View.GONE);
			}
			if (getPindaoInfo(position).gettPindaoBaseInfo() != null) {
				// A count of zero or less shows blank text; a count of 4 shows "4".
				if (getPindaoInfo(position).gettPindaoBaseInfo().iNewTopicCount <= 0) {
					holder.stateText.setText("");
				} else {
					holder.stateText.setText(""
							+ getPindaoInfo(position).gettPindaoBaseInfo().iNewTopicCount);
				}

			}
		}
		// A new listener is set on every bind and captures this position, so a recycled view's
		// click always follows the row it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getPindaoInfo(position).gettPindaoBaseInfo() != null) {
					DLog.info("Kestrel",
							"click ID"
									+ getPindaoInfo(position)
											.gettPindaoBaseInfo().lPindaoId);
					showChannelDetailActivity(
							(TActivity) context,
							getPindaoInfo(position).gettPindaoBaseInfo().lPindaoId,
							getPindaoInfo(position).gettPindaoBaseInfo().sIcon);
					// Passes the row's iMaxTopicId, so clearRedPoint clears rows whose own
					// iMaxTopicId is not higher than this one.
					JoinedChannelUIModuleAdapter.this
							// the row's count of new topics goes
							.clearRedPoint(getPindaoInfo(position).gettPindaoBaseInfo().lPindaoId,
									getPindaoInfo(position)
											.gettPindaoBaseInfo().iMaxTopicId);

				}

			}
		});
		return convertView;
	}

	/**
	 * Opens the channel's home page; the icon is already on screen in the row and is not needed.
	 */
	private void showChannelDetailActivity(TActivity activity, long pindaoId, String icon) {
		ChannelHomeActivity.startChannelHome(activity, pindaoId);
	}

	/**
	 * The channel's topics up to maxTopicId count as read: its row no longer shows a number of new
	 * topics.
	 */
	private void clearRedPoint(long pindaoId, long maxTopicId) {
		// Each row is checked against info.pindaoId, and notifyDataSetChanged rebinds the rows so
		// that zeroed counts show blank.
		for (int i = 0; i < getCount(); i++) {
			PindaoBaseInfo info = getPindaoInfo(i);
			if (info != null && info.pindaoId == pindaoId && info.gettPindaoBaseInfo() != null
					&& info.gettPindaoBaseInfo().iMaxTopicId <= maxTopicId) {
				info.gettPindaoBaseInfo().iNewTopicCount = 0;
			}
		}
		notifyDataSetChanged();
	}

	private static class JoinedChannelViewHolder {
		ChannelIconImageView icon;

		TextView nameText;
		TextView briefText;
		TextView stateText;
		View dividerTop;
		View dividerBottom;
		View dividerBottomLong;
	}

}
