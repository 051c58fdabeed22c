/*
 * Builds and keeps current the gang group's head panel: cover image, avatar with level frame,
 * name, id, owner, announcement, sign-in state and rank badge. createView inflates the layout,
 * caches its child views, fills them through refreshDetails and registers the group and UI
 * observers with DataModel; release unregisters both. setGroup swaps in a new group and runs
 * refreshDetails again, which also decides which views accept clicks based on ownership, manager
 * and membership checks. onClick dispatches on the tapped view and calls the matching DataModel or
 * platform-factory action, reporting some taps through ReportAgent.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main.panel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangGroupAnnouceSettingDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMainLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGangPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGanpanelInterface;
import com.tencent.qqgame.chatgame.utils.Util;

public class GangMainDetailsPanel extends BaseGangPanel implements View.OnClickListener
{
	AsyncImageView backgroundImage;
	private AvatarImageView headIcon;
	private TextView announcementText;
	private TextView nameText;
	private RelativeLayout headView = null;
	private View announcementView = null;
	private TextView gangIdText = null;
	private TextView ownerText = null;
	private ImageView badgeIcon = null;
	
	RelativeLayout signView = null;
	RelativeLayout signReadyView = null;
	
	private RelativeLayout rankView = null;

	private TextView rankNumText = null;
	
	/**
	 * Built with this panel; registered in createView and removed in release.
	 */
	private GangGroupDataObserver groupDataObserver = new GangGroupDataListener(this);

	private ImageView headIconFrame = null;

	/**
	 * Tied to this panel and passed, wrapped in a GangGroupChanger, to the announcement dialog
	 * when the announcement area is tapped.
	 */
	Handler changerHandler = new GangChangerHandler(this);
	
	/**
	 * Built with this panel; registered in createView and removed in release.
	 */
	private UIDataObserver uiDataObserver = new UiDataListener(this);
	
	public GangMainDetailsPanel(BaseGanpanelInterface focusListener, Context context, GangGroup group, Bundle param)
	{
		super(focusListener, context, group, param);
	}

	@Override
	public View createView()
	{

		headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gang_main_detailinfo_head_panel, null);
		backgroundImage = (AsyncImageView) headView.findViewById(R.id.group_main_background);
		headIcon = (AvatarImageView) headView.findViewById(R.id.group_main_head_icon);
		announcementText = (TextView) headView.findViewById(R.id.group_main_annoucement_textview);
		announcementView = (View) headView.findViewById(R.id.group_main_annoucement_view);
		gangIdText = (TextView) headView.findViewById(R.id.group_main_gang_id);
		ownerText = (TextView) headView.findViewById(R.id.group_main_gang_owner);
		nameText = (TextView) headView.findViewById(R.id.group_main_name);
		headIconFrame = (ImageView) headView.findViewById(R.id.group_main_head_icon_fram);
		signView = (RelativeLayout) headView.findViewById(R.id.gang_main_head_sign_view);
		signReadyView = (RelativeLayout) headView.findViewById(R.id.gang_sign_head_ready_view);
		rankView = (RelativeLayout) headView.findViewById(R.id.chatplug_group_main_rank_view);
		rankNumText = (TextView) headView.findViewById(R.id.chatplug_group_main_rank_num);
		refreshDetails(group);
		DataModel.getInstance(context).registerGangGroupObserver(groupDataObserver);
		DataModel.getInstance(context).registerUIObserver(uiDataObserver);

		return headView;
	}

	
	/**
	 * A null group leaves every view as it is. This must run after createView, because it writes
	 * to the views cached there; setGroup calls it again for each new group.
	 */
	final void refreshDetails(GangGroup group)
	{
		if (group != null)
		{
			nameText.setText(group.groupName);
			// Appending an empty string turns the id into text for setText.
			gangIdText.setText(group.gangGroupId + "");
			UtilTool.setLevelFrame(headIconFrame, group.mLevel);

			if (group.owner != null)
			{
				ownerText.setText(group.owner.getNickName());
				// Only the owner, whose uin matches the current user's, gets a clickable cover,
				// which leads to the cover editor in onClick. A null owner leaves the earlier
				// cover listener in place.
				if(group.owner.uin == PluginConstant.getUin())
				{
					backgroundImage.setOnClickListener(this);
				}
				else
				{
					backgroundImage.setOnClickListener(null);
				}		
			}
			
			// The avatar is always clickable here; whether a tap does anything is decided in
			// onClick.
			headIcon.setOnClickListener(this);
			
			backgroundImage.getAsyncOptions().setClipSize(1500, 750);
			backgroundImage.setAsyncImageUrl(group.backgroundUrl);

			headIcon.getAsyncOptions().setClipSize(300, 300);
			headIcon.setAsyncImageUrl(group.headUrl);
			// A null or empty billboard shows a default text that differs between managers and
			// other viewers.
			if (TextUtils.isEmpty(group.billBoard))
			{
				if (group.isManager())
				{
					announcementText.setText(R.string.chatplug_gang_billboard_owner_default);
				}
				else
				{
					announcementText.setText(R.string.chatplug_gang_billboard_guest_default);
				}
			}
			else
			{
				announcementText.setText(group.billBoard);
			}
			
			// Only managers get a clickable announcement area; for everyone else the listener is
			// cleared.
			if (group.isManager())
			{
				announcementView.setOnClickListener(this);
			}
			else
			{
				announcementView.setOnClickListener(null);
			}
			
			// For non-members, neither sign view is touched, so both keep the visibility they had
			// from the layout or an earlier call. The sign button gets its click listener only
			// while today's sign-in is still pending.
			if (group.isContainSelf())
			{
				if(group.mHasSignedInToday)
				{
					signView.setVisibility(View.GONE);
					signReadyView.setVisibility(View.VISIBLE);
				}
				else
				{
					signView.setVisibility(View.VISIBLE);
					signView.setOnClickListener(this);
					signReadyView.setVisibility(View.GONE);
				}
			}

			//排名
			if(group.mRevRank <= 100 && group.mRevRank > 0)
			{
				// Ranks 1 to 100 show the badge, while 0, negative values and values above 100
				// hide it. The text size shrinks as the digit count grows: rank 7 uses 12dp with a
				// negative top padding of 1dp, rank 42 uses 10dp and rank 100 uses 9dp.
				rankView.setVisibility(View.VISIBLE);
				if(group.mRevRank < 10)
				{
					rankNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
					rankNumText.setPadding(0, -Util.dpToPx(1f, context), 0, 0);
				}
				else if(group.mRevRank == 100)
				{
					rankNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
				}
				else
				{
					rankNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
				}
				rankNumText.setText("NO." + group.mRevRank);
			}
			else
			{
				rankView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A null group is ignored, so the panel keeps showing the last group it was given.
	 */
	@Override
	public void setGroup(GangGroup group)
	{
		if (group != null)
		{
			this.group = group;
			refreshDetails(group);
		}
	}

	@Override
	public void onClick(View v)
	{
		// The avatar opens group info unless the float panel is a GroupMainLayout whose
		// headClickable is false; any other panel type lets it through.
		if(v == headIcon)
		{
			boolean onlyShow = true;
			if(panelInterface.getFloatPanel() instanceof GroupMainLayout)
			{
				onlyShow = ((GroupMainLayout)panelInterface.getFloatPanel()).headClickable;
			}
			
			if(onlyShow){
				DataModel.getPlatformFactory().openGroupInfo(context, group.gangGroupId);
			}
		}
		else if(v == headIconFrame)
		{
			if(group != null)
			{
				UtilTool.openGroupLevel(context, group.gangGroupId);
				ReportAgent.init(1169, PluginConstant.context);
				ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "04",1,"200","");
			}
		}
		else if (v == signView)
		{
			// Sign-in takes the group id from panelInterface rather than from the group field.
			DataModel.getInstance(context).signIn(panelInterface.getGroupId());
			ReportAgent.init(1191, PluginConstant.context);
			ReportAgent.reportNewDopAction(panelInterface.getReportModule(), panelInterface.getReportPage(), "05",1,"200","");
		}
		else if (v == backgroundImage)
		{
			// Reached only when refreshDetails has attached the listener, which happens for the
			// owner alone.
			DataModel.getPlatformFactory().openCoverEditor(context, group.backgroundUrl, "group_cover", group.gangGroupId);
		}
		else if(v == announcementView)
		{
			if(group == null)
			{
				return;
			}
			// These static fields are set before openAnnouncementSetting is called, so anything
			// that reads them afterwards sees this group and changerHandler.
			GangGroupAnnouceSettingDialog.groupChanger = new GangGroupChanger(group, changerHandler);
			GangGroupAnnouceSettingDialog.settingMode = 3;
			DataModel.getPlatformFactory().openAnnouncementSetting(context, group.gangGroupId, null);
		}
	}
	
	@Override
	public void release()
	{
		// Undoes the two registrations made in createView; only the group observer is null-checked
		// first.
		if(groupDataObserver != null)
		{
			DataModel.getInstance(context).unregisterGangGroupObserver(groupDataObserver);
		}
		DataModel.getInstance(context).unregisterUIObserver(uiDataObserver);
	}
}
