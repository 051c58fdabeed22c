/*
 * Builds list rows for a navigation strip of four icon buttons. Each row is bound to one
 * SparseArray of RICNavigation entries keyed by an integer. Labels, icons and the shared click
 * listener are set only when a row is inflated. On every bind only the icon tags change, so the
 * listener learns which entry was tapped from the clicked view's tag. The holder is stored as the
 * row's tag and reused when the row is recycled.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.RICNavigation;

public class NavigationAdapter extends SafeAdapter {

	/**
	 * Shared by all four icons of every row; it receives the icon view and depends on the tag set
	 * in getView.
	 */
	private View.OnClickListener clickListener;

	public NavigationAdapter(View.OnClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NavigationHolder holder;
		// Inflation and all fixed setup run only for a fresh row, because labels and icons do not
		// depend on position; recycled rows skip straight to rebinding tags.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
			convertView = inflater.inflate(R.layout.item_ric_navigation, null);
			holder = new NavigationHolder();
			// Each sub-layout reuses the same child ids, so the icon and title lookups must be
			// scoped to the sub-layout view rather than the whole row.
			View view = convertView.findViewById(R.id.ric_nav_gift);
			holder.giftIcon = (ImageView) view.findViewById(R.id.nav_btn_icon);
			holder.giftTitle = (TextView) view.findViewById(R.id.nav_btn_title);
			holder.giftIcon.setOnClickListener(clickListener);
			holder.giftTitle.setText(R.string.ric_nav_newgame);
			holder.giftIcon.setImageResource(R.drawable.ic_nav_newgame);

			view = convertView.findViewById(R.id.ric_nav_video);
			holder.videoIcon = (ImageView) view.findViewById(R.id.nav_btn_icon);
			holder.videoTitle = (TextView) view.findViewById(R.id.nav_btn_title);
			holder.videoIcon.setOnClickListener(clickListener);
			holder.videoTitle.setText(R.string.ric_nav_video);
			holder.videoIcon.setImageResource(R.drawable.ic_nav_video);

			view = convertView.findViewById(R.id.ric_nav_strategy);
			holder.strategyIcon = (ImageView) view.findViewById(R.id.nav_btn_icon);
			holder.strategyTitle = (TextView) view.findViewById(R.id.nav_btn_title);
			holder.strategyIcon.setOnClickListener(clickListener);
			holder.strategyTitle.setText(R.string.ric_nav_strategy);
			holder.strategyIcon.setImageResource(R.drawable.ic_nav_strategy);

			view = convertView.findViewById(R.id.ric_nav_bbs);
			holder.bbsIcon = (ImageView) view.findViewById(R.id.nav_btn_icon);
			holder.bbsTitle = (TextView) view.findViewById(R.id.nav_btn_title);
			holder.bbsIcon.setOnClickListener(clickListener);
			holder.bbsTitle.setText(R.string.ric_nav_bbs);
			holder.bbsIcon.setImageResource(R.drawable.ic_nav_bbs);
			convertView.setTag(holder);
		} else {
			holder = (NavigationHolder) convertView.getTag();
		}
		// Entries are looked up by key, not by index: the first slot takes key 5 and the others
		// take 2, 3 and 4. A missing key gives a null tag, which the click listener ignores.
		SparseArray<RICNavigation> data = (SparseArray<RICNavigation>) getItem(position);
		holder.giftIcon.setTag(data.get(5));
		holder.videoIcon.setTag(data.get(2));
		holder.strategyIcon.setTag(data.get(3));
		holder.bbsIcon.setTag(data.get(4));
		return convertView;
	}

	private static class NavigationHolder {
		public ImageView giftIcon;
		public TextView giftTitle;

		public ImageView videoIcon;
		public TextView videoTitle;

		public ImageView strategyIcon;
		public TextView strategyTitle;

		public ImageView bbsIcon;
		public TextView bbsTitle;
	}

}
