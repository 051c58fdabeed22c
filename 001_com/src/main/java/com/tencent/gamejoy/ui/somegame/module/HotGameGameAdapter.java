/*
 * Binds hot-game rows with a game's icon, name, star rating, size and download count, description,
 * download button, up to three friend avatars with a play note, and a rank badge. Views are looked
 * up once per recycled row and cached in a ViewHolder tag. The icon, the icon panel and the
 * avatars share one click listener and carry their object and position in tags. appendDatas grows
 * the existing data list in place.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.THotGameListGameInfo;
import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;
import TelreZo.TUserInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.GameTools;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;

import java.util.ArrayList;
import java.util.List;

public class HotGameGameAdapter extends SafeAdapter {

	private View.OnClickListener itemClickListener = new HotGameGameClickListener(this);
	TActivity activity;
	/**
	 * Source string passed to the download button's report info together with the row position.
	 */
	String source = "";
	private UIModule module = null;

	/**
	 * Cached child views of one row; friendAvatars has three fixed slots for the three avatar ids.
	 */
	private static class ViewHolder {
		public View friendsView;
		public TextView hotmarkTextView;
		public View hotmarkView;
		public TextView infoView;
		public IconImageView iconView;
		public View lineView;
		public TextView nameView;
		public TextView playInfoView;
		public RatingBar starBar;
		public TextView descView;
		public DownloadButton downloadButton;
		public AvatarImageView[] friendAvatars = new AvatarImageView[3];
	}

	@SuppressWarnings("rawtypes")
	public HotGameGameAdapter(UIModule module, String source) {
		this.module = module;
		this.source = source;
		// activity stays null unless the module's activity is a TActivity, and then rows skip
		// setReportInfo.
		if(module != null){
			if(module.getActivity() != null && module.getActivity() instanceof TActivity){
				activity = (TActivity)module.getActivity();
			}
		}
	}
	
	@SuppressWarnings("rawtypes")
	public HotGameGameAdapter(Context context, String source) {
		if (context instanceof TActivity) {
			this.activity = (TActivity) context;
		}
		this.source = source;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
			convertView = inflater.inflate(R.layout.item_somegame_hotgame, null);

			holder = new ViewHolder();

			holder.iconView = (IconImageView) convertView.findViewById(R.id.game_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.game_name);
			holder.starBar = (RatingBar) convertView.findViewById(R.id.game_star);
			holder.infoView = (TextView) convertView.findViewById(R.id.game_info);
			holder.descView = (TextView) convertView.findViewById(R.id.game_desc);
			holder.downloadButton = (DownloadButton) convertView
					.findViewById(R.id.g_btn_start);

			holder.playInfoView = (TextView) convertView
					.findViewById(R.id.friend_paly_info);
			holder.friendsView = convertView.findViewById(R.id.item_friends);
			holder.lineView = convertView.findViewById(R.id.item_line);

			holder.hotmarkTextView = (TextView) convertView
					.findViewById(R.id.item_hotmark_text);
			holder.hotmarkView = convertView.findViewById(R.id.item_hotmark);

			holder.friendAvatars[0] = (AvatarImageView) convertView
					.findViewById(R.id.game_friend1);
			holder.friendAvatars[1] = (AvatarImageView) convertView
					.findViewById(R.id.game_friend2);
			holder.friendAvatars[2] = (AvatarImageView) convertView
					.findViewById(R.id.game_friend3);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		THotGameListGameInfo data = (THotGameListGameInfo) getItem(position);
		// Rows whose item, detail info or base info is missing are returned as they are, with no
		// fields rebound.
		if (holder == null || data == null || data.gameDetailInfo == null
				|| data.gameDetailInfo.baseInfo == null) {
			return convertView;
		}

		TUnitDetailInfo unitDetailinfo = data.gameDetailInfo;
		TUnitBaseInfo gameInfo = unitDetailinfo.baseInfo;

		holder.iconView.setTag(gameInfo);
		// The view carries the game info as its tag and the row position under tag_position, so a
		// click handler can read both.
		holder.iconView.setTag(R.id.tag_position, position);
		holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.iconView.setAsyncImageUrl(gameInfo.iconUrl);
		holder.iconView.setOnClickListener(itemClickListener);
		
		// The icon's parent must be a View; it gets the same tags and the same listener as the
		// icon.
		View iconPanel = (View) holder.iconView.getParent();
		iconPanel.setTag(gameInfo);
		iconPanel.setTag(R.id.tag_position, position);
		iconPanel.setOnClickListener(itemClickListener);

		holder.nameView.setText(gameInfo.gameName);
		// starLevel is in tenths, so 35 becomes a 3.5-star rating.
		holder.starBar.setRating(((float) gameInfo.starLevel) / 10.0f);

		String infoStr = "";
		if (gameInfo != null && gameInfo.downInfo != null) {
			// The size comes first, followed by a space, only when downInfo exists; the formatted
			// download count is always appended.
			infoStr += Tools.BaseTool.formatFileSize(gameInfo.downInfo.pkgSize)
					+ " ";
		}

		infoStr += GameTools.formatDownloadCount(gameInfo.downNum);

		holder.infoView.setText(infoStr);
		holder.descView.setText(unitDetailinfo.gameIntro);
		holder.downloadButton.setBaseInfo(gameInfo);
		if (activity != null) {
			holder.downloadButton.setReportInfo(activity.hasBaseApplication(), activity.getLastPage(), source, position);
		}

		holder.playInfoView
				.setText(data.relationPlayDesc);

		List<TUserInfo> midUserList = data.relationUserList;
		boolean hasUser = false;
		if (midUserList != null && midUserList.size() > 0) {
			hasUser = true;
		}

		if (hasUser) {

			holder.friendsView.setVisibility(View.VISIBLE);
			holder.lineView.setVisibility(View.VISIBLE);

			ArrayList<TUserInfo> uiList = new ArrayList<TUserInfo>(3);
			// With one user the list becomes two blank TUserInfo entries followed by that user.
			// With more than three users nothing is padded, and only the first three are shown.
			if (data.relationUserList != null) {
				// 如果不足3个，就在前面补齐
				for (int i = 0; i < 3 - data.relationUserList.size(); i++) {
					uiList.add(new TUserInfo());
				}

				for (int i = 0; i < data.relationUserList.size(); i++) {
					uiList.add((TUserInfo) data.relationUserList.get(i));
				}
			}

			for (int i = 0; i < 3; i++) {
				String str = uiList.get(i).face;

				// A null or empty face hides that slot; otherwise the slot shows the face and the
				// VIP icon from flag, and carries tags for clicks.
				if (TextUtils.isEmpty(str)) {
					holder.friendAvatars[i].setVisibility(View.GONE);
				} else {
					holder.friendAvatars[i].setVisibility(View.VISIBLE);
					holder.friendAvatars[i].setAsyncImageUrl(str);
					holder.friendAvatars[i]
							.setVipIconSmall(uiList.get(i).flag);
					holder.friendAvatars[i].setTag(uiList.get(i));
					holder.friendAvatars[i].setTag(R.id.tag_position, position);
					holder.friendAvatars[i].setOnClickListener(itemClickListener);
				}
			}
		} else {
			holder.friendsView.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.GONE);
		}

		// Positions 0 to 98 show rank badges 1 to 99, and position 99 and later hide the badge.
		if (position < 99) {
			holder.hotmarkTextView.setText(Integer.toString(position + 1));
			holder.hotmarkView.setVisibility(View.VISIBLE);
		} else {
			holder.hotmarkView.setVisibility(View.GONE);
		}

		return convertView;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void appendDatas(List list) {
		if (list == null || list.size() == 0) {
			return;
		}

		ArrayList _list = (ArrayList) getDatas();
		if (_list == null) {
			setDatas(list);
		} else {
			_list.addAll(list);
		}
	}
}
