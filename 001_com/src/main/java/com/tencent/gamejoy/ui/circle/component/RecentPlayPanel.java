/*
 * Shows up to four recently played game icons for a user and opens the full list on a panel click.
 * getView inflates the frame and must come first, since bindData fills gameContainer. Each icon
 * carries its RecentPlayGameInfo as a tag and a RecentPlayClickListener. A click on the panel
 * starts RecentPlayedgameActivity with the user id and type, then sends two statistics reports.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.circle.RecentPlayedgameActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

import java.util.ArrayList;

public class RecentPlayPanel extends BasePanel implements View.OnClickListener{

	LinearLayout gameContainer = null;
	View rootView = null;
	
	public RecentPlayPanel(Context context, long userId, int userType) {
		super(context, userId, userType);
	}

	/**
	 * Five ids exist, but bindData fills at most four of them.
	 */
	private  int[] iconIds = new int[]{ 
			R.id.me_recent_game_info_icon1, 
			R.id.me_recent_game_info_icon2, 
			R.id.me_recent_game_info_icon3,
			R.id.me_recent_game_info_icon4,
			R.id.me_recent_game_info_icon5
			};
	
	@Override
	public View getView() {
		View view = getLayoutInflater().inflate(R.layout.me_perinfo_game, null);
		rootView = view.findViewById(R.id.root_game);
		rootView.setOnClickListener(this);
		
		TextView titleText = (TextView)view.findViewById(R.id.me_recent_play_text);
		gameContainer = (LinearLayout)view.findViewById(R.id.me_recent_game_linear);
		gameContainer.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void bindData(long triggerUin, long uin, BusinessUserInfo uinfo) {
		// uinfo must be non-null here, unlike in the header panel, which returns early on null.
		ArrayList<RecentPlayGameInfo> recentPlayGameInfos = uinfo.getRecentPlayGameInfos();
		gameContainer.removeAllViews();
		rootView.setVisibility(View.VISIBLE);
		// The panel stays visible only for a non-null, non-empty list; otherwise it is hidden.
		if(recentPlayGameInfos != null && (recentPlayGameInfos == null || recentPlayGameInfos.size() != 0)){
			
			rootView.setVisibility(View.VISIBLE);
			setUserId(triggerUin);
	        LayoutInflater inflater = getLayoutInflater();
	        // The old row is removed above before one new row is added, so rebinding does not
	        // stack rows.
	        View view = inflater.inflate(R.layout.me_recent_play_item, null);

	        gameContainer.addView(view);

			// For example, six games show the first four and two games fill two slots.
			for(int i=0;i<4&&i<recentPlayGameInfos.size();i++)//最多4个
			{
				bindGameIcon(view, recentPlayGameInfos.get(i),i);
			}
		}else
		{
			rootView.setVisibility(View.GONE);
		}		
	}
	
	private  void bindGameIcon(View layout,RecentPlayGameInfo recentPlayGameInfo,int index)
	{
		if(gameContainer!=null)
		{
			// FIT_XY stretches each icon to fill its slot whatever its aspect ratio.
			IconImageView icon = (IconImageView)layout.findViewById(iconIds[index]);
			icon.setScaleType(ImageView.ScaleType.FIT_XY);
			icon.setAsyncImageUrl(recentPlayGameInfo.getGameIcon());
			icon.setVisibility(View.VISIBLE);
			icon.setTag(recentPlayGameInfo);
			icon.setOnClickListener(new RecentPlayClickListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.root_game:
				// The receiving activity reads the user from the USER_ID and USER_TYPE extras.
				Intent intent = new Intent();
				intent.setClass(getContext2(), RecentPlayedgameActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("USER_ID", getUserId());
				bundle.putInt("USER_TYPE", userType);
				intent.putExtras(bundle);
				getContext2().startActivity(intent);
				
				MainLogicCtrl.statics.reportEventWithValue(2200, 1);
				MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity)context, 1,"", "200", new String[]{"07"});
				break;
		}
	}
	

	@Override
	public void updateState(int friendType) {
		
	}
}
