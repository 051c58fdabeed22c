/*
 * Drives the hot-topic banner section. onCreate builds a HotTopicBannerAdapter at the screen
 * width, registers as a UI observer for "SomeGame" events 11 and 12, and runs a BannerLoadTask off
 * the UI thread. refresh asks SomeGameManager for banners with argument 30. Event 12 fills the
 * adapter and marks the load finished, while event 11 reports a failed load. Banner taps come back
 * through onShowcaseElementClick, which opens the banner's action URI and sends a report.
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
import com.tencent.component.utils.thread.ThreadPool;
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
 * @ClassName: HotTopicBannerUIModule
 * @Description: 热门话题Banner
 */
public class HotTopicBannerUIModule extends UIModule implements Observer, OnShowcaseElementClickListener{
	
    private static final String LOG_TAG = HotTopicBannerUIModule.class.getSimpleName();
    
    private HotTopicBannerAdapter adapter;
    
    public HotTopicBannerUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public HotTopicBannerUIModule(BaseActivity activity) {
        super(activity);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		// The freshly built DisplayMetrics is replaced at once by the resources' metrics; the
		// adapter sizes banner images from widthPixels.
		dm = getActivity().getResources().getDisplayMetrics();
		adapter = new HotTopicBannerAdapter(this, dm.widthPixels, dm.heightPixels);
		// Only events 11 and 12 are delivered here; onNotify also checks the source name before
		// acting.
		EventCenter.getInstance().addUIObserver(this, "SomeGame", 12, 11);
		ThreadPool.runOnNonUIThread(new BannerLoadTask(this));
	}
	

	@Override
	public void refresh() {
		super.refresh();
		SomeGameManager.getInstance().requestBanners(30);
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
		if("SomeGame".equals(event.source.name)) {
		  // Success reads params[0] as the banner list; failure reads params[1] as a message
		  // string when the array has one.
		  Object[] params = (Object[])event.params;
        	switch(event.what) {
        	case 11:
        		// With a message, the failure is reported with it; otherwise the plain failure
        		// form is used.
        		if(params != null && params.length > 1) {
					notifyLoadFinished(false, (String) params[1]);
				} else {
	                notifyLoadFinished(false);
	            }
        		break;
        	case 12:
        		List<BannerInfo> datas = (List<BannerInfo>)params[0];
        		// An empty list is stored as null so the adapter's getCount returns 0 and the row
        		// disappears.
        		if(datas != null && datas.size() > 0) {
        			adapter.setDatas(datas);
        		} else {
        			adapter.setDatas(null);
        		}
        		// The load counts as successful even when no banners came back.
        		notifyLoadFinished(true);
        		if(datas != null) {
    				DLog.debug(LOG_TAG, "EventConstant.SomeGame.WHAT_GET_TOPIC_BANNER_SUCCESS>>>" + datas.size());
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
			// Only a banner with an action opens a URI, parsed from actionUrl and handed to
			// JumpproxyManager with the app context. The report call that follows runs on every
			// banner click, and the host activity must be a TActivity for its cast.
			if (null != bannerInfo && null != bannerInfo.sAction) {
				JumpproxyManager.getInstance().handleUri(DLApp.getAppContext(),
						Uri.parse(bannerInfo.sAction.actionUrl));
			}

			//日志
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1 , "", "200", "32" );

			break;
		}
	}

}
