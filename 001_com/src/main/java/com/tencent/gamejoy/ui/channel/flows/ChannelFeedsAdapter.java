/*
 * Shows a channel's feed items as list rows, each row drawn by a card picked from the item's
 * integer type. setDatasWithFooters can add one empty-placeholder or end-marker item to the list
 * before handing it to SafeAdapter. getView reuses a recycled row only when the CardHolder in its
 * tag has the same view type, and otherwise builds a new card and tags its view. On every bind,
 * channel-topic cards get the adapter's mode, source, header flag and home info, so setter changes
 * reach rows as they are rebound.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.model.ric.IFlowData;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.cards.ListEmptyCard;
import com.tencent.gamejoy.ui.cards.ListEndCard;
import com.tencent.gamejoy.ui.cards.UnKnownCard;
import com.tencent.gamejoy.ui.cards.impl.hf.FlowDataListEmpty;
import com.tencent.gamejoy.ui.cards.impl.hf.FlowDataListEnd;
import com.tencent.gamejoy.ui.channel.home.model.ChannelHomeInfo;
import com.tencent.gamejoy.ui.circle.userdynamic.NewDynamicInfoFlowCard;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelFeedsAdapter extends SafeAdapter<IFlowData>
{
	private OnViewClickLister clickListener;
	private OnShowcaseElementClickListener showcaseClickListener;
	private ChannelHomeInfo channelHomeInfo;
	private Context context;

	/**
	 * Copied into each BaseChannelTopicCard's showFrom on every bind; changed through
	 * setHeaderEnabled.
	 */
	private boolean headerEnabled;

	/**
	 * cardMode and cardSource are copied into displayMode and sourceType of each
	 * BaseChannelTopicCard when it is bound.
	 */
	private int cardMode = 0;
	private int cardSource = 1;

	private boolean showFooter = true;
	private boolean showHeader = true;

	/**
	 * Text of the FlowDataListEmpty placeholder that setDatasWithFooters adds for an empty list.
	 */
	private String emptyHint = "这个频道还没被外星人发现，快来占个坑！";
	/**
	 * Text of the FlowDataListEnd marker added after a non-empty list when showEnd is true.
	 */
	private String endHint = "已经加载全部";

	public ChannelFeedsAdapter(Context activity, int cardMode, int cardSource,
			OnViewClickLister clickListener)
	{
		this.clickListener = clickListener;
		context = activity;
		this.cardMode = cardMode;
		this.cardSource = cardSource;
	}

	/**
	 * Same as the first constructor but also stores the listener given to NewDynamicInfoFlowCard
	 * for types 10 to 18; with the first constructor that listener stays null.
	 */
	public ChannelFeedsAdapter(Context activity, int cardMode, int cardSource,
			OnViewClickLister clickListener,
			OnShowcaseElementClickListener showcaseElementClickListener)
	{
		this.clickListener = clickListener;
		context = activity;
		this.cardMode = cardMode;
		this.cardSource = cardSource;
		showcaseClickListener = showcaseElementClickListener;
	}

	@Override
	public void setDatas(List<IFlowData> list)
	{
		super.setDatas(list);
	}

	/**
	 * Examples: an empty list with showEmpty gives one placeholder item; an empty list without it
	 * gives nothing; three items with showEnd give four. The capacity of size + 1 covers the one
	 * extra item.
	 */
	public void setDatasWithFooters(List<IFlowData> list, boolean showEmpty,
			boolean showEnd)
	{
		ArrayList<IFlowData> objs = new ArrayList<IFlowData>(list.size() + 1);

		// 显示空内容提示
		if (list.isEmpty())
		{
			if (showEmpty)
			{
				objs.add(new FlowDataListEmpty(emptyHint));
			}
		}
		else
		{
			objs.addAll(list);

			if (showEnd)
			{
				objs.add(new FlowDataListEnd(endHint));
			}
		}
		super.setDatas(objs);

	}

	/**
	 * getItemViewType returns each item's own getType, and ListView expects view types from 0 to
	 * getViewTypeCount() - 1, so item types must stay below 20.
	 */
	@Override
	public int getViewTypeCount()
	{
		return 20;
	}

	@Override
	public int getItemViewType(int position)
	{
		return getItem(position).getType();
	}

	@Override
	public int getCount()
	{
		return super.getCount();
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent)
	{
		int type = getItemViewType(index);

		ICard card;
		IFlowData data = getItem(index);
		// Writes the current row position into the item on every bind.
		data.position = index;
		DLog.debug("Aston", "posistion:" + index + "#" + data);
		// The cast assumes every recycled view came from this adapter and carries a CardHolder
		// tag; a type mismatch forces a new card instead of rebinding the wrong kind.
		if (convertView == null
				|| ((CardHolder) convertView.getTag()).viewType != type)
		{
			switch (type)
			{
				case 0:
					card = new UnKnownCard(context);
					break;
				case 1:
					card = new CardTextImage(context, clickListener);
					break;
				case 2:
					card = new CardPK1Record(context, clickListener);
					break;
				case 3:
					card = new CardSendLove(context, clickListener);
					break;
				case 4:
					card = new ListEmptyCard(context);
					break;
				case 5:
					card = new ListEndCard(context);
					break;
				case 6:
					card = new CardPK5Round(context, clickListener);
					break;
				case 7:
					card = new CardVideo(context, clickListener);
					break;
				case 8:
					card = new CardGameRecommand(context, clickListener);
					break;
				case 9:
					card = new CardChannelRecommand(context, clickListener);
					break;
				// Types 10 to 18 all share one card class.
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
					card = new NewDynamicInfoFlowCard(context,
							showcaseClickListener);
					break;
				// Any type without its own case, like type 0, falls back to UnKnownCard.
				default:
					card = new UnKnownCard(context);
					break;
			}
			convertView = card.getView();
			CardHolder holder = new CardHolder();
			holder.viewType = type;
			holder.card = card;
			convertView.setTag(holder);
		}
		else
		{
			card = ((CardHolder) convertView.getTag()).card;
		}

		// Set on every bind, not only on creation, so a recycled card picks up the current mode,
		// source, header flag and home info.
		if (card instanceof BaseChannelTopicCard)
		{
			BaseChannelTopicCard baseChannelTopicCard = (BaseChannelTopicCard) card;
			baseChannelTopicCard.displayMode = cardMode;
			baseChannelTopicCard.sourceType = cardSource;
			baseChannelTopicCard.showFrom = headerEnabled;
			baseChannelTopicCard.setChannelInfo(channelHomeInfo);
		}

		// Passes the row position, not the view type.
		card.setType(index);
		card.setData(data);
		return card.getView();
	}

	/**
	 * Click callback handed to the cards; action tells which element of the card was clicked and
	 * itemPos the row.
	 */
	public static interface OnViewClickLister
	{
		/**
		 * 判断点击的是哪个元素
		 */
		public void onClick(int action, int itemPos, ChannelFeed data,
				ICard card);
	}

	public void setHeaderEnabled(boolean headerEnabled)
	{
		this.headerEnabled = headerEnabled;
	}

	public void setChannelHomeInfo(ChannelHomeInfo channelHomeInfo)
	{
		this.channelHomeInfo = channelHomeInfo;
	}

	/**
	 * Stored as the row view's tag so getView can compare view types and get the card back without
	 * building it again.
	 */
	private class CardHolder
	{
		int viewType;
		ICard card;
	}
}
