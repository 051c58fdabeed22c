/*
 * Shows one group in the search results and opens that group when the row is tapped. bindData
 * fills the name, avatar, member count, owner, related game, MM share and joined state from a
 * TGroupBriefInfo. It also stores that object on the root view's tag and keeps the keyword,
 * position and activity in fields. onClick reads the tag back, opens the group by its id, and then
 * reports the click with the stored values.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.TSearchGroupInfo;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartAvatar;

public class SearchGroupResultItem extends LinearLayout implements View.OnClickListener {
	
	/**rootView*/
	public View rootView;
	/**圈子图标*/
	public GroupChartAvatar groupIcon;
	/**圈子名称*/
	public TextView groupName;
	/**圈子成员*/
	public TextView groupUsers;
	/**管理员信息*/
	public TextView groupOwner;
	/**圈子关联游戏*/
	public TextView groupGame;
	/**圈子MM比例*/
	public TextView groupMm;
	/**圈子加入状态*/
	public TextView groupStatus;
	/** 底部分割线*/
    public View dividerLine;
    
    /**
     * Filled by bindData and used only for onClick's report; they keep their defaults if no bind
     * has succeeded.
     */
    private TActivity activity = null;
    private String   keyword  = "";
    private int      position = 0;
	
	public SearchGroupResultItem(final Context context) {
        super(context);
        initViews(context);
    }
	
	public SearchGroupResultItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
	
	/**
	 * Because inflate is given this item as the root, rootView is the item itself, and its
	 * listener gets taps on the whole row.
	 */
	private void initViews(final Context context) {
        // 获取控件
        rootView = LayoutInflater.from(context).inflate(R.layout.item_searchresult_group, this);
        
        groupIcon = (GroupChartAvatar)findViewById(R.id.group_icon);
        groupIcon.setForeground(null);
        groupName = (TextView)findViewById(R.id.group_name);
        groupUsers = (TextView)findViewById(R.id.group_users);
        groupOwner = (TextView)findViewById(R.id.group_owner);
        groupGame = (TextView)findViewById(R.id.group_game);
        groupMm  = (TextView)findViewById(R.id.group_mm);
        groupStatus = (TextView)findViewById(R.id.group_status);
        dividerLine = findViewById(R.id.divider_line);
        
        // 添加view点击的监听
		rootView.setOnClickListener(this);
    }
	
	/**
	 * Returns at once when groupData or its briefInfo is null, leaving every view and field as the
	 * previous bind set them.
	 */
	public void bindData(final TSearchGroupInfo groupData, boolean isLastData, String keyword, int position, TActivity activity) {
        if (groupData == null || groupData.briefInfo == null) {
        	return;
        }
        
        this.keyword  = keyword;
        this.position = position;
        this.activity = activity;
        final TGroupBriefInfo info = groupData.briefInfo;

        // 保存信息到view tag中，点击时使用
    	rootView.setTag(info);
    	
        groupIcon.setTag(R.id.tag_position, position);
        groupIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        groupIcon.setAsyncImageUrl(info.face);
        
        groupName.setText(info.name);
        
        // Shows current members over the maximum: memberNum 23 and maxMemberNum 500 give "23/500".
        groupUsers.setText(info.memberNum + "/" + info.maxMemberNum);
        
        // The related game is set only when present. Otherwise its text is left as it was; the
        // owner text is cleared.
        if (info.relatedGame != null) {
        	groupGame.setText(info.relatedGame.gameName);
        }
        
        if (info.owner != null) {
        	groupOwner.setText("圈主:" + info.owner.nickName);
        } else {
        	groupOwner.setText("");
        }
        
        // A negative ratio clears the text. Otherwise the MM share shown is 100 minus genderRatio,
        // so 70 gives "MM 30%".
        if (info.genderRatio >= 0) {
        	String ratioStr = Integer.toString(100 - info.genderRatio) + "%";
        	groupMm.setText("MM " + ratioStr);
        } else {
        	groupMm.setText("");
        }
        
        // The joined flag chooses both the label and its colour; these are the same two colour
        // resources the user row uses for added and not added.
        if (info.amIInGroup) {
        	groupStatus.setText("已添加");
        	groupStatus.setTextColor(DLApp.getAppContext().getResources().getColor(R.color.search_result_user_item_friend));
        } else {
        	groupStatus.setText("+加入");
        	groupStatus.setTextColor(DLApp.getAppContext().getResources().getColor(R.color.search_result_user_item_fresh));
        }
        
        // 列表最后一项的时候，隐藏分隔线
        if (isLastData) {
        	dividerLine.setVisibility(View.GONE);
        } else {
        	dividerLine.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void onClick(View v) {
		if (v == rootView) {
			// The tag holds the briefInfo from the last successful bind; before any bind it is
			// null and the tap does nothing.
			TGroupBriefInfo info = (TGroupBriefInfo)v.getTag();
			if (info != null) {
				// Opens the group by info.id with the application context; the report below is
				// sent only after this call returns.
				DataModel.getPlatformFactory().openGangGroup(DLApp.getAppContext(), info.id, 1003, null, null);	
				
				// 发送上报
				MainLogicCtrl.statics.reportActivityEventCode(activity, position, "", new String[]{keyword});
			}
		}
	}
	
}
