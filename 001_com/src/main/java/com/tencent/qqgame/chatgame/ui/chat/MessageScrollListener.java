/*
 * Gates list updates on scroll state: touch scrolling or flinging calls setCanUpdate(false) on the
 * layout, and returning to idle calls setCanUpdate(true) and then refreshList, so the list is
 * refreshed as soon as scrolling stops.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.tencent.component.utils.log.LogUtil;

class MessageScrollListener implements OnScrollListener {
	final MessageListLayout layout;
	
	MessageScrollListener(MessageListLayout l) {
		layout = l;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.d("tag", "getRefreshableView scrollState = " + scrollState);
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			layout.setCanUpdate(true);
			layout.refreshList();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			layout.setCanUpdate(false);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			layout.setCanUpdate(false);
			break;
		}
	}

	/**
	 * Per-frame scroll positions are not used.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
}
