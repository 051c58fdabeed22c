/*
 * Shows a pull-to-refresh list of friend dynamics, first from the local database and then from the
 * network, and falls back to a star recommendation panel when the list is empty.
 * FriendDynamicManager loads and requests pages and reports back through EventCenter events from
 * the "FriendDynamic" source, which onNotify turns into list updates. The pull-to-refresh
 * callbacks loadData and loadMoreData drive the same manager, using the current item count as the
 * paging offset. When a finished load leaves the manager empty, the MingXing presenter is asked
 * for recommendations, and setData(StarsModuleInfo), the IMingXingView callback, shows the
 * recommendation panel.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.circle.FriendDynamicManager;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.ui.global.activity.BasePullToRefreshActivity;
import com.tencent.gamejoy.ui.somegame.data.StarsModuleInfo;
import com.tencent.gamejoy.ui.somegame.module.mingxinghongren.IMingXingPrecenter;
import com.tencent.gamejoy.ui.somegame.module.mingxinghongren.IMingXingView;
import com.tencent.gamejoy.ui.somegame.module.mingxinghongren.MingXingPresenter;
import com.tencent.gamejoy.ui.somegame.module.mingxinghongren.MingXingRecommandView;

import java.util.List;

/**
 * 好友动态列表界面
 */
public class FriendDynamicActivity extends BasePullToRefreshActivity<FriendDynamic> implements Observer, IMingXingView {
	
	/**
	 * Holds the loaded dynamics; the list reads getDynamics from it, and every refresh or page
	 * request goes through it.
	 */
	private FriendDynamicManager manager;
	
	private FriendDynamicAdapter adapter;
	
	MingXingRecommandView recommandView;
	
	/**
	 * Asks for recommended stars when the friend list comes back empty.
	 */
	private IMingXingPrecenter presenter;
	
	/**
	 * Opens this screen; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task
	 * instead of stacking a second one.
	 */
	public static void launch(Context context) {
		Intent i = new Intent(context, FriendDynamicActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_dynamic);
		getTitlebar().getTitleTextView().setText(R.string.person_center_dynamic);
		
		presenter = new MingXingPresenter(this);
		
		manager = new FriendDynamicManager();
		
		initListView();
		initRecommendView();
		// Registered before the loads below so that no event they raise for what 1, 2 or 3 is
		// missed.
		EventCenter.getInstance().addUIObserver(this, "FriendDynamic", 3, 1, 2);
		manager.loadDynamicsFromDb();
		// The network refresh from offset 0 runs 400 ms later on the thread pool, after the
		// database load has been started.
		ThreadPool.postDelayed(new Runnable() {
			@Override
			public void run() {
				manager.requestDynamics(0);
			}
		}, 400L);
}

	/**
	 * Assigns refreshListView and adapter before setupListView, because createRefreshListView and
	 * createAdapter return these fields.
	 */
	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.listview);
		refreshListView.setMode(1);
		refreshListView.getRefreshableView().setSelector(android.R.color.transparent);
		refreshListView.getRefreshableView().setWillNotCacheDrawing(true);
		refreshListView.getRefreshableView().setDrawingCacheEnabled(false);
		// A cache color hint of 0 is transparent, so the list background shows through while
		// scrolling.
		refreshListView.getRefreshableView().setCacheColorHint(0);
		refreshListView.getRefreshableView().setSelector(R.color.transparent);
		refreshListView.getRefreshableView().setDivider(new ColorDrawable(0xffefeff4));
		refreshListView.getRefreshableView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.D2));
		
		adapter = new FriendDynamicAdapter(this);
		setupListView();
	}
	
	/**
	 * The recommendation panel stays hidden until setData(StarsModuleInfo) shows it; a successful
	 * follow redraws the list rows.
	 */
	private void initRecommendView() {
		recommandView = (MingXingRecommandView) findViewById(R.id.mx_recommand);
		recommandView.setVisibility(View.GONE);
		recommandView.setOnFollowSuccessListener(new MingXingRecommandView.OnFollowSuccessListener() {
			@Override
			public void onFollowSuccess() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Handles only events whose source is named "FriendDynamic"; receive forwards here as well.
	 */
	@Override
	public void onNotify(Event event) {
		if("FriendDynamic".equals(event.source.name)){
			switch (event.what) {
			// A finished load with an empty manager triggers a recommendation request instead of
			// showing an empty list.
			case 1:
				if (manager.getDynamics().isEmpty()) {
					presenter.requestData();
				} else {
					setData(manager.getDynamics());
				}
				break;
			// Replaces the shown rows with the manager's full list rather than appending only the
			// new page.
			case 2:
				getDataList().clear();
				appendData(manager.getDynamics());
				break;
			// This event carries its rows in params[0], and they go straight to the adapter
			// without passing through the manager.
			case 3:
				Object[] data = (Object[]) event.params;
				List<FriendDynamic> listData = ((List<FriendDynamic>)data[0]);
				adapter.setDatas(listData);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters so EventCenter stops delivering events to this destroyed activity.
		EventCenter.getInstance().removeObserver(this);
	}

	@Override
	protected SafeAdapter<FriendDynamic> createAdapter() {
		return adapter;
	}

	@Override
	public PullToRefreshListView createRefreshListView() {
		return refreshListView;
	}
	
	@Override
	protected boolean isEmptyViewEnabled() {
		return false;
	}

	@Override
	public void loadData() {
		manager.requestDynamics(0);
	}

	/**
	 * Pages by offset: with 20 dynamics loaded, the next request starts at 20.
	 */
	@Override
	public void loadMoreData() {
		manager.requestDynamics(manager.getDynamics().size());
	}

	@Override
	public boolean hasMoreData() {
		return manager.isLoading();
	}

	@Override
	public String hasBaseApplication() {
		return "3011";
	}

	/**
	 * Shows the manager's current, possibly empty, list together with the star recommendations and
	 * the empty-list message.
	 */
	@Override
	public void setData(StarsModuleInfo data) {
		DLog.debug("Kestrel", "" + data);
		this.setData(manager.getDynamics());
		recommandView.setData(data);
		recommandView.setVisibility(View.VISIBLE);
		recommandView.setEmptyMessage(R.string.no_friend_dynamic);
	}

	/**
	 * Observer entry point; events are handled exactly as in onNotify.
	 */
	@Override
	public void receive(Event data) {
		onNotify(data);
	}

}
