/*
 * Renders the weekly recommended game as one card from item 0: a title bar, picture, icon, game
 * type and up to three labels. The card and its view holder are created once and reused on every
 * call, with the holder stored on the card under tag_viewHolder. Taps on the header and on the
 * card go to listeners built fresh on each bind, and the card's listener carries the current item.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.game.DailyRecommendItem;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.game.adapter.DailyRecommendAdapter;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

public class WeekGameAdapter extends SafeAdapter {
	private View rootView = null;
	UIModule uiModule = null;
	TActivity activity = null;

	public WeekGameAdapter(UIModule module) {
		this.uiModule = module;
		if (uiModule != null && uiModule.getActivity() != null && uiModule.getActivity() instanceof TActivity) {
			activity = (TActivity) uiModule.getActivity();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DailyRecommendAdapter.ViewHolder holder = null;
		// convertView is ignored; the single card inflated here is returned for every position.
		if (rootView == null) {
			rootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.module_somegame_weekgame, null);

			holder = new DailyRecommendAdapter.ViewHolder();
			holder.title = (TextView) rootView.findViewById(R.id.daily_recommend_title);
			holder.picture = (AsyncImageView) rootView.findViewById(R.id.daily_recommend_game_picture);
			// The picture height is set once, from the parent's width at first inflation; later
			// width changes do not resize it.
			setPictureHeight(holder.picture, parent);
			holder.icon = (IconImageView) rootView.findViewById(R.id.daily_recommend_game_icon);
			holder.icon.setForeground(null);
			holder.gameType = (TextView) rootView.findViewById(R.id.daily_recommend_game_type);
			holder.labels = new TextView[3];
			holder.labels[0] = (TextView) rootView.findViewById(R.id.daily_recommend_game_label1);
			holder.labels[1] = (TextView) rootView.findViewById(R.id.daily_recommend_game_label2);
			holder.labels[2] = (TextView) rootView.findViewById(R.id.daily_recommend_game_label3);

			rootView.setTag(R.id.tag_viewHolder, holder);
		} else {
			holder = (DailyRecommendAdapter.ViewHolder) rootView.getTag(R.id.tag_viewHolder);
		}

		View view_nav_left = rootView.findViewById(R.id.showcase_nav_left_view);
		TextView tv_nav_title = (TextView) rootView.findViewById(R.id.showcase_nav_title);

		int navColor = DLApp.getAppContext().getResources().getColor(R.color.somegame_weekgame_title);
		view_nav_left.setBackgroundColor(navColor);
		tv_nav_title.setTextColor(navColor);

		tv_nav_title.setText(R.string.somegame_title_weekgame);

		rootView.findViewById(R.id.somegame_recentgame_nav).setOnClickListener(new DailyRecommendClickListener(this));

		DailyRecommendItem curItem = (DailyRecommendItem) getItem(0);
		// With no item, the card is returned unchanged and gets no item click listener.
		if (curItem != null) {
			holder.title.setText(curItem.title);
			// An empty game type hides its row; otherwise the type is shown after a fixed prefix.
			if (curItem.gameType.length() == 0)
				holder.gameType.setVisibility(View.GONE);
			else {
				holder.gameType.setVisibility(View.VISIBLE);
				holder.gameType.setText("游戏类型：" + curItem.gameType);
			}
			holder.picture.setAsyncImageUrl(curItem.imageUrl);
			holder.icon.setAsyncImageUrl(curItem.iconUrl);
			// Labels fill the slots in order; a slot past the end of the list, or holding a null
			// or empty string, is hidden, so two labels leave the third slot gone.
			for (int j = 0; j < 3; j++) {
				TextView label = holder.labels[j];
				if (j < curItem.gameLabelList.size()) {
					String labelStr = (String) curItem.gameLabelList.get(j);
					if (labelStr != null && labelStr.length() > 0) {
						label.setVisibility(View.VISIBLE);
						label.setText(labelStr);
					} else {
						label.setVisibility(View.GONE);
					}
				} else {
					label.setVisibility(View.GONE);
				}
			}
			rootView.setOnClickListener(new WeekGameItemClickListener(this, curItem));
		}
		return rootView;
	}

	private void setPictureHeight(View pictureView, View parent) {
		int margin = DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.daily_recommend_margin);
		// The height is 4/7 of the width left after two margins, truncated; for example, a 1080 px
		// parent with a 30 px margin gives 1020 * 4 / 7 = 582.
		int height = (int) ((parent.getWidth() - margin * 2) * 4.0 / 7.0);
		// The picture's layout params must be RelativeLayout params for this cast to succeed.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pictureView.getLayoutParams();
		params.height = height;
	}
}
