/*
 * Drives the hot-topic list section. onCreate builds a HotTopicListBannerAdapter and registers for
 * "SomeGame" events 17 and 18, but does not start a load itself; refresh requests the hot topic
 * list from SomeGameManager. Event 17 stores the returned list in the adapter, and event 18
 * reports a failed load. Taps come back through onShowcaseElementClick, which opens the banner's
 * action URI and reports which of the two slots was tapped.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;

import com.tencent.component.app.BaseActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.jumpproxy.JumpproxyManager;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

/**
 * @ClassName: HotTopicListBannerUIModule
 * @Description: 热门话题列表Banner
 */
public class HotTopicListBannerUIModule extends UIModule implements Observer,
		OnShowcaseElementClickListener {

	private static final String LOG_TAG = HotTopicListBannerUIModule.class
			.getSimpleName();

	private HotTopicListBannerAdapter adapter;

	public HotTopicListBannerUIModule(BaseFragment fragment) {
		super(fragment);
	}

	public HotTopicListBannerUIModule(BaseActivity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getActivity().getResources().getDisplayMetrics();
		adapter = new HotTopicListBannerAdapter(this);
		// Only events 17 and 18 from the "SomeGame" source reach onNotify.
		EventCenter.getInstance().addUIObserver(
				this,
				"SomeGame",
				17,
				18);
	}

	@Override
	public void refresh() {
		super.refresh();
		SomeGameManager.getInstance().requestHotTopicList();
	}

	@Override
	public Object getModuleAdapter() {
		return getAdapter();
	}

	@Override
	public void receive(Event event) {
		onNotify(event);
	}

	@Override
	public void onNotify(Event event) {
		if ("SomeGame".equals(event.source.name)) {
			// The success case reads params[0] as the topic list; the failure case reads params[1]
			// as a message string when present.
			Object[] params = (Object[]) event.params;
			switch (event.what) {
			case 18:
				// With a message, the failure is reported with it; otherwise the plain failure
				// form is used.
				if(params != null && params.length > 1) {
					notifyLoadFinished(false, (String) params[1]);
				} else {
					notifyLoadFinished(false);
				}
				// The debug line is written for every failure, with or without a message.
				DLog.debug(LOG_TAG, "EventConstant.SomeGame.WHAT_GET_HOT_TOPIC_LIST_FAILED");
				break;
			case 17:
				List<BannerInfo> datas = (List<BannerInfo>) params[0];
				// An empty list becomes null so getCount returns 0 and the row is hidden.
				if (datas != null && datas.size() > 0) {
					adapter.setDatas(datas);
				} else {
					adapter.setDatas(null);
				}
				// The load counts as successful even when the list came back empty.
				notifyLoadFinished(true);
				if (datas != null) {
					DLog.debug(LOG_TAG,
							"EventConstant.SomeGame.WHAT_GET_HOT_TOPIC_LIST_SUCCESS>>>"
									+ datas.size());
				}
				break;
			}
		}
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void onShowcaseElementClick(View view, int action, Object data) {
		switch (action) {
		case 4:
			BannerInfo bannerInfo = (BannerInfo) data;
			// Only a banner with an action opens a URI, parsed from actionUrl and passed to
			// JumpproxyManager with the app context.
			if (null != bannerInfo && null != bannerInfo.sAction) {
				JumpproxyManager.getInstance().handleUri(DLApp.getAppContext(),
						Uri.parse(bannerInfo.sAction.actionUrl));
			}

			// 日志
			if (view.getId() == R.id.hot_topic_first_item) {
				// The view is the item container the adapter tagged. The first slot reports
				// position 1 with code "33", and a view with any other id logs nothing; the host
				// activity must be a TActivity for the cast.
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "",
						"200", "33");
			} else if (view.getId() == R.id.hot_topic_second_item) {
				// The second slot reports position 2 with the same code.
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 2,
						"", "200", "33");
			}
			

			break;
		}
	}

	

}
