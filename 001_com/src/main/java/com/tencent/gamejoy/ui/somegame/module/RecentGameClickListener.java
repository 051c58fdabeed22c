/*
 * Sends taps on the parts of a recent-game row to the matching screen, reading the game record
 * from the tapped view's tag. Each branch opens its screen with the application context, then
 * sends one or two statistics reports keyed by the game id. Page-level reports carry the adapter's
 * page id and go out only when the adapter holds an activity.
 */
package com.tencent.gamejoy.ui.somegame.module;

import TelreZo.TMyGameInfoV2;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.game.MyGamesActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.RecVideoActivity;

class RecentGameClickListener implements View.OnClickListener {
	final RecentGameAdapter adapter;

	RecentGameClickListener(RecentGameAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a TMyGameInfoV2 or null, since any other type makes the cast throw. A
		// null record or a null game info ends the tap with no effect.
		TMyGameInfoV2 data = (TMyGameInfoV2) v.getTag();
		if (data == null || data.gameInfo == null) {
			return;
		}
		long gameId = data.gameInfo.gameId;
		// View ids not listed here fall through with no launch and no report.
		switch (v.getId()) {
			case R.id.g_icon:
				QQGameDetailActivity.start(DLApp.getAppContext(), gameId);
				// The screen opens whether or not this holds; only the page-level report depends
				// on the activity being present.
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(gameId), "1216",
							new String[] {
								adapter.pageId
							});
				}
				break;
			case R.id.game_gift:
				SubWebViewActivity.startWithTitle(DLApp.getAppContext(), data.gameGiftPageURL,
						"礼包");
				MainLogicCtrl.statics.reportEventLabel(2090, Long.toString(gameId));
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(gameId), "1224",
							new String[] {
								adapter.pageId
							});
				}
				break;
			case R.id.game_video:
				String videoUrl = data.gameInfo == null ? "" : data.gameInfo.runPkgName;
				RecVideoActivity.start(DLApp.getAppContext(), videoUrl);
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(gameId), "1222",
							new String[] {
								adapter.pageId
							});
				}
				MainLogicCtrl.statics.reportEventLabel(2091, Long.toString(gameId));

				break;
			case R.id.game_strategy:
				SubWebViewActivity.startWithTitle(DLApp.getAppContext(), data.strategyPageURL,
						"攻略");
				MainLogicCtrl.statics.reportEventLabel(2088, Long.toString(gameId));
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(gameId), "1225",
							new String[] {
								adapter.pageId
							});
				}
				break;
			case R.id.game_bbs:
				SubWebViewActivity.startWithTitle(DLApp.getAppContext(), data.shouyoubaPageURL,
						"手游吧");
				MainLogicCtrl.statics.reportEventLabel(2089, Long.toString(gameId));
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(gameId), "1226",
							new String[] {
								adapter.pageId
							});
				}
				break;
			// The navigation entry opens the full game list rather than anything tied to this
			// game, yet its page-level report still carries this row's game id.
			case R.id.somegame_recentgame_nav:
				MyGamesActivity.start(DLApp.getAppContext());
				MainLogicCtrl.statics.reportEvent(2085);
				if (adapter.activity != null) {
					MainLogicCtrl.statics.reportActivityEventFull(adapter.activity, 1, Long.toString(data.gameInfo.gameId),
							"200", new String[] {
								adapter.pageId
							});
				}
				break;
		}
	}
}
