/*
 * Profile panel listing the channels a user has created. getView inflates the section, hides it
 * and wires the list to an adapter sharing the `channels` list. bindData picks the heading by
 * whether viewer and owner match and requests the channel list once. The result goes to a callback
 * built with this panel. Tapping the "more" area opens the full channel screen and reports a click
 * event.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.ChannelManager;
import com.tencent.gamejoy.ui.channel.mine.MineChannelActivity;
import com.tencent.gamejoy.ui.circle.adapter.ChannelListPanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPanel extends BasePanel implements View.OnClickListener{

	LinearLayout container = null;
	View rootView = null;
	FrameLayout moreLayout;
	ListView listView;
	List<ChannelBriefInfo> channels = new ArrayList<ChannelBriefInfo>();
	ImageView moreImage;
	TextView recentPlayText;
	TextView numberText;
	/**
	 * Runs after the base constructor, so getContext2 can already answer; the adapter holds this
	 * same list object, so filling `channels` in place feeds the list view.
	 */
	ChannelListPanelAdapter adapter = new ChannelListPanelAdapter(getContext2(), channels);
	private boolean firstLoad = true;
	
	public ChannelPanel(Context context, long userId, int userType) {
		super(context,userId,userType);
	}

	@Override
	public View getView() {
		View rootView = getLayoutInflater().inflate(R.layout.me_panel_channel, null);
		// The local rootView is the whole inflated layout, while the field holds only the inner
		// section that is shown or hidden.
		this.rootView = rootView.findViewById(R.id.root_game);
		recentPlayText = (TextView)rootView.findViewById(R.id.me_recent_play_text);
		numberText = (TextView)rootView.findViewById(R.id.number_text);
		moreImage = (ImageView)rootView.findViewById(R.id.more_image_view);
		listView = (ListView) rootView.findViewById(R.id.list_view);
		moreLayout = (FrameLayout) rootView.findViewById(R.id.frame_layout_more);
		listView.setAdapter(adapter);
		moreLayout.setOnClickListener(this);
		this.rootView.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	public void bindData(long userId, long ownerId, BusinessUserInfo userInfo) {
		// Equal ids mean the viewer is looking at their own profile, which selects the "my
		// channel" heading.
		if(userId == ownerId){
			recentPlayText.setText(context.getString(R.string.my_channel));
		}else{
			recentPlayText.setText(context.getString(R.string.other_channel));
		}
		// The channel list is requested only on the first bind
		if(firstLoad){
			ChannelManager.getInstance().requestOtherChannels(managerCallback, userId,0,10,0L);
			// Cleared right after the request so rebinding the panel does not send it again.
			firstLoad = false;
		}
	}

	@Override
	public void updateState(int holderId) {
		
	}
	
	@Override
	public void onClick(View v) {
		// Opens the channel list for the panel's own user id, then reports the click with the same
		// event codes every time.
		MineChannelActivity.start(getContext2(), "person_detail_channel",getUserId());
		MainLogicCtrl.statics.reportActivityEventFull((TActivity) context, 1, "", "200",
				"40");
	}
	
	/**
	 * Declared after the adapter but only used from bindData, which runs after construction, so
	 * the field is set by then.
	 */
	private BaseModuleManager.ManagerCallback managerCallback = new ChannelListCallback(this);
}
