/*
 * Loads and shows the current user's rank in a channel as a one-row list. onCreate builds the
 * single-row adapter and a data manager for the channel id, then reads cached data under a key
 * built from a user-rank request. reload sends a fresh user-rank request through requestWithCache.
 * The cached result (id 1) and the server result (28500) both replace the adapter's list and end
 * the refresh. Errors get a reaction only for 28500, in onDataError.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.integralrating.data.ChannelIntegralRankDataManager;
import com.tencent.gamejoy.ui.channel.integralrating.data.UserChannelRankInfo;

import java.util.ArrayList;

/**
 * 我的频道 积分排行对应 个人信息 模型
 * 
 */
public class ChannelIntegralRatingUserInfoUIModule extends UIModule {

	public static String logTag = ChannelIntegralRatingUserInfoUIModule.class
			.getSimpleName();


	/**
	 * Adapter
	 */
	private ChannelIntegralRatingUserGameInfoUIModuleAdapter adapter = null;

	/**
	 * Data manager 数据管理器
	 */
	private ChannelIntegralRankDataManager dataManager;

	private ArrayList<UserChannelRankInfo> userRankInfos = new ArrayList<UserChannelRankInfo>();

	private long pindaoId = 0;


	@Override
	public Object getContent() {
		return getListAdapter();
	}

	public ChannelIntegralRatingUserInfoUIModule(BaseFragment baseFragment, long pindaoId) {
		super(baseFragment);
		this.pindaoId = pindaoId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before loadUserRankData, because the cache callback fills this adapter.
		adapter = new ChannelIntegralRatingUserGameInfoUIModuleAdapter(getActivity());
		dataManager = new ChannelIntegralRankDataManager(getActivity(), this, pindaoId);
		loadUserRankData();
	}

	/**
	 * 读取 缓存数据
	 */
	private void loadUserRankData() {
		// The cache key comes from a request object rather than from a fixed key helper, so it
		// follows whatever that request carries.
		String key = dataManager.getRequestCacheKey(dataManager.createUserRankRequest());
		dataManager
				.getCacheDataAsync(
						UserChannelRankInfo.class,
						key,
						1,
						this);
	}

	@Override
	public void reload() {
		super.reload();
		dataManager.requestWithCache(dataManager.createUserRankRequest(), this);
	}

	@Override
	protected void onRequestSuccess(int requestCmdId, Object resultData,
			BaseModuleManager.Datas datas) {
		switch (requestCmdId) {
		// 请求数据成功
		case 28500: {
			if (resultData != null) {
				// The whole result list is handed over; the adapter shows only its first element.
				adapter.setDatas((ArrayList<UserChannelRankInfo>) resultData);
			}
			// Called even on a null result, so the refresh state always ends.
			finishRefresh(true);
			DLog.debug(logTag, "CMDID._CMDID_GET_USER_PINDAO_RANK_INFO>>SUCCESSED");
		}
			break;
		case 1: {
			if (resultData != null) {
				adapter.setDatas((ArrayList<UserChannelRankInfo>) resultData);
			}
			finishRefresh(true);
			DLog.debug(logTag, "CMDID._CMDID_GET_USER_PINDAO_RANK_INFO>>loadcash_SUCCESSED");
		}
			break;
		}
	}

	@Override
	protected void onDataError(int requestCmdId, int errCode, String errMsg,
			BaseModuleManager.Datas datas) {
		// Only 28500 is handled; a failure under the cache id 1 has no case here.
		switch (requestCmdId) {
		// 获取t 用户排行数据时出错
		case 28500:
			// 使加载更多变回正常状态
			finishRefresh(true);
			UITools.showToast(" error>>resultCode>>>"+errCode+"resultmsg>>"+errMsg);
			DLog.debug(logTag, "" + ("CMDID._CMDID_GET_USER_PINDAO_RANK_INFO>>FAILED>>resultcode:  "+errCode+"resultMsg: "+errMsg));
			break;
		}
	}

	public ListAdapter getListAdapter() {
		return adapter;
	}

}
