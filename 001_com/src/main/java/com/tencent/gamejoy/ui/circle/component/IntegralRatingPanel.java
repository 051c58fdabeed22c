/*
 * Profile section showing up to four recently played game icons. getView inflates the section and
 * makes its root open the full recently-played screen. bindData rebuilds one icon row from the
 * profile's game list. bindGameIcon fills each slot and stores the game in the icon's tag for its
 * click listener.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonRecentPlayedgameActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class IntegralRatingPanel extends BasePanel implements View.OnClickListener{
	
	LinearLayout container;
	View rootView;
	/**
	 * Fixed four slots; bindData stops at index 3 to stay within this array.
	 */
	private int[] iconIds = { R.id.me_recent_game_info_icon1, R.id.me_recent_game_info_icon2,
			R.id.me_recent_game_info_icon3, R.id.me_recent_game_info_icon4 };
	
	/**
	 * Builds the base with a null context and zero user id and type.
	 */
	protected IntegralRatingPanel(){
		super(null,0L,0);
	}
	
	@Override
	public View getView() {
		View view_ret = getLayoutInflater().inflate(R.layout.channel_integral_rating_layout , null);
		
		rootView = view_ret.findViewById(R.id.root_game);
		// The whole section is the click target that opens the complete list, handled in onClick.
		rootView.setOnClickListener(this);
		
		TextView recentPlayText = (TextView)view_ret.findViewById(R.id.me_integral_rating_text);
		container = (LinearLayout) view_ret.findViewById(R.id.me_integral_rating_linear);
		container.setVisibility(View.VISIBLE);
		return view_ret;
	}

	@Override
	public void bindData(long viwerId, long userId, BusinessUserInfo userInfo) {
		ArrayList<RecentPlayGameInfo> recentPlayGameinfos = userInfo.getRecentPlayGameInfos();
		// Cleared first so repeated binds replace the icon row instead of stacking another one.
		container.removeAllViews();
		rootView.setVisibility(View.VISIBLE);
		// With no games the section stays visible but empty, and no row is added.
		if(recentPlayGameinfos == null || (recentPlayGameinfos != null &&  recentPlayGameinfos.size() == 0)){
			rootView.setVisibility(View.VISIBLE);
			return;
		}
		rootView.setVisibility(View.VISIBLE);
		// The viewer id becomes the panel's user id, which onClick later sends as USER_ID.
		setUserId(viwerId);
		View view_ret = getLayoutInflater().inflate(R.layout.me_recent_play_item, null);
		container.addView(view_ret);
		// With 6 games slots 0 to 3 are filled; with 2 games only slots 0 and 1 are bound and the
		// rest keep the layout's defaults.
		for (int i = 0; i < 4 && i<recentPlayGameinfos.size(); i++) {
				bindGameIcon(view_ret,recentPlayGameinfos.get(i),i);
		}
	}

	private void bindGameIcon(View viewChild, final RecentPlayGameInfo gameInfo, int i) {
		if(container != null){
		final IconImageView iconView = (IconImageView) viewChild.findViewById(iconIds[i]);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		iconView.setAsyncImageUrl(gameInfo.getGameIcon());
		iconView.setVisibility(View.VISIBLE);
		// The game info rides in the tag so the listener can tell which game the tapped icon
		// shows.
		iconView.setTag(gameInfo);
		iconView.setOnClickListener(new IntegralGameIconClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the root section is handled here; icon taps go through their own listeners.
		case R.id.root_game:
			Intent intent = new Intent();
			intent.setClass(getContext2(), PersonRecentPlayedgameActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong("USER_ID", getUserId());
			bundle.putInt("USER_TYPE", userType);
			intent.putExtras(bundle);
			getContext2().startActivity(intent);
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "",
					"200", "07");
			break;
		default:
			break;
		}
	}

	@Override
	public void updateState(int holderId) {
		
	}
	
}
