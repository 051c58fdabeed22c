/*
 * Adapter whose items are FriendInfoIndexer entries, each resolved to a FriendInfo through a
 * static map keyed by uin cast to int. setData adds friends to that map and replaces the item
 * list; getView looks each row up and hides it when no FriendInfo is found. The map is shared by
 * every adapter instance, so a search adapter given only indexers still finds friends stored by
 * another.
 */
package com.tencent.qqgame.chatgame.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 好友列表
 */
public class FriendListAdapter extends BaseAdapter {
	public static class Holder {
		public AvatarImageView avatar;
		public FriendInfo friend;
		public TextView nameText;
		// 会员图标
		public ImageView vipIcon;
	}

	/**
	 * Entries are only added or replaced, never removed, so friends from earlier loads stay
	 * resolvable.
	 */
	public static Map friendMap = new HashMap();
	public List items = null;
	private Context context;

	public FriendListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated once and their views cached in a Holder tag; recycled rows reuse
		// it.
		if (convertView == null) {
			LayoutInflater in = LayoutInflater.from(context);
			convertView = in.inflate(R.layout.chatplug_item_friend_list,
					null);
			Holder h = new Holder();
			h.avatar = (AvatarImageView) convertView
					.findViewById(R.id.friend_list_avatar);
			// 去除默认的foreground
			h.avatar.setForeground(null);
			h.nameText = (TextView) convertView
					.findViewById(R.id.friend_list_friend_name);
			h.vipIcon = (ImageView) convertView
					.findViewById(R.id.friend_list_vip_icon);
			// 设置为不显示会员图标
			h.vipIcon.setVisibility(View.GONE);
			convertView.setTag(h);
		}

		FriendInfo friend = (FriendInfo) getItem(position);
		Holder h = (Holder) convertView.getTag();
		if (friend != null) {
			convertView.setVisibility(View.VISIBLE);
			h.avatar.setAsyncImageUrl(friend.getIconUrl());
			h.nameText.setText(friend.getNickName());
			h.friend = friend;
		} else {
			// 如果没有friend,说明应该隐藏
			convertView.setVisibility(View.GONE);
		}
		h.friend = friend;
		return convertView;
	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int index) {
		// Items must be set before rows are requested; with null items getCount is 0 so the list
		// asks for none.
		if (friendMap != null) {
			FriendInfoIndexer fsi = (FriendInfoIndexer) (items.get(index));
			return friendMap.get((int) (fsi.uin));
		}
		return null;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	public void setData(List friends, ArrayList items) {
		// A null friends list leaves the map untouched and only swaps the items.
		if (friends != null) {
			Iterator it = friends.iterator();
			while (it.hasNext()) {
				FriendInfo friendInfo = (FriendInfo) it.next();
				friendMap.put((int) friendInfo.uin, friendInfo);
			}
		}
		this.items = items;
	}
}
