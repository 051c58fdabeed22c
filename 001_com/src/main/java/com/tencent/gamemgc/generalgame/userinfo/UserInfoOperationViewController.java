/*
 * Drives a home-page block with fight-power and PK tiles for one game. onInit reads the
 * GameIdentity argument, inflates the layout, hides both tiles and subscribes to
 * UserRoleInfoChangeEvent; onDestroy unsubscribes. A matching event binds the fight tile's click
 * to a recent-power web page for that role and area. It then schedules a 10 ms delayed update that
 * shows the fight value when one is present. jumpToPK builds a PK list request from the role's
 * data and area and starts the PK result list screen.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.ttxd.pk.PKResultListActivity;
import com.tencent.gamemgc.ttxd.pk.bean.PkBriefFlowListReqBean;
import com.tencent.mgcproto.recommendsvr.game_ids;

import java.util.Map;

public class UserInfoOperationViewController extends ViewController {
	static final ALog.ALogger logger = new ALog.ALogger(
			UserInfoOperationViewController.class.getSimpleName());

	Context context;
	GameIdentity gameIdentity;
	/************* 战力 ************/
	View fightView;
	TextView fightNumView, fightOverView;

	/************** PK **************/
	View pkView;
	TextView pkNumView, pkOverView;

	/**
	 * Bound to the looper of the thread that constructs this controller; the delayed fight update,
	 * which touches views, runs there.
	 */
	private Handler handler = new Handler();

	/**
	 * Held in a field so that onDestroy can remove the same instance that onInit added.
	 */
	private Subscriber<UserRoleInfoChangeEvent> userRoleInfoChangeSubscriber = new OperationUserRoleInfoSubscriber(
			this);

	@Override
	protected void onInit() {
		super.onInit();
		context = getContext();
		// Must run before subscribing, because events are dropped while gameIdentity is null.
		getHost();
		inflateLayout(R.layout.mgc_module_operation_userinfo);
		enterCreated();
		EventCenter.getInstance().addObserver(userRoleInfoChangeSubscriber,
				UserRoleInfoChangeEvent.class);
	};

	/**
	 * 获取host
	 */
	private void getHost() {
		Object[] args = getArguments();
		if (null != args && args.length > 0) {
			gameIdentity = (GameIdentity) args[0];
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventCenter.getInstance().removeObserver(userRoleInfoChangeSubscriber);
	}

	private void enterCreated() {
		fightView = findView(R.id.home_fight);
		pkView = findView(R.id.home_pk);
		// Both tiles start hidden; PostFightUpdateRunnable shows the fight tile again once a fight
		// value arrives.
		fightView.setVisibility(View.GONE);
		pkView.setVisibility(View.GONE);

		fightNumView = (TextView) findView(R.id.tv_fight_num);
		fightOverView = (TextView) findView(R.id.tv_fight_over);
		pkNumView = (TextView) findView(R.id.tv_pk_num);
		pkOverView = (TextView) findView(R.id.tv_pk_over);

	}

	private void postFightUpdate(final Map<String, String> map) {
		// The map is captured by the runnable and read after a 10 ms delay.
		handler.postDelayed(new PostFightUpdateRunnable(this, map), 10);
	}

	/**
	 * 跳转到近期战力页面
	 */
	private void jumpToFight(Map<String, String> map, GameArea gameArea) {

		MtaHelper.trackEvent("TTXD_HOME_FIGHT");
		String fight = map.get("fight");
		String fightOver = map.get("fight_over_ratio");
		String url = MGCContext.getInstance().isTestEnvironment() ? "http://test.web.example/static/mobile_apps/src/ttxd/recentPower.html?"
				: "http://web.example/ttxd/ttxd/user/html/recentPower.html?";

		// The app id depends on the area's account type, and the role id comes from the map's ruid
		// entry.
		url += "game_id=" + gameIdentity.getGameAppIdByAccount(gameArea.getAccountType());
		url += "&game_openid=" + gameArea.getGameOpenId();
		url += "&plat_id=" + gameArea.getPlatformId();
		url += "&game_areaid=" + gameArea.getGameAreaId();
		url += "&role_id=" + map.get("ruid");
		url += "&power=" + fight;
		// The percent sign is stripped from the ratio, so "85%" is sent as 85; a missing ratio
		// sends an empty value.
		url += "&over_precent=" + (fightOver != null ? fightOver.replace("%", "") : "");

		ALog.debug("UserInfoOperationViewController", "jumpToFight,url=" + url);

		NewsDetailActivity.openWebView(context, null, url,
				32,
                null, null, game_ids.SYB_TTXD.getValue());
	}

	/**
	 * 跳转到PK详情页
	 */
	final void jumpToPK(Map<String, String> map, GameArea gameArea) {
		// The tracking event fires before the null check, so it is counted even when no screen
		// opens.
		MtaHelper.trackEvent("TTXD_HOME_PK");
		if (map == null || gameArea == null) {
			return;
		}
		//生成请求参数
		PkBriefFlowListReqBean reqBean = new PkBriefFlowListReqBean();
		// The same account-type lookup as the fight page supplies the app id, and the role id and
		// type come from the role's data map.
		reqBean.game_appid = gameIdentity.getGameAppIdByAccount(gameArea.getAccountType());
		reqBean.game_areaid = gameArea.getGameAreaId();
		reqBean.game_openid = gameArea.getGameOpenId();
		reqBean.plat_id = gameArea.getPlatformId();
		reqBean.role_type = StringUtils.parseInt(map.get("role_type"));
		reqBean.role_id = map.get("ruid");

		ALog.info("UserInfoOperationViewController", "jumpToPK,参数=" + reqBean);

		PKResultListActivity.start(context, reqBean);
	}

	/**
	 * Role data of this controller's game: the fight block opens the recent-fight page of that
	 * area, and the numbers are shown through postFightUpdate.
	 */
	static class OperationUserRoleInfoSubscriber implements Subscriber<UserRoleInfoChangeEvent> {
		private final UserInfoOperationViewController controller;

		OperationUserRoleInfoSubscriber(UserInfoOperationViewController controller) {
			this.controller = controller;
		}

		@Override
		public void receive(UserRoleInfoChangeEvent event) {
			if (event == null || controller.gameIdentity == null
					|| event.getGameId() != controller.gameIdentity.getGameId() || event.getDataItems() == null) {
				return;
			}
			final Map<String, String> map = event.getDataItems();
			final GameArea gameArea = event.getGameArea();
			// Replaced on every matching event, so a tap always uses the latest map and area.
			controller.fightView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					controller.jumpToFight(map, gameArea);
				}
			});
			controller.postFightUpdate(map);
		}
	}

	/**
	 * Shows the fight value and its over-ratio; the block stays hidden without a fight value.
	 */
	static class PostFightUpdateRunnable implements Runnable {
		private final UserInfoOperationViewController controller;
		private final Map<String, String> map;

		PostFightUpdateRunnable(UserInfoOperationViewController controller, Map<String, String> map) {
			this.controller = controller;
			this.map = map;
		}

		@Override
		public void run() {
			// Runs on the handler's looper 10 ms after the event; a missing fight value hides the
			// tile again.
			String fight = map.get("fight");
			if (fight == null) {
				controller.fightView.setVisibility(View.GONE);
				return;
			}
			controller.fightNumView.setText(fight);
			String fightOver = map.get("fight_over_ratio");
			// A missing ratio clears the text so that an earlier value does not linger.
			controller.fightOverView.setText(fightOver != null ? fightOver : "");
			controller.fightView.setVisibility(View.VISIBLE);
		}
	}
}
