/*
 * Builds the feed's placeholder row, showing either a network-error icon or an empty-content
 * layout depending on the item's empty flag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.FeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangEmptyFeedItem;

/**
 * 空列表Builder
 */
public class GangEmptyFeedBuilder extends FeedBuilder {
	/**
	 * Inflates a new view on every call and ignores convertView. The item must be a
	 * GangEmptyFeedItem, because the unchecked cast fails for any other type and a null item fails
	 * on the field read.
	 */
	@Override
	public View createView(Context context, int index, View convertView, ViewGroup parent, GangFeedBaseItem item, OnClickListener listener, OnTouchListener touchListener, OnLongClickListener longClickListener) {
		View ret = null;
		ret = View.inflate(context, R.layout.chatplug_gang_feed_empty_view, null);

		ImageView netErrorIcon = (ImageView) ret.findViewById(R.id.gang_feed_net_error_icon);
		LinearLayout emptyLayout = (LinearLayout) ret.findViewById(R.id.gang_feed_empty_layout);

		// 显示网络错误图标或空内容布局，二者只显示其一
		if (!((GangEmptyFeedItem) item).empty) {
			// A false empty flag selects the error icon; true selects the empty layout.
			netErrorIcon.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			netErrorIcon.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

		return ret;
	}
}
