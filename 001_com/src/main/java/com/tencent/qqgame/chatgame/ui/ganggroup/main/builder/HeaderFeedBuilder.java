/*
 * Builds or recycles the view for the feed header row. A passed-in convertView is reused only when
 * its tag is a ViewHolder2; otherwise the layout is inflated and its child views are cached in a
 * new holder stored as the tag. For a HeaderGangFeedItem, the game-select area and the write area
 * each get the item as their tag, the caller's click listener and a new touch listener built from
 * this builder and the parent. The game text shows the item's game name or a fixed fallback label.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.FeedBuilder;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.GangFeedBaseItem;
import com.tencent.qqgame.chatgame.ui.ganggroup.main.item.HeaderGangFeedItem;

public class HeaderFeedBuilder extends FeedBuilder
{
	/**
	 * Caches the header's child views so a recycled row skips the lookups; a tag of this type is
	 * what marks a view as reusable here.
	 */
	class ViewHolder2
	{
		public TextView textGame = null;
		public ImageView gameSelectIcon = null;
		public RelativeLayout writeView = null;
		public RelativeLayout gameSelectClickView = null;
	}

	@Override
	public View createView(Context context, int position, View convertView, ViewGroup parent,
			GangFeedBaseItem item, View.OnClickListener clickListener, View.OnTouchListener touchListener,
			View.OnLongClickListener longClickListener)
	{
		boolean needInflateView = false;
		ViewHolder2 newHolder = null;
		// A missing view or a missing tag forces inflation, and so does a tag of any other type.
		if (convertView == null || convertView.getTag() == null)
		{
			needInflateView = true;
			newHolder = null;
		}
		else
		{
			Object object = convertView.getTag();
			if (object instanceof ViewHolder2)
			{
				newHolder = (ViewHolder2)object;
			}
			else
			{
				newHolder = null;
				needInflateView = true;
			}
		}

		if (needInflateView)
		{
			convertView = View.inflate(context, R.layout.chatplug_gang_header_feed_ui, null);
			newHolder = new ViewHolder2();
			newHolder.textGame = (TextView) convertView.findViewById(R.id.feed_game);
			newHolder.gameSelectIcon = (ImageView) convertView
					.findViewById(R.id.feed_game_select);
			newHolder.writeView = (RelativeLayout) convertView.findViewById(R.id.feed_write);
			newHolder.gameSelectClickView = (RelativeLayout) convertView
					.findViewById(R.id.feed_game_select_click_rl);

			convertView.setTag(newHolder);
		}

		// Any other item type returns the view without rebinding, so a recycled view keeps its
		// earlier listeners and text.
		if (item != null && item instanceof HeaderGangFeedItem)
		{
			HeaderGangFeedItem headerItem = (HeaderGangFeedItem) item;
			// The item goes on each clickable area's tag so the shared clickListener can read it
			// back from the tapped view.
			convertView.findViewById(R.id.feed_game_select_click_rl).setTag(item);
			convertView.findViewById(R.id.feed_game_select_click_rl).setOnClickListener(
					clickListener);
			convertView.findViewById(R.id.feed_game_select_click_rl).setOnTouchListener(
					new FeedGameTouchListener(this, parent));
			convertView.findViewById(R.id.feed_write).setTag(item);
			convertView.findViewById(R.id.feed_write).setOnClickListener(clickListener);
			convertView.findViewById(R.id.feed_write).setOnTouchListener(
					new FeedWriteTouchListener(this, parent));
			// A null gameInfo shows the fixed fallback label instead of a game name.
			if (headerItem.gameInfo != null)
			{
				newHolder.textGame.setText(headerItem.gameInfo.gameName);
			}
			else
			{
				newHolder.textGame.setText("全部动态");
			}
		}
		return convertView;
	}
}
