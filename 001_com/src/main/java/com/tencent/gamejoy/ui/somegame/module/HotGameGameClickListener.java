/*
 * Routes taps inside a hot-game row: the icon or row body opens that game's detail page and a
 * friend avatar opens that user's profile, each followed by an activity report.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.TUnitBaseInfo;
import TelreZo.TUserInfo;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

class HotGameGameClickListener implements View.OnClickListener {
	final HotGameGameAdapter adapter;

	HotGameGameClickListener(HotGameGameAdapter a) {
		adapter = a;
	}

	public void onClick(View v) {
		// Every view wired to this listener must carry an Integer position under tag_position, or
		// the unboxing fails before the switch is reached.
		final int pos = (Integer) v.getTag(R.id.tag_position);
		switch (v.getId()) {
		case R.id.game_icon:
		case R.id.RelativeLayout01: {
			// The untagged slot holds the row's model; a null tag skips both the navigation and
			// the report.
			TUnitBaseInfo to = (TUnitBaseInfo) v.getTag();
			if (to != null) {
				QQGameDetailActivity.start(DLApp.getAppContext(), to.gameId);
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, pos, String.valueOf(to.gameId), "1216", new String[] { adapter.source });
				}
			}
			break;
		}
		case R.id.game_friend1:
		case R.id.game_friend2:
		case R.id.game_friend3: {
			TUserInfo to = (TUserInfo) v.getTag();
			if (to != null) {
				PersonCenterActivity.start(DLApp.getAppContext(), to.uid);
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, pos, String.valueOf(to.uid), "1217", new String[] { adapter.source });
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
