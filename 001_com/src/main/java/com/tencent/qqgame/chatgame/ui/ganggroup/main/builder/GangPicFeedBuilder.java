/*
 * Adds picture thumbnails to a post row. After the base class binds the shared parts, bindExtra
 * shows up to three thumbnails from the post's picMidUrlList. Each thumbnail is tagged with its
 * position and the original-size list.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import TelreZo.TUserPicInfo;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.GangPicFeedItem;

/**
 * 图文混合列表builder
 */
public class GangPicFeedBuilder extends GangRichFeedBuilder {
	/**
	 * Relies on the base reset having left the card container GONE and all three covers INVISIBLE,
	 * so this method only turns on what the item has. It returns early for another item type or
	 * for a missing or empty list.
	 */
	@Override
	protected void bindExtra(Context context, RichViewHolder holder, int index, View convertView, ViewGroup parent, GangFeedBaseItem item, OnClickListener listener, OnTouchListener touchListener,
			OnLongClickListener longClickListener) {
		if (item == null || !(item instanceof GangPicFeedItem)) {
			return;
		}

		GangPicFeedItem picFeedItem = (GangPicFeedItem) item;
		if (picFeedItem.dynamic == null || picFeedItem.dynamic.picMidUrlList == null || picFeedItem.dynamic.picMidUrlList.size() == 0) {
			return;
		}

		holder.bbsCardContainer.setVisibility(View.VISIBLE);
		TUserPicInfo picInfo = null;

		// Thumbnails fill slots in list order and a null entry ends the loop: [P0, null, P2] shows
		// one, and five entries show three.
		for (int i = 0; i < picFeedItem.dynamic.picMidUrlList.size(); i++) {
			picInfo = picFeedItem.dynamic.picMidUrlList.get(i);
			if (picInfo == null) {
				break;
			}
			if (i == 0) {
				holder.bbsCover1.setVisibility(View.VISIBLE);
				holder.bbsCover1.setAsyncImageUrl(picInfo.url);
				holder.bbsCover1.setOnClickListener(listener);
				// The tag is {row index, picture position, picOrigUrlList}.
				holder.bbsCover1.setTag(new Object[] { index, i, picFeedItem.dynamic.picOrigUrlList });
			} else if (i == 1) {
				holder.bbsCover2.setVisibility(View.VISIBLE);
				holder.bbsCover2.setAsyncImageUrl(picInfo.url);
				holder.bbsCover2.setOnClickListener(listener);
				holder.bbsCover2.setTag(new Object[] { index, i, picFeedItem.dynamic.picOrigUrlList });
			} else if (i == 2) {
				holder.bbsCover3.setVisibility(View.VISIBLE);
				holder.bbsCover3.setAsyncImageUrl(picInfo.url);
				holder.bbsCover3.setOnClickListener(listener);
				holder.bbsCover3.setTag(new Object[] { index, i, picFeedItem.dynamic.picOrigUrlList });
				break;
			}
		}
	}
}
