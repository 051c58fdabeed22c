/*
 * Renders the user's groups as rows of group cards and routes taps on them to platform pages and
 * report events. setGroups takes a list of categories, each a list of GangGroup. It counts the
 * manager groups in the first category and counts pending join requests per group id. getView
 * inflates a fresh row per category, and fillGroupViews adds one card per group with a divider
 * after the manager cards. The adapter itself is the click listener for the category view,
 * avatars, level icons and join tips, and tells them apart by view type and tag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.data.GangGroupVerifyRequestRecord;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartAvatar;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.List;

public class MyGroupsAdapter extends SafeAdapter implements View.OnClickListener {
	// ---------------所有变量-----------------
	private LongSparseArray pendingRequestCounts = new LongSparseArray<Object>();
	/**
	 * Holds the category view of the most recently inflated row.
	 */
	private View categoryView; // 【分类】数据
	private Context context;
	private GangroupPageInterface pageInterface = null; //界面通知接口
	/**
	 * Number of manager groups in the first category; fillGroupViews inserts the divider after
	 * this many cards.
	 */
	private int managerGroupCount; // 用户在管理的群个数

	/**
	 * # 功  能：构造函数，初始化变量
	 */

	public MyGroupsAdapter(Context context, GangroupPageInterface pageInfo) {
		this.context = context;
		pageInterface = pageInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ---------------本地变量--------------
		ViewGroup linearView;

		// A new row is inflated on every call and convertView is ignored, so no listener or tag
		// carries over from a recycled row.
		convertView = View.inflate(context, R.layout.chatplug_group_home_my_groups, null);

		this.categoryView = convertView.findViewById(R.id.category);
		categoryView.setOnClickListener(this);

		linearView = (ViewGroup) convertView.findViewById(R.id.linear_view);
		fillGroupViews((List) getItem(position), linearView);

		return convertView;
	}

	/**
	 * # 功  能：生成每个单项中的View对象，信息显示，样式勾绘
	 */
	private void fillGroupViews(List gangGroups, ViewGroup linearView) {
		linearView.removeAllViews();
		int index = 0;
		for (GangGroup gangGroup : (List<GangGroup>) gangGroups) {
			// childCount equals managerGroupCount only once, because the divider adds two
			// children. Example: with 2 managers among 5 groups, there are 2 children before the
			// third card, so a 1dp line and an 8dp gap are inserted, and the count never matches
			// again. No divider is drawn with 0 managers or when every group is a manager.
			if (managerGroupCount != 0 && linearView.getChildCount() == managerGroupCount
					&& managerGroupCount < gangGroups.size()) {
				View separate = new View(context);
				separate.setBackgroundColor(0xffe5e5e5);
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Util.dpToPx(1, context),
						Util.dpToPx(106, context));
				separate.setLayoutParams(lp);
				linearView.addView(separate);
				View transparent = new View(context);
				ViewGroup.LayoutParams empty = new ViewGroup.LayoutParams(Util.dpToPx(8, context),
						Util.dpToPx(106, context));
				transparent.setLayoutParams(empty);
				linearView.addView(transparent);
			}
			ViewGroup ll = (ViewGroup) View.inflate(context, R.layout.chatplug_group_home_my_groups_item,
					null);
			GroupChartAvatar avatar = (GroupChartAvatar) ll.findViewById(R.id.group_avatar);
			avatar.setAsyncImageUrl(gangGroup.headUrl);
			// The tag carries the card's index so that onClick can report its position.
			TempGangGroup temp = new TempGangGroup();
			temp.position = index;
			temp.group = gangGroup;
			avatar.setTag(temp);
			avatar.setOnClickListener(this);

			TextView tv = (TextView) ll.findViewById(R.id.group_name);
			tv.setText(gangGroup.groupName);
			ImageView iv = (ImageView) ll.findViewById(R.id.group_level);
			UtilTool.setGroupLevelIcon(iv, gangGroup.mLevel);
			// A Long tag marks this view as a level icon, and onClick opens the level page for
			// that group id.
			iv.setTag(gangGroup.gangGroupId);
			iv.setOnClickListener(this);
			tv = (TextView) ll.findViewById(R.id.member_info);
			tv.setText(gangGroup.memberCount + "/" + gangGroup.maxMemberNum);

			// Cards with pending requests hide the member count and show the join tip with a Long
			// tag; otherwise the tip keeps the visibility set in the layout.
			Integer lastRequestCount = (Integer) pendingRequestCounts.get(gangGroup.gangGroupId);
			if (lastRequestCount != null && lastRequestCount > 0) {
				tv.setVisibility(View.GONE);
				tv = (TextView) ll.findViewById(R.id.join_tip);
				tv.setVisibility(View.VISIBLE);
				tv.setTag(gangGroup.gangGroupId);
				tv.setOnClickListener(this);
			}

			// Manager groups get wider cards: 112dp against 96dp.
			ViewGroup.LayoutParams lp = ll.getLayoutParams();
			int width;
			if (gangGroup.isManager()) {
				width = Util.dpToPx(112, context);
			} else {
				width = Util.dpToPx(96, context);
			}
			if (lp == null) {
				lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
			} else {
				lp.width = width;
			}
			ll.setLayoutParams(lp);
			linearView.addView(ll);
			index++;
		}
	}

	/* 将圈子列表和入圈验证请求设置到适配器中 */
	public void setGroups(List categories, List requests) {
		// ---------------所有变量--------------
		int i;

		// Only the first category is scanned for managers, but fillGroupViews applies the same
		// count to every category.
		if (categories != null && categories.size() > 0) {
			List firstCategory = (List) categories.get(0);
			managerGroupCount = 0;
			for (GangGroup g : (List<GangGroup>) firstCategory) {
				if (g.isManager()) {
					managerGroupCount++;
				}
			}
		} else {
			managerGroupCount = 0;
		}
		setDatas(categories);
		pendingRequestCounts.clear();

		if (requests == null) {
			return;
		}
		// Requests with no group are skipped; each remaining request adds 1 to its group's count,
		// so three requests for one group give 3.
		for (GangGroupVerifyRequestRecord r : (List<GangGroupVerifyRequestRecord>) requests) {
			if (r.ganggroup == null) {
				continue;
			}
			Integer count = (Integer) pendingRequestCounts.get(r.ganggroup.gangGroupId);
			i = count != null ? count : 0;
			pendingRequestCounts.put(r.ganggroup.gangGroupId, i + 1);
		}
	}

	// ---------------OnClick各种情景的触发-----------------
	@Override
	public void onClick(View v) {
		// Branches are tested in order. A Long-tagged ImageView, the level icon, is caught before
		// the TextView branch, so only the join tip reaches the page of type 1. Avatars are
		// matched by their TempGangGroup tag.
		if (v.getId() == R.id.category) {
			DataModel.getPlatformFactory().closeGroup(PluginConstant.context, PluginConstant.getUin());
			ReportAgent.init(1195, PluginConstant.context);
			
			// 上报同层次动作
			if (pageInterface != null){
				ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(), pageInterface.getPageTitle(), "06", 1, "200", "");
			}
		} else if (v instanceof ImageView && v.getTag() != null && v.getTag() instanceof Long) {
			UtilTool.openGroupLevelPage(context, (Long) v.getTag());
		} else if (v instanceof GroupChartAvatar && v.getTag() != null && v.getTag() instanceof TempGangGroup) {
			TempGangGroup temp = (TempGangGroup) v.getTag();
			int position = temp.position;
			GangGroup group = temp.group;
			if (group != null) {
				DataModel.getPlatformFactory().openGangGroup(context, group.gangGroupId, -1, group, null);
				ReportAgent.init(1196, PluginConstant.context);
				
				// 上报同层次动作
				if (pageInterface != null){
					// position+1 reports the card index counting from 1, so the first card is
					// reported as 1.
					ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(), pageInterface.getPageTitle(), "05", position+1, "200", "");
				}
			}
		} else if (v instanceof TextView && v.getTag() != null && v.getTag() instanceof Long) {
			DataModel.getPlatformFactory().openPageByType(PluginConstant.context, 1);
			ReportAgent.init(1204,
					PluginConstant.context);
		}
	}

	// ----------GangGroup及数据类-------------
	/* 临时圈子信息类 */
	public class TempGangGroup {

		public int position = 0;
		public GangGroup group = null;
	}
}
