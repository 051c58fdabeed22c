/*
 * Adapts friend dynamics to list rows, choosing one of four card classes for each item from its
 * type field. Each new row view carries its card as a tag, so a recycled view is rebound with
 * setData instead of being inflated again.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.cards.UnKnownCard;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.BBSCard;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.BaseDynamicCard;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.TopicCard;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.VideoCard;
import com.tencent.gamejoy.ui.circle.friendDynamic.views.ZoneBlogCard;

public class FriendDynamicAdapter extends SafeAdapter<FriendDynamic> {
	private Context context;
	
	public FriendDynamicAdapter(Context context) {
		this.context = context;
	}
	
	///BBS评论、'视频，'帖子，'空间博客，'
	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, which is 0 to 3.
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		FriendDynamic data = this.getItem(position);
		int type = data.type;
		// Types 4 and above fall back to 0, the BBS card; for example, type 7 is shown as a BBS
		// card.
		return type >= 4 ? 0 : type;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		FriendDynamic dynamic = this.getItem(position);
		DLog.debug("Kestrel", "position:" + position + "FriendDynamic:" + dynamic);
		ICard card;
		// Only a fresh row builds a card; the list recycles views of the same view type, so the
		// tag read below holds a card of the matching class.
		if(convertView == null){
			switch(getItemViewType(position)){
			case 0:
				card = new BBSCard(context);
				break;
			case 1:
				card = new VideoCard(context);
				break;
			case 2:
				card = new TopicCard(context);
				break;
			case 3:
				card = new ZoneBlogCard(context);
				break;
			default:
				card = new UnKnownCard(context);
				DLog.debug("Kestrel", "fuck" + "unknown card type");
			}
			card.getView().setTag(card);
			convertView = card.getView();
		}else{
			
			card = (BaseDynamicCard) convertView.getTag();
		}
		
		// setType receives the row position, which the cards later report as position plus one.
		card.setType(position);
		card.setData(dynamic);
		return convertView;
	}
}
