/*
 * Shows friend search results in its own list: search keeps the indexers whose match accepts the
 * trimmed lower-case key, sorts them by FriendInfoIndexer's natural order and hands them to a
 * FriendListAdapter with no friends, so rows are resolved through the static map filled by the
 * main friend list. The indexers must be supplied through setFriendInfoIndexers before search
 * finds anything.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LocalSearchFriendList extends LinearLayout {

	/** 适配器 **/
	private FriendListAdapter adapter;
	/** 搜索视图 **/
	private View searchView;
	/** 好友的下标 **/
	private List indexers;
	/** 无好友提示 **/
	private TextView emptyText;
	/** 显示布局 **/
	private ListView resultList;

	Context context;

	public LocalSearchFriendList(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LocalSearchFriendList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public ListView getListView() {
		return resultList;
	}

	private void init() {
		if (searchView == null) {
			searchView = LayoutInflater.from(context).inflate(
					R.layout.chatplug_friend_search, null);
			resultList = (ListView) searchView
					.findViewById(R.id.friend_search_result);
			resultList
					.setOnItemClickListener(new LocalSearchItemClickListener(
							this));
			// 复用
			adapter = new FriendListAdapter(PluginConstant.context);
			resultList.setAdapter(adapter);
			emptyText = (TextView) searchView.findViewById(R.id.no_friend_tv);
			updateEmptyView();
		}
		// Runs once per constructor, so the inflated view is added a single time.
		addView(searchView);
	}

	/**
	 * 搜索判定
	 * 
	 * @param key
	 */
	public void search(String key) {
		ArrayList items = new ArrayList();
		// A null or blank key skips matching, leaving an empty result and showing the no-friend
		// text; e.g. " Ab " is matched as "ab".
		if (key != null && key.trim().length() > 0) {
			key = key.trim().toLowerCase();
			List indexerList = this.indexers;
			if (indexerList != null) {
				for (Iterator it = indexerList.iterator(); it.hasNext();) {
					FriendInfoIndexer indexer = (FriendInfoIndexer) it.next();
					if (indexer != null && indexer.match(key)) {
						items.add(indexer);
					}
				}
			}
			Collections.sort(items);
		}

		adapter.setData(null, items);
		adapter.notifyDataSetChanged();
		updateEmptyView();

	}

	private void updateEmptyView() {
		if (adapter.getCount() > 0) {
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Stores the list itself, not a copy; later changes to it show up in the next search.
	 */
	public void setFriendInfoIndexers(List friendIndexers) {
		this.indexers = friendIndexers;
	}

}
