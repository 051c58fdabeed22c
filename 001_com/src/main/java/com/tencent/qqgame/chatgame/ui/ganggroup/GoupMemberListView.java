/*
 * Shows a group's members in a pull-to-refresh list with an alphabet index bar, a header of
 * permission and muted-member counts, and a one-time overlay tip for long-clicking. The
 * constructor runs initView, which takes the cached member list, starts a background load and
 * registers the data observers, then initData, which registers the role observer and fills the
 * role maps from cached roles. Given a role list, onMembersUpdated rebuilds forbidMemberMap,
 * permissionMemberMap and the counts, then reloads memberUinMap's members on the thread pool.
 * buildIndexers reads those maps to tag each row with its role and to collect the vice and owner
 * entries that the prepend helpers put on top. endPanel unregisters the four observers this view
 * registers.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TRoleMember;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupMemberRoleParam;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupRoleObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupAccessBean;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.qqgame.chatgame.ui.widget.AlphabetIndexerBar;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GoupMemberListView extends GoupMemberBaseView implements
		GangroupPageInterface, PullToRefreshBase.OnRefreshListener2
{

	private Context context;

	/**
	 * Mode 1 turns on item long-click and the long-click tip; any other value leaves only item
	 * clicks.
	 */
	private int listMode = 0;

	/**
	 * Uin of the viewing user; buildIndexers keeps it out of the vice list and can make it the
	 * owner entry.
	 */
	long selfUin;

	long gangId = 0;

	private GroupRoleObserver groupRoleObserver;

	private GangGroupDataObserver gangGroupDataObserver;

	private GangGroupMemberDataObserver gangMemberDataObserver;

	/* special member */
	private GangUserInfo ownerUserInfo;

	/**
	 * Sum of roleMemberNum over every role except 5, rebuilt on each updateRoleMaps; the header
	 * shows it as the denominator.
	 */
	int permissionTotal;

	/**
	 * Size of role 5's member list; the header shows it, and it must be above zero for the forbid
	 * row to appear.
	 */
	private int forbidCount;

	/**
	 * Root of the tip dialog's overlay; it stays null until showLongClickTip first runs, and once
	 * set, scheduleLongClickTip reposts the tip on every member update.
	 */
	FrameLayout longClickMaskLayout;

	QQGamePullToRefreshListView refreshListView = null;

	View extraHeaderView;

	GroupMemberAdapter memberAdapter = null;

	private AlphabetIndexerBar indexerBar = null;

	/**
	 * Paging token; an empty value turns pull-up loading off.
	 */
	private String nextBatch = "";

	/**
	 * Uin to GangUserInfo, filled by updateMemberMap; onMembersUpdated reloads the list from its
	 * values.
	 */
	HashMap memberUinMap = new HashMap();

	/**
	 * Replaced in initView by the list DataModel returns; resetViews removes entries from that
	 * same list object in place.
	 */
	List memberList = new ArrayList();

	/**
	 * Role-2 entries other than selfUin, gathered by buildIndexers and cleared by
	 * buildNewFlaggedList.
	 */
	private List viceMemberList = new ArrayList();

	/**
	 * memberUid to role param for all roles but 5; a uid held by several roles keeps the last one,
	 * so size() counts distinct uids.
	 */
	HashMap permissionMemberMap = new HashMap();

	/**
	 * memberUid to role param for role 5; buildIndexers checks it before the permission map.
	 */
	HashMap forbidMemberMap = new HashMap();

	private TextView permissionNumText;

	private LinearLayout forbidView;
	private TextView forbidNumText;

	private GroupTransferObserver transferObserver;

	/**
	 * Reused between calls; message 11 carries this list object itself as its obj.
	 */
	private ArrayList selectedUins = new ArrayList();

	Handler uiHandler2 = new MemberListHandler(this);

	private AbsListView.OnScrollListener scrollListener = new MemberListScrollListener(this);

	/**
	 * Checked before the preference, so a preference that has already said no is not read again.
	 */
	boolean needLongClickTip = true;

	public GoupMemberListView(Context context, long gangId,
			ArrayList starIconIds, long selfUin, int listMode) {
		super(context, gangId, starIconIds, selfUin);
		this.context = context;
		this.listMode = listMode;
		this.gangId = gangId;
		this.selfUin = selfUin;
		// initView must run first: initData and the notify below use refreshListView and
		// memberAdapter, which it creates.
		initView(selfUin);
		initData();
		memberAdapter.notifyDataSetChanged();
		// Registered last; endPanel unregisters it along with the other observers.
		transferObserver = new GroupTransferObserver.KillSelfGroupTransferObserver(this,gangId);
		DataModel.getInstance(PluginConstant.context).registerObserver(transferObserver);
	}

	private void initView(long selfUin) {
		setContentView(R.layout.chatplug_gang_member_list);
		refreshListView = (QQGamePullToRefreshListView) this
				.findViewById(R.id.gang_member_list_view);
		memberAdapter = new GroupMemberAdapter(getContext(), selfUin);
		// The cached list is shown at once, while MemberListLoadTask runs on the thread pool
		// behind a loading dialog.
		memberList = DataModel.getInstance(getContext()).getGangGroupMembers(gangId);
		ThreadPool.execute(new MemberListLoadTask(this));
		DataModel.getPlatformFactory().openWithFlag(getContext(), "正在加载", "加载中", false);
		refreshListView.getRefreshableView()
				.setAdapter(memberAdapter);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnScrollListener(scrollListener);
		gangGroupDataObserver = new GroupDataChangeObserver(this);
		gangMemberDataObserver = new GroupMemberDataObserver(this);
		
		refreshListView.initRefreshView();

		// In mode 1 the long-click listener goes on the inner list view; otherwise only the
		// wrapper's listener is cleared.
		if (listMode == 1) {
			refreshListView.setLongClickable(true);
			refreshListView.getRefreshableView()
					.setOnItemLongClickListener(new MemberLongClickListener(
							this, selfUin));
		} else {
			refreshListView.setOnLongClickListener(null);
		}
		refreshListView.getRefreshableView()
				.setOnItemClickListener(new MemberItemClickListener(this,
						selfUin));
		indexerBar = (AlphabetIndexerBar) findViewById(R.id.group_member_indexer);

		indexerBar.setAlphabets(indexLetters);
		indexerBar
				.setOnIndexChangeListener(new AlphabetIndexChangeListener(this));
		// Members are requested, then an empty batch disables pull-up until a non-empty token
		// arrives.
		DataModel.getInstance(getContext()).loadGangMembers(gangId);
		setNextPageBatch("");
		DataModel.getInstance(PluginConstant.context).registerObserver(gangGroupDataObserver);
		DataModel.getInstance(PluginConstant.context).registerObserver(gangMemberDataObserver);

	}

	/**
	 * Gathers the uins of GangUserInfo items at positions startPos through endPos inclusive,
	 * stopping at the adapter's end; range 3..7 with 5 items gathers positions 3 and 4. Other item
	 * types are skipped. A negative or reversed range returns before the list is cleared.
	 */
	void loadUinsInRange(int startPos, int endPos) {
		if (startPos < 0 || endPos < 0 || endPos < startPos) {
			return;
		}
		selectedUins.clear();
		for (int i = startPos; i <= endPos; i++) {
			if (i < memberAdapter.getCount()) {
				Object item = memberAdapter.getItem(i);
				if (item != null && item instanceof GangUserInfo) {
					GangUserInfo userInfo = ((GangUserInfo) item);
					selectedUins.add(Long.valueOf(userInfo.uin));
				}
			} else {
				break;
			}
		}

		if (selectedUins.size() > 0) {
			// 11: load member headers message
			uiHandler2.removeMessages(11);
			Message m = Message.obtain();
			m.what = 11;
			m.obj = selectedUins;
			uiHandler2.sendMessageDelayed(m, 100);
		}
	}

	/**
	 * Removes each given uin from memberList and memberUinMap and returns true if either held it.
	 * Only the first match in the list is removed, and the break right after the removal keeps the
	 * for-each iterator from throwing ConcurrentModificationException.
	 */
	boolean resetViews(ArrayList uins) {
		boolean removeFlag = false;
		if (uins != null && uins.size() > 0) {
			for (Long j : (ArrayList<Long>) uins) {
				if (memberList != null && memberList.size() > 0) {
					for (GangUserInfo u : (List<GangUserInfo>) memberList) {
						if (u.uin == j) {
							memberList.remove(u);
							removeFlag = true;
							break;
						}
					}
				}
				if (memberUinMap.containsKey(j)) {
					memberUinMap.remove(j);
					removeFlag = true;
				}
			}
		}
		return removeFlag;
	}

	/**
	 * Walks the inner list's first through last visible positions, skipping any outside the
	 * adapter's range, and returns true when one of them is a GangUserInfo with targetUin.
	 */
	boolean isUinVisible(long targetUin) {
		if (refreshListView != null
				&& refreshListView.getRefreshableView() != null) {
			for (int i = refreshListView.getRefreshableView()
					.getFirstVisiblePosition(); i <= refreshListView
					.getRefreshableView().getLastVisiblePosition(); i++) {
				if(i<memberAdapter.getCount()&&i>=0){
					Object view = memberAdapter.getItem(i);
					if (view != null && view instanceof GangUserInfo) {
						if (((GangUserInfo) view).uin == targetUin) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * Cached roles are applied at once, so the header and add button reflect them before the
	 * friend-verify and role observers deliver updates.
	 */
	private void initData() {
		
		groupRoleObserver = new GroupRoleChangeObserver(this);
		DataModel.getInstance(getContext()).registerObserver(groupRoleObserver);
		DataModel.getInstance(getContext()).loadFriendVerify(groupId);
		
		List roleList = GroupRoleProvider.getRoleList(getContext(), groupId);
		updateRoleMaps(roleList);
		refreshPermissionHeader();
		updateBottomBar();
		refreshListView.setRefreshComplete(true);
	}

	/**
	 * Only the index bar's visibility changes; the list itself is untouched.
	 */
	@Override
	public void setSelectable(boolean visible) {
        if(!visible){
        	indexerBar.setVisibility(View.GONE);
        }else{
        	indexerBar.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Role maps are rebuilt before the sorted reload is queued, so the background load starts
	 * after the maps are current.
	 */
	void onMembersUpdated(List roleList) {
		updateRoleMaps(roleList);
		refreshMembersAsync(new ArrayList(memberUinMap.values()), true);
		refreshPermissionHeader();
		updateBottomBar();
		scheduleLongClickTip();
	}

	/**
	 * A null list leaves maps and counts as they were. Example: role 1 lists one member, role 2
	 * has roleMemberNum 3 but two members in extraList, and role 5 lists four members; with
	 * distinct uids the header reads "3/4" and the muted count is 4. roleMemberNum is added even
	 * when extraList is null.
	 */
	private void updateRoleMaps(List roleList) {
		if (roleList != null) {
			resetRoleMaps();
			for (GroupRoleBean b : (List<GroupRoleBean>) roleList) {
				if (b.extraList != null) {
					// 5: forbidden (muted) role
					if (b.roleId == 5) {
						for (TRoleMember roleUin : (ArrayList<TRoleMember>) b.extraList) {
							GroupMemberRoleParam roleParam = new GroupMemberRoleParam(
									roleUin.memberUid, b.roleId, b.roleName,
									roleUin.appointTime, roleUin.appointerUid);

							forbidMemberMap.put(roleUin.memberUid, roleParam);

						}
						forbidCount = b.extraList == null ? 0 : b.extraList.size();

					} else {
						for (TRoleMember roleUin : (ArrayList<TRoleMember>) b.extraList) {
							GroupMemberRoleParam roleParam = new GroupMemberRoleParam(
									roleUin.memberUid, b.roleId, b.roleName,
									roleUin.appointTime, roleUin.appointerUid);

							permissionMemberMap.put(roleUin.memberUid,
									roleParam);

						}
					}
				}
				
				if (b.roleId != 5) {
					// 除禁言角色外，添加权限角色人数
					permissionTotal += b.roleMemberNum;
				}
			}
		}
	}

	/**
	 * The maps are cleared in place rather than replaced, so other holders of them see the same,
	 * now empty, maps.
	 */
	private void resetRoleMaps() {
		permissionTotal = 0;
		forbidCount = 0;
		if (forbidMemberMap == null) {
			forbidMemberMap = new HashMap();
		}
		if (permissionMemberMap == null) {
			permissionMemberMap = new HashMap();
		}
		forbidMemberMap.clear();
		permissionMemberMap.clear();
	}

	
	/**
	 * TextUtils.isEmpty treats null like "", so both disable paging; any other token allows
	 * pull-up only.
	 */
	@Override
	public void setNextPageBatch(String currentBatch) {
		LogUtil.d("GroupMenberBaseView","setNextPageBatch batch=" + currentBatch);
		nextBatch = currentBatch;

		if (TextUtils.isEmpty(nextBatch)) {
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		}

	}

	/**
	 * Unregisters the four observers registered in the constructor, initView and initData.
	 */
	@Override
	public void endPanel() {
		super.endPanel();
		// 取消监听
		DataModel.getInstance(getContext()).unregisterObserver(gangGroupDataObserver);
		DataModel.getInstance(getContext()).unregisterObserver(gangMemberDataObserver);
		DataModel.getInstance(getContext()).unregisterObserver(groupRoleObserver);
		DataModel.getInstance(getContext()).unregisterObserver(transferObserver);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
		refreshMemberList();
	}

	/**
	 * setNextPageBatch only ever picks disabled or pull-up mode, so no pull-down work is done
	 * here.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {

	}

	@Override
	public void onRefreshComplete(PullToRefreshBase paramPullToRefreshBase) {

	}

	/**
	 * Returns true only when uin is positive and holds a role other than 5. The add button, the
	 * permission header and prependViceAndOwner are gated on this result for the current user.
	 */
	private boolean isNormalMember(long uin) {
		if (uin > 0) {
			GroupRoleBean role = GroupRoleProvider.findRoleBeanByMember(gangId,uin);
			if (role != null) {
				if (role.roleId != 5) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true when the member's role lists a permission with accessLevel 2; this gates the
	 * forbid row.
	 */
	private boolean hasAccessRight(long uin) {
		if (uin > 0) {
			GroupRoleBean role = GroupRoleProvider.findRoleBeanByMember(gangId, uin);
			if (role != null) {
				ArrayList<GroupAccessBean> accessIds = role.getPermissions();
				if (accessIds != null && accessIds.size() > 0) {
					for (GroupAccessBean access : accessIds) {
						// 2: right to manage forbidden (muted) members
						if (access.accessLevel == 2L) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}



	private void updateBottomBar() {
		if (isNormalMember(PluginConstant.getUin())) {
			this.showAddButton();
		} else {
			this.hideAddButton();
		}
	}
	
	/**
	 * The recent-join section is built from all of memberList, not from the passed list, and goes
	 * at index 0.
	 */
	final void prependNewMembers(List list) {
		// NEW-tagged members are prepended only in the letter-index order, sortMode 0.
		if (sortMode == 0 && memberList != null && memberList.size() > 0) {
			// 加上NEW TAG
			List<GroupSimpleUersInfoIndexer> newMemberList = buildIndexers(memberList, recentJoinLabel);
			ArrayList<GroupSimpleUersInfoIndexer> newMemberSortedList = groupBySectionName(
					newMemberList, recentJoinLabel);
			if (newMemberSortedList != null && newMemberSortedList.size() > 0) {
				list.addAll(0, newMemberSortedList);
			}
		}
	}

	/**
	 * Runs only when the current user holds no role other than 5: the owner entry comes first,
	 * then vice entries sorted by nickname, all tagged ownerLabel. Both prepend helpers insert at
	 * index 0, so whichever runs later ends up on top.
	 */
	final void prependViceAndOwner(List list) {
		if (!isNormalMember(PluginConstant.getUin())) {
			List tempList = new ArrayList();
			if (ownerUserInfo != null) {
				tempList.add(ownerUserInfo);
			}
			if (viceMemberList != null && viceMemberList.size() > 0) {
				Collections.sort(viceMemberList, new UserNickComparator(this));
				tempList.addAll(viceMemberList);
			}
			if (tempList != null && tempList.size() > 0) {
				List<GroupSimpleUersInfoIndexer> newMemberList = buildIndexers(tempList, ownerLabel);
				ArrayList<GroupSimpleUersInfoIndexer> newMemberSortedList = groupBySectionName(
						newMemberList, ownerLabel);
				if (newMemberSortedList != null && newMemberSortedList.size() > 0) {
					list.addAll(0, newMemberSortedList);
				}
			}
		}
	}

	/**
	 * The header is shown when the current user holds a non-muted role and is built once; later
	 * calls reuse it, rewrite the "distinct permitted/total" and muted counts, and set the forbid
	 * row visible or gone.
	 */
	private void refreshPermissionHeader() {
		LogUtil.d("GroupMenberBaseView","updateExtraListview h=" + extraHeaderView);
		if (isNormalMember(PluginConstant.getUin())) {
			if (extraHeaderView == null) {// add
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				extraHeaderView = inflater
						.inflate(R.layout.chatplug_gang_member_list_extra, null);
				LinearLayout permissionView = (LinearLayout) extraHeaderView
						.findViewById(R.id.group_member_permission_view);
				permissionNumText = (TextView) extraHeaderView
						.findViewById(R.id.group_member_permission_num);
				permissionNumText.setText(permissionMemberMap.size() + "/"
						+ permissionTotal);
				permissionView
						.setOnClickListener(new MemberInviteClickListener(this));
				forbidView = (LinearLayout) extraHeaderView
						.findViewById(R.id.group_member_forbid_view);
				forbidNumText = (TextView) extraHeaderView
						.findViewById(R.id.group_member_forbid_num);
				forbidNumText.setText("" + forbidCount);
				forbidView
						.setOnClickListener(new MemberBatchClickListener(this));

				// On first build the row is only ever made visible here; otherwise it keeps its
				// layout default.
				if (hasAccessRight(PluginConstant.getUin()) && forbidCount > 0) {
					forbidView.setVisibility(View.VISIBLE);
				}
				refreshListView.getRefreshableView()
						.removeHeaderView(extraHeaderView);
				refreshListView.getRefreshableView()
						.addHeaderView(extraHeaderView);
			} else {
				// Removing and re-adding moves this view to the end of the header list.
				refreshListView.getRefreshableView()
						.removeHeaderView(extraHeaderView);
				refreshListView.getRefreshableView()
						.addHeaderView(extraHeaderView);// 将header置于顶部
				if (permissionNumText != null) {
					permissionNumText.setText(permissionMemberMap.size() + "/"
							+ permissionTotal);
				}
				if (forbidNumText != null) {
					forbidNumText.setText("" + forbidCount);
				}
				if (hasAccessRight(PluginConstant.getUin()) && forbidCount > 0) {
					if (forbidView != null)
						forbidView.setVisibility(View.VISIBLE);
				} else {
					if (forbidView != null)
						forbidView.setVisibility(View.GONE);
				}
			}
		} else {
			// The view is kept after removal, so a later call re-adds it through the reuse branch.
			if (extraHeaderView != null) {// remove
				refreshListView.getRefreshableView()
						.removeHeaderView(extraHeaderView);
			}
		}
	}

	/**
	 * Clearing first lets buildIndexers, called with an empty tag, refill viceMemberList from this
	 * list alone.
	 */
	final List buildNewFlaggedList(List list) {
		viceMemberList.clear();
		List<GroupSimpleUersInfoIndexer> uinIndexerList = buildIndexers(list, "");
		return uinIndexerList;
	}

	/**
	 * Wraps each member in an indexer and copies its role. The muted map wins, so a muted member
	 * with another role shows role 5. With a null or empty tag, role-2 members other than selfUin
	 * go to viceMemberList, and a role-1 member, or selfUin when it has a permission role, becomes
	 * ownerUserInfo, the last match winning. Members found in neither map get no role and are not
	 * collected.
	 */
	private List buildIndexers(List list, String flagTag) {
		ArrayList<GroupSimpleUersInfoIndexer> uinIndexerList = new ArrayList<GroupSimpleUersInfoIndexer>();
		if (list != null) {
			for (GangUserInfo info : (List<GangUserInfo>) list) {
				GroupSimpleUersInfoIndexer indexer = new GroupSimpleUersInfoIndexer(
						info, getContext());
				GroupMemberRoleParam forbidObj = (GroupMemberRoleParam) forbidMemberMap
						.get(info.uin);// 取该成员的角色ID，角色名称，禁言时间，禁言者
				if (forbidObj != null) {// 该成员是禁言状态
					indexer.roleId = forbidObj.roleId;
					indexer.roleName = forbidObj.roleName;
				} else {// 该成员非禁言状态
					GroupMemberRoleParam permissionObj = (GroupMemberRoleParam) permissionMemberMap
							.get(info.uin);
					if (permissionObj != null) {
						indexer.roleId = permissionObj.roleId;
						indexer.roleName = permissionObj.roleName;
						// 2: vice role, 1: owner role
						if ((flagTag == null || flagTag.equals(""))
								&& indexer.roleId == 2
								&& indexer.uin != selfUin) {
							viceMemberList.add(indexer);
						}
						if ((flagTag == null || flagTag.equals(""))
								&& (indexer.roleId == 1 || indexer.uin == selfUin)) {
							ownerUserInfo = indexer;
						}
					}
				}
				// recentJoinLabel and ownerLabel set separate flags on the row.
				if (flagTag != null && flagTag.equals(recentJoinLabel)) {// 表明加上“NEW”标签
					indexer.mHasNewFlag = true;
				}
				if (flagTag != null && flagTag.equals(ownerLabel)) {// 表明加上“管理员与群主”标签
					indexer.mHasViceAndOwnerFlag = true;
				}
				uinIndexerList.add(indexer);
			}
		}
		return uinIndexerList;
	}

	/**
	 * Rebuilt from scratch; a uin that appears twice keeps its last entry.
	 */
	final void updateMemberMap(List list) {
		memberUinMap.clear();
		for (GangUserInfo info : (List<GangUserInfo>) list) {
			memberUinMap.put(info.uin, info);
		}
		LogUtil.d("GroupMenberBaseView","GoupMemberListView updateMemberMapData = " + list.size());
	}

	/**
	 * The list is loaded on the thread pool, off the caller's thread.
	 */
	void refreshMembersAsync(List list, boolean hasSort) {
		MemberListLoadRunnable memberListLoadRunnable = new MemberListLoadRunnable(
				this, list, hasSort);
		ThreadPool.execute(memberListLoadRunnable);
	}

	
	/**
	 * Places a dimmed overlay that leaves a band over the first section view and puts the tip
	 * image in that band. Example: topStatus 200, section height 120, screen width 1080 give a top
	 * mask 200 px tall, a bottom mask from 320 px down, and the image at left 324, top 260.
	 */
	final void showLongClickTip() {
		Context ctx = getContext();
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		Rect frame = new Rect();
		memberAdapter.firstSectionView.getWindowVisibleDisplayFrame(frame);
		Rect visible = new Rect();
		memberAdapter.firstSectionView.getGlobalVisibleRect(visible);
		int topStatus = 0;
		// Platform version 1 subtracts the window frame's top from the view's global top; other
		// versions add it.
		if (DataModel.getPlatformFactory().getVersion() == 1) {
			topStatus = visible.top - frame.top;
		} else {
			topStatus = visible.top + frame.top;
		}
		// The system-alert dialog is created only once; later calls clear the overlay and rebuild
		// its children.
		if (longClickMaskLayout == null) {
			final Dialog dia = new Dialog(getContext(),
					android.R.style.Theme_Translucent_NoTitleBar);
			dia.getWindow().setType(
					WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			longClickMaskLayout = new FrameLayout(getContext());
			ViewGroup.LayoutParams fp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			dia.setContentView(longClickMaskLayout, fp);
			longClickMaskLayout.setOnClickListener(new DialogDismissClickListener(this,dia));
			dia.setOnDismissListener(new MemberViewDismissListener(this));
			dia.show();
		} else {
			longClickMaskLayout.removeAllViews();
		}
		View topMask = new View(getContext());
		topMask.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, topStatus));
		// ARGB with alpha 0x99 gives translucent black.
		topMask.setBackgroundColor(0x99000000);
		View bottomMask = new View(getContext());
		FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		int listHeight = memberAdapter.firstSectionView.getHeight();
		fp.topMargin = topStatus + listHeight;
		bottomMask.setLayoutParams(fp);
		bottomMask.setBackgroundColor(0x99000000);
		longClickMaskLayout.addView(topMask);
		longClickMaskLayout.addView(bottomMask);
		ImageView longClickImage = new ImageView(getContext());
		longClickImage
				.setImageResource(R.drawable.chatplug_groupmember_item_longclick_tip);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = (int) (dm.widthPixels * 0.3);
		lp.topMargin = topStatus + listHeight / 2;
		longClickImage.setLayoutParams(lp);
		longClickMaskLayout.addView(longClickImage);
	}

	/**
	 * Only in mode 1: if the "groupmember_longclick" preference is true (the default), it is
	 * committed as false and true is returned, so the tip is due once per preference store.
	 */
	private boolean shouldShowLongClickTip() {
		if (listMode == 1 && needLongClickTip) {
			SharedPreferences sp = PreferenceUtil
					.getPreferences(getContext());
			needLongClickTip = sp.getBoolean("groupmember_longclick",
					true);
			if (needLongClickTip) {
				SharedPreferences.Editor ed = sp.edit();
				ed.putBoolean("groupmember_longclick", false)
						.commit();
				needLongClickTip = false;
				return true;
			}
		}
		return false;
	}

	/**
	 * ListViewLayoutWaitRunnable is posted to the main thread after 200 ms, either when the
	 * overlay already exists or when the tip is first due.
	 */
	private void scheduleLongClickTip() {
		if (longClickMaskLayout != null || shouldShowLongClickTip()) {
			HandlerUtils
					.postToMainDelayed(new ListViewLayoutWaitRunnable(this), 200);
		}
	}

	/**
	 * The page title and report id both return this same string.
	 */
	@Override
	public String registerLifecycleCallbacks() {
		return "2038";
	}

	@Override
	public String getPageTitle() {
		return registerLifecycleCallbacks();
	}

	@Override
	public String getReportId() {
		return registerLifecycleCallbacks();
	}
}
