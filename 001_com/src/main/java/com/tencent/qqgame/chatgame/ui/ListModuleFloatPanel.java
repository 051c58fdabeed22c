/*
 * Float panel that shows several modules in one list, merging each module's data adapter into a
 * single MergeAdapter in module order. Every setContentView variant rebuilds this wiring after the
 * content is set. If the list is the pull-to-refresh kind, the panel also installs a refresh
 * listener built from itself and gives each module a bridge to that list. endPanel calls onEnter
 * on every module.
 */
package com.tencent.qqgame.chatgame.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 能够呈现 {@link UIModule} 的 list 浮动面板，并且包含了下拉刷新功能
 */
public abstract class ListModuleFloatPanel extends BaseFloatPanel {

	private MergeAdapter mergeAdapter;

	public ListModuleFloatPanel(Context context) {
		super(context);
	}

	/** 要把呈现哪些模块在列表中 */
	public abstract List /* UIModule */getModules();

	/** 返回承载模块的列表视图（ListView 或 QQGamePullToRefreshListView） */
	public abstract View getGroupId();

	@Override
	public void setContentView(View contentView) {
		super.setContentView(contentView);
		// This must run after super, so getGroupId can find the list inside the new content.
		initList();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initList();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		initList();
	}

	private void initList() {
		// A fresh MergeAdapter is made on each setContentView call, so adapters merged earlier are
		// not carried over.
		mergeAdapter = new MergeAdapter();

		View root = getGroupId();
		if (root == null) {
			return;
		}

		// A root that is neither list type gets no adapter and no refresh wiring.
		if (root instanceof ListView) {
			ListView listView = (ListView) root;
			bindAdapter(listView);
		} else if (root instanceof QQGamePullToRefreshListView) {
			// The pull-to-refresh list gets its refresh listener first. Its adapter then goes on
			// the inner ListView returned by getRefreshableView.
			QQGamePullToRefreshListView listView = (QQGamePullToRefreshListView) root;

			// 绑定下拉刷新
			bindRefresh(listView);

			// 绑定 adapter
			bindAdapter(listView.getRefreshableView());
		}
	}

	// -----------------------------pullToRefresh:

	private void bindRefresh(QQGamePullToRefreshListView listView) {
		if (listView == null) {
			return;
		}

		listView.setOnRefreshListener(new ListPanelRefreshListener(this));

		setupModuleCallbacks(listView);
	}

	/**
	 * 为每个 {@link UIModule} 设置下拉刷新的 bridge
	 * 
	 */
	private void setupModuleCallbacks(PullToRefreshListView listView) {
		if (listView == null) {
			return;
		}
		List uiModules = getModules();
		if (uiModules == null || uiModules.size() <= 0) {
			return;
		}

		// Each non-null module gets its own bridge holding this panel and the list.
		for (UIModule uiModule : (Iterable<UIModule>) uiModules) {
			if (uiModule != null) {
				uiModule.setBridge(new PullRefreshBridge(this, listView));
			}
		}
	}

	/**
	 * Both hooks are empty by default, for subclasses to override.
	 */
	public void onRefreshStart(PullToRefreshBase pullToRefreshBase) {

	}

	public void onRefreshComplete(PullToRefreshBase pullToRefreshBase,
			boolean isFirstPage, String errDesc) {
	}

	// -----------------------------列表的 merge

	private void bindAdapter(ListView listView) {
		List uiModules = getModules();
		if (uiModules != null && uiModules.size() > 0) {
			for (UIModule uiModule : (Iterable<UIModule>) uiModules) {
				if (uiModule != null) {
					// Module data must be a ListAdapter, or the cast fails. Sections appear in the
					// order getModules returns them.
					mergeAdapter.add((ListAdapter) uiModule.getModuleData());
				}
			}
		}

		listView.setAdapter(mergeAdapter);

	}

	@Override
	public void endPanel() {
		super.endPanel();

		// 通知每个模块 onEnter
		List uiModules = getModules();
		if (uiModules != null && uiModules.size() > 0) {
			for (UIModule uiModule : (Iterable<UIModule>) uiModules) {
				uiModule.onEnter();
			}
		}

	}
}
