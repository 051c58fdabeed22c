/*
 * Renders the recent game as one card: a title bar, icon, name, play-time text, a start button and
 * four optional shortcuts for gift, video, strategy and forum. Each clickable part is tagged with
 * the game record and shares one RecentGameClickListener. Only item 0 is read, matching the
 * one-record list that RecentGameUIModule supplies.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.TMyGameInfoV2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.somegame.MyHisGames;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;

public class RecentGameAdapter extends SafeAdapter {

	private View rootView = null;
	private View moreNavView = null;
	private View navView = null;
	UIModule uiModule = null;
	/**
	 * One listener instance is shared by every clickable part, and each of those views carries the
	 * record as its tag.
	 */
	View.OnClickListener clickListener = new RecentGameClickListener(this);
	TActivity activity = null;
	String pageId = "03";

	public RecentGameAdapter(UIModule module) {
		this.uiModule = module;
		// activity stays null unless the host is a TActivity, and in that case the start button
		// gets no report info.
		if (uiModule != null && uiModule.getActivity() != null && uiModule.getActivity() instanceof TActivity) {
			activity = (TActivity) uiModule.getActivity();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The card is inflated once and reused for every call; convertView is ignored, so every
		// position returns this same view.
		if (rootView == null) {
			rootView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.module_somegame_recentgame, parent, false);
		}

		View view_nav_left = rootView.findViewById(R.id.showcase_nav_left_view);
		TextView tv_nav_title = (TextView) rootView.findViewById(R.id.showcase_nav_title);

		int navColor = DLApp.getAppContext().getResources().getColor(R.color.somegame_recentgame_title);
		view_nav_left.setBackgroundColor(navColor);
		tv_nav_title.setTextColor(navColor);

		tv_nav_title.setText(R.string.somegame_title_mygame);

		// Item 0 is read whatever position is asked for, and the code below dereferences it, so
		// getView needs at least one non-null record.
		TMyGameInfoV2 data = (TMyGameInfoV2) getItem(0);

		// 查看更多点击区
		moreNavView = rootView.findViewById(R.id.showcase_nav_more);
		navView = rootView.findViewById(R.id.somegame_recentgame_nav);
		// The header becomes clickable and shows its more link only when there are several recent
		// games; otherwise the link is hidden.
		if (MyHisGames.getInstance().hasMultipleGames()) {
			navView.setTag(data);
			navView.setOnClickListener(clickListener);
			moreNavView.setVisibility(View.VISIBLE);
		} else {
			moreNavView.setVisibility(View.GONE);
		}

		IconImageView icon = (IconImageView) rootView.findViewById(R.id.g_icon);

		DownloadButton btnStart = (DownloadButton) rootView.findViewById(R.id.g_btn_start);
		btnStart.setBaseInfo(data.gameInfo);
		if (activity != null) {
			btnStart.setReportInfo(activity.hasBaseApplication(), activity.getLastPage(), pageId, 0);
		}

		TextView tvGameName = (TextView) rootView.findViewById(R.id.game_name);
		TextView tvPlayTips = (TextView) rootView.findViewById(R.id.fav_desc);

		View vgGift = rootView.findViewById(R.id.game_gift);
		// Each shortcut is enabled and wired only when its URL is non-empty or, for video, when
		// the flag is set; a disabled one gets no new tag or listener.
		if (!TextUtils.isEmpty(data.gameGiftPageURL)) {
			vgGift.setEnabled(true);
			vgGift.setTag(data);
			vgGift.setOnClickListener(clickListener);
		} else {
			vgGift.setEnabled(false);
		}

		View vgVideo = rootView.findViewById(R.id.game_video);
		if (data.gameVideoExist) {
			vgVideo.setEnabled(true);
			vgVideo.setTag(data);
			vgVideo.setOnClickListener(clickListener);
		} else {
			vgVideo.setEnabled(false);
		}

		View vgStrategy = rootView.findViewById(R.id.game_strategy);
		if (!TextUtils.isEmpty(data.strategyPageURL)) {
			vgStrategy.setEnabled(true);
			vgStrategy.setTag(data);
			vgStrategy.setOnClickListener(clickListener);
		} else {
			vgStrategy.setEnabled(false);
		}

		View vgBbs = rootView.findViewById(R.id.game_bbs);
		if (!TextUtils.isEmpty(data.shouyoubaPageURL)) {
			vgBbs.setEnabled(true);
			vgBbs.setTag(data);
			vgBbs.setOnClickListener(clickListener);
		} else {
			vgBbs.setEnabled(false);
		}

		icon.setScaleType(ImageView.ScaleType.FIT_XY);
		icon.setAsyncImageUrl(data.gameInfo.iconUrl);
		icon.setTag(data);
		icon.setOnClickListener(clickListener);

		tvPlayTips.setText((TextUtils.isEmpty(data.playDurationDesc) ? "" : data.playDurationDesc));
		tvGameName.setText((data.gameInfo.gameName));

		return rootView;
	}

}
