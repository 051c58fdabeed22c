/*
 * Binds a grouped list of group members: each section is a ContactGroupInfo whose members are
 * GroupSimpleUersInfoIndexer rows. SectionListAdapter calls getSectionCount, getRowCount,
 * getHeaderView and getItemView to lay them out. setData replaces the whole section list and is
 * the only way to fill it after construction. Row views are recycled through a ChildViewHolder
 * kept in the view tag, so each bind has to set every visibility it relies on. The selfUin and
 * hideStatus values fixed at construction decide which status badges each row shows.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员adapter, 继承至SectionListAdapter
 */

public class GroupMemberAdapter extends SectionListAdapter {

	/**
	 * Used only to inflate the row and header layouts.
	 */
	private Context context;
	
	private List sections = new ArrayList();
	
	/**
	 * Uin of the viewing user; a row whose uin equals it gets ownerIcon instead of the other
	 * status badges.
	 */
	private long selfUin;
	
	/**
	 * When true, getItemView skips the whole badge block, leaving ownerIcon, newIcon, roleNameText
	 * and forbidTalkIcon as the layout or a previous bind left them.
	 */
	private boolean hideStatus = false;
	
	/**
	 * Holds the first view bound for a row 0 and is set only while null. setData clears it, so the
	 * first row 0 bound after new data is recorded again.
	 */
	View firstSectionView = null;

	public GroupMemberAdapter(Context context, long selfUin) {
		this.context = context;
		this.selfUin = selfUin;
		this.hideStatus = false;
	}
	
	public GroupMemberAdapter(Context context, long selfUin, boolean hideStatus) {
		this.context = context;
		this.selfUin = selfUin;
		this.hideStatus = hideStatus;
	}

	@Override
	protected int getSectionCount() {
		return sections.size();
	}

	@Override
	protected int getRowCount(int section) {
		 // Has no bounds or null check: section must be valid and its member list non-null.
		 return ((ContactGroupInfo) sections.get(section)).getMembers().size();
	}
	
	@Override
	public Object getSectionItem(int section, int row) {
		// Returns null when the section or row is out of range or the member list is null. For
		// example, row 3 of a 3-member section gives null, and getItemView then sets only the
		// dividers for that row.
		return sections != null && sections.size() > section 
				&& ((ContactGroupInfo) sections.get(section)).getMembers() != null
				&& ((ContactGroupInfo) sections.get(section)).getMembers().size() > row
				? ((ContactGroupInfo) sections.get(section)).getMembers().get(row)
				:null;
	}
	
	/**
	 * Stores the given list reference as the section list. Pass notify as false when the caller
	 * refreshes the list itself.
	 */
	public void setData(List data, boolean notify) {
		firstSectionView = null;
		this.sections = data;
		if(notify) {
			notifyDataSetChanged();
		}
	}
	

	@Override
	public View getItemView(int section, int row, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder;
		// Inflates without a parent and caches every child view in the holder, so recycled rows
		// skip the findViewById lookups.
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_group_member_item, null);
			holder.avatar = (AvatarImageView) convertView.findViewById(R.id.group_member_list_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.group_member_list_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.group_member_sex);
			holder.starText = (TextView) convertView.findViewById(R.id.group_member_list_star);
			holder.placeText = (TextView) convertView.findViewById(R.id.group_member_list_place);
			holder.feelingsText = (TextView) convertView.findViewById(R.id.group_member_list_feelings);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.new_icon);
			holder.roleNameText = (TextView) convertView.findViewById(R.id.role_name);
			holder.forbidTalkIcon = (ImageView) convertView.findViewById(R.id.forbid_talk_icon);
			holder.ownerIcon = (ImageView) convertView.findViewById(R.id.owner_icon);
			holder.topDivider = convertView.findViewById(R.id.group_member_list_top);
			holder.bottomDivider = convertView.findViewById(R.id.group_member_list_bottom);
			holder.divider = convertView.findViewById(R.id.group_member_divline);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		
		
		GroupSimpleUersInfoIndexer indexer = (GroupSimpleUersInfoIndexer)getSectionItem(section, row);

		// Row 0 shows the top divider. The last row shows the bottom divider and hides the
		// in-between divider. A one-row section meets both rules, so it shows top and bottom
		// dividers with no middle line.
		if(row == 0)
		{
			if(firstSectionView==null)
				firstSectionView = convertView;
			holder.topDivider.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.topDivider.setVisibility(View.GONE);
		}
		getRowCount(section);
		if(row == getRowCount(section) - 1)
		{
			holder.bottomDivider.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		}
		else
		{
			holder.bottomDivider.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		if(indexer != null) {
			holder.avatar.setAsyncImageUrl(indexer.iconUrl);
			holder.nameText.setText(indexer.showName);
			
			// Only sex 0 selects the first gender icon; any other value, including unknown codes,
			// selects the other.
			if(indexer.sex == 0) {
				holder.sexIcon.setImageResource(R.drawable.chatplug_me_member_gender_mail);
			} else {
				holder.sexIcon.setImageResource(R.drawable.chatplug_me_member_gender_femail);
			}
			
			holder.starText.setText(indexer.getConstellationString());
			
			// An empty place is replaced by a default text that is written back into the indexer,
			// so the member object keeps the default after this bind.
			if(TextUtils.isEmpty(indexer.place)) {
				indexer.place = "地球上";
			}
			holder.placeText.setText(indexer.place);
			
			if(TextUtils.isEmpty(indexer.sign)) {
				indexer.sign = "悄悄的我来了，没留下一句签名";
			}
			holder.feelingsText.setText(indexer.sign);
			
			if (!hideStatus) {
				// For the viewing user's own row, only ownerIcon is shown and the other badges are
				// hidden.
				if(indexer.uin == selfUin) { /*判断是否是自己*/
					holder.ownerIcon.setVisibility(View.VISIBLE);
					holder.newIcon.setVisibility(View.GONE);
					holder.roleNameText.setVisibility(View.GONE);
					holder.forbidTalkIcon.setVisibility(View.GONE);
				} else {
					holder.ownerIcon.setVisibility(View.GONE);
					// A roleId of 5 shows the forbid-talk icon in place of the role name.
					if(indexer.roleId == 5) {  /*判断身份*/
						holder.forbidTalkIcon.setVisibility(View.VISIBLE);
						holder.roleNameText.setVisibility(View.GONE);
					} else {
						//同时判断表态字段，是否为群主
						if(indexer.mHasViceAndOwnerFlag) {
							holder.roleNameText.setText("");
						} else {
							holder.roleNameText.setText(indexer.roleName);
						}
						holder.roleNameText.setVisibility(View.VISIBLE);
						holder.forbidTalkIcon.setVisibility(View.GONE);
					}
				}
				
				/* 判断表态字段是否显示新人 */
				if (indexer.mHasNewFlag) {
					holder.ownerIcon.setVisibility(View.GONE);
					holder.forbidTalkIcon.setVisibility(View.GONE);
					holder.roleNameText.setVisibility(View.GONE);
					holder.newIcon.setVisibility(View.VISIBLE);
				} else {
					holder.newIcon.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}

	@Override
	protected View getHeaderView(int section, View convertView,
			ViewGroup parent) {
		// Headers reuse convertView when one is given and only refresh the section name text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_group_member_section_item, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.text);
		textView.setText(((ContactGroupInfo) sections.get(section)).getName());
		return convertView;
	}
	
	class ChildViewHolder {
		public AvatarImageView avatar;
		public TextView nameText;
		public ImageView sexIcon;
		public TextView starText;
		public TextView placeText;
		public TextView feelingsText;
		public ImageView newIcon;
		public TextView roleNameText;
		public ImageView forbidTalkIcon;
		public ImageView ownerIcon;
		public View topDivider;
		public View bottomDivider;
		public View divider;
	}

}
