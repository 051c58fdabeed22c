/*
 * Loads the user's topic and reply counts through MineChannelDataManager and feeds them to
 * HeadViewChannelAdapter. reload sends the count request, and the 28020 reply lands in
 * onRequestSuccess, which hands the parsed list to the adapter. Success and failure both end the
 * refresh.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.mine.Data.MineChannelDataManager;

import java.util.ArrayList;

public class HeadViewChannelUIModule extends UIModule {
	public static String TAG = HeadViewChannelUIModule.class.getSimpleName();

	private HeadViewChannelAdapter adapter = null;
	private MineChannelDataManager dataManager;

	@Override
	public Object getContent() {
		return getAdapter();
	}

	public HeadViewChannelUIModule(BaseFragment baseFragment) {
		super(baseFragment);
	}

	public HeadViewChannelUIModule(TActivity activity)
	{
		super(activity);
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		this.adapter = new HeadViewChannelAdapter(getActivity());
		// The manager reports to this module, so replies come back through onRequestSuccess and
		// onRequestFailed below.
		this.dataManager = new MineChannelDataManager(getActivity(), this);
	}

	@Override
	public void reload()
	{
		super.reload();
		this.dataManager.loadTopicCount();
	}

	@Override
	protected void onRequestSuccess(int actionType, Object data, BaseModuleManager.Datas stateInfo) {
		switch (actionType) {
		case 28020: {// 互动圈话题数量和回复数量应答
			if (data != null) {
				// parseResult returns an empty list when the reply body is missing, which clears
				// the adapter's data and leaves the count texts at their layout defaults.
				adapter.setDatas((ArrayList) data); 
			}
			finishRefresh(true);
			DLog.debug(TAG, "CMDID._CMDID_GET_USER_TOPIC_COUNT>>SUCCESSED");
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onRequestFailed(int actionType, int resultCode, String msg, BaseModuleManager.Datas stateInfo) {
		switch (actionType) {
		case 28020: {// 互动圈话题数量和回复数量应答
			// On failure the adapter keeps whatever counts it already had; only the refresh
			// indicator is ended.
			finishRefresh(true);
			DLog.debug(TAG, "CMDID._CMDID_GET_USER_TOPIC_COUNT>>FAILED>>resultcode:  "
					+ resultCode + "resultMsg: " + msg);
			break;
		}
		default:
			break;
		}
	}

	public ListAdapter getAdapter()
	{
		return adapter;
	}
}
