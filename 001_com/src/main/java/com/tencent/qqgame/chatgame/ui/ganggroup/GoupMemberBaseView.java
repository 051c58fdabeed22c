/*
 * Builds the base floating panel that lists the members of one group. The constructor stores
 * groupId, then resets the title, the sort state and the title-bar buttons. sortMembers splits
 * members into ContactGroupInfo sections: by first letter in mode 0, or into one labelled section
 * in modes 1–4. It orders the sections with ContactGroupComparator, then orders the members inside
 * each section by nickname or by the mode's comparator. buildGroupIndex turns the ordered sections
 * into row offsets. MemberMenuPopup shows the current sortMode, and endPanel clears this group's
 * member cache.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.DeleteDialog;
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;
import com.tencent.qqgame.chatgame.ui.widget.BetterPopupWindow;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GoupMemberBaseView extends BaseFloatPanel {

	/**
	 * These labels are public, static and not final, so assigning either one changes it for every
	 * panel instance.
	 */
	public static String recentJoinLabel = "最近加入";
	public static String ownerLabel = "圈主、副圈主";


	protected DeleteDialog.Builder deleteDialogBuilder;
	protected long groupId;
	/* 跳转到 */
	protected HashMap groupOffsets = new HashMap();
	/**
	 * Holds 28 entries: an arrow, then A to Z, then "#".
	 */
	protected String[] indexLetters = new String[] { "↑", "A", "B", "C", "D",
			"E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	/**
	 * sortMode picks one of these four labels as the name of its single section: mode 1 uses the
	 * latest-joined label, 2 the earliest-joined, 3 the highest-activity and 4 the
	 * lowest-activity.
	 */
	protected String earliestJoinedFirstLabel = "最早加入的成员在前面";
	protected String latestJoinedFirstLabel = "最晚加入的成员在前面";
	protected String lowestActivityFirstLabel = "活跃度最低的成员在前面";
	protected String highestActivityFirstLabel = "活跃度最高的成员在前面";
	/**
	 * Modes 0 to 4 are handled in sortMembers. Any other value still groups members by letter, but
	 * leaves each section's members unsorted.
	 */
	protected int sortMode = 0;

	/**
	 * Set back to false by resetViews and each time the menu popup builds its content.
	 */
	boolean sortChanged = false;

	protected int selectedIndex;
	private ImageView addButton;

	/**
	 * groupId is assigned before resetViews runs.
	 */
	public GoupMemberBaseView(Context context, long groupId,
			ArrayList membersInfo, long creatorUin) {
		super(context);
		this.groupId = groupId;

		resetViews(membersInfo);

	}

	/**
	 * Shows a count of 0 until a caller sets the real count. The title container is emptied before
	 * the buttons are added, so calling this again does not stack duplicate buttons.
	 */
	private void resetViews(ArrayList membersInfo) {
		setMemberCountTitle(0);

		setTitleMode(2);
		setCloseVisible(View.GONE);

		sortMode = 0;
		sortChanged = false;

		getTitleContainer().removeAllViews();
		initAddButton();
		initMoreButton();
	}

	protected void setMemberCountTitle(long count) {
		setTitle(getContext().getString(R.string.chatplug_gang_memeber_title)
				+ "  " + count);
	}

	private void initAddButton() {
		int id = R.drawable.chatplug_title_add;
		addButton = new ImageView(getContext());
		addButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_nocorners);

		// On platform version 1, both the icon and the background selector are replaced.
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			id = R.drawable.chatplug_conversation_icon;
			addButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		}
		addButton.setImageResource(id);
		addTitleButton(addButton, new AddMemberClickListener(this));
	}

	
	/**
	 * Does nothing if the add button has not been created yet.
	 */
	public void hideAddButton() {
		if (addButton != null){
			addButton.setVisibility(View.GONE);
		}
	}
	public void showAddButton() {
		if (addButton != null){
			addButton.setVisibility(View.VISIBLE);
		}
	}
	
	private void initMoreButton() {
		int id = R.drawable.more;
		ImageView more = new ImageView(getContext());
		more.setBackgroundResource(R.drawable.chatplug_title_field_bg_nocorners);

		if (DataModel.getPlatformFactory().getVersion() == 1) {
			id = R.drawable.more_gamejoy;
			more.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
		}
		more.setImageResource(id);
		addTitleButton(more, new MemberMenuClickListener(this));
	}

	protected void setSelectable(boolean b) {

	}

	@Override
	public void endPanel() {
		super.endPanel();
		// The cache is cleared by groupId. The builder is then dismissed and nulled, so a second
		// endPanel call skips it.
		DataModel.getInstance(PluginConstant.context).clearGangMemberCache(
				groupId);
		if(deleteDialogBuilder != null) {
			deleteDialogBuilder.dismissDialog();
			deleteDialogBuilder = null;
		}
	}

	protected View.OnClickListener menuClickListener = new RemoveMemberClickListener(
			this);

	/**
	 * The member reload is posted to the worker thread rather than run on the calling thread.
	 */
	protected void refreshMemberList() {
		HandlerUtils.postToWorker(new MemberOperationTask(this));
	}

	protected void setNextPageBatch(String pageInfo) {
		LogUtil.d("GroupMenberBaseView", "base setNextPageBatch");
	}

	/**
	 * Expects groups already in display order, for example the result of sortMembers. Offsets
	 * start at 1 and each section takes its members plus one header row. With A holding 3 members
	 * and B holding 2, A maps to 1 and B to 1+3+1=5.
	 */
	protected void buildGroupIndex(List groups) {
		groupOffsets.clear();
		int accu = 1;
		for (Iterator iter = groups.iterator(); iter.hasNext();) {
			ContactGroupInfo group = (ContactGroupInfo) iter.next();
			groupOffsets.put(group.getName(), accu);
			// members plus the group header row
			accu += group.getMembers().size() + 1;
		}
	}

	/**
	 * A null or empty label becomes the default name. The lookup key never changes, so every
	 * member lands in one section. Empty data gives an empty list, not an empty section.
	 */
	protected ArrayList groupBySectionName(List data, String secName) {
		if (secName == null || secName.equals(""))
			secName = "未知";

		HashMap groupMap = new HashMap();
		for (Iterator iter = data.iterator(); iter.hasNext();) {
			GroupSimpleUersInfoIndexer member = (GroupSimpleUersInfoIndexer) iter
					.next();

			ContactGroupInfo group = (ContactGroupInfo) groupMap.get(secName);

			if (group == null) {
				group = new ContactGroupInfo();
				group.setName(secName);
				groupMap.put(group.getName(), group);
			}

			group.getMembers().add(member);

		}

		ArrayList list = new ArrayList(groupMap.values());

		return list;

	}

	/**
	 * Members with the same getFirstLetter value share a section. The section order follows
	 * HashMap iteration, which is unspecified until sortMembers orders it.
	 */
	protected ArrayList groupByIndexKey(List data) {
		HashMap groupMap = new HashMap();
		for (Iterator iter = data.iterator(); iter.hasNext();) {
			GroupSimpleUersInfoIndexer member = (GroupSimpleUersInfoIndexer) iter
					.next();

			ContactGroupInfo group = (ContactGroupInfo) groupMap.get(member
					.getFirstLetter());

			if (group == null) {
				group = new ContactGroupInfo();
				group.setName(member.getFirstLetter());
				groupMap.put(group.getName(), group);
			}

			group.getMembers().add(member);

		}

		ArrayList list = new ArrayList(groupMap.values());
		return list;
	}

	protected List sortMembers(List data) {
		ArrayList groupData = null;
		if (sortMode == 1) {
			groupData = groupBySectionName(data, latestJoinedFirstLabel);
		} else if (sortMode == 2)
			groupData = groupBySectionName(data, earliestJoinedFirstLabel);
		else if (sortMode == 3)
			groupData = groupBySectionName(data, highestActivityFirstLabel);
		else if (sortMode == 4)
			groupData = groupBySectionName(data, lowestActivityFirstLabel);
		else
			groupData = groupByIndexKey(data);

		// The sections come out of a HashMap in no set order, so they must be sorted here before
		// anything reads their positions.
		Collections.sort(groupData, new ContactGroupComparator(this));
		// Mode 0 orders each letter section by nickname. Modes 1–4 hand the single section to
		// sortGroupMembers.
		if (sortMode == 0) {
			for (int i = 0; i < groupData.size(); i++) {
				ContactGroupInfo group = (ContactGroupInfo) groupData.get(i);
				Collections.sort(group.getMembers(), new NickNameComparator(this));
			}
		} else if (sortMode == 1
				|| sortMode == 2
				|| sortMode == 4
				|| sortMode == 3) {
			sortGroupMembers(groupData, sortMode);
		}

		return groupData;
	}

	/**
	 * Sorts each section in place with a comparator built from the given mode, and returns the
	 * same list. A null list is returned unchanged.
	 */
	private List sortGroupMembers(List groupData, int sortMode) {
		if (groupData != null) {
			for (Iterator iter = groupData.iterator(); iter.hasNext();) {
				ContactGroupInfo group = (ContactGroupInfo) iter.next();
				Collections.sort(group.getMembers(), new SortModeComparator(
						this, sortMode));
			}
		}

		return groupData;
	}

	/**
	 * Reads and writes the enclosing panel's sortMode and sortChanged, so the menu always reflects
	 * the panel's current state.
	 */
	class MemberMenuPopup extends BetterPopupWindow {

		/** The member list view the menu sorts. */
		final GoupMemberBaseView owner = GoupMemberBaseView.this;

		private Handler menuHandler;

		public MemberMenuPopup(View anchorView, Handler handler) {
			super(anchorView, false);

			this.menuHandler = handler;
		}

		@Override
		protected void onInit() {

			LayoutInflater inflater = (LayoutInflater) anchorView.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewGroup popRoot = (ViewGroup) inflater.inflate(
					R.layout.chatplug_gang_group_member_menu, null);

			// 默认排序
			RelativeLayout menu0Layout = (RelativeLayout) popRoot
					.findViewById(R.id.menu_default);
			ImageView img0 = (ImageView) popRoot
					.findViewById(R.id.menu_default_img);
			// Reset every time the popup content is inflated, before any item listener can run.
			sortChanged = false;

			// Each of the five items gets its own listener, built with this popup.
			menu0Layout.setOnClickListener(new MenuSelect0Listener(this));

			// 按加入时间降序
			RelativeLayout menu1Layout = (RelativeLayout) popRoot
					.findViewById(R.id.menu_time_down);
			ImageView img1 = (ImageView) popRoot
					.findViewById(R.id.menu_time_down_img);

			menu1Layout.setOnClickListener(new MenuSelect1Listener(this));

			// 按加入时间升序
			RelativeLayout menu2Layout = (RelativeLayout) popRoot
					.findViewById(R.id.menu_time_up);
			ImageView img2 = (ImageView) popRoot
					.findViewById(R.id.menu_time_up_img);

			menu2Layout.setOnClickListener(new MenuSelect2Listener(this));

			// 按活跃度降序
			RelativeLayout menu3Layout = (RelativeLayout) popRoot
					.findViewById(R.id.menu_act_down);
			ImageView img3 = (ImageView) popRoot
					.findViewById(R.id.menu_act_down_img);

			menu3Layout.setOnClickListener(new MenuSelect3Listener(this));

			// 按活跃度升序
			RelativeLayout menu4Layout = (RelativeLayout) popRoot
					.findViewById(R.id.menu_act_up);
			ImageView img4 = (ImageView) popRoot
					.findViewById(R.id.menu_act_up_img);

			menu4Layout.setOnClickListener(new MenuSelect4Listener(this));

			// For modes 0–4 exactly one check image is selected. For any other mode none is
			// selected.
			img0.setSelected(sortMode == 0);
			img1.setSelected(sortMode == 1);
			img2.setSelected(sortMode == 2);
			img3.setSelected(sortMode == 3);
			img4.setSelected(sortMode == 4);

			// The content is set only after every listener and selection state is in place.
			setContentView(popRoot);

		}

	}

}
