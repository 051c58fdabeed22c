/*
 * Shows one group's detail page as a vertical stack of BaseGangPanel sections: details, rank
 * change, forum (platform version 1 only), rank and members. The constructor takes the group from
 * DataModel, or the supplied one when DataModel has none, and adds each section's view in list
 * order. It then registers data, UI, verify and transfer observers with DataModel and requests
 * chat info and friend verification for the group id. refreshPanels pushes the group into every
 * section and adds a title menu for members. endPanel unregisters the sections' observers and this
 * panel's own. handleJoinResult is a static helper that turns a join-request reply Message into a
 * platform message.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyJoinGroupReq;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupVerifyDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGangPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.BaseGanpanelInterface;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.GangDetailsPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.GangMembersPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.GangRangChangPannel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.GangRankPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.component.GangforumPanel;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupMainLayout extends BaseFloatPanel implements View.OnClickListener, BaseGanpanelInterface {

	static final String LOG_TAG = GroupMainLayout.class.getSimpleName();

	private Context context;
	GangGroup group;
	long groupId;
	private AvatarImageView avatarView;
	private View topView;
	private View bottomView;
	private View hideView;
	private LinearLayout infoLinear;
	private boolean hasInitialized = false;

	private GangGroupDataObserver groupDataObserver;
	private Bundle extras = null;
	/**
	 * Sections in display order. Each is built, bound and unregistered by walking this list.
	 */
	private List panels = new ArrayList();

	/**
	 * Field initializers run before the constructor body, so this observer and the UI observer
	 * exist by the time initPanels registers them.
	 */
	private GangGroupVerifyDataObserver verifyObserver = new GroupMainVerifyObserver(this);
	private UIDataObserver uiObserver = new GroupMainUIObserver(this);
	/**
	 * Page type from the constructor, returned by registerLifecycleCallbacks.
	 */
	private int groupType = -1;
	/**
	 * Makes reportEntrance send at most one report per panel.
	 */
	private boolean reported = false;
	private GroupTransferObserver transferObserver;

	public GroupMainLayout(Context context, long groupId, int type, GangGroup tmpGroup, Bundle extras) {
		super(context);
		this.context = context;
		this.groupId = groupId;
		this.extras = extras;

		initPanels(context, type, tmpGroup, extras);
		
		
		transferObserver = new GroupTransferObserver.KillSelfGroupTransferObserver(this, groupId);
		DataModel.getInstance(PluginConstant.context).registerObserver(
				transferObserver);
	}

	/**
	 * The panel floats only on platform version 1.
	 */
	@Override
	protected boolean isFloatLayout() {
		return DataModel.getPlatformFactory().getVersion() == 1;
	}

	private void initPanels(Context context, int type, GangGroup tmpGroup, Bundle extras) {
		this.setTitleVisible(false);
		// DataModel's copy wins over tmpGroup, and tmpGroup is used only when DataModel has none.
		// The group can still be null, and the sections are built with null in that case.
		group = DataModel.getInstance(this.context).getGangGroup(groupId);
		groupType = type;
		if (tmpGroup != null && group == null) {
			group = tmpGroup;
		}
		if ( null != group && DataModel.getPlatformFactory().getVersion() == 1) {
			setTitle("");
		}

		View container = LayoutInflater.from(context).inflate(R.layout.chatplug_gang_info_main, null);
		infoLinear = (LinearLayout) container.findViewById(R.id.gang_info_linear);
		GangDetailsPanel info = new GangDetailsPanel(this, context, group, extras);
		panels.add(info);

		GangRangChangPannel gangRank = new GangRangChangPannel(this, context, group, extras);
		panels.add(gangRank);

		// The forum section exists only on platform version 1, so a section's index in panels
		// differs between versions.
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			GangforumPanel gangforum = new GangforumPanel(this, context, group, extras);
			panels.add(gangforum);
		}

		GangRankPanel gangRanks = new GangRankPanel( this, context, group, extras);
		panels.add(gangRanks);
		GangMembersPanel gangTeam = new GangMembersPanel( this, context, group, extras );
		panels.add(gangTeam);

		// Each section's createView is called once, in list order, so the on-screen order matches
		// insertion order.
		for (int i = 0; i < panels.size(); i++) {
			infoLinear.addView(((BaseGangPanel) panels.get(i)).createView());
		}


		/**
		 * 监听
		 */
		DataModel data = DataModel.getInstance(this.context);
		groupDataObserver = new GroupMainDataObserver(this);
		data.registerObserver(groupDataObserver);

		// 注册UI事件监听
		data.registerObserver(uiObserver);
		data.setGangGroupNotify(groupId, true);
		data.registerObserver(verifyObserver);

		// The content view is set only after every section view has been added to the container.
		setContentView(container);
		setTitleMode(2);

		// 请求数据
		DataModel.getInstance(this.getContext()).getChatInfoById(String.valueOf(this.groupId));
		DataModel.getInstance(this.getContext()).loadFriendVerify(this.groupId);
	}

	/**
	 * Calls setGroup and then bindGroup on every section with the group field. That field must be
	 * non-null here, because isContainSelf is called on it afterwards.
	 */
	void refreshPanels(GangGroup group1) {

		if (DataModel.getPlatformFactory().getVersion() == 1) {
			setTitle("");
		}

		for (int i = 0; i < panels.size(); i++) {
			((BaseGangPanel) panels.get(i)).setGroup(group);
			((BaseGangPanel) panels.get(i)).bindGroup(group);
		}

		// Only members get the title menu. addMoreButton clears the title container, so repeated
		// refreshes leave one button.
		if ( group.isContainSelf() ) {
			addMoreButton();
		}
	}

	/**
	 * Each section unregisters its own observers before the list is cleared. Nulling the observer
	 * fields lets a second call skip those unregister calls.
	 */
	public void endPanel() {
		super.endPanel();

		if (panels != null) {

			for (int i = 0; i < panels.size(); i++) {
				BaseGangPanel panel=(BaseGangPanel) panels.get(i);
				if (panel != null) {
					panel.unregisterObserver();
				}
			}
			panels.clear();
		}

		if (groupDataObserver != null) {
			DataModel.getInstance(context)
					.unregisterObserver(groupDataObserver);
		}
		groupDataObserver = null;

		if (uiObserver != null) {
			DataModel.getInstance(context).unregisterObserver(uiObserver);
		}
		uiObserver = null;

		if (verifyObserver != null) {
			DataModel.getInstance(context).unregisterObserver(verifyObserver);
		}
		DataModel.getInstance(PluginConstant.context).unregisterObserver(
				transferObserver);
		verifyObserver = null;
	}

	/**
	 * Reports nothing while group is null and stays eligible until it is set. The checks go in
	 * order: manager first, then member, then anyone else.
	 */
	final void reportEntrance() {
		if (!reported && group != null) {
			reported = true;
			if (group.isManager()) {
				ReportAgent.init(1174, context);
			} else if (group.isContainSelf()) {
				ReportAgent.init(1175, context);
			} else {
				ReportAgent.init(1176, context);
			}
		}
		
	}

	public void finish() {

		super.finish();
	}

	/**
	 * Platform version 1 swaps both the icon and the background. The container is cleared so only
	 * this button remains.
	 */
	private void addMoreButton() {
		ImageView btDone = new ImageView(getContext());
		int iconRs = R.drawable.more;
		btDone.setBackgroundResource(R.drawable.chatplug_title_field_bg_nocorners);

		if (DataModel.getPlatformFactory().getVersion() == 1) {
			iconRs = R.drawable.more_gamejoy;
			btDone.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		}

		btDone.setImageResource(iconRs);
		getTitleContainer().removeAllViews();
		addTitleButton(btDone, new GroupMainMenuClickListener(this) );
	}

	@Override
	public void onClick(View v) {
		if (group == null) {
			return;
		}

		if (v == topView) {

		} else if (v == bottomView) {

		} else if (v == hideView) {
			v.setVisibility(View.GONE);
		} else if (v == avatarView) {

		}

	}

	@Override
	public long getGroupId() {
		return groupId;
	}

	@Override
	public int registerLifecycleCallbacks() {
		return groupType;
	}

	/**
	 * A null obj, or one that is not a TBodyJoinGroupReq, shows a fixed failure text and returns.
	 * A nonzero arg1 first calls pause. Codes 10002, 10001, 801, 816 and 815 each show their own
	 * string resource. Code 800 calls pauseGroup only when the request sent no verification info.
	 * Any negative code shows the network-error string, and any other code (for example 500) shows
	 * the generic failure string. An arg1 of 0 shows a success string chosen by isSendVerifyInfo,
	 * and this path never calls pause.
	 */
	public static void handleJoinResult(Message msgObj, Context context) {

			if (msgObj.obj == null) {
				DataModel.getPlatformFactory().openByName("操作失败", context);
				return;
			} else if (!(msgObj.obj instanceof TBodyJoinGroupReq)) {
				DataModel.getPlatformFactory().openByName("操作失败", context);
				return;
			}

			TBodyJoinGroupReq req = (TBodyJoinGroupReq) msgObj.obj;

			if (msgObj.arg1 != 0) {
				DataModel.getPlatformFactory().pause(context);

				if (msgObj.arg1 == 10002) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_over_limit, context);
				} else if (msgObj.arg1 == 800) {
					if ( !req.isSendVerifyInfo ) {
						DataModel.getPlatformFactory().pauseGroup(context, req.groupId);
					}
				} else if (msgObj.arg1 == 10001) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_exit_game_one, context);
				} else if (msgObj.arg1 == 801) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_over_ten, context);
				} else if (msgObj.arg1 == 816) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_has_joined, context);
				} else if (msgObj.arg1 == 815) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_gang_join_gang_has_been_del, context);
				} else if (msgObj.arg1 < 0) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error, context);
				} else {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_join_gang_fail, context);
				}

			} else {

				if ( req.isSendVerifyInfo ) {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_join_gang_validate_msg_ok, context);
				} else {
					DataModel.getPlatformFactory().showPanel(R.string.chatplug_join_gang_success, context);
				}
			}
		
	}

	@Override
	public void close() {
		this.finish();
	}

	@Override
	public BaseFloatPanel getFloatPanel() {
		return this;
	}

	/**
	 * Logs the report page id and returns a fixed module id, which getPanelPageId returns as well.
	 */
	@Override
	public String getReportModule() {
		LogUtil.d(LOG_TAG, "mCurrentPageId getPageId = " + getReportId());
		return "2030";
	}

	public String getPanelPageId() {
		return getReportModule();
	}

	@Override
	public String getReportPage() {
		// The report page is the panel's current title.
		return title;
	}

}
