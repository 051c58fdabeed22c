/*
 * Adds a video cover to the common post row, shown only when the post's videoInfo has a non-empty
 * picUrl. The cover gets a play marker and is tagged {row index, videoId}.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangVideoFeedItem;

/**
 * 视频列表Builder
 */
public class GangVideoFeedBuilder extends GangRichFeedBuilder {
	/**
	 * Returns early for another item type or a missing cover URL, which leaves videoCover GONE
	 * from the base reset.
	 */
	@Override
	protected void bindExtra(Context context, RichViewHolder holder, int index, View convertView, ViewGroup parent, GangFeedBaseItem item, OnClickListener listener, OnTouchListener touchListener,
			OnLongClickListener longClickListener) {
		if (item == null || !(item instanceof GangVideoFeedItem)) {
			return;
		}

		GangVideoFeedItem videoFeedItem = (GangVideoFeedItem) item;
		if (videoFeedItem.dynamic == null || videoFeedItem.dynamic.videoInfo == null || TextUtils.isEmpty(videoFeedItem.dynamic.videoInfo.picUrl)) {
			return;
		}
		holder.videoCover.setVisibility(View.VISIBLE);
		holder.videoCover.setAsyncImageUrl(videoFeedItem.dynamic.videoInfo.picUrl);
		holder.videoCover.setMarker(R.drawable.chatplug_lists_ic_play_big);
		holder.videoCover.setMarkerPosition(1);
		holder.videoCover.setMarkerVisible(true);
		holder.videoCover.setOnClickListener(listener);
		holder.videoCover.setTag(new Object[] { index, videoFeedItem.dynamic.videoInfo.videoId });
	}
}
