/*
 * Shows a list of gold records as rows, each with a name, an HH:mm time, an amount, an action
 * label and a +/- sign. setData feeds the inner adapter. The adapter inflates or reuses a row
 * layout through ViewHolder tags and fills it in bindView. getDataCount reports the adapter's row
 * count to the parent list view, and item clicks go to a separate listener that is given this
 * view.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import TelreZo.TGoldListRecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DayContributionListView extends ContributionListView {
	private DayContributionListAdapter adapter = new DayContributionListAdapter();
	/**
	 * One formatter is shared by every row, and it formats times in the device's default time
	 * zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

	public DayContributionListView(Context paramContext) {
		super(paramContext);
		initView();
	}

	public DayContributionListView(Context context, AttributeSet set) {
		super(context, set);
		initView();
	}

	/**
	 * Both constructors call this, so the adapter and the click listener are attached however the
	 * view is created.
	 */
	private void initView() {
		getRefreshableView().setDivider(null);
		getRefreshableView().setAdapter(adapter);
		getRefreshableView().setOnItemClickListener(new DayContributionItemClickListener(this));
	}

	/**
	 * A null list and an empty list are both passed to the adapter as null; any other list is
	 * handed over as given.
	 */
	public void setData(List<TGoldListRecord> datas) {
		if (datas != null && datas.size() > 0) {
			adapter.setDatas(datas);
		} else {
			adapter.setDatas(null);
		}
	}

	public class DayContributionListAdapter extends SafeAdapter<TGoldListRecord> {
		@Override
		public View getView(int position, View contentView, ViewGroup paramViewGroup) {
			ViewHolder holder;
			// A recycled view is reused only when its tag is a ViewHolder; any other view is
			// replaced by a freshly inflated row whose child views are cached in the tag.
			if (contentView == null || (!(contentView.getTag() instanceof ViewHolder))) {
				holder = new ViewHolder();
				contentView = View.inflate(DayContributionListView.this.getContext(), R.layout.chatplug_day_contribution_item, null);
				holder.nameView = (TextView) contentView.findViewById(R.id.name);
				holder.timeView = (TextView) contentView.findViewById(R.id.time);
				holder.actionView = (TextView) contentView.findViewById(R.id.action);
				holder.contributionView = (TextView) contentView.findViewById(R.id.contribution);
				holder.quanquanIcon = (ImageView) contentView.findViewById(R.id.quanquan);
				holder.donateCountView = (TextView) contentView.findViewById(R.id.donate_count);
				holder.dividerView = contentView.findViewById(R.id.divider);

				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}

			bindView(holder, getItem(position), position == getCount() - 1);
			return contentView;
		}

		private void bindView(ViewHolder item, TGoldListRecord data, boolean isLast) {
			if (data != null) {

				// Uses the note nickname and falls back to the plain nickname when the note one is
				// null or empty.
				if (!TextUtils.isEmpty(data.stUser.noteNickName))
					item.nameView.setText(data.stUser.noteNickName);
				else {
					item.nameView.setText(data.stUser.nickName);
				}

				// iTime is taken as seconds and Date expects milliseconds, so an iTime of 90
				// becomes 90000 ms. The 1000L keeps the multiplication in long arithmetic.
				Date ut = new Date(1000L * data.iTime);

				item.timeView.setText(dateFormat.format(ut));

				// Concatenation turns the amount into text; a bare int passed to setText would be
				// read as a string resource id.
				item.donateCountView.setText("" + data.iAmount);
				item.contributionView.setText(data.sActionType);
				// Defaults to + and switches to - only when the action text equals the exchange
				// string resource. sActionType must be non-null here.
				item.actionView.setText("+");
				if (data.sActionType.equals(DayContributionListView.this.getContext().getString(R.string.chatplug_action_exchange))) {
					item.actionView.setText("-");
				}

				// The divider is first reset to visible because rows are recycled, so only the
				// final row hides it.
				item.dividerView.setVisibility(View.VISIBLE);
				if (isLast)
					item.dividerView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getDataCount() {
		return adapter.getCount();
	}

	public class ViewHolder {
		TextView nameView;
		TextView timeView;
		TextView actionView;// +|-
		TextView contributionView;
		ImageView quanquanIcon;
		TextView donateCountView;
		View dividerView;
	}
}
