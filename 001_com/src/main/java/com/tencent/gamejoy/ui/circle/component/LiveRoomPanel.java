/*
 * Profile section linking to a user's live room. bind shows the section only when the profile has
 * an anchor property other than "0", and stores the room id for that case. Tapping the section
 * opens the live detail screen for that room and reports an event. The event code depends on
 * whether the profile belongs to the logged-in user.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;

public class LiveRoomPanel extends BasePanel implements View.OnClickListener{

	LinearLayout container = null;
	View rootView = null;
	/**
	 * Starts empty and changes only when bind finds an anchor profile.
	 */
	private String roomId="";
	
	public LiveRoomPanel(Context context, long userId, int userType) {
		super(context,userId,userType);
	}

	@Override
	public View createView() {
		View rootView = getInflater().inflate(R.layout.me_perinfo_liveroom, null);
		this.rootView = rootView.findViewById(R.id.root_game);
		this.rootView.setOnClickListener(this);
		TextView recentPlayText = (TextView)rootView.findViewById(R.id.me_recent_play_text);
		container = (LinearLayout) rootView.findViewById(R.id.me_recent_game_linear);
		container.setVisibility(View.VISIBLE);
		return rootView;
	}

	@Override
	public void bind( long viewId, long ownerId, BusinessUserInfo userInfo) {
		// A null profile, a null anchor property or "0" all hide the section.
		if(userInfo != null){
			if(userInfo.getAnchormanprop() != null){
				// "0" means the user is not an anchor
				if(userInfo.getAnchormanprop().equals("0")){
					if(rootView != null){
						rootView.setVisibility(View.GONE);
					}
				}else{
					rootView.setVisibility(View.VISIBLE);
					roomId = userInfo.getAnchormanpropRoomId();
				}
			}else{
				if(rootView != null){
					rootView.setVisibility(View.GONE);
				}
			}
		}else{
			if(rootView != null){
				rootView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onPageChanged(int holderId) {
		
	}
	
	@Override
	public void onClick(View v) {
		// An empty room id still opens the live screen; only a null one skips it.
		if(roomId != null){
			LiveDetailActivity.start(context, roomId);
		}
		// The event code differs when the panel's user is the logged-in user, so own-profile and
		// other-profile taps report separately.
		if(getUserId() == MainLogicCtrl.sybLoginManager.getUserId()){
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200",
					"38");
		}else{
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200",
					"39");
		}
	}

}
