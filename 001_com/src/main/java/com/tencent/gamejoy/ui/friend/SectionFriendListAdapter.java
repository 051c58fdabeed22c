/*
 * Supplies SectionListAdapter with friends grouped into sections. Each ContactGroupInfo in groups
 * is one section: its group name fills the section header, and its contacts, read as
 * FriendInfoIndexer, fill the child rows. Counts and items are read from the list on each call, so
 * setGroups must run before any count or view is requested; until then groups is null and every
 * method that reads it throws.
 */
package com.tencent.gamejoy.ui.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.profile.ContactGroupInfo;
import com.tencent.gamejoy.model.profile.FriendInfoIndexer;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.SectionListAdapter;

import java.util.List;

public class SectionFriendListAdapter extends SectionListAdapter {
	/**
	 * Holds ContactGroupInfo elements; null until setGroups is called.
	 */
	private List groups;

	@Override
	protected int getSectionCount() {
		return groups.size();
	}

	@Override
	protected int getItemCount(int section) {
		// section must lie in 0 to getSectionCount()-1. For example, groups with 3 and 0 contacts
		// give item counts 3 and 0.
		return ((ContactGroupInfo) groups.get(section)).getContacts().size();
	}

	@Override
	public Object getChildItem(int section, int position) {
		// The cast needs every element of groups to be a ContactGroupInfo; getChildView then casts
		// each contact to FriendInfoIndexer.
		return ((ContactGroupInfo) groups.get(section)).getContacts()
				.get(position);
	}

	@Override
	protected View getChildView(int section, int position, View convertView,
			ViewGroup parent) {
		View itemView = convertView;
		Holder holder = null;
		if (itemView == null) {
			itemView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.item_friend_list, null);
			holder = new Holder();
			holder.avatar = (AvatarImageView) itemView
					.findViewById(R.id.friend_list_avatar);
			// Runs only when the row is inflated; recycled rows keep the setting.
			holder.avatar.setForeground(null);
			holder.nameView = (TextView) itemView
					.findViewById(R.id.friend_list_friend_name);
			holder.vipIcon = (ImageView) itemView
					.findViewById(R.id.friend_list_vip_icon);
			itemView.setTag(holder);
		}
		FriendInfoIndexer friend = (FriendInfoIndexer) getChildItem(section,
				position);
		holder = (Holder) itemView.getTag();
		if (friend != null) {
			itemView.setVisibility(View.VISIBLE);
			holder.avatar.setAsyncImageUrl(friend.avatarUrl);
			// The boolean vip flags are passed through directly, and the marker offset is reset to
			// 0, 0 on every bind.
			holder.avatar.setVipMarker(friend.isBlueVip, friend.isRedVip);
			holder.avatar.setMarkerPaddingOffset(0, 0);
			holder.nameView.setText(friend.nickName);
			// vipIcon is hidden for each friend bound here, so vip state shows only through the
			// avatar markers.
			holder.vipIcon.setVisibility(View.GONE);
		} else {
			itemView.setVisibility(View.GONE);
		}
		// Assigned even when null, so a recycled row drops the friend it showed before.
		holder.indexer = friend;
		return itemView;
	}

	@Override
	protected View getHeaderView(int section, View convertView, ViewGroup parent) {
		View headerView = convertView;
		// Inflated with parent and attachToRoot false, so the parent's layout params apply without
		// the view being added. Child rows inflate with a null parent instead. Headers keep no
		// holder, so findViewById runs on every bind.
		if (headerView == null) {
			headerView = LayoutInflater.from(DLApp.getAppContext()).inflate(
					R.layout.section_group_item, parent, false);
		}
		TextView textView = (TextView) headerView.findViewById(R.id.text);
		textView.setText(((ContactGroupInfo) groups.get(section))
				.getGroupName());
		return headerView;
	}

	/**
	 * Stores the given list reference; the adapter reads it directly on each later call.
	 */
	public void setGroups(List groups) {
		this.groups = groups;
	}

	/**
	 * Caches a child row's views and the FriendInfoIndexer last bound to it.
	 */
	public static class Holder {
		public AvatarImageView avatar;
		public TextView nameView;
		public ImageView vipIcon;
		public FriendInfoIndexer indexer;
	}
}
