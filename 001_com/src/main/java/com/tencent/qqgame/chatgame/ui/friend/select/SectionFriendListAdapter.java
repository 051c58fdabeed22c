/*
 * Shows friends in lettered sections, where each row has an avatar, a name and a checkbox, and
 * tracks which friends the user picks. Members passed to the constructor count as existing: their
 * rows stay checked and disabled, and toggling them does nothing. New sections arrive through
 * updateSections, which posts the swap to the main looper. Each row bind then reads the sections,
 * the existing set and the selected set.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.ui.ganggroup.SectionListAdapter;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SectionFriendListAdapter extends SectionListAdapter {

	/**
	 * Bound to the main looper, so section updates posted through it run on the UI thread.
	 */
	private Handler uiHandler = new AdapterHandler(this, Looper.getMainLooper());
	List sections = new ArrayList();
	private ArrayList allMembers = new ArrayList();
	/**
	 * Uins of the members passed to the constructor; these can be neither selected nor unselected.
	 */
	private List existingUins = new ArrayList();
	private List selectedUins = new ArrayList();
	private Context context = null;

	public SectionFriendListAdapter(Context context, ArrayList members) {
		this.context = context;
		allMembers.clear();
		existingUins.clear();
		selectedUins.clear();
		if (members != null) {
			allMembers.addAll(members);
			Iterator iter = members.iterator();
			while (iter.hasNext()) {
				GangUserInfo info = (GangUserInfo) iter.next();
				existingUins.add(info.uin);
			}
		}
	}

	/**
	 * Existing members are locked. For other uins, the selection and the checkbox flip together,
	 * so toggling the same uin twice leaves it unselected.
	 */
	public void toggleMember(long uin, CheckBox checkBox) {
		if (existingUins.contains(uin)) {
			return;
		}
		if (selectedUins.contains(uin)) {
			// Removes by value: the boxed Long matches the entry that add stored.
			selectedUins.remove((Long) uin);
			checkBox.setChecked(false);
		} else {
			selectedUins.add(uin);
			checkBox.setChecked(true);
		}
	}

	/**
	 * Returns the live selection list rather than a copy, so later toggles show up in it.
	 */
	public List getSelectedUins() {
		return selectedUins;
	}

	@Override
	protected int getSectionCount() {
		int count = sections.size();
		return count;
	}

	@Override
	protected int getRowCount(int section) {
		int count = ((ContactGroupInfo) sections.get(section)).getMembers()
				.size();
		return count;
	}

	@Override
	public Object getSectionItem(int section, int position) {
		ContactGroupInfo member = (ContactGroupInfo) sections.get(section);
		Object mem = member.getMembers().get(position);
		return mem;
	}

	@Override
	protected View getItemView(int section, int position, View reusableView,
			ViewGroup parent) {
		// Holder caches the row's child views so that recycled rows skip findViewById.
		if (reusableView == null) {
			reusableView = LayoutInflater.from(context).inflate(
					R.layout.select_member_item_friend_list, null);

			Holder holder = new Holder();
			holder.avatar = (AvatarImageView) reusableView
					.findViewById(R.id.friend_list_avatar);
			holder.avatar.setForeground(null);
			holder.nameText = (TextView) reusableView
					.findViewById(R.id.friend_list_friend_name);
			holder.checkBox = (CheckBox) reusableView
					.findViewById(R.id.checkbox);
			reusableView.setTag(holder);
		}

		FriendInfoIndexer friendItem = (FriendInfoIndexer) getSectionItem(section, position);
		Holder holder = (Holder) reusableView.getTag();
		// A null entry hides the row with GONE, and its holder still receives the null info.
		if (friendItem != null) {
			reusableView.setVisibility(View.VISIBLE);
			holder.avatar.setAsyncImageUrl(friendItem.iconUrl);
			holder.nameText.setText(friendItem.nickName);

			// Recycled rows keep their old checkbox state, so both the enabled and checked states
			// must be set on every bind.
			if (existingUins.contains(friendItem.uin)) {
				holder.checkBox.setEnabled(false);
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setEnabled(true);
				if (selectedUins.contains(friendItem.uin)) {
					holder.checkBox.setChecked(true);
				} else {
					holder.checkBox.setChecked(false);
				}
			}
		} else {
			reusableView.setVisibility(View.GONE);
		}

		holder.info = friendItem;
		return reusableView;
	}

	@Override
	protected View getHeaderView(int section, View reusableView, ViewGroup parent) {
		if (reusableView == null) {
			// Headers are inflated against the parent without attaching to it, so the list's
			// layout params apply.
			reusableView = LayoutInflater.from(context).inflate(
					R.layout.select_member_section_group_item, parent, false);
		}
		TextView header = (TextView) reusableView.findViewById(R.id.text);
		header.setText(((ContactGroupInfo) sections.get(section)).getName());
		return reusableView;
	}

	/**
	 * Can be called off the UI thread: the swap runs later on the main looper, where the list's
	 * contents are copied into sections.
	 */
	public void updateSections(List list) {
		uiHandler.post(new ListUpdateRunnable(this, list));
	}

	public static class Holder {
		public AvatarImageView avatar;
		public TextView nameText;
		public CheckBox checkBox;
		public FriendInfoIndexer info;
	}

}
