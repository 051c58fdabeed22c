/*
 * Simpler gang panel that shows the group's background, head icon and name. It shows an open view
 * for members and an add view for non-members. bindGroup must follow createView, because it writes
 * into the views that createView finds. Only the open view acts on a click, and since no observer
 * is registered, unregisterObserver is empty.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class GangInfoPanel extends BaseGangPanel implements View.OnClickListener {
	
	private RelativeLayout rootView = null;
	private AsyncImageView backgroundImage = null;
	private AvatarImageView headIcon = null;
	private TextView nameText = null;
	private View clickView = null;
	private View addClickView = null;

	public GangInfoPanel(BaseGanpanelInterface panelInterface,Context context,GangGroup group,Bundle arguments){
		super(panelInterface,context,group,arguments);
	}
	
	@Override
	public View createView() {
		rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ganginfo_panel, null);
        backgroundImage = (AsyncImageView) rootView.findViewById(R.id.group_main_background);
        headIcon = (AvatarImageView) rootView.findViewById(R.id.group_main_head_icon);
        headIcon.setOnClickListener(this);
        nameText = (TextView) rootView.findViewById(R.id.group_main_name);
        clickView = rootView.findViewById(R.id.group_main_click);
        clickView.setOnClickListener(this);
        addClickView = rootView.findViewById(R.id.group_main_add_click);
        addClickView.setOnClickListener(this);
        bindGroupInfo(group);
		return rootView;
	}
	/**
	 * A null group leaves the views unchanged.
	 */
	private void bindGroupInfo(GangGroup group){
		if(group!=null){
			backgroundImage.setAsyncImageUrl(group.backgroundUrl);
	        headIcon.setAsyncImageUrl(group.headUrl);
	        nameText.setText(group.groupName);
	        if(group.isContainSelf()){// 加过群
	        	clickView.setVisibility(View.VISIBLE);
	        	addClickView.setVisibility(View.GONE);
	        }else{// 未加群
	        	clickView.setVisibility(View.GONE);
	        	addClickView.setVisibility(View.VISIBLE);
	        }
		}
	}
	/**
	 * Ignores null; otherwise it stores the group and refreshes the views.
	 */
	@Override
	public void bindGroup(GangGroup group) {
		if(group!=null){
			this.group = group;
			bindGroupInfo(group);
		}
	}

	@Override
	public void onClick(View v) {
		if(v==headIcon){
			// 其实是空方法
		}else if(v==clickView){
			// Takes the id from the bound group rather than from the host interface, and only
			// initializes ReportAgent, with no reportNewDopAction call.
			DataModel.getPlatformFactory().openNamedFloat(String.valueOf(group.gangGroupId), context, 2, panelInterface.getFloatPanel());
			ReportAgent.init(1112, PluginConstant.context);
		}else if(v==addClickView){
			// 其实是空方法
		}
	}

	@Override
	public void unregisterObserver() {
		
	}

}
