/*
 * Supplies the group-home page with one recommended-groups section. The constructor creates the
 * adapter, registers an observer with the shared DataModel and fills the adapter once.
 * refreshDatas reads the brief group list from DataModel and passes it to the adapter wrapped as a
 * one-element list of lists, or passes null when there is nothing to show. getModuleData exposes
 * that adapter, and onExit clears the group data held by DataModel.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.widget.BaseAdapter;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.ui.UIModule;

import java.util.ArrayList;
import java.util.List;

public class GroupRecommendModule extends UIModule {
	private GroupRecommendInGroupHomeAdapter adapter;//数据适配器
	private GangGroupDataObserver groupObserver;//数据变化观察者
	private GangroupPageInterface pageInterface = null; //界面通知接口

	public GroupRecommendModule(Context context,  GangroupPageInterface pageInfo) {
		super(context);
		pageInterface = pageInfo;
		// The adapter is created before registerObserver and refreshDatas, because refreshDatas
		// writes into it and would throw NullPointerException on a null adapter.
		adapter = new GroupRecommendInGroupHomeAdapter(this.context,pageInfo);
		registerObserver();
		refreshDatas();
	}

	/**
	 * 功  能：向adapter中设置数据
	 */
	final void refreshDatas() {
		List<GangGroup> gangGroups = DataModel.getInstance(PluginConstant.context).getGangGroupBriefs();

		if (gangGroups == null || gangGroups.size() == 0) {
			adapter.setDatas(null);
		} else {
			// The adapter takes a list of sections, and here there is exactly one section holding
			// every brief group, hence capacity 1.
			ArrayList<List<GangGroup>> recommendGroups = new ArrayList<List<GangGroup>>(1);
			recommendGroups.add(gangGroups);
			adapter.setDatas(recommendGroups);
		}
	}

	/**
	 * 功  能：注册观察者，数据发生了变化
	 */
	private void registerObserver() {
		groupObserver = new GroupRecommendObserver(this);
		DataModel.getInstance(context).registerObserver(groupObserver);
	}

	@Override
	public void onExit() {
		super.onExit();
		DataModel.getInstance(PluginConstant.context).clearGangGroups();
	}
	@Override
	public void onEnter() {
		super.onEnter();
		if (groupObserver != null) {
			DataModel.getInstance(PluginConstant.context).unregisterObserver(groupObserver);
		}
	}

	/**
	 * 功  能：返回数据适配器
	 */
	@Override
	public BaseAdapter getModuleData() {
		return adapter;
	}
}
