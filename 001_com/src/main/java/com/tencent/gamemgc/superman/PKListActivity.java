/*
 * Lists a player's matches under a statistics header. Opened through start, it reads ruid, nick
 * name and master flag from the intent and builds a top and a list module that share one
 * StatisticsDataSyn. Opened with a comefrom extra instead, it first asks GameAreaManager for the
 * latest area of the passed GameIdentity; the callback then sets ruid, builds the modules and
 * restarts the one-time refresh from BaseActivity, or shows an empty hint when no area comes back.
 */
package com.tencent.gamemgc.superman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.superman.bean.PkFlowInfoBean;
import com.tencent.gamemgc.superman.bean.StatisticsInfoBean;
import com.tencent.gamemgc.superman.controller.PkStatisticsListModule;
import com.tencent.gamemgc.superman.controller.PkStatisticsTopModule;

import java.util.List;

/**
 * <功能描述> 超神对阵列表页面
 */
public class PKListActivity extends BaseActivity {
	static String logTag = "PKResultListActivity";

	/**
	 * One instance is passed to both modules built in initModules, so each sees what the other
	 * stores in it; every initModules call makes a new one.
	 */
	public static class StatisticsDataSyn {
		public StatisticsInfoBean statisticsInfo;
		public String nickName;
		public List<PkFlowInfoBean> flowList;
		public boolean hasLoaded = false;
		public boolean hasMore = false;

	}

	PkStatisticsTopModule topModule;
	PkStatisticsListModule listModule;
	/**
	 * Kept from onCreate so the asynchronous area callback can pass it on after the modules are
	 * built; cleared in onDestroy.
	 */
	Bundle savedInstanceState = null;
	private String nickName = "";
	/**
	 * ruid 超神订制id
	 */
	String ruid = "";

	/**
	 * 是否是本人PK列表，默认true：本人
	 */
	private boolean isMaster = true;

	/**
	 * Activity 启动函数
	 * 
	 * @param context
	 *            当前context
	 * @param ruid
	 *            ruid
	 */
	public static void start(Context context, String ruid, String nickName, boolean isMaster) {
		Intent starter = new Intent(context, PKListActivity.class);
		starter.putExtra("ruid", ruid);
		// The nick name goes under the key nikeName, which setupModules reads back with the same
		// spelling.
		starter.putExtra("nikeName", nickName);
		starter.putExtra("isMaster", isMaster);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		log(logTag, "onCreate=============");
		// Assigned before super.onCreate so anything the parent's onCreate reaches already sees
		// it.
		this.savedInstanceState = savedInstanceState;
		super.onCreate(savedInstanceState);
		MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_LIST_SHOW.toString());
	}

	/**
	 * With isMaster false and nick name Ann the title is Ann的对局; the comefrom path clears the nick
	 * name and sets isMaster, so it always shows 我的对局.
	 */
	@Override
	protected void setupModules() {
		Intent srcIntent = getIntent();
		String srcName = srcIntent.getStringExtra("comefrom");
		// 带来源标记进入时，通过游戏身份查询区服信息
		if (!StringUtils.isBlank(srcName)) {
			GameIdentity gameIdentity = (GameIdentity) srcIntent.getSerializableExtra("gameidentity");
			nickName = "";
			isMaster = true;
			GameAreaManager gameAreaManager = GameAreaManager.getInstance(getApplicationContext());
			gameAreaManager.requestLatestGameArea(gameIdentity, new PkListGameAreaCallback(this, gameIdentity));
		} else {
			ruid = srcIntent.getStringExtra("ruid");
			nickName = srcIntent.getStringExtra("nikeName");
			// A missing extra reads as false here, while the field itself starts as true.
			isMaster = srcIntent.getBooleanExtra("isMaster", false);
			initModules();
			// topModule is only non-null after initModules, so the listener is set right after it.
			topModule.setListener(new PkListTopModuleListener(this));
		}
		// The title follows isMaster and the nick name.
		setActionBarTitle(isMaster || StringUtils.isBlank(nickName) ? "我的对局" : nickName + "的对局");
	}

	/**
	 * Uses the current ruid, so ruid must be set first; each call adds a new top and list module
	 * to uiModules.
	 */
	final void initModules() {
		StatisticsDataSyn dataSyn = new StatisticsDataSyn();
		topModule = new PkStatisticsTopModule(this, ruid, dataSyn);
		listModule = new PkStatisticsListModule(this, ruid, dataSyn);

		uiModules.add(topModule);
		uiModules.add(listModule);
	}

	private static String emptyHint = "没有检测到游戏信息";

	final void showEmptyState() {
		listView.setEmptyEnabled(true);
		listView.setMode(0);
		listView.setRefreshCompleteWithMessage(false, emptyHint);

	}

	@Override
	protected void onShare() {
		MtaHelper.trackEvent(MGCMTAEvent.SuperManPk.SUPERMAN_PK_LIST_SHARE.toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		savedInstanceState = null;
	}

	private static void log(String tag, String msg) {
		ALog.b(tag, msg);
	}

	/**
	 * The latest game area gives the id the statistics are asked for; then the modules are built
	 * and bound as setupModules does on the plain path. Without an area the empty state shows.
	 */
	private static class PkListGameAreaCallback implements GameAreaManager.OnRequestLastGameAreaListener {
		private final PKListActivity activity;
		private final GameIdentity gameIdentity;

		PkListGameAreaCallback(PKListActivity activity, GameIdentity gameIdentity) {
			this.activity = activity;
			this.gameIdentity = gameIdentity;
		}

		@Override
		public void onResult(GameAreaManager.RequestLastGameAreaResult result) {
			// A result that arrives after the activity began finishing is dropped.
			if (activity.isFinishing()) {
				return;
			}
			if (result == null || result.area == null) {
				activity.showEmptyState();
				return;
			}
			// ruid is set before initModules because the modules take it when they are built.
			activity.ruid = result.area.getGameOpenId();
			activity.initModules();
			activity.topModule.setListener(new PkListTopModuleListener(activity));
			activity.initModules(activity.savedInstanceState);
			// onResume may already have used up the one-time refresh; clearing the flag lets
			// loadInitialData start it again for the new modules.
			activity.dataRequested = false;
			activity.loadInitialData();
		}

		@Override
		public void onError(BaseError error) {
			// The failure is logged together with the game identity; the empty hint is skipped
			// once the activity is finishing.
			log(logTag, "requestLatestGameArea failed: " + error + ", game " + gameIdentity);
			if (!activity.isFinishing()) {
				activity.showEmptyState();
			}
		}
	}

	/**
	 * Given to the top module after each initModules; it keeps the activity it was built for.
	 */
	private static class PkListTopModuleListener implements PkStatisticsTopModule.StatisticsInfoBeanReturnListener {
		private final PKListActivity activity;

		PkListTopModuleListener(PKListActivity activity) {
			this.activity = activity;
		}
	}
}
