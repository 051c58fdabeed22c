/*
 * Shows a battle summary as a single list row: the result background, result text, mode name,
 * start time and duration, all taken from the PkBriefInfoBean given to the constructor. With no
 * brief info the adapter has no rows. There is no network request; the row is built from the bean
 * as it is.
 */
package com.tencent.gamemgc.superman.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.uimodule.UIModule;
import com.tencent.gamemgc.superman.bean.PkBriefInfoBean;
import com.tencent.gamemgc.ttxd.pk.PKTimeUtils;

public class PkDetailTopModule extends UIModule{

	private static String TAG = "PkStatisticsListController";
	private TopAdapter adapter = null;
	private PkBriefInfoBean briefInfo;

	public PkDetailTopModule(Activity activity, PkBriefInfoBean briefInfo) {
		super(activity);

		this.briefInfo = briefInfo;
		adapter = new TopAdapter();
	}

	@Override
	public Object getAdapter() {
		return adapter;
	}

	private class TopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Exactly one row whenever brief info exists, so the position argument never selects
			// different data.
			return briefInfo == null ? 0 : 1;
		}

		@Override
		public Object getItem(int position) {
			// Returns the same bean for any position because there is only one row.
			return briefInfo;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			synchronized(this) {
				if (briefInfo == null) {
					// Also makes getView return no view when briefInfo is null, matching getCount.
					return null;
				}
			}

			View view;
			if (convertView != null) {
				view = convertView;
			} else {
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				view = inflater.inflate(R.layout.mgc_superman_pk_detail_top_content, null);
				TopItemHolder holder = new TopItemHolder();
				view.setTag(holder);

				holder.resultIcon = (ImageView) view.findViewById(R.id.iv_pk_result_icon);
				holder.resultName = (TextView) view.findViewById(R.id.tv_pk_result_name);
				holder.modeText = (TextView) view.findViewById(R.id.tv_pk_mode);
				holder.beginTimeText = (TextView) view.findViewById(R.id.tv_pk_begin_time);
				holder.spendTimeText = (TextView) view.findViewById(R.id.tv_pk_spend_time);
			}
			
			TopItemHolder holder = (TopItemHolder) view.getTag();
			// Only PkEndType_WIN gets the win background, and every other result, such as a loss,
			// gets the fail background.
			if (briefInfo.pk_result == PkBriefInfoBean.PkEndTypeEmum.PkEndType_WIN) {
				holder.resultIcon.setBackgroundResource(R.drawable.mgc_superman_pk_dtail_win_bg);
			} else {
				holder.resultIcon.setBackgroundResource(R.drawable.mgc_superman_pk_dtail_fail_bg);
			}
			holder.resultName.setText(briefInfo.pk_end_desc);
			holder.modeText.setText(briefInfo.pk_mode_name);
			// timestamp is a start time formatted by formatPkTime, and time_length is a length
			// formatted by formatDuration.
			holder.beginTimeText.setText(PKTimeUtils.formatPkTime(briefInfo.timestamp));
			holder.spendTimeText.setText(PKTimeUtils.formatDuration(briefInfo.time_length));
			return view;
		}
	}

	private static class TopItemHolder {
		ImageView resultIcon;
		TextView resultName;
		TextView modeText;
		TextView beginTimeText;
		TextView spendTimeText;
	}
}
