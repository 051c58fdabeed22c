/*
 * Drives the home page middle banner. onCreate builds a MiddleBannerAdapter at the screen width,
 * registers for "SomeGame" events 9 and 10, and calls initBanners with argument 26. refresh
 * requests banners with the same argument. Event 9 hands the list straight to the adapter, and
 * event 10 reports a failed load. Banner taps come back through onShowcaseElementClick, which
 * passes the banner's action to handleAction and reports which image was tapped.
 */
package com.tencent.gamejoy.ui.somegame.module;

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
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.somegame.SomeGameManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.List;

/** 
 * @ClassName: MiddleBannerUIModule
 * @Description: 首页中间Banner
 * @Package com.tencent.gamejoy.ui.somegame.module
 */
public class MiddleBannerUIModule extends UIModule implements Observer, OnShowcaseElementClickListener{
	
    private static final String LOG_TAG = MiddleBannerUIModule.class.getSimpleName();
    
    private MiddleBannerAdapter adapter;
    
    public MiddleBannerUIModule(BaseFragment fragment) {
        super(fragment);
    }

    public MiddleBannerUIModule(BaseActivity activity) {
        super(activity);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getActivity().getResources().getDisplayMetrics();
		// The screen width becomes the width both banner images are stretched to.
		adapter = new MiddleBannerAdapter(this, dm.widthPixels, dm.heightPixels);
		EventCenter.getInstance().addUIObserver(this, "SomeGame", 9, 10);
		SomeGameManager.getInstance().initBanners(26);
	}

	@Override
	public void refresh() {
		super.refresh();
		SomeGameManager.getInstance().requestBanners(26);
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
		  Object[] params = (Object[])event.params;
        	switch(event.what) {
        	case 10:
        		// With a message in params[1], the failure is reported with it; otherwise the
        		// plain failure form is used.
        		if(params != null && params.length > 1) {
					notifyLoadFinished(false, (String) params[1]);
				} else {
	                notifyLoadFinished(false);
	            }
        		break;
        	case 9:
        		List<BannerInfo> datas = (List<BannerInfo>)params[0];
        		// The list is passed as it is, even when empty or null, because this adapter
        		// always reports one row and its getView handles missing data.
        		adapter.setDatas(datas);
        		// The load counts as successful whatever the list size.
        		notifyLoadFinished(true);
        		if(datas != null) {
    				DLog.debug(LOG_TAG, "EventConstant.SomeGame.WHAT_GET_MIDDLE_BANNER_SUCCESS>>>" + datas.size());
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
			// Only a banner with an action is handed to handleAction.
			if (null != bannerInfo && null != bannerInfo.sAction) {
				handleAction(bannerInfo.sAction);
			}

			//日志
			if(view.getId() == R.id.middle_ad_banner_first) {
				// Only the two banner images have this module as click target, so any view other
				// than the left image is the right one and reports position 2. The host activity
				// must be a TActivity for the cast.
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1 , "", "200", "8" );
			} else {
				MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 2 , "", "200", "8" );
			}

			break;
		}
	}

}
