/*
 * Binds a list of recently played games to list rows, each showing a game icon loaded from a URL
 * and the game name. getView reuses a recycled row only when its tag holds a ViewHolder. Otherwise
 * it inflates the item layout and wraps it in a padded FrameLayout. Row and icon clicks go to
 * GameItemClickListener and GameIconClickListener, each built with this adapter and the row
 * position.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.util.List;

public class UserGameInfoAdapter extends SafeAdapter<RecentPlayGameInfo> {

	private static final String logTag = UserGameInfoAdapter.class.getSimpleName();
	Context context;

	@Override
	public void setDatas(List<RecentPlayGameInfo> datas) {
		if (super.getDatas() != null) {
			if (datas != null) {
				for (int i = 0; i < datas.size(); i++) {
					DLog.info(logTag, "gameName>>>>" + datas.get(i).getGameName());
				}
			}
			super.getDatas().clear();
		}
		super.setDatas(datas);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DLog.debug(logTag, "getView");
		View view = convertView;
		ViewHolder vh = null;
		// A recycled view is used only if its tag is a ViewHolder; any other view falls through to
		// a fresh inflate.
		if (view != null) {
			Object tag = view.getTag();
			if (tag != null && (tag instanceof ViewHolder)) {
				vh = (ViewHolder) tag;
			}
		}
		if (vh == null) {
			vh = new ViewHolder();
			View itemLayout = LayoutInflater.from(context)
					.inflate(R.layout.me_gameinfo_item_layout, null);
			vh.icon = (IconImageView) itemLayout.findViewById(R.id.normal_g_icon);
			vh.name = (TextView) itemLayout.findViewById(R.id.game_name);

			// The wrapper fills the list width, wraps its content height and adds 8dp of top
			// padding. The holder is set on the wrapper's tag, so the reuse check above finds it
			// next time.
			FrameLayout frameLayout = new FrameLayout(DLApp.getAppContext());
			view = frameLayout;

			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT
					));
			view.setPadding(0, DensityUtil.dip2px(DLApp.getAppContext(), 8), 0, 0);

			((FrameLayout) view).addView(itemLayout);
			view.setTag(vh);

		}
		// Binding and listeners are skipped for a position beyond the data. Listeners are replaced
		// on every bind, so a recycled row reports its current position, not the one it was built
		// for.
		if (position < getCount()) {
			RecentPlayGameInfo recentPlayGameInfo = getItem(position);
			if (recentPlayGameInfo != null) {
				vh.icon.setAsyncImageUrl(recentPlayGameInfo.getGameIcon());
				vh.name.setText(recentPlayGameInfo.getGameName());
				DLog.info(logTag, "dlog>>>>>gamePostition>>>>" + position + "gameName>>>" + recentPlayGameInfo.getGameName());
			}

			view.setOnClickListener(new GameItemClickListener(this, position));
			//图片点击事件
			vh.icon.setOnClickListener(new GameIconClickListener(this, position));
		}
		return view;
	}

	public final static class ViewHolder {
		public IconImageView icon;
		public TextView name;
	}
}
