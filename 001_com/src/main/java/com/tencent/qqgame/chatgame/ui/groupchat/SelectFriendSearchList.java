/*
 * Search panel that filters a supplied list of FriendInfoIndexer entries by typed text and shows
 * the sorted matches in a FriendListAdapter. A no-friend label appears whenever the adapter holds
 * no results. The owner calls setFriendInfoIndexers before filterFriends, because filtering reads
 * whatever list was stored last.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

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
import com.tencent.qqgame.chatgame.ui.friend.FriendListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SelectFriendSearchList extends LinearLayout {

	private List indexers;
	private Context context;
	private View searchView;
	private ListView resultListView;
	private FriendListAdapter resultAdapter;
	private TextView emptyText;

	public SelectFriendSearchList(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public SelectFriendSearchList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ListView getListView() {
		return resultListView;
	}

	private void initView() {
		if (searchView == null) {
			searchView = LayoutInflater.from(context).inflate(R.layout.chatplug_friend_search, null);
			resultListView = (ListView) searchView.findViewById(R.id.friend_search_result);
			resultListView.setOnItemClickListener(new SelectFriendSearchItemClickListener(this));
			// The adapter is built with PluginConstant.context, not with this view's own context.
			resultAdapter = new FriendListAdapter(PluginConstant.context);
			resultListView.setAdapter(resultAdapter);
			emptyText = (TextView) searchView.findViewById(R.id.no_friend_tv);
			updateEmptyText();
		}
		addView(searchView);

	}

	public void filterFriends(String text) {
		ArrayList flist = new ArrayList();
		// Null or blank text leaves flist empty, so the results clear and the label shows;
		// otherwise the text is trimmed and lowercased before each indexer's match.
		if (text != null && text.trim().length() > 0) {
			text = text.trim().toLowerCase();
			List ls = this.indexers;
			if (ls != null) {
				Iterator iter = ls.iterator();
				while (iter.hasNext()) {
					FriendInfoIndexer indexer = (FriendInfoIndexer) iter.next();
					if (indexer != null && indexer.match(text)) {
						flist.add(indexer);
					}
				}
			}
			// Matches are sorted by FriendInfoIndexer's natural order, so the results do not keep
			// the order of the input list.
			Collections.sort(flist);
		}

		resultAdapter.setData(null, flist);
		resultAdapter.notifyDataSetChanged();
		updateEmptyText();
	}

	private void updateEmptyText() {
		if (resultAdapter.getCount() > 0) {
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the reference is stored, so later changes to the caller's list appear on the next
	 * filter.
	 */
	public void setFriendInfoIndexers(List fs) {
		this.indexers = fs;

	}
}
