/*
 * Shows a player's PK win statistics as a list: one header row, one row for the overall totals,
 * then one row per statistics entry, all read from the StatisticsInfoBean passed to the
 * constructor. The adapter builds each row on demand, and onRefresh only redraws it because
 * nothing is fetched.
 */
package com.tencent.gamemgc.superman.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.superman.bean.StatisticsInfoBean;
import com.tencent.gamemgc.superman.bean.WinStatisticsBean;
import com.tencent.gamemgc.superman.widget.PkWinRateView;
import com.tencent.gamemgc.superman.widget.SupermanPkResultHeader;

public class PkCountListModule extends UIModule{

	private static String TAG = "PkCountListController";
	private CountListAdapter adapter = null;
	/**
	 * Source for every row. The header reads the whole bean, row 1 reads win_stat_total, and later
	 * rows read win_stat_info.
	 */
	private StatisticsInfoBean statInfo;

	/**
	 * statInfo and its win_stat_info list must be non-null here, because the size is read for the
	 * log before the adapter exists.
	 */
	public PkCountListModule(Activity activity, StatisticsInfoBean statInfo) {
		super(activity);

		this.statInfo = statInfo;
		log("size:" + statInfo.win_stat_info.size());
		adapter = new CountListAdapter();
	}

	/**
	 * Reports completion with true straight after redrawing, since the data arrived with the
	 * constructor.
	 */
	@Override
	public void onRefresh() {
		adapter.notifyDataSetChanged();
		notifyComplete(true);
	}

	@Override
	public Object getAdapter() {
		return adapter;
	}

	private void log(String msg) {
		ALog.d(TAG, msg);
	}

	private class CountListAdapter extends BaseAdapter {

		/**
		 * With three entries the list has five rows: header, total, and entries 0 to 2 at
		 * positions 2 to 4.
		 */
		@Override
		public int getCount() {
			// header row, total row, then one row per statistics entry
			return statInfo == null ? 0 : statInfo.win_stat_info.size() + 2;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Position 0 uses the header layout and every other row uses the item layout, so a
		 * recycled convertView always has the layout its position needs. A recycled header view
		 * has no CountItemHolder tag.
		 */
		@Override
		public int getItemViewType(int position) {
			return position == 0 ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView != null) {
				view = convertView;
			} else {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				if (position == 0) {
					// The header layout gets no holder; its SupermanPkResultHeader is looked up
					// again on each bind.
					view = inflater.inflate(R.layout.mgc_superman_pk_count_top_item, null);				
				} else {
					view = inflater.inflate(R.layout.mgc_superman_pk_count_item, null);
					CountItemHolder holder = new CountItemHolder();
					view.setTag(holder);

					holder.titleLayout = (LinearLayout) view.findViewById(R.id.ll_count_title);
					holder.titleImage = (ImageView) view.findViewById(R.id.tv_count_title);
					holder.nameText = (TextView) view.findViewById(R.id.tv_pk_type_name);
					holder.timesText = (TextView) view.findViewById(R.id.tv_pk_times_value);
					holder.rateText = (TextView) view.findViewById(R.id.tv_pk_win_rate);
					holder.winsText = (TextView) view.findViewById(R.id.tv_pk_win_times);
					holder.rateLine = (PkWinRateView) view.findViewById(R.id.pk_win_rate_line);
				}
			}

			if (position == 0) {
				SupermanPkResultHeader resultView = (SupermanPkResultHeader) view.findViewById(R.id.pk_result_header);
				resultView.setData(statInfo);
			} else {
				CountItemHolder holder = (CountItemHolder) view.getTag();
				WinStatisticsBean stat;
				// Positions map to data as position 1 to the total and position n ≥ 2 to
				// win_stat_info[n - 2]. For example, position 2 is entry 0 and shows the list
				// title image.
				if (position == 1) {
					holder.titleImage.setImageResource(R.drawable.mgc_superman_pk_count_total);
					stat = statInfo.win_stat_total;
					holder.titleLayout.setVisibility(View.VISIBLE);
				} else if (position == 2) {
					holder.titleImage.setImageResource(R.drawable.mgc_superman_pk_count_list);
					stat = statInfo.win_stat_info.get(position - 2);
					holder.titleLayout.setVisibility(View.VISIBLE);
				} else {
					// Rows after the first entry hide the title, and the visibility is set on
					// every bind because a recycled view may still show a title.
					stat = statInfo.win_stat_info.get(position - 2);
					holder.titleLayout.setVisibility(View.GONE);
				}

				// total stays 1 when either count cannot be parsed
				int win = 0, total = 1;
				// If win_count parses but total_count does not, win keeps its value. For example,
				// "3" and "x" give setRate(3, 1).
				try {
					win = Integer.parseInt(stat.win_count);
					total = Integer.parseInt(stat.total_count);
				}
				catch (Exception e) {}

				holder.rateLine.setRate(win, total);
				holder.nameText.setText(stat.stat_name);
				holder.timesText.setText(stat.total_count);
				// "%%" writes a literal percent sign, so win_percent "60" is shown as the label
				// followed by "60%".
				holder.rateText.setText(String.format("胜率%s%%", stat.win_percent));
				holder.winsText.setText(String.format("胜场数%s", stat.win_count));
			}
			return view;
		}
	}

	private static class CountItemHolder {
		LinearLayout titleLayout;
		ImageView titleImage;
		TextView nameText;
		TextView timesText;
		TextView rateText;
		TextView winsText;
		PkWinRateView rateLine;
	}

}
