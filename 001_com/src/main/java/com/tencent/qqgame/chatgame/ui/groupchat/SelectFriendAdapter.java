/*
 * Backs the friend picker list: each row shows a friend's avatar, name and a checkbox. friends
 * holds the ordered index entries, and the static friendInfoMap maps uin to FriendInfo.
 * selectedContacts records picked uins: entries with checked == true were members from the start
 * and are locked, while checked == false marks friends picked in this dialog. Toggling enforces
 * the group's member limit and reports each change through the layout's callback.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.QMiToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFriendAdapter extends BaseAdapter {

	public static class Holder {
		public AvatarImageView avatar;
		public TextView nameText;
		public CheckBox checkBox;
		public FriendInfo info;
	}

	/**
	 * checked does not mean ticked in the UI; it marks an original member that cannot be removed.
	 */
	protected static class SelectedContact {
		public Long uin;
		public boolean checked;

		public SelectedContact(Long uin, boolean checked) {
			this.uin = uin;
			this.checked = checked;
		}
	}

	/**
	 * Static, so it is shared by every adapter instance, and entries added by setFriendList stay
	 * after the dialog closes.
	 */
	public static Map friendInfoMap = new HashMap();
	private List selectedContacts = new ArrayList();
	private int initialCount = 0;
	private int maxCount = 0;
	private int chatType = -1;
	public List friends = null;

	private Context context;
	
	private String groupId;

	public SelectFriendAdapter(Context context, ArrayList selectedContacts,
			int chatType, String groupId) {
		super();

		this.context = context;
		this.chatType = chatType;
		this.groupId = groupId;
		
		loadSelected(selectedContacts, true);
	}
	
	public List getSelectedContacts() {
		return selectedContacts;
	}
	
	/**
	 * With false it returns only the newly picked uins, for example the people to invite. With
	 * true it returns all of them, original members included.
	 */
	public ArrayList getSelectedUins(boolean getInitialSelected) {
		ArrayList uins = new ArrayList();
		
		for (SelectedContact contact : (List<SelectedContact>) selectedContacts) {
			if (!contact.checked || getInitialSelected)
				uins.add(contact.uin);
		}
		
		return uins;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.chatplug_item_select_friend_list, null);

			holder = new Holder();
			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.friend_list_avatar);
			holder.avatar.setForeground(null);
			holder.avatar.setDefaultAvatar(R.drawable.chatplug_icon_user);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.friend_list_friend_name);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.friend_select_cb);
			convertView.setTag(holder);
		}
		FriendInfo info = (FriendInfo) getItem(position);
		holder = (Holder) convertView.getTag();

		if (info != null) {
			convertView.setVisibility(View.VISIBLE);
			
			holder.avatar.setAsyncImageUrl(info.getIconUrl());
			holder.nameText.setText(info.getNickName());

			// Every selected uin shows as ticked. Original members are also disabled so they
			// cannot be unticked.
			SelectedContact contact = findContact(Long.valueOf(info.uin));

			if (contact != null) {
				if (contact.checked)
					holder.checkBox.setEnabled(false);
				else
					holder.checkBox.setEnabled(true);

				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setEnabled(true);
				holder.checkBox.setChecked(false);
			}

			holder.info = info;
		} else {
			// Index entries whose uin has no FriendInfo in the map are hidden, not removed, so
			// positions still line up with friends.
			convertView.setVisibility(View.GONE);
		}
		holder.info = info;
		
		return convertView;
	}

	@Override
	public int getCount() {
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position must be below getCount; friends has to be set before this is called.
		return friendInfoMap != null ? friendInfoMap
				.get(((FriendInfoIndexer) friends.get(position)).uin) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setFriendList(List friendInfos, ArrayList friends) {

		if (null != friendInfos) {
			for (FriendInfo friendInfo : (List<FriendInfo>) friendInfos) {
				friendInfoMap.put(friendInfo.uin, friendInfo);
			}
		}

		this.friends = friends;
	}

	public void toggleFriend(FriendInfo info, SelectFriendLayout.CallBack callback) {
		SelectedContact contact = findContact(Long.valueOf(info.uin));
		
		if (contact == null) {
			// maxCount is computed on first use: the page size for chat type 1, otherwise the
			// chat's maxMemberSize. If neither is found it stays 0, every add is refused with the
			// toast, and the lookup is tried again on the next toggle.
			if(maxCount ==0){
			if(chatType == 1){
				maxCount = PluginConstant.pageSize ;
			}else if(groupId != null){
				ChatInfo chatInfo = DataModel.getInstance(context).getChatInfoById(groupId);
				if(chatInfo!=null){
					maxCount = chatInfo.maxMemberSize;
				}
			}
			}
			// The limit counts original members too. With maxMemberSize 5, 3 original members and
			// 2 new picks, a sixth pick is refused.
			if(selectedContacts.size()>=maxCount){
				QMiToast.makeText(context, "已达到该群最大用户数",
						1 * 1000).show();					
			}else {
			selectedContacts.add(new SelectedContact(Long.valueOf(info.uin), false));							
			callback.toggleFriendAvatar(info);
		}
		}else {
			// Original members cannot be unselected; returning here also skips
			// notifyDataSetChanged.
			if(contact.checked){//原有的不能取消
				return;
			}
			selectedContacts.remove(contact);
			callback.toggleFriendAvatar(info);
			
		}
		
		this.notifyDataSetChanged();
		
	}

	public void toggleFriendById(Long uin, SelectFriendLayout.CallBack callback) {
		if (friendInfoMap.get(uin) != null)
			toggleFriend((FriendInfo) friendInfoMap.get(uin), callback);
	}

	/**
	 * Scans the whole list and returns the last match, or null.
	 */
	protected SelectedContact findContact(Long uin) {
		SelectedContact needContact = null;

		for (SelectedContact contact : (List<SelectedContact>) selectedContacts) {
			if (contact.uin.equals(uin)) {
				needContact = contact;
			}
		}

		return needContact;
	}

	/**
	 * Only uins that the data model can resolve to a friend are added, all as locked originals.
	 * initialCount is updated only when initiated is true and the list is not empty.
	 */
	public void loadSelected(ArrayList selected, boolean initiated) {
		if (selected != null && selected.size() > 0) {
			for (SimpleUserInfo contact : (ArrayList<SimpleUserInfo>) selected) {
				FriendInfo friend = DataModel.getInstance(context)
						.findFriend(contact.uin);

				if (friend != null) {
					getSelectedContacts().add(new SelectedContact(Long.valueOf(friend.uin), true));
				}
			}

			if (initiated)
				initialCount = selectedContacts.size();
		}
	}

	/**
	 * The result is always true, whether or not the uin was found or toggled.
	 */
	public boolean toggleFriendByUin(long uin, SelectFriendLayout.CallBack callback) {
		toggleFriendById(uin, callback);
				
		return true;
	}

}
