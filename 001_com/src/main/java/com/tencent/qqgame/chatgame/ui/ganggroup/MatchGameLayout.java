/*
 * Panel that lists games for picking one, with the current pick marked. Setup builds the list with
 * an empty MatchGameAdapter and registers MatchGameObserver with DataModel. It then submits
 * MatchGameLoadRunnable to the thread pool. showLoading opens a loading dialog and hideLoading
 * calls the platform pause. endPanel unregisters the observer.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;

public class MatchGameLayout extends BaseFloatPanel {
	// ---------------各功能变量-----------------
	static final String TAG = MatchGameLayout.class.getSimpleName();
	ListView listView;
	private boolean loadingShown = false;
	private boolean loadingFinished = false;
	private ArrayList games = new ArrayList();
	MatchGameAdapter adapter = null;
	Context context;
	private String selectedPackage;
	private GangGroupDataObserver dataObserver = new MatchGameObserver(this);

	// ---------------构造函数及初始化-----------------
	/**
	 * # 功  能：构造函数
	 */
	public MatchGameLayout(Context context, String selectGame) {
		super(context);
		this.context = context;
		this.selectedPackage = selectGame;
		setupView(context);
	}

	/**
	 * # 功  能：页面设置，加载dataObserver
	 */
	private void setupView(Context context) {
		setTitleRes(R.string.chatplug_gang_matchgame_title);
		setTitleMode(2);
		setCloseVisible(View.GONE);
		setContentView(R.layout.chatplug_gang_match_game);
		
		// The list and adapter exist before the observer is registered and the background load
		// starts, so results from either have an adapter to land in.
		registerLifecycleCallbacks();
		DataModel.getInstance(getContext()).registerObserver(dataObserver);
		loadGames();
	}

	/**
	 * # 功  能：生命周期结束，在观察者中注销
	 */
	@Override
	public void endPanel() {
		super.endPanel();
		DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
	}

	// ---------------初始化列表-----------------
	/**
	 * # 功  能：初始化列表及其适配器
	 */
	private void registerLifecycleCallbacks() {
		listView = (ListView) findViewById(R.id.match_game_list);
		listView.setOnItemClickListener(new MatchGameItemClickListener(this));
		ArrayList checkInfos = new ArrayList();
		// The adapter starts with an empty list, which it keeps and refills in updateGames.
		adapter = new MatchGameAdapter(context, checkInfos, selectedPackage);
		listView.setAdapter(adapter);
	}

	/**
	 * # 功  能：在后台线程加载游戏列表
	 */
	private void loadGames() {
		ThreadPool.execute(new MatchGameLoadRunnable(this));
	}

	@Override
	public void show() {
		super.show();
	}

	// ---------------数据加载的展示与消失-----------------
	/**
	 * # 功  能：数据正在加载
	 */
	final void showLoading() {
		// Once loading has finished, a late showLoading call opens nothing.
		if (loadingFinished) {
			return;
		}
		DataModel.getPlatformFactory().openWithFlag(context, "正在加载您玩过的游戏", "", false);
		loadingShown = true;
	}

	/**
	 * # 功  能：加载完毕
	 */
	final void hideLoading() {
		// Acts only if showLoading opened the dialog, and sets loadingFinished so that a later
		// showLoading does not reopen it. If hideLoading runs first, loadingFinished stays false
		// and a later showLoading still opens the dialog.
		if (loadingShown) {
			DataModel.getPlatformFactory().pause(context);
			loadingFinished = true;
		}
	}
}
