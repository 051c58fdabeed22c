/*
 * Binds TFeedPraiseInfo items to grid cells showing the praiser's avatar, VIP icon and nickname;
 * views are looked up once per inflated cell and kept in a Holder tag.
 */
package com.tencent.gamejoy.ui.feed.praise;

import BelmeTec.TFeedPraiseInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class PraiseGridViewAdapter extends SafeAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_praise_grid, null);
			Holder holder = new Holder();
			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.praise_avatar);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.praise_name);
			convertView.setTag(holder);
		}

		TFeedPraiseInfo tFeedPraiseInfo = (TFeedPraiseInfo) getItem(position);
		Holder holder = (Holder) convertView.getTag();
		// A null item hides the cell, and praiseInfo is still set to null below, so
		// PraiseItemClickListener ignores taps on that cell.
		if (tFeedPraiseInfo != null) {
			convertView.setVisibility(View.VISIBLE);
			holder.avatar.setAsyncImageUrl(tFeedPraiseInfo.praiserInfo.face);
			holder.avatar.setVipIcon(tFeedPraiseInfo.praiserInfo.userType);
			holder.nameText.setText(tFeedPraiseInfo.praiserInfo.nickName);

		} else {
			convertView.setVisibility(View.GONE);
		}

		holder.praiseInfo = tFeedPraiseInfo;

		return convertView;
	}

	/**
	 * Non-static inner class, so each instance carries a reference to its adapter; there is one
	 * per cell.
	 */
	public class Holder {

		public AvatarImageView avatar;
		public TextView nameText;
		public TFeedPraiseInfo praiseInfo;
	}
}
