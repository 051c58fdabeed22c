/*
 * Shows a gang group's member summary: a header with member count, girl percentage and new-member
 * count, up to four member cards, and either an add button or a "more members" link, depending on
 * whether the current user is in the group. createView inflates the layout, caches the child views
 * in fields and then calls refreshMembers. bindGroup later swaps in a new group and runs the same
 * refresh, so both rely on the fields that createView assigns. Clicks on the link and the add
 * button come back to onClick, which hands the work to DataModel and reports the action.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;

public class GangMembersPanel extends BaseGangPanel implements View.OnClickListener{
	private LinearLayout rootLayout = null;
	private LinearLayout memberListLayout = null;
	private TextView membersNumberText = null;
	private TextView girlPercentText = null;
	private TextView newGirlNumText = null;
	/**
	 * Row that opens the full member list; refreshMembers switches its click listener on or off
	 * according to membership.
	 */
	private View membersMoreView = null;
	private ImageView addButton = null;
	/**
	 * Shown and hidden together with addButton by setAddButtonVisible.
	 */
	private TextView moreText=null;
	private TextView moreTextTwo=null;
	private ImageView navMoreView=null;

	public GangMembersPanel(BaseGanpanelInterface panelItem, Context context,
			GangGroup group, Bundle bundle) {
		super(panelItem, context, group, bundle);
	}
	
	@Override
	public View createView() {
		// Inflated without a parent, so the caller attaches the returned view.
		rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.chatplug_gang_memberlist, null);
	    rootLayout.findViewById(R.id.showcase_nav_left_view).setBackgroundColor(0xff77c95e);
	    TextView titleView = (TextView) rootLayout.findViewById(R.id.showcase_nav_title);
	    titleView.setTextColor(0xff77c95e);
	    titleView.setText(R.string.chatplug_gang_memeber_title);
		memberListLayout = (LinearLayout)rootLayout.findViewById(R.id.memberlist_ll);
		membersNumberText = (TextView)rootLayout.findViewById(R.id.gang_members_number);
		girlPercentText = (TextView)rootLayout.findViewById(R.id.gang_girl_per);
		newGirlNumText = (TextView)rootLayout.findViewById(R.id.gang_girl_new_num);
		
		membersMoreView =  rootLayout.findViewById(R.id.chatplug_gang_members_more);
		// refreshMembers may clear this listener right afterwards, so refreshMembers decides its
		// final state.
		membersMoreView.setOnClickListener(this);
		navMoreView=(ImageView) rootLayout.findViewById(R.id.showcase_nav_more);
		addButton = (ImageView) rootLayout.findViewById(R.id.group_main_add_click);
		moreText=(TextView)rootLayout.findViewById(R.id.member_more_tv);
		moreTextTwo=(TextView)rootLayout.findViewById(R.id.member_more_tv2);
		// Must run last, because refreshMembers reads every field assigned above.
		this.refreshMembers(group);
		return rootLayout;
	}
	/**
	 * Keeps the add button, its listener and both hint texts in one state; when hidden, the
	 * listener is dropped so only a visible button is wired to onClick.
	 */
	private void setAddButtonVisible(boolean visible) {
		if (visible) {
			addButton.setVisibility(View.VISIBLE);
			addButton.setOnClickListener(this);
			moreText.setVisibility(View.VISIBLE);
			moreTextTwo.setVisibility(View.VISIBLE);
		} else {
			addButton.setVisibility(View.GONE);
			addButton.setOnClickListener(null);
			moreText.setVisibility(View.GONE);
			moreTextTwo.setVisibility(View.GONE);
		}
	}
	private void updateStats(GangGroup group) {
		int newMemeberCount = group.newMemeberCount;
		int genderPercent = group.genderPercent;
		
		// The count comes from the group's memberCount field, not from the size of chatMembers.
		membersNumberText.setText(group.memberCount + "");
		
		// Displays the complement of genderPercent; for example, genderPercent 60 shows "40%".
		girlPercentText.setText(Integer.toString(100-genderPercent) + "%");
		
		newGirlNumText.setText(Integer.toString(newMemeberCount));
	}
	
	private void refreshMembers(GangGroup group) {
		// Members get the more link and nav arrow, and never the add button. For anyone else the
		// branch depends on the value returned by panelInterface.registerLifecycleCallbacks().
		// 1000 hides the link, arrow and add button. 1001 and 1002 hide only the add button and
		// leave the link listener and arrow as they were. Any other value shows the add button and
		// hides the link and arrow.
		if (group != null && group.isContainSelf()) {
			membersMoreView.setOnClickListener(this);
			navMoreView.setVisibility(View.VISIBLE);
			setAddButtonVisible(false);
		} else if (panelInterface.registerLifecycleCallbacks()==1000) {
			membersMoreView.setOnClickListener(null);
			navMoreView.setVisibility(View.GONE);
			setAddButtonVisible(false);
		}else if(panelInterface.registerLifecycleCallbacks()==1001){
			setAddButtonVisible(false);
		}else if(panelInterface.registerLifecycleCallbacks()==1002){
			setAddButtonVisible(false);
		}
		else {
			setAddButtonVisible(true);
			membersMoreView.setOnClickListener(null);
			navMoreView.setVisibility(View.GONE);
		}
		
		// A null group or an empty member list hides the cards with INVISIBLE, so the layout keeps
		// their space; the stats are updated only when there are members.
		if (group == null) {
			memberListLayout.setVisibility(View.INVISIBLE);
		} else {
			if (group.chatMembers == null || group.chatMembers.size() == 0) {
				memberListLayout.setVisibility(View.INVISIBLE);
			} else {
				updateStats(group);

				memberListLayout.setVisibility(View.VISIBLE);
				
				View itemView0 = memberListLayout.findViewById(R.id.gang_member_item0);
				View itemView1 = memberListLayout.findViewById(R.id.gang_member_item1);
				View itemView2 = memberListLayout.findViewById(R.id.gang_member_item2);
				View itemView3 = memberListLayout.findViewById(R.id.gang_member_item3);
				// All four slots are reset first so cards from a larger earlier list do not stay
				// visible; bindMemberItem turns each filled slot back on.
				itemView0.setVisibility(View.INVISIBLE);
				itemView1.setVisibility(View.INVISIBLE);
				itemView2.setVisibility(View.INVISIBLE);
				itemView3.setVisibility(View.INVISIBLE);
				
				// at most four members are shown
				switch (group.chatMembers.size()) {
				case 1:
					bindMemberItem(0, itemView0, (GangUserInfo) group.chatMembers.get(0));
					break;
				case 2:
					bindMemberItem(0, itemView0, (GangUserInfo) group.chatMembers.get(0));
					bindMemberItem(1, itemView1, (GangUserInfo) group.chatMembers.get(1));
					break;
				case 3:
					bindMemberItem(0, itemView0, (GangUserInfo) group.chatMembers.get(0));
					bindMemberItem(1, itemView1, (GangUserInfo) group.chatMembers.get(1));
					bindMemberItem(2, itemView2, (GangUserInfo) group.chatMembers.get(2));
					break;
				case 4:
					bindMemberItem(0, itemView0, (GangUserInfo) group.chatMembers.get(0));
					bindMemberItem(1, itemView1, (GangUserInfo) group.chatMembers.get(1));
					bindMemberItem(2, itemView2, (GangUserInfo) group.chatMembers.get(2));
					bindMemberItem(3, itemView3, (GangUserInfo) group.chatMembers.get(3));
					break;
				case 5:
				case 6:
				default:
					bindMemberItem(0, itemView0, (GangUserInfo) group.chatMembers.get(0));
					bindMemberItem(1, itemView1, (GangUserInfo) group.chatMembers.get(1));
					bindMemberItem(2, itemView2, (GangUserInfo) group.chatMembers.get(2));
					bindMemberItem(3, itemView3, (GangUserInfo) group.chatMembers.get(3));
					break;
				case 0:
					break;
				}
			}
		}
	}
	/**
	 * Fills one card: an avatar loaded asynchronously over a default icon, a click listener that
	 * gets the user and slot index, the nickname, and an age badge styled by sex.
	 */
	private void bindMemberItem(int position, View view, final GangUserInfo user) {
		view.setVisibility(View.VISIBLE);

	    AvatarImageView headAvatarImageView = (AvatarImageView) view.findViewById(R.id.group_member_list_avatar);
		headAvatarImageView.setDefaultAvatar(R.drawable.chatplug_icon_user);
		headAvatarImageView.setAsyncImageUrl(user.iconUrl);
		headAvatarImageView.setOnClickListener(new GangMemberClickListener(this,user, position));
		final TextView nameTextView = (TextView) view.findViewById(R.id.group_member_list_name);
		final TextView pxTextView = (TextView) view.findViewById(R.id.me_perinfo_age);
		
		nameTextView.setText(user.nickName);
		pxTextView.setText(String.valueOf(user.age));
		// sex 0 uses the boy background and icon; any other value uses the girl ones.
		if (user.sex == 0) {
			pxTextView.setBackgroundResource(R.drawable.chatplug_boy_bg);
			Drawable android = context.getResources().getDrawable(R.drawable.chatplug_boy); 
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to the
			// intrinsic size first, or the icon would not appear.
			android.setBounds(0, 0, android.getIntrinsicWidth(), android.getIntrinsicHeight());
			pxTextView.setCompoundDrawables(android, null, null, null);
		} else {
			pxTextView.setBackgroundResource(R.drawable.chatplug_girl_bg);
			Drawable android = context.getResources().getDrawable(R.drawable.chatplug_girl); 
			android.setBounds(0, 0, android.getIntrinsicWidth(), android.getIntrinsicHeight());
			pxTextView.setCompoundDrawables(android, null, null, null);
		}
	}
	
	@Override
	public void bindGroup(GangGroup group) {
		// A null group is ignored, keeping the group and view state already shown.
		if (group != null) {
			this.group = group;
			this.refreshMembers(group);
		}
	}

	@Override
	public void unregisterObserver() {
	}

	@Override
	public void onClick(View v) {
		if (v == membersMoreView) {
			// Both the group and its owner are needed, since the owner's uin is passed on.
			if(this.group == null || this.group.owner == null) {
				return;
			}
			// Hands the whole chatMembers list, not only the four shown, to the platform factory,
			// then reports the click with action id "14".
			DataModel.getPlatformFactory().sendToMembersWithType(context, group.gangGroupId, (ArrayList) group.chatMembers, group.owner.uin, 0);
	
			ReportAgent.init(1153, PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "14", 1, "200", "");

		} else if (v == addButton) {
			// Asks DataModel to update this panel's group by id with the fixed arguments false, ""
			// and 1000.
			DataModel.getInstance(context).updateGangGroup(panelInterface.getGroupId(), false, "", 1000);
			ReportAgent.init(1154, PluginConstant.context);
		}
	}
	
}
