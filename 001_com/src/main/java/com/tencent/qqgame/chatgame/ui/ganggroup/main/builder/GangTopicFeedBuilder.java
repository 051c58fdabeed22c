/*
 * Binds full-text post extras on top of the common row. It makes the thread body and the media
 * frame carry the post's forumUrl, marks pinned posts, and shows up to three of its pictures, each
 * tagged with its position and both URL lists.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangTopicFeedItem;

/**
 * 全文列表Builder
 */
public class GangTopicFeedBuilder extends GangRichFeedBuilder {
	/**
	 * Returns early for another item type or a post with no forumAbstract; then the click targets,
	 * the pin flag and the pictures are all left unbound.
	 */
	@Override
	protected void bindExtra(Context context, RichViewHolder holder, int index, View convertView, ViewGroup parent, GangFeedBaseItem item, OnClickListener listener, OnTouchListener touchListener, OnLongClickListener longClickListener) {
		if (item == null || !(item instanceof GangTopicFeedItem)) {
			return;
		}

		GangTopicFeedItem topicFeedItem = (GangTopicFeedItem) item;
		if (topicFeedItem.dynamic == null || TextUtils.isEmpty(topicFeedItem.dynamic.forumAbstract)) {
			return;
		}

		// threadLayout and picVideoFrame share the tag {row index, forumUrl}.
		holder.threadLayout.setOnClickListener(listener);
		holder.threadLayout.setTag(new Object[] { index, topicFeedItem.dynamic.forumUrl });
		holder.picVideoFrame.setOnClickListener(listener);
		holder.picVideoFrame.setTag(new Object[] { index, topicFeedItem.dynamic.forumUrl });

		// 置顶状态
		if (topicFeedItem.dynamic.isTop) {
			holder.dingFlag.setVisibility(View.VISIBLE);
		}

		if (topicFeedItem.dynamic.forumPicUrls == null || topicFeedItem.dynamic.forumPicUrls.size() == 0) {
			return;
		}

		holder.bbsCardContainer.setVisibility(View.VISIBLE);
		String picUrl = null;

		// Pictures fill slots in order, and the first null or empty URL ends the loop, so ["a",
		// "", "c"] shows one. At most three show, since the loop breaks at index 2.
		for (int i = 0; i < topicFeedItem.dynamic.forumPicUrls.size(); i++) {
			picUrl = topicFeedItem.dynamic.forumPicUrls.get(i);
			if (TextUtils.isEmpty(picUrl)) {
				break;
			}
			if (i == 0) {
				holder.bbsCover1.setVisibility(View.VISIBLE);
				holder.bbsCover1.setAsyncImageUrl(picUrl);
				holder.bbsCover1.setOnClickListener(listener);
				holder.bbsCover1.setTag(new Object[] { index, i, topicFeedItem.dynamic.forumPicUrls, topicFeedItem.dynamic.forumOrigPicUrls });
			} else if (i == 1) {
				holder.bbsCover2.setVisibility(View.VISIBLE);
				holder.bbsCover2.setAsyncImageUrl(picUrl);
				holder.bbsCover2.setOnClickListener(listener);
				holder.bbsCover2.setTag(new Object[] { index, i, topicFeedItem.dynamic.forumPicUrls, topicFeedItem.dynamic.forumOrigPicUrls });
			} else if (i == 2) {
				holder.bbsCover3.setVisibility(View.VISIBLE);
				holder.bbsCover3.setAsyncImageUrl(picUrl);
				holder.bbsCover3.setOnClickListener(listener);
				holder.bbsCover3.setTag(new Object[] { index, i, topicFeedItem.dynamic.forumPicUrls, topicFeedItem.dynamic.forumOrigPicUrls });
				break;
			}
		}
	}
}
