/*
 * Builds the feed's loading row by inflating its layout.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.FeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;

/**
 * loading列表Builder
 */
public class GangFeedLoadingBuilder extends FeedBuilder {
	/**
	 * Inflates a new view on each call. convertView, item and all listeners are ignored, so there
	 * is no per-item state to bind.
	 */
	@Override
	public View createView(Context context, int index, View convertView, ViewGroup parent, GangFeedBaseItem item, OnClickListener listener, OnTouchListener touchListener, OnLongClickListener longClickListener) {
		View ret = null;
		ret = View.inflate(context, R.layout.chatplug_gang_feed_loading_view, null);
		return ret;
	}
}
