/*
 * Backs a pinned-section list of GangGroup rows in two sections: section 0 comes from the
 * createdGroups list and section 1 from joinedGroups. Both lists are filled in one of two ways:
 * from the shared DataModel through ensureIndexed, which the constructor runs only for the current
 * user, or from caller-supplied lists through setData. The list view gets its shape from
 * getSectionCount and getRowCount, then builds each slot with getHeaderView and getItemView, and
 * both read the same two lists. Each row's level icon carries its group as a tag, and this
 * adapter's onClick uses that tag to open the group's level page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends SectionListAdapter implements
		View.OnClickListener, PinnedSectionListView.PinnedSectionListAdapter {

	private static final String LOG_TAG = GroupListAdapter.class
			.getSimpleName();
	private Context context;
	/**
	 * Rows of section 0. Entries are cast to GangGroup when read, and null entries are tolerated.
	 */
	private List createdGroups = new ArrayList();
	private List joinedGroups = new ArrayList();

	private long ownerUin = 0;
	/**
	 * Chooses the "he" variants of the header titles in getHeaderView.
	 */
	private boolean isOtherUser = false;

	/**
	 * An owner number of zero or less, or one different from PluginConstant.getUin(), counts as
	 * another user, and both lists then stay empty until setData. For the current user the lists
	 * are prefilled from DataModel, so isEmpty can already be false right after construction.
	 */
	public GroupListAdapter(Context context, long ownerUin) {
		this.context = context;
		this.ownerUin = ownerUin;
		if (ownerUin > 0
				&& this.ownerUin == PluginConstant.getUin()) {
			isOtherUser = false;
			ensureIndexed();
		} else {
			isOtherUser = true;
		}

	}

	/**
	 * With needClear true both lists are replaced, and a null argument leaves that list empty.
	 * With needClear false createdGroupsTmp is ignored and joinedGroupsTmp is appended: 20 joined
	 * rows plus 10 more gives 30 rows in section 1. Nothing here calls notifyDataSetChanged, so
	 * the caller must.
	 */
	public void setData(boolean needClear, List createdGroupsTmp,
			List joinedGroupsTmp) {
		if (needClear == true) {
			createdGroups.clear();
			joinedGroups.clear();
			if (createdGroupsTmp != null) {
				createdGroups.addAll(createdGroupsTmp);
			}
			if (joinedGroupsTmp != null) {
				joinedGroups.addAll(joinedGroupsTmp);
			}
		} else {
			if (joinedGroupsTmp != null) {
				joinedGroups.addAll(joinedGroupsTmp);
			}
		}
	}

	/**
	 * Replaces both lists with the current contents of DataModel's gang group list (section 0) and
	 * its gang group cache (section 1). A null from either getter leaves that section empty.
	 */
	public void ensureIndexed() {
		DataModel mdl = DataModel.getInstance(context);
		createdGroups.clear();
		joinedGroups.clear();
		if (mdl.getGangGroupList() != null) {
			createdGroups.addAll(mdl.getGangGroupList());
		}
		if (mdl.getGangGroupCache() != null) {
			joinedGroups.addAll(mdl.getGangGroupCache());
		}
	}

	/**
	 * Returns true only when both sections have no rows. A null list counts as empty.
	 */
	public boolean isEmpty() {
		return !(createdGroups != null && createdGroups.size() > 0)
				&& !(joinedGroups != null && joinedGroups.size() > 0);
	}

	@Override
	public int getSectionCount() {
		// section 1 (joined) implies two sections, even when section 0 is empty
		int count = createdGroups.size() != 0 ? 1 : 0;
		return joinedGroups.size() != 0 ? 2 : count;
	}

	@Override
	public int getRowCount(int section) {
		if (section == 0)
			return createdGroups.size();
		if (section == 1)
			return joinedGroups.size();
		// Any section other than 0 or 1 has no rows.
		return 0;
	}

	/**
	 * Writes the row index into the group's mPosition before returning it, so the group holds its
	 * index within its own section, not its flat list position. A position past the end throws
	 * from List.get. An unknown section is logged and yields null.
	 */
	@Override
	public Object getSectionItem(int section, int position) {
		if (section == 0) {
			if (createdGroups.get(position) != null) {
				((GangGroup) createdGroups.get(position)).mPosition = position;
			}
			return createdGroups.get(position);
		}
		if (section == 1) {
			if (joinedGroups.get(position) != null) {
				((GangGroup) joinedGroups.get(position)).mPosition = position;
			}
			return joinedGroups.get(position);
		}
		LogUtil.d(LOG_TAG, "getItem error " + section + "," + position);
		return null;
	}

	@Override
	public View getHeaderView(int section, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chatplug_gang_group_list_selection, null);
		}

		RelativeLayout layout = (RelativeLayout) convertView
				.findViewById(R.id.selection_rl);
		TextView textTitle = (TextView) convertView
				.findViewById(R.id.group_list_selection);

		// The title depends on the section and on whether the list belongs to another user.
		if (section == 0) {
			if (isOtherUser) {
				textTitle.setText(R.string.chatplug_gang_grouplist_he_create);
			} else {
				textTitle.setText(R.string.chatplug_gang_grouplist_create);
			}
		} else if (section == 1) {
			if (isOtherUser) {
				textTitle.setText(R.string.chatplug_gang_grouplist_he_join);
			} else {
				textTitle.setText(R.string.chatplug_gang_grouplist_join);
			}
		}

		// An empty section hides its header. This matters because getSectionCount reports two
		// sections whenever joined groups exist, so an empty section 0 still gets a header slot.
		if (getRowCount(section) == 0) {
			textTitle.setVisibility(View.GONE);
			convertView.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
		} else {
			textTitle.setVisibility(View.VISIBLE);
			convertView.setVisibility(View.VISIBLE);
			layout.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		View headView = convertView;
		if (headView == null) {
			headView = LayoutInflater.from(context).inflate(
					R.layout.chatplug_gang_group_list_item, null);
		}

		// A recycled row may have been hidden for a null group, so it is made visible again first.
		headView.setVisibility(View.VISIBLE);

		GangGroup group = ((GangGroup) getSectionItem(section, position));
		if (group == null) {
			headView.setVisibility(View.GONE);
			return headView;
		}

		ImageView groupLevel = (ImageView) headView
				.findViewById(R.id.group_level);
		UtilTool.setGroupLevelIcon(groupLevel, group.mLevel);
		// The same adapter listens on every row's icon, and the tag set on the next line tells
		// onClick which group was tapped.
		groupLevel.setOnClickListener(this);
		groupLevel.setTag(group);

		AvatarImageView iconImageView = (AvatarImageView) headView
				.findViewById(R.id.group_list_icon);
		iconImageView.setAsyncImageUrl(group.headUrl);

		TextView textName = (TextView) headView
				.findViewById(R.id.group_list_item_name);
		textName.setText(group.groupName);

		TextView textView = (TextView) headView
				.findViewById(R.id.group_list_item_game);
		// A null or empty game name falls back to a fixed string resource.
		if (TextUtils.isEmpty(group.relativeGame)) {
			textView.setText(R.string.chatplug_gang_group_game_exit);
		} else {
			textView.setText(group.relativeGame);
		}

		TextView textViewMember = (TextView) headView
				.findViewById(R.id.group_list_item_member);
		String countText = "";
		countText = countText + group.mRevRank;
		// Only values from 1 to 100 are shown as numbers: 57 shows "57", while 0, -3 and 101 all
		// show "100+".
		if (group.mRevRank > 100 || group.mRevRank <= 0) {
			countText = "100+";
		}
		textViewMember.setText(countText);

		TextView textType = (TextView) headView
				.findViewById(R.id.group_list_item_type);
		textType.setText(group.mRevRankModelName);

		View divider = headView.findViewById(R.id.list_item_divider);
		divider.setVisibility(View.VISIBLE);
		// Hides the divider under the last row of each section: with 3 created groups, row 2 has
		// none.
		if (section == 0) {
			if (createdGroups != null
					&& createdGroups.size() > 0
					&& position == createdGroups.size() - 1) {
				divider.setVisibility(View.GONE);
			}
		} else if (section == 1) {
			if (joinedGroups != null
					&& joinedGroups.size() > 0
					&& position == joinedGroups.size() - 1) {
				divider.setVisibility(View.GONE);
			}
		}

		return headView;
	}

	@Override
	public boolean isItemViewTypePinned(int section) {
		return false;
	}

	@Override
	public void onClick(View v) {
		// Views whose tag is not a GangGroup are ignored.
		if (v.getTag() instanceof GangGroup) {
			GangGroup selectedGroup = (GangGroup) v.getTag();
			UtilTool.openGroupLevelPage(context, selectedGroup.gangGroupId);
		}
	}

}
