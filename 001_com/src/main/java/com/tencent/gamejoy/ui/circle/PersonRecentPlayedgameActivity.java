/*
 * Shows the list of games a user recently played, for the user id given in the starting intent's
 * extras. onCreate reads the id and type, sets the title, then hands the user's profile from the
 * user-info service to PersonRecentPlayedGameAdapter. That adapter also handles item clicks, and
 * the empty view is shown when it has no rows.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.adapter.PersonRecentPlayedGameAdapter;

public class PersonRecentPlayedgameActivity extends TActivity
{

	private ListView listView;
	PersonRecentPlayedGameAdapter adapter;
	private long userId;
	private int userType;
	Handler handler = new PersonRecentPlayedHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personcenter_recent_play_list);
		Bundle bundle = getIntent().getExtras();
		// getExtras is used without a null check, so the intent must carry extras; a missing
		// USER_ID reads as 0 and a missing USER_TYPE as -1.
		userId = bundle.getLong("USER_ID");
		userType = bundle.getInt("USER_TYPE", -1);
		updateTitle();
		listView = (ListView) findViewById(R.id.me_recent_playgame_list);
		adapter = new PersonRecentPlayedGameAdapter(this);

		// The profile may be null when the service has none; it is passed to the adapter as
		// returned.
		BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(userId, false, handler);
		adapter.setUserInfo(userInfo);


		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		View noneView = findViewById(R.id.empty_view);
		listView.setEmptyView(noneView);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected ToolbarStyle getToolbarStyle()
	{
		return TActivity.ToolbarStyle.SUB_ACTIVITY;
	}

	public void updateTitle()
	{
		// Both branches set the same title, so userType does not change what is shown.
		if (userType == 0)
		{
			super.setTitleRes(R.string.me_recent_play_lable);
		}
		else
		{
			super.setTitleRes(R.string.me_recent_play_lable);
		}
	}

}
