/*
 * Adapter that turns a gang group's member list into rows: one row per non-null member, then
 * optional add and remove slots, then blank filler rows. refresh rebuilds visibleMembers from the
 * raw members list and sets rowCount from one of three padding tables. While in edit mode, tapping
 * a member's delete button asks DataModel to remove that uin. Only the group owner can enter edit
 * mode, and edit mode hides the add and remove actions.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class GangMemberListAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Cached child views of one row; every row type uses the same layout, and viewType records
	 * what the row last showed.
	 */
	class ViewHolder {
		public AvatarImageView avatar;
		public ImageView deleteButton;
		public TextView nameText;
		public TextView statusText;
		public int viewType;
	}

	/**
	 * Extra rows added to memberCount, indexed by memberCount & 3 (memberCount mod 4). Each result
	 * is a multiple of 4. Neither adds no extra row when memberCount is already a multiple of 4.
	 * Mixed always adds at least one, and Both at least two, so the slots at memberCount and
	 * memberCount + 1 always exist; for example, 3 members with both slots gives 3 + 5 = 8.
	 */
	private final int[] rowOrderNeither = new int[] { 0, 3, 2, 1 };
	private final int[] rowOrderMixed = new int[] { 4, 3, 2, 1 };
	private final int[] rowOrderBoth = new int[] { 4, 3, 2, 5 };

	/**
	 * Raw list, which may contain null entries; getChatMemberCount counts those nulls, memberCount
	 * does not.
	 */
	private List members = new ArrayList();

	private LinkedList searchList;

	private List visibleMembers = new ArrayList();
	private Set nicknames = new HashSet();

	/**
	 * Only recomputed in refresh, so setShowAddSlot and setShowRemoveSlot take effect on the next
	 * notifyListChanged, setMembers or exitEditMode.
	 */
	private int rowCount = 0;
	private int memberCount = 0;

	private boolean editing;
	private boolean showRemoveSlot = false;
	private boolean showAddSlot = true;

	private GangGroup group;
	private long groupId;
	private Context context;

	/**
	 * When group is null, members stays the empty list and groupId stays 0.
	 */
	public GangMemberListAdapter(Context context, GangGroup group) {
		this.group = group;
		this.context = context;
		if (group != null) {
			groupId = group.gangGroupId;
			members = group.chatMembers;
		}
		refresh();
	}

	private void refresh() {
		if (members == null)
			return;
		rebuildMemberList();

		// Mixed covers exactly one slot flag being set.
		if (showRemoveSlot && showAddSlot) {
			rowCount = memberCount + rowOrderBoth[memberCount & 0x3];
		} else {
			if (!showRemoveSlot && !showAddSlot) {
				rowCount = memberCount + rowOrderNeither[memberCount & 0x3];
			} else {
				rowCount = memberCount + rowOrderMixed[memberCount & 0x3];
			}
		}

		super.notifyDataSetChanged();
	}

	/**
	 * Skips null members, so positions in visibleMembers, and therefore in the rows, shift past
	 * any null entries.
	 */
	private void rebuildMemberList() {
		if (members != null) {
			nicknames.clear();

			visibleMembers.clear();

			if (members.size() > 0) {
				Iterator it = members.iterator();
				while (it.hasNext()) {
					GangUserInfo member = (GangUserInfo) it.next();
					if (member != null) {
						visibleMembers.add(member);
						nicknames.add(member.nickName);
					}
				}
			}
			memberCount = visibleMembers.size();
		}
	}

	/**
	 * Only the owner can start editing, and only when not already editing. It still returns true
	 * when enterEditMode ignores a position at or beyond memberCount.
	 */
	public boolean startEditing(int position) {
		if ((!isEditing()) && (isOwner())) {
			enterEditMode(position);
			return true;
		}

		return false;
	}

	public void enterEditMode(int position) {
		if (position >= memberCount) {
			return;
		}

		this.editing = true;

		// Calls notifyDataSetChanged without refresh, because only the rows' look changes;
		// rowCount stays the same.
		notifyDataSetChanged();
	}

	public boolean isEditing() {
		return this.editing;
	}

	/**
	 * Unlike getView, these checks also require that the adapter is not in edit mode.
	 */
	public boolean isAddSlot(int position) {
		return (!editing) && (position == memberCount) && (showAddSlot);
	}

	public boolean isRemoveSlot(int position) {
		return (!editing) && (position == memberCount + 1)
				&& (canRemoveMembers());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GangUserInfo member = null;

		// Default 2 is a blank filler row. If showAddSlot is false, the row at memberCount is
		// filler, while the remove slot still sits at memberCount + 1.
		int viewType = 2;

		if (position < memberCount) {
			// MEMBER_ITEM
			viewType = 0;
			member = (GangUserInfo) getItem(position);

		} else if ((position == memberCount) && (showAddSlot)) {
			// ADD_ACTION_ITEM
			viewType = 1;

		} else if ((position == memberCount + 1) && (showRemoveSlot)) {
			// REMOVE_ACTION_ITEM
			viewType = 3;
		}

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.chatplug_roominfo_contact, null);

			holder.avatar = (AvatarImageView) convertView
					.findViewById(R.id.roominfo_img);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.room_info_contact_del);
			holder.deleteButton.setOnClickListener(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.roominfo_contact_name);

			holder.statusText = (TextView) convertView
					.findViewById(R.id.room_info_contact_status);

			holder.avatar.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.avatar.setForeground(null);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// info 在上面有定义,可能是空值
		if (viewType == 0) {
			holder.avatar.setVisibility(View.VISIBLE);
			holder.nameText.setVisibility(View.VISIBLE);

			holder.nameText.setText(member.getNickName());
			holder.avatar.setAsyncImageUrl(member.iconUrl);

			// While editing, every member except the current user shows a delete button.
			if ((editing)
					&& (member.uin != PluginConstant.getUin())) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(8);
			}
			// The uin tag is set even when the button is hidden; onClick reads it back.
			holder.deleteButton.setTag(Long
					.valueOf(member.uin));
		} else if (viewType == 1) {
			holder.nameText.setVisibility(4);
			holder.deleteButton.setVisibility(8);
			// In edit mode the add slot shows only transparent images.
			if (editing) {
				holder.avatar
						.setImageResource(R.drawable.chatplug_mm_trans);
				holder.avatar
						.setBackgroundResource(R.drawable.chatplug_mm_trans);
			} else {
				holder.avatar.setVisibility(View.VISIBLE);
				holder.avatar
						.setImageResource(R.drawable.chatplug_roominfo_add_btn);
				holder.avatar
						.setBackgroundResource(R.drawable.chatplug_mm_trans);
			}
		} else if (viewType == 3) {
			holder.nameText.setVisibility(4);
			holder.deleteButton.setVisibility(8);
			// The remove icon appears only when canRemoveMembers holds and the raw list has more
			// than one entry; otherwise the slot shows transparent images.
			if ((canRemoveMembers()) && (getChatMemberCount() > 1)) {
				holder.avatar.setVisibility(View.VISIBLE);
				holder.avatar
						.setImageResource(R.drawable.chatplug_roominfo_delete_btn);
				holder.avatar
						.setBackgroundResource(R.drawable.chatplug_mm_trans);
			} else {
				holder.avatar.setImageResource(R.drawable.chatplug_mm_trans);
				holder.avatar
						.setBackgroundResource(R.drawable.chatplug_mm_trans);
			}
		} else if (viewType == 2) {
			holder.nameText.setVisibility(4);
			holder.deleteButton.setVisibility(8);
			holder.avatar.setVisibility(View.VISIBLE);
			holder.avatar.setImageResource(R.drawable.chatplug_mm_trans);
			holder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
		}

		// Filler and action rows have no member, so their status text is always GONE.
		if (member != null) {
			updateNicknameVisibility(holder.statusText,
					member.nickName);
		} else {
			holder.statusText.setVisibility(View.GONE);
		}

		holder.viewType = viewType;

		return convertView;
	}

	private boolean canRemoveMembers() {
		return (!this.editing) && (this.memberCount > 0) && (isOwner())
				&& (this.showRemoveSlot);
	}

	/**
	 * With no search results the view is INVISIBLE (4). It is VISIBLE (0) when some search entry
	 * has this exact nickname, and GONE (8) otherwise.
	 */
	void updateNicknameVisibility(View view, String nickName) {
		if ((searchList == null) || (searchList.isEmpty())) {
			view.setVisibility(4);

			return;
		} else {
			Iterator iterator = searchList.iterator();
			while (iterator.hasNext()) {
				GangUserInfo member = (GangUserInfo) iterator
						.next();
				if (!nickName.equals(member.nickName))
					continue;
				view.setVisibility(0);
				return;
			}
		}
		view.setVisibility(8);
	}

	public int getMemberCount() {
		return memberCount;
	}

	public boolean isMember(int position) {
		return position < memberCount;
	}

	public void notifyListChanged() {
		refresh();
	}

	public void exitEditMode() {
		editing = false;
		notifyListChanged();
	}

	public void setMembers(List list) {
		members = list;
		notifyListChanged();
	}

	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public Object getItem(int position) {
		return (position < memberCount) ? visibleMembers.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public GangMemberListAdapter setShowRemoveSlot(boolean showRemoveSlot) {
		this.showRemoveSlot = showRemoveSlot;
		return this;
	}

	public GangMemberListAdapter setShowAddSlot(boolean showAddSlot) {
		this.showAddSlot = showAddSlot;
		return this;
	}

	public int getChatMemberCount() {
		return members == null ? 0 : members.size();
	}

	@Override
	public void onClick(View v) {

		// The tag is the member uin set in getView, so the request carries exactly that one uin.
		if (v.getId() == R.id.room_info_contact_del) {

			// 点击成员头像上的小叉叉，【正在移除参与人】

			ArrayList<Long> param = new ArrayList<Long>();
			param.add((Long) v.getTag());

			DataModel.getInstance(context).setGangGroupMembers(groupId,
					param);

			DataModel
					.getPlatformFactory()
					.openWithFlag(context, "正在移除参与人...", null, true);

			ReportAgent.init(1116, PluginConstant.context);

			return;

		}
	}

	/**
	 * Compares the group's owner uin with the current user's uin.
	 */
	private boolean isOwner() {
		return group.gangOwner == PluginConstant.getUin();
	}

}
