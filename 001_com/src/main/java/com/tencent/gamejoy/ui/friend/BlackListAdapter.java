/*
 * Binds blacklisted friends to list rows showing avatar and nickname. Each row gets a
 * BlackListItemClickListener holding this adapter, the item and the row's index. Row views are
 * reused through a Holder kept as the view's tag.
 */
package com.tencent.gamejoy.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.BusinessFriendInfo;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class BlackListAdapter extends SafeAdapter {
	
	public static class Holder {
		public BusinessFriendInfo item;
		public AvatarImageView avatar;
		public TextView name;
	}

	Context context = null;
	
	public BlackListAdapter(Context c) {
		context = c;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// One-based index for the click listener: position 0 gives 1, position 4 gives 5.
		int index = position + 1;
		if (convertView == null) {
			// Inflated with the application context and no parent, so the item layout's root
			// layout parameters are not applied from a parent.
			convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_friend_blacklist, null);
			Holder h = new Holder();
			h.avatar = (AvatarImageView) convertView.findViewById(R.id.friend_blacklist_avatar);
			h.avatar.setForeground(null);
			h.name = (TextView) convertView.findViewById(R.id.friend_blacklist_friend_name);
			convertView.setTag(h);
		}
		
		BusinessFriendInfo item = (BusinessFriendInfo) getItem(position);
		Holder h = (Holder) convertView.getTag();
		// A null item hides the recycled row instead of leaving the previous friend's avatar and
		// name visible.
		if (item != null) {
			convertView.setVisibility(View.VISIBLE);
			h.avatar.setAsyncImageUrl(item.avatarUrl);
			h.name.setText(item.nickName);
			convertView.setOnClickListener(new BlackListItemClickListener(this, item, index));
		} else {
			convertView.setVisibility(View.GONE);
		}
		// Set even when item is null, so the holder never points at a friend from an earlier
		// binding.
		h.item = item;
		return convertView;
	}
	
}
