/*
 * Shows two PK statistic tiles on a general detail page and opens a standings web page when either
 * tile is tapped. The first tile shows the PK count and win ratio, the second the kills and
 * headshots. onInit reads the GameIdentity from the controller arguments, inflates the layout,
 * looks up the tile views and subscribes to UserRoleInfoChangeEvent; onDestroy unsubscribes.
 * Events for the matching game are posted to the main looper, where showUI fills both tiles from
 * the role's data map and rebinds their click listeners. A tap records an MTA event with the tile
 * index and opens a URL built from the area.
 */
package com.tencent.gamemgc.generalgame.userinfo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Subscriber;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.newsdetail.NewsDetailActivity;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.gamearea.GameArea;

import java.util.Map;
import java.util.Properties;

/**
 * 通用详情页中的PK信息
 */
public class PKEntrance extends ViewController {
	private static final String TAG = PKEntrance.class.getSimpleName();
	static final ALog.ALogger logger3 = new ALog.ALogger(TAG);
	
	private View entrance1View;
	private TextView entrance1TitleView;
	private TextView entrance1ExtraView;
	private TextView entrance1LabelView;
	private ImageView entrance1Icon;
	private View entrance2View;
	private TextView entrance2TitleView;
	private TextView entrance2ExtraView;
	private TextView entrance2LabelView;
	private ImageView entrance2Icon;
	
	GameIdentity gameIdentity;
	Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Kept in a field so that the same instance added in onInit can be removed in onDestroy.
	 */
	private Subscriber<UserRoleInfoChangeEvent> userRoleInfoChangeSubscriber = new UserRoleInfoChangeSubscriber(this);
	
	@Override
	protected void onInit() {
		super.onInit();
		// Must run before the observer is added, because the subscriber drops every event while
		// gameIdentity is null.
		getHost();
		inflateLayout(R.layout.mgc_module_userinfo_entry);
		// The tile views are looked up before subscribing, since showUI dereferences them without
		// null checks.
		enterCreated();
		EventCenter.getInstance().addObserver(userRoleInfoChangeSubscriber, UserRoleInfoChangeEvent.class);
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventCenter.getInstance().removeObserver(userRoleInfoChangeSubscriber);
	}
	
	private void getHost() {
		Object[] args = getArguments();
		// Without arguments gameIdentity stays null, and the subscriber then ignores every event,
		// so showUI is not reached through it.
		if (args != null && args.length > 0) {
			gameIdentity = (GameIdentity) args[0];
		}
	}

	private void enterCreated() {
		entrance1View = findView(R.id.vg_entrance1);
		entrance1TitleView = (TextView) findView(R.id.tv_entrance1_title);
		entrance1ExtraView = (TextView) findView(R.id.tv_entrance1_extra);
		entrance1LabelView = (TextView) findView(R.id.tv_entrance1_label);
		entrance1Icon = (ImageView) findView(R.id.iv_entry1);
		entrance2View = findView(R.id.vg_entrance2);
		entrance2TitleView = (TextView) findView(R.id.tv_entrance2_title);
		entrance2ExtraView = (TextView) findView(R.id.tv_entrance2_extra);
		entrance2LabelView = (TextView) findView(R.id.tv_entrance2_label);
		entrance2Icon = (ImageView) findView(R.id.iv_entry2);
	}
	
	/**
	 * Runs on the main looper, posted by the subscriber. A null map leaves the tiles untouched;
	 * otherwise both tiles are made visible and each missing key falls back to zero. For example,
	 * a map holding only pk_total_num=12 shows 12, a 0% ratio, 0 kills and 0 headshots.
	 */
	final void showUI(GameArea area, Map<String, String> dataMap) {
		if (dataMap == null) {
			logger3.debug("shSowUI dataEmpty:" + dataMap);
			return;
		}
		if (entrance1View.getVisibility() != View.VISIBLE) {
			entrance1View.setVisibility(View.VISIBLE);
		}
		if (entrance2View.getVisibility() != View.VISIBLE) {
			entrance2View.setVisibility(View.VISIBLE);
		}
		String winningRatio = dataMap.get("pk_win_over_ratio");
		String pkRound = dataMap.get("pk_total_num");
		String killNum = dataMap.get("kill_num");
		String headshoot = dataMap.get("shot_head_num");
		entrance1TitleView.setText("PK场数");
		entrance1ExtraView.setTextColor(0xff52afe5);
		entrance1ExtraView.setText(pkRound == null ? "0" : pkRound);
		// The ratio string is appended unchanged; only the missing case supplies its own percent
		// sign.
		entrance1LabelView.setText("胜率" + (winningRatio == null ? "0%" : winningRatio));
		entrance1Icon.setImageResource(R.drawable.mgc_ic_wf_pk);
		entrance2TitleView.setText("击杀对手");
		entrance2ExtraView.setTextColor(0xff8283ce);
		entrance2ExtraView.setText(killNum == null ? "0" : killNum);
		entrance2LabelView.setText("爆头" + (headshoot == null ? "0" : headshoot) + "人");
		entrance2Icon.setImageResource(R.drawable.mgc_ic_wf_kill);
		
		// Each call installs fresh listeners that capture this call's area and map, so a tap
		// always acts on the most recent data shown.
		entrance1View.setOnClickListener(new EntranceOneClickListener(this, area, dataMap));
		entrance2View.setOnClickListener(new EntranceTwoClickListener(this, area, dataMap));
	}
	
	/**
	 * Index 0 marks the PK-count tile in the tracking event; both tiles open the same page, so the
	 * data map is not read.
	 */
	protected void onEntrance1Data(GameArea area, Map<String, String> dataMap) {
		postHostEvent(0); // PK 场数
		jumpToPKWebPage(area);
	}
	
	/**
	 * Index 1 marks the kill tile; apart from the index this path is identical to the first
	 * tile's.
	 */
	protected void onEntrance2Data(GameArea area, Map<String, String> dataMap) {
		postHostEvent(1); // 击杀场数
		jumpToPKWebPage(area);
	}
	
	/**
	 * 上报数据统计
	 * @param entranceIndex
	 */
	protected void postHostEvent(int entranceIndex) {
		// Requires gameIdentity to be set; the game id and the tile position are sent as string
		// properties of the ENTRANCE event.
		Properties prop = new Properties();
		prop.setProperty("gameId", ""+gameIdentity.getGameId());
		prop.setProperty("position", ""+entranceIndex);
		MtaHelper.trackEventWithProps(MGCMTAEvent.PKEntranceEvent.ENTRANCE.name(), prop);
	}

	private void jumpToPKWebPage(GameArea area) {
		// The base address depends on the test-environment flag, acctype is fixed at 3, and the
		// area's platform, account type, open id and area id follow as raw strings, so area must
		// be non-null.
		String url = (MGCContext.getInstance().isTestEnvironment() ? "http://test.web.example/static/mobile_apps/src/qmtj_zhanbao/index.shtml" : "http://web.example/wxpublic/standings/html/index.shtml") + "?acctype=3";// acctype只写3;
		url += "&plat_type=" + area.getPlatformId();
		url += "&account_type=" + area.getAccountType();
		url += "&game_openid=" + area.getGameOpenId();
		url += "&area_id=" + area.getGameAreaId();
		NewsDetailActivity.tryOpenWebView(getContext(), url, gameIdentity.getGameId()); //传入游戏id
	}

	/**
	 * Role data of this entrance's game is shown on the main thread.
	 */
	private static class UserRoleInfoChangeSubscriber implements Subscriber<UserRoleInfoChangeEvent> {
		private final PKEntrance entrance;

		UserRoleInfoChangeSubscriber(PKEntrance entrance) {
			this.entrance = entrance;
		}

		@Override
		public void receive(final UserRoleInfoChangeEvent data) {
			// Drops null events, events arriving before gameIdentity is set, and events for
			// another game id; a null data map still passes, and showUI then returns early.
			if (data == null || entrance.gameIdentity == null || data.getGameId() != entrance.gameIdentity.getGameId()) {
				return;
			}
			// showUI touches views, so it is posted to the main looper whatever thread delivered
			// the event; the event is final so the runnable can capture it.
			entrance.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					entrance.showUI(data.getGameArea(), data.getDataItems());
				}
			});
		}
	}

	/**
	 * Forwards a tap on the first tile with the area and map captured when showUI bound it.
	 */
	private static class EntranceOneClickListener implements View.OnClickListener {
		private final PKEntrance entrance;
		private final GameArea area;
		private final Map<String, String> dataMap;

		EntranceOneClickListener(PKEntrance entrance, GameArea area, Map<String, String> dataMap) {
			this.entrance = entrance;
			this.area = area;
			this.dataMap = dataMap;
		}

		@Override
		public void onClick(View v) {
			entrance.onEntrance1Data(area, dataMap);
		}
	}

	/**
	 * Same as the first listener but routes to the kill tile's handler.
	 */
	private static class EntranceTwoClickListener implements View.OnClickListener {
		private final PKEntrance entrance;
		private final GameArea area;
		private final Map<String, String> dataMap;

		EntranceTwoClickListener(PKEntrance entrance, GameArea area, Map<String, String> dataMap) {
			this.entrance = entrance;
			this.area = area;
			this.dataMap = dataMap;
		}

		@Override
		public void onClick(View v) {
			entrance.onEntrance2Data(area, dataMap);
		}
	}
}
