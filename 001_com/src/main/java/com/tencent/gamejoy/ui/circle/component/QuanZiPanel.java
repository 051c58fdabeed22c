/*
 * Shows up to four group avatars in a person-center panel. getView inflates the frame, and
 * bindData does nothing; data arrives only through showGroups, which hides the panel when there
 * are no groups. Each avatar is tagged with its GangGroup and handled by GangGroupClickListener. A
 * click on the panel itself calls the platform's closeGroup with the user id and reports a
 * statistics event.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.UserCircleInfo;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartAvatar;

import java.util.ArrayList;

public class QuanZiPanel extends BasePanel implements View.OnClickListener{

	LinearLayout groupContainer = null;
	TextView titleText = null;
	View rootView = null;
	
	public QuanZiPanel(Context context, long userId, int userType) {
		super(context, userId, userType);
	}

	/**
	 * Five ids are listed, but showGroups binds at most the first four.
	 */
	private  int[] avatarIds = new int[]{ 
			R.id.me_quanzi_info_icon1, 
			R.id.me_quanzi_info_icon2, 
			R.id.me_quanzi_info_icon3,
			R.id.me_quanzi_info_icon4, 
			R.id.me_quanzi_info_icon5
			};
	
	@Override
	public View getView() {
		View view = getLayoutInflater().inflate(R.layout.me_perinfo_quanzi, null);
		rootView = view.findViewById(R.id.root_quanzi);
		rootView.setOnClickListener(this);
		
		titleText = (TextView)view.findViewById(R.id.me_recent_quanzi_text);
		groupContainer = (LinearLayout)view.findViewById(R.id.me_recent_quanzi_linear);
		return view;
	}

	@Override
	public void bindData(long triggerUin, long uin, BusinessUserInfo uinfo) {
		
	}
	
	/**
	 * layout must be an inflated me_quanzi_item and index below the id count, otherwise the lookup
	 * fails.
	 */
	private  void bindGroupAvatar(View layout,GangGroup group,int index)
	{
		GroupChartAvatar icon = (GroupChartAvatar)layout.findViewById(avatarIds[index]);
		icon.setAsyncImageUrl(group.headUrl);
		icon.setTag(group);
		icon.setVisibility(View.VISIBLE);
		icon.setOnClickListener(new GangGroupClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.root_quanzi: //进入最近群组列表
	            DataModel.getPlatformFactory().closeGroup(getContext2(), getUserId());
	            MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity)context, 1,"", "200", new String[]{"11"});
				break;
		}
	}

	

	@Override
	public void updateState(int friendType) {
		
	}
	
	public void showGroups(long triggerUin,long uin, UserCircleInfo userCircleInfo)
	{
		// A null info, a null list or an empty list hides the whole panel.
		if(userCircleInfo != null && userCircleInfo.groupInfo != null 
				&& userCircleInfo.groupInfo.size() != 0){
			// The title reads "my groups" when the viewer is the owner (triggerUin equals uin) and
			// "recent groups" otherwise.
			if(triggerUin == uin)
			{
				titleText.setText(R.string.me_my_quanzi);
			}
			else
			{
				titleText.setText(R.string.me_recent_quanzi);
			}
			rootView.setVisibility(View.VISIBLE);
			ArrayList<GangGroup> groupList = userCircleInfo.groupInfo;
			
			// Clearing first stops repeated calls from stacking rows; only one item row is ever
			// added.
			groupContainer.removeAllViews();
			setUserId(triggerUin);
            LayoutInflater inflater = LayoutInflater.from(getContext2());
            View view = inflater.inflate(R.layout.me_quanzi_item, null);

            groupContainer.addView(view);

			// Binds at most four avatars; for example, six groups show the first four, and two
			// groups leave the other slots as the layout defines them.
			for(int i=0;i<4&&i<groupList.size();i++)
			{
				bindGroupAvatar(view, groupList.get(i),i);
			}
		}else
		{
			rootView.setVisibility(View.GONE);
		}
		
	}
	
}
