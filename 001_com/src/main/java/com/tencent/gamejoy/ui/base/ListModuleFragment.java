/*
 * Base fragment that merges each UI module's list adapter into one MergeAdapter and attaches it to
 * the content view, which may be a plain ListView or one of two pull-to-refresh list types.
 * Pull-to-refresh views get listeners that call back into this fragment, and each module gets a
 * ListModuleBridge tied to the fragment and that view. Subclasses supply getModules and
 * getContentView, which must be ready by onActivityCreated, and may override the refresh hooks and
 * handleMessageLogic.
 */
package com.tencent.gamejoy.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.MergeAdapter;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

import java.util.List;

public abstract class ListModuleFragment extends BaseFragment {
	/**
	 * Set to true before onActivityCreated to attach the MergeAdapter directly, with no entrance
	 * animation.
	 */
	protected boolean	animationDisabled	= false;

	/**
	 * Null until onActivityCreated.
	 */
	protected MergeAdapter adapter;

	// 主线程Handler，消息交给handleMessageLogic处理
	protected final Handler mMainHandler = new ListModuleMainHandler(this);

	// 子类只要实现getModules()和getContentView()就可以工作
	public abstract List getModules();

	public abstract View getContentView();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A fresh adapter on each call means modules are added to an empty adapter rather than
		// twice.
		adapter = new MergeAdapter();

		View contentView = getContentView();
		// A null or unsupported content view gets no adapter, and its modules get no bridge.
		if (contentView != null) {
			if (contentView instanceof ListView) {
				setupAdapter((ListView) contentView);
			} else if (contentView instanceof QQGamePullToRefreshListView) {
				// This type is checked before PullToRefreshListView because it is passed where a
				// PullToRefreshListView is expected. Checked later, it would take the base branch
				// and lose its load-more listener.
				QQGamePullToRefreshListView ptrListView = (QQGamePullToRefreshListView) contentView;
				bindQQGamePullToRefresh(ptrListView);

				// The adapter goes on the inner ListView, not on the pull-to-refresh wrapper.
				setupAdapter(ptrListView.getRefreshableView());
			} else if (contentView instanceof PullToRefreshListView) {
				PullToRefreshListView ptrListView = (PullToRefreshListView) contentView;
				bindPullToRefresh(ptrListView);

				setupAdapter(ptrListView.getRefreshableView());
			}
		}
	}

	private void bindPullToRefresh(PullToRefreshListView ptrListView) {
		// The base type gets one two-way listener, while the custom type gets separate refresh and
		// load-more listeners.
		ptrListView.setOnRefreshListener(new ListModuleTwoWayRefreshListener(this));

		bindModuleRefresh(ptrListView);
	}

	/**
	 * 各个子模块绑定下拉刷新桥接器
	 * @param ptrListView 可刷新的ListView容器
	 */
	private void bindModuleRefresh(PullToRefreshListView ptrListView) {
		List modules = getModules();
		// A null or empty module list binds nothing. Null entries are skipped, and an entry that
		// is not a UIModule throws ClassCastException.
		if (modules != null && modules.size() > 0) {
			for (Object moduleObj : modules) {
				UIModule module = (UIModule) moduleObj;
				if (module != null)
					module.setBridge(new ListModuleBridge(this, ptrListView));
			}
		}
	}

	private void bindQQGamePullToRefresh(QQGamePullToRefreshListView ptrListView) {
		ptrListView.setOnRefreshListener(new ListModuleRefreshListener(this));
		ptrListView.setOnLoadMoreListener(new ListModuleLoadMoreListener(this));

		bindModuleRefresh(ptrListView);
	}

	/**
	 * mMainHandler收到的消息；子类处理了返回true
	 */
	protected boolean handleMessageLogic(Message msg) {
		// The default leaves every message unhandled.
		return false;
	}

	/**
	 * 下拉刷新->准备拉取最新数据前调用
	 * 
	 * @param refreshView
	 */
	public void onPullToRefresh(PullToRefreshBase refreshView) {

	}

	/**
	 * 在ListView为空时显示Message的钩子方法，主要由Module使用
	 * 
	 * @param ptrListView
	 * @param isNotLoggin
	 */
	public void showEmptyMessage(PullToRefreshBase ptrListView, boolean isNotLoggin, String tip) {
		// A null or empty tip, or any other view type, changes nothing.
		if (!TextUtils.isEmpty(tip) && ptrListView instanceof QQGamePullToRefreshListView) {
			((QQGamePullToRefreshListView) ptrListView).setDefaultEmptyMessage(tip);
		}
	}

	/**
	 * 内部 PullToRefresh OnRefreshListener2.onRefressEvent->Down触发，准备向Server发请求， 通过该事件Module可设置State为Loading，显示ProgressDialog
	 * 
	 * @param refreshView
	 * @param eventSource
	 * @return 返回true表示处理此事件，则外部不处理了
	 */
	public boolean onRefreshEvent(PullToRefreshListView refreshView, QQGamePullToRefreshListView.EventSource eventSource) {
		// The default false leaves the event to normal handling.
		return false;
	}

	/**
	 * 下拉刷新完成
	 * 
	 * @param result 成功/失败标志
	 * @param infoTip 提示Message
	 */
	public void onRefreshComplete(PullToRefreshListView ptrListView, boolean result, boolean isEmpty, String infoTip) {

	}

	private void setupAdapter(ListView lv) {
		List modules = getModules();
		if (modules != null && modules.size() > 0) {
			for (Object moduleObj : modules) {
				UIModule module = (UIModule) moduleObj;
				if (module != null) {
					// Each module's content must be a ListAdapter, and module order sets the order
					// of sections in the merged list.
					adapter.add((ListAdapter) module.getContent());
				}
			}
		}

		if (!animationDisabled) {
			// 在Adapter上添加动画
			SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
			// The animation wrapper delays its first item animation by 300 ms.
			animAdapter.setInitialDelayMillis(300);
			animAdapter.setAbsListView(lv);

			lv.setAdapter(animAdapter);
		} else {
			lv.setAdapter(adapter);
		}
	}
}
