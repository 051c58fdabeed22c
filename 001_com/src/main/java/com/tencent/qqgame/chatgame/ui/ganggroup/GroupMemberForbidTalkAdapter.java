/*
 * Adapter for the forbid-talk member list. SafeAdapter holds the list given to the constructor
 * through setDatas. getView turns each GroupSimpleUersInfoIndexer into a row with avatar, name,
 * gender icon, constellation, place and signature, and recycles rows through a
 * ForbidTalkViewHolder kept in the view tag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.List;

/**
 * 禁言名单Adapter，继承至SafeAdapter
 */

public class GroupMemberForbidTalkAdapter extends SafeAdapter {

	private Context context;
	private long groupId;
	
	public GroupMemberForbidTalkAdapter(Context context, List userInfo, long groupId) {
		this.context = context;
		this.groupId = groupId;
		setDatas(userInfo);
	}

	/** 
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForbidTalkViewHolder holder;
		// The first use of a row view inflates the forbid layout and caches its children. Later
		// calls read the holder back from the tag.
		if(convertView == null) {
			holder = new ForbidTalkViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_group_member_forbid_item, null);
			holder.avatar = (AvatarImageView) convertView.findViewById(R.id.group_member_forbid_list_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.group_member_forbid_list_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.group_member_sex);
			holder.starText = (TextView) convertView.findViewById(R.id.group_member_forbid_list_star);
			holder.placeText = (TextView) convertView.findViewById(R.id.group_member_forbid_list_place);
			holder.feelingsText = (TextView) convertView.findViewById(R.id.group_member_forbid_list_feelings);
			convertView.setTag(holder);
		} else {
			holder = (ForbidTalkViewHolder) convertView.getTag();
		}
		
		GroupSimpleUersInfoIndexer info = (GroupSimpleUersInfoIndexer) getItem(position);
		// A null item leaves the recycled row showing whatever the previous bind set.
		if(info!=null) {
			holder.avatar.setAsyncImageUrl(info.iconUrl);
			holder.nameText.setText(info.showName);
			// Only sex 0 selects the first gender icon; every other value selects the other.
			if(info.sex == 0) {
				holder.sexIcon.setImageResource(R.drawable.chatplug_me_member_gender_mail);
			} else {
				holder.sexIcon.setImageResource(R.drawable.chatplug_me_member_gender_femail);
			}
			holder.starText.setText(info.getConstellationString());
			// An empty place or sign is replaced by a default text that is written back into the
			// item. The default therefore stays in the data list after the first display.
			if(TextUtils.isEmpty(info.place)) {
				info.place = "地球上";
			}
			holder.placeText.setText(info.place);
			if(TextUtils.isEmpty(info.sign)) {
				info.sign = "悄悄的我来了，没留下一句签名";
			}
			holder.feelingsText.setText(info.sign);
		}
		return convertView;
	}
	
	class ForbidTalkViewHolder {
		public AvatarImageView avatar;
		public TextView nameText;
		public ImageView sexIcon;
		public TextView starText;
		public TextView placeText;
		public TextView feelingsText;
	}
}
