/*
 * List adapter for the friend rows of a group. getView reuses or inflates a row with a Holder tag
 * and binds the BusinessQQGroupFriendInfo at that position: avatar URL and nickname. It then sets
 * the status tip's text, colour and clickability from info.relationType. The item is stored both
 * in the holder and as the view's chatplug_tag_obj tag. The two click listeners are created once
 * in the constructor and shared by every row.
 */
package com.tencent.qqgame.chatgame.ui.addfriends;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.BusinessQQGroupFriendInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class FriendInGroupAdapter extends SafeAdapter {

	Context context;
	Handler handler;
	private View.OnClickListener itemClickListener;
	private View.OnClickListener inviteClickListener;

	public FriendInGroupAdapter(Context context, Handler handler) {
		this.context = null;
		this.handler = null;
		this.context = context;
		this.handler = handler;
		itemClickListener = new FriendInGroupAddClickListener(this);
		inviteClickListener = new FriendInGroupNoOpClickListener(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A Holder is made only for new rows; recycled rows keep the holder attached when they
		// were first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chatplug_item_qqgroup_friendlist, null);
			Holder holder = new Holder();
			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.qqgroup_friendlist_avatar);
			// The avatar's foreground is cleared once, when the row is created.
			holder.avatar.setForeground(null);
			holder.name = (TextView) convertView
					.findViewById(R.id.qqgroup_friendlist_name);
			holder.tip = (TextView) convertView
					.findViewById(R.id.qqgroup_friendlist_tip);
			convertView.setTag(holder);
		}
		BusinessQQGroupFriendInfo item = (BusinessQQGroupFriendInfo) getItem(position);
		Holder tag = (Holder) convertView.getTag();
		// The item is set on every call, recycled rows included, so the tags always match the
		// current position.
		convertView.setTag(R.id.chatplug_tag_obj, item);
		tag.info = item;
		// A null item, or one without info, hides the row (8 is View.GONE); otherwise 0
		// (View.VISIBLE) restores it, which matters for recycled rows.
		if (item != null && item.info != null) {
			convertView.setVisibility(0);
			tag.avatar.setAsyncImageUrl(item.info.face);
			tag.name.setText(item.info.qqNickName);

			// The click listener is set before the branches, so a recycled row that had it cleared
			// in an invite state gets it back. Relation types 1 and 2 show already added, 0 and 3
			// show add, 4 shows invite and 5 shows already invited.
			convertView.setOnClickListener(itemClickListener);
			if (item.info.relationType == 2 || item.info.relationType == 1) {
				tag.tip.setText(R.string.chatplug_friend_status_alreadyadded);
				tag.tip.setTextColor(context.getResources().getColor(
						R.color.chatplug_qqgroup_friendlist_alreadyfriend));
			} else if (item.info.relationType == 0 || item.info.relationType == 3)
			{
				tag.tip.setText(R.string.chatplug_friend_status_add);
				tag.tip.setTextColor(context.getResources().getColor(
						R.color.chatplug_qqgroup_friendlist_add));
			} else if (item.info.relationType == 4) {
				tag.tip.setText(R.string.chatplug_friend_status_invite);
				tag.tip.setTextColor(context.getResources().getColor(
						R.color.chatplug_qqgroup_friendlist_invite));
				// Rows in the invite and already-invited states take no clicks.
				convertView.setOnClickListener(null);
			} else if (item.info.relationType == 5) {
				tag.tip.setText(R.string.chatplug_friend_status_alreadyinvite);
				tag.tip.setTextColor(context.getResources().getColor(
						R.color.chatplug_qqgroup_friendlist_invite));
				convertView.setOnClickListener(null);
			}
		} else {
			convertView.setVisibility(8);
		}
		return convertView;
	}

	// View holder
	public static class Holder {

		public BusinessQQGroupFriendInfo info;
		public AvatarImageView avatar;
		public TextView name;
		public TextView tip;
	}
}
