/*
 * Shows the channels a user created as a list with a titled header and a "more" footer. onCreate
 * wraps the row adapter in a HeaderAdapter, creates a MineChannelDataManager reporting back to
 * this module, and asks for the cached first page under action 1. reload fetches page one from the
 * network, which arrives as 28021. Clicking the footer fetches the next page into the same
 * accumulating list. Each result is filtered to approved or pending channels, then updateHeader
 * shows or hides the header and pushes the list to the adapter, while the manager's hasNextPage
 * decides whether the footer stays.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetUserCreatedChannelRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.mine.Data.MineChannelDataManager;
import com.tencent.gamejoy.ui.channel.mine.Data.PindaoBaseInfo;
import com.tencent.gamejoy.ui.global.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class CreatedChannelUIModule extends UIModule implements View.OnClickListener, AbsListView.OnScrollListener {
	private static final String TAG = CreatedChannelUIModule.class.getSimpleName();
	private CreatedChannelUIModuleAdapter adapter;
	private HeaderAdapter<CreatedChannelUIModuleAdapter> headerAdapter;
	private MineChannelDataManager dataManager;
	private View headerView;
	private View footerView;
	private RelativeLayout moreLayout;
	private IconFontTextView moreIcon;
	/**
	 * Accumulates every page received since the last reload; reload clears it so page one replaces
	 * rather than appends.
	 */
	private ArrayList<PindaoBaseInfo> pindaoList = new ArrayList<PindaoBaseInfo>();
	/**
	 * False while a first-page request is in flight, so repeated reloads do not stack requests;
	 * both the success and failure handlers for 28021 set it back.
	 */
	private boolean loadEnabled = true;
	private ChannelNoDataListener noDataListener;
	private long userId = 0;
	private ArrayList<PindaoBaseInfo> extraList = new ArrayList<PindaoBaseInfo>();
	
	@Override
	public Object getContent() {
		return getAdapter();
	}

	public CreatedChannelUIModule(BaseFragment baseFragment , long userId)
	{
		super(baseFragment);
		this.userId = userId;
	}
	public CreatedChannelUIModule(BaseFragment baseFragment , long userId , ChannelNoDataListener Listener) {
		super(baseFragment);
		this.noDataListener = Listener;
		this.userId = userId;
	}
	public CreatedChannelUIModule(TActivity activity, long userId) {
		super(activity);
		this.userId = userId;
	}
	public CreatedChannelUIModule(TActivity activity, long userId , ChannelNoDataListener Listener) {
		super(activity);
		this.noDataListener = Listener;
		this.userId = userId;
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		adapter = new CreatedChannelUIModuleAdapter(getActivity());
		headerAdapter = new HeaderAdapter<CreatedChannelUIModuleAdapter>(adapter);
		dataManager = new MineChannelDataManager(getActivity(), this);
		headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_headview_layout, null);
		footerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_footview_layout, null);
		// Compares against the logged-in uid to pick "my" or "their" wording for the header title.
		if (userId == MainLogicCtrl.sybLoginManager.getUid())
		{
			((TextView)headerView.findViewById(R.id.title_txt)).setText("我创建的频道");
		}
		else
		{
			((TextView)headerView.findViewById(R.id.title_txt)).setText("Ta创建的频道");
		}
		
		((ImageView)headerView.findViewById(R.id.title_bg)).setBackgroundResource(R.drawable.syb_title_bg_yellow);
		moreLayout = ((RelativeLayout)footerView.findViewById(R.id.more_layout));
		moreLayout.setOnClickListener(this);
		moreIcon = ((IconFontTextView)footerView.findViewById(R.id.more_imageview));
		//请求缓存数据
		dataManager.getCacheDataAsync(PindaoBaseInfo.class, dataManager.getCacheKey(new GetUserCreatedChannelRequest(userId, 0, 5)), 1, this);
		finishRefresh(true);
		DLog.debug("Tobin", "onCreate.." + "");
	}
	/**
	 * Adds the header only if absent, so repeated updates never duplicate it, and removes it for a
	 * null or empty list. The listener is told the new state before the adapter receives the list.
	 */
	private  void updateHeader(List<PindaoBaseInfo> list) {
		
		if ( list!= null && list.size() > 0) {
			if (!headerAdapter.isHeaderExists(headerView)) headerAdapter.addHeader(headerView);
			if (noDataListener!=null) noDataListener.onHeaderStateChanged(true);
		} else {
			if (headerAdapter.isHeaderExists(headerView)) headerAdapter.removeHeader(headerView);
			if (noDataListener!=null) noDataListener.onHeaderStateChanged(false);
		}
		
		adapter.setDatas(list);
	}
	
	@Override
	public boolean hasMoreData() {
		
		DLog.debug(TAG, "onLoadMore" + "");
		return true;
	}

	@Override
	public void onClick(View v) {
		if (dataManager != null) {
			dataManager.loadMoreCreatedChannels(userId);
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "4");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void reload() {
		super.reload();
		DLog.debug(TAG, "onRefresh" + "");
		// If a load is already running, the call does nothing beyond the base reload.
		if (loadEnabled) {
			loadEnabled = false;
			if (pindaoList != null)
			{
				pindaoList.clear();
			}
			dataManager.loadCreatedChannels(userId);
		}
	}

	public ListAdapter getAdapter() {
		return headerAdapter;
	}

	@Override
	protected void onRequestSuccess(int actionType, Object data, BaseModuleManager.Datas stateInfo) {
		switch (actionType) {
		case 1:
		{
			// The cached list is filtered in place. A null or empty list skips updateHeader
			// entirely, so the header keeps its current state.
			if ((ArrayList<PindaoBaseInfo>)data != null && ((ArrayList<PindaoBaseInfo>)data).size() > 0)
			{
				// Only status 0 and -2 survive. Stepping i back after a removal re-checks the slot
				// the next item shifted into. For example, statuses [0, -3, -3, -2]: i=1 removes,
				// i drops to 0 and becomes 1 again, removes the second -3, then keeps -2, leaving
				// [0, -2].
				for(int i= 0 ; i < ((ArrayList<PindaoBaseInfo>)data).size();i++)
				{//去除被拒绝的条目
					if (((ArrayList<PindaoBaseInfo>)data).get(i).gettPindaoBaseInfo().iStatus != 0  && 
							((ArrayList<PindaoBaseInfo>)data).get(i).gettPindaoBaseInfo().iStatus != -2 )
					{
						((ArrayList<PindaoBaseInfo>)data).remove(i);
						i--;
					}
				}
				updateHeader((ArrayList<PindaoBaseInfo>)data);
			}
			break;
		}
		case 28021: {// 加载互动圈列表应答
			DLog.info(TAG, "CMDID._CMDID_GET_USER_CREATED_PINDAO_LIST>>successed");
			// Appends the new page to the earlier ones, then filters the whole list the same way
			// as the cached case.
			pindaoList.addAll((ArrayList<PindaoBaseInfo>) data);
			for(int i= 0 ; i < pindaoList.size();i++)
			{//去除被拒绝的条目
				if (pindaoList.get(i).gettPindaoBaseInfo().iStatus != 0  && 
						pindaoList.get(i).gettPindaoBaseInfo().iStatus != -2 )
				{
					pindaoList.remove(i);
					i--;
				}
			}
			updateHeader(pindaoList);
			// The footer is added only when absent and removed only when present, so repeated
			// replies never add it twice.
			if (dataManager.hasNextPage()) {
				if (!headerAdapter.isFooterExists(footerView)) {
					headerAdapter.addFooter(footerView);
					footerView.setVisibility(View.VISIBLE);
				}
			} else if (headerAdapter.isFooterExists(footerView)) {
				headerAdapter.removeFooter(footerView);
				footerView.setVisibility(View.GONE);
			}
			loadEnabled = true;
			finishRefresh(true);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onRequestFailed(int actionType, int resultCode, String msg, BaseModuleManager.Datas stateInfo) {
		switch (actionType) {

		// Re-enables loading so a later reload can retry, and shows the server's message to the
		// user.
		case 28021: {// 互动圈列表加载失败
			DLog.info(TAG, " CMDID._CMDID_GET_USER_created_PINDAO_LIST_FAILED  resultcode:" + resultCode + "  resultMsg:" + msg);
			finishRefresh(true);
			loadEnabled = true;
			UITools.showToast(msg);
			break;
		}

		default:
			break;
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
