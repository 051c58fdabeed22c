/*
 * A LinearLayout that lists recommended groups. setData wraps each TGroupBriefInfo in a GangGroup,
 * inflates one item view per group and appends it to a container that is inflated once during
 * construction. Each item shows the group's avatar, name, owner, game, level icon, member count
 * and MM share. The whole row gets a RecommendItemClickListener; the accept button gets a
 * RecommendAcceptListener only when the group neither contains the user nor reports the user as a
 * manager.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.recommend;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangroupPageInterface;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.List;

public class RecommendLayout extends LinearLayout{

	/**
	 * Set by initLayout and read by the click listeners in this package.
	 */
	Context context = null;
	
	private LinearLayout container = null;
	
	/**
	 * Null unless the GangroupPageInterface constructor is used.
	 */
	GangroupPageInterface pageInterface = null;

	public RecommendLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initLayout(context);
	}

	public RecommendLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initLayout(context);
	}
	
	public RecommendLayout(Context context, GangroupPageInterface pageInterface)
	{
		super(context);
		this.pageInterface = pageInterface;
		initLayout(context);
	}
	
	private void initLayout(Context context){
		this.context = context;
		// The container is inflated with no parent and added afterwards, so each constructor
		// leaves the layout with this one child.
		container = (LinearLayout) LayoutInflater.from(this.context).inflate(
				R.layout.chatplug_recommend_baselayout, null);
		
		this.addView(container);
	}
	
	private View createItemView(int index, GangGroup group){
		LinearLayout layout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.chatplug_item_recommend, null);
		// A null group yields the bare inflated item with no data and no click handlers.
		if(group != null){
			AvatarImageView avatarImageView = (AvatarImageView)layout.findViewById(R.id.gang_request_avatar);
			TextView nameTextView =  (TextView)layout.findViewById(R.id.gang_request_friend_name);
			TextView msgnumTextView = (TextView)layout.findViewById(R.id.gang_request_friend_gender);
			TextView headTextView =  (TextView)layout.findViewById(R.id.gang_request_msg);
			TextView gameTextView =  (TextView)layout.findViewById(R.id.gang_game_name);
			TextView mmProgressTextView = (TextView)layout.findViewById(R.id.gang_game_mm_tv);
			Button acceptButton = (Button)layout.findViewById(R.id.gang_request_accept_btn);
			TextView waitView = (TextView)layout.findViewById(R.id.gang_request_status);
			ImageView levelImageView = (ImageView)layout.findViewById(R.id.group_level);
			
			UtilTool.setGroupLevelIcon(levelImageView, group.mLevel);
			
			// Members and managers see the status text instead of the accept button, and its
			// listener is cleared.
			if(group.isContainSelf() || group.isManager()){
				acceptButton.setVisibility(View.GONE);
				waitView.setVisibility(View.VISIBLE);
				acceptButton.setOnClickListener(null);
			}else{
				acceptButton.setVisibility(View.VISIBLE);
				waitView.setVisibility(View.GONE);
				//监听
				acceptButton.setOnClickListener(new RecommendAcceptListener(this, group));
			}
			
			nameTextView.setText(group.groupName);
			avatarImageView.setAsyncImageUrl(group.headUrl);
			if(group.owner != null){
				headTextView.setText("圈主" + "  " + group.owner.nickName);
			}
			
			gameTextView.setText(group.relativeGame);
			
			// genderPercent is subtracted from 100 for the MM figure; e.g. 30 gives "MM 70%". A
			// negative value leaves the text from the layout.
			if(group.genderPercent >= 0){
				String ppcent = Integer.toString(100 - group.genderPercent) + "%";
				mmProgressTextView.setText("MM" + " " + ppcent);
			}
			// Shown as current over maximum members, e.g. "12/50".
			msgnumTextView.setText(group.memberCount + "/" + group.maxMemberNum);
			layout.setOnClickListener(new RecommendItemClickListener(this, group, index));
		}
		return layout;
		
	}
	
	public void setData(List groups){
		// Items are appended; views from earlier calls stay in the container.
		for(int i = 0; i < groups.size(); i++)
		{
			// Null entries are skipped but i keeps counting, so positions keep gaps: in [a, null,
			// b], b gets index 2 and is reported as 3.
			if(groups.get(i) != null)
			{
				// Every non-null element must be a TGroupBriefInfo; any other type fails the cast.
				TGroupBriefInfo group = (TGroupBriefInfo)groups.get(i);
				GangGroup ganggroup = new GangGroup(group);
				View view =  createItemView(i, ganggroup);
				container.addView(view);
			}

		}
	}
}
