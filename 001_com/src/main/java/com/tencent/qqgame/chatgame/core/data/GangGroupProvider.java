/*
 * Keeps group data in memory and in local entity stores, and sends the group-related HTTP requests
 * whose replies come back on a handler bound to the worker looper. The constructor opens one
 * entity manager per stored bean type and fills the in-memory group map from storage, so later
 * lookups by id read that map. Saving a group writes it to storage, then to the map, then into the
 * matching created or joined list entry. Those lists are written back as one row per user uin and
 * announced by tasks posted to the main thread. Per-chat notification settings live in shared
 * preferences named from the current uin.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;
import BelbeRa.TGroupUserInfo;
import BelbeRa.TGroupUserInfo4Chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupMemberChartData;
import com.tencent.qqgame.chatgame.core.data.bean.GroupNewMemberList;
import com.tencent.qqgame.chatgame.core.data.bean.InstalledPackage;
import com.tencent.qqgame.chatgame.core.data.bean.MyCreatedGroupList;
import com.tencent.qqgame.chatgame.core.data.bean.MyJoinGroupList;
import com.tencent.qqgame.chatgame.core.data.bean.RankInGroupMain;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.http.AddOrDeleteGroupRoleMemberReq;
import com.tencent.qqgame.chatgame.core.http.BodyGetMyGroupChartInfoequest;
import com.tencent.qqgame.chatgame.core.http.CheckGameItemRequest;
import com.tencent.qqgame.chatgame.core.http.DeleteGangGroupMemberRequest;
import com.tencent.qqgame.chatgame.core.http.GetGangGroupListRequest;
import com.tencent.qqgame.chatgame.core.http.GetGangGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupMemberChartListRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupMemberGameChartRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupNewMemberListReq;
import com.tencent.qqgame.chatgame.core.http.GetNickNameInGroupRequest;
import com.tencent.qqgame.chatgame.core.http.GetOneGroupAllGiftRequest;
import com.tencent.qqgame.chatgame.core.http.GetRecommendGroupDimension;
import com.tencent.qqgame.chatgame.core.http.GroupInviteRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.JoinGangGroupRequest;
import com.tencent.qqgame.chatgame.core.http.ModifyGroupInfoRequest;
import com.tencent.qqgame.chatgame.core.http.ModifyNickNameInGroup;
import com.tencent.qqgame.chatgame.core.http.QuitGangGroupRequest;
import com.tencent.qqgame.chatgame.core.http.SignGangRequest;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GangGroupProvider implements	InfoProviderInterface{
	static final String TAG = GangGroupProvider.class.getSimpleName();

	/**
	 * Groups keyed by gangGroupId, filled from storage at construction and refreshed by every
	 * saveGangGroup; getGangGroup and getNewMessageNotify read it.
	 */
	HashMap gangGroupMap = new HashMap();
	
	/**
	 * Groups the current user created. getCreatedGroups reloads it from storage when it is empty,
	 * and saveCreatedGroups writes the whole list back.
	 */
	List createdGroups = new ArrayList();
	
	/**
	 * Groups the current user joined, loaded and saved the same way as createdGroups but through
	 * the joined-list store.
	 */
	List joinedGroups = new ArrayList();
	

	String lastKey = "";
	List cachedList = null;

	/**
	 * Separate from gangGroupMap: filled only through cacheGangGroup and never written to storage
	 * by this class.
	 */
	HashMap gangGroupCache = new HashMap();
	/**
	 * Observers added through registerObserver; updateGangGroupAndNotify notifies the ones
	 * registered under GangGroupDataObserver.simpleName.
	 */
	final DataObservable observable = new DataObservable();
	private final EntityManager gangGroupManager;
	EntityManager checkGameInfoManager;

	EntityManager rankManager;
	private EntityManager createdGroupListManager;
	private EntityManager joinedGroupListManager;
	EntityManager installedPackageManager;
	private EntityManager groupNewMemberManager;
	EntityManager recommendDimensionManager;

	/**
	 * Cached chart data that findChartData scans linearly.
	 */
	ArrayList chartDataList = new ArrayList();
	
	LongSparseArray sparseCache = new LongSparseArray();
	
	DataModel.DataModelInterface dataModel = null;

	/**
	 * Each manager comes from the factory with an empty second argument. loadGangGroups runs last,
	 * so gangGroupMap already reflects storage when construction finishes.
	 */
	public GangGroupProvider(Context context, DataModel.DataModelInterface dModel) {
		gangGroupManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				GangGroup.class, "");
		checkGameInfoManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				CheckGameInfo.class, "");
		
		rankManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(RankInGroupMain.class, "");
		createdGroupListManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				MyCreatedGroupList.class, "");
		joinedGroupListManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				MyJoinGroupList.class, "");
		
		installedPackageManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				InstalledPackage.class, "");
		
		groupNewMemberManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				GroupNewMemberList.class, "");
		recommendDimensionManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(
				RecommendGroupDimension.class, "");
		
		this.dataModel = dModel;
		loadGangGroups();
	}
	
	/**
	 * Turns a successful add or delete role-member reply into a GroupRoleBean through
	 * GroupRoleProvider; an add also passes on the response timestamp. Returns null when obj is
	 * not a Result, the reply failed, it is neither subclass, or any exception is thrown, since
	 * the exception is swallowed.
	 */
	GroupRoleBean toGroupRoleBean(Object obj)
	{
		try {

			if(obj instanceof AddOrDeleteGroupRoleMemberReq.Result)
			{
				AddOrDeleteGroupRoleMemberReq.Result r = (AddOrDeleteGroupRoleMemberReq.Result) obj;
		
				if(r.isSuccess())
				{
					if(obj instanceof AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult)
					{
						AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult res = (AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult)obj;
						return GroupRoleProvider.removeRoleMember(res.groupId, res.roleId, res.roleMemberUid);
					}
					else if(obj instanceof AddOrDeleteGroupRoleMemberReq.AddRoleMemberResult)
					{
						AddOrDeleteGroupRoleMemberReq.AddRoleMemberResult res = (AddOrDeleteGroupRoleMemberReq.AddRoleMemberResult)obj;
						return GroupRoleProvider.addRoleMember(res.groupId, res.roleId, res.roleMemberUid, res.response.getTimestamp());
					}
				} 

			}
		} catch (Exception e) {
		}
		
	return null;
		
	}
	
	/**
	 * Built on the worker looper, so replies to the requests sent with it, and tasks posted
	 * through postGroupTask, run on that looper's thread rather than the main thread.
	 */
	Handler handler = new GangGroupMessageHandler(this,
			HandlerUtils.getWorkerLooper());

	/**
	 * Hands the message to the main thread wrapped in a dispatch task instead of processing it on
	 * the calling thread.
	 */
	public void dispatchMessage(Message paramMessage) {
		HandlerUtils.postToMain(new GangGroupMessageDispatchTask(this, paramMessage));

	}

	// Returns null when the installed packages differ from the ones stored at the last check.
	public List getCheckGameInfos() {
		// The stored infos are read first and returned unchanged when the package check passes, is
		// skipped, or throws.
		List list = checkGameInfoManager.findAll();
		try {
			List<PackageInfo> installed = PluginConstant.context.getPackageManager()
					.getInstalledPackages(0);
			List myInstalled = installedPackageManager.findAll();
			// If either list is null the comparison is skipped and the stored infos are returned.
			if (myInstalled != null && installed != null) {
				// A different count alone means the installed set has changed since the check, so
				// the stored infos are rejected.
				if (myInstalled.size() != installed.size()) {
					return null;
				}
				boolean res = true;
				for (PackageInfo p : installed) {
					res = false;
					for (InstalledPackage pk : (List<InstalledPackage>) myInstalled) {
						// Matching uses endsWith, so a stored name "game" matches an installed
						// "com.x.game". Every installed package needs at least one stored match. A
						// null stored name throws here, and the catch then returns the stored
						// list.
						if (p.packageName != null
								&& p.packageName.endsWith(pk.packageName)) {
							res = true;
							break;
						}
					}
					if (!res) {
						return null;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Reads gangGroupCache, not gangGroupMap, so a group that was only loaded or saved is not
	 * found here.
	 */
	public GangGroup getGangGroupCached(long gangId) {
		return (GangGroup) gangGroupCache.get(gangId);
	}

	public void cacheGangGroup(GangGroup group) {
		gangGroupCache.put(group.gangGroupId, group);
	}

	/**
	 * A null result from the store is treated as empty. When two rows share an id, the later one
	 * wins in the map.
	 */
	private void loadGangGroups() {
		List list = this.gangGroupManager.findAll();
		if (null == list) {
			list = new ArrayList();
		}
		for (int i=0;i<list.size();i++) {
			GangGroup group = (GangGroup) list.get(i);
			this.gangGroupMap.put(group.gangGroupId, group);
		}
		
	}

	public void updateGangGroup(GangGroup group) {
		saveGangGroup(group);
	}
	/**
	 * Uses the caller's handler and message number, so the reply goes to the caller instead of
	 * this provider's worker handler.
	 */
	public void modifyGroupInfo(Handler handler, int msgNo, long gangID,
			String gangGroupName, String groupName, String brief,
			int intro, int game, int certType) {
		HttpProtocolManager.sendRequest(new ModifyGroupInfoRequest(handler,
				msgNo, gangID, gangGroupName, groupName, brief, intro, game,
				certType));
	}

	public void modifyNickName(Handler handler, int msg, long gangId,
			String nick) {
		HttpProtocolManager.sendRequest(new ModifyNickNameInGroup(handler, msg,
				gangId, nick));
	}
	public void inviteMembers(Handler handler, int msg, long gangId,
			ArrayList uins) {
		HttpProtocolManager.sendRequest(new GroupInviteRequest(handler, msg,
				gangId, uins));
	}

	/**
	 * Order matters: persist first, then the map, then copy the display fields into the created or
	 * joined list entry, which saves that list too.
	 */
	public void saveGangGroup(GangGroup group) {
		this.gangGroupManager.saveOrUpdate(group);
		this.gangGroupMap.put(group.gangGroupId, group);

		updateGroupInList(group);
	}

	/**
	 * After saving, re-requests the group from the server without member charts (message 1), then
	 * notifies observers with what 1 and the group as obj.
	 */
	public void updateGangGroupAndNotify(GangGroup group) {
		saveGangGroup(group);
		requestGangGroup(group.gangGroupId, false);
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = group;
		this.observable.notifyObserver(GangGroupDataObserver.simpleName, msg);
	}

	/**
	 * Writes synchronously with commit, keyed by chatInfoId, into a preferences file whose name
	 * includes the current uin, so each account keeps its own settings.
	 */
	public void saveNewMessageNotify(Context context, int notify,
			String chatInfoId) {

		SharedPreferences sharedPreferences = PreferenceUtil
				.getNamedPreferences(
						context,
						"cache_name_message"
								+ PluginConstant.getUin());
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(chatInfoId, notify);
		editor.commit();
	}

	public void removeNewMessageNotify(Context context, String chatInfoId) {
		SharedPreferences sharedPreferences = PreferenceUtil
				.getNamedPreferences(
						context,
						"cache_name_message"
								+ PluginConstant.getUin());
		// Checking contains first avoids an edit and commit when there is nothing to remove.
		if(sharedPreferences.contains(chatInfoId))
		{
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.remove(chatInfoId);
			editor.commit();
		}
	}
	
	/**
	 * The first group in the map with an equal chatInfoId supplies the value. Exceptions, such as
	 * a group with a null chatInfoId, are swallowed and fall through to preferences. Returns 2
	 * when there is no context.
	 */
	public int getNewMessageNotify(String chatInfoId) {
		try {
			Iterator it = this.gangGroupMap.values().iterator();
			while(it.hasNext())
			{
				GangGroup gangGroup = (GangGroup) it.next();
				if(gangGroup.chatInfoId.equals(chatInfoId))
				{
					return gangGroup.newMessageNotify;
				}
			}
		} catch (Exception e) {
		}
		if(PluginConstant.context != null)
			return loadNewMessageNotify(PluginConstant.context, chatInfoId);
		else
			return 2;
	}

	/**
	 * Returns 2 when nothing has been stored for chatInfoId.
	 */
	public int loadNewMessageNotify(Context context, String chatInfoId) {
		return PreferenceUtil
				.getNamedPreferences(
						context,
						"cache_name_message"
								+ PluginConstant.getUin()).getInt(chatInfoId,
								2);
	}


	/**
	 * Replies come back on the worker handler as message 1; requestGangGroups below uses message
	 * 2.
	 */
	public void requestGangGroup(long gangId, boolean withMemberChart) {
		LogUtil.d(TAG, "sendGetGangGroup");
		HttpProtocolManager.sendRequest(new GetGangGroupRequest(handler, 1,
				gangId, withMemberChart));
	}
	public void requestGangGroups(String gameId, long length) {
		LogUtil.d(TAG, "sendGetGangGroups");
		HttpProtocolManager.sendRequest(new GetGangGroupListRequest(handler, 2,
				length, gameId));
	}

	public void registerObserver(DataObserver dataObserver) {
		observable.registerObserver(dataObserver);
	}

	public GangGroup getGangGroup(long gangId) {
		return (GangGroup) this.gangGroupMap.get(gangId);
	}

	/**
	 * Removes the first group with this id. It returns right after the removal so the loop never
	 * steps on over the changed list, then persists the list and posts a main-thread notifier.
	 * Returns false when the list is empty or has no match.
	 */
	final boolean removeCreatedGroup(long gangId) {
		
		if(createdGroups != null && createdGroups.size()>0)
		for(GangGroup g:(List<GangGroup>)createdGroups)
		{
			if(g.gangGroupId == gangId)
			{
				createdGroups.remove(g);
				saveCreatedGroups();
				HandlerUtils.postToMain(new GangGroupEventNotifier18(this));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same steps as removeCreatedGroup, but for the joined list and its notifier.
	 */
	final boolean removeJoinedGroup(long gangId) {
		
		if(joinedGroups != null && joinedGroups.size()>0)
		for(GangGroup g:(List<GangGroup>)joinedGroups)
		{
			if(g.gangGroupId == gangId)
			{
				joinedGroups.remove(g);
				saveJoinedGroups();
				HandlerUtils.postToMain(new GangGroupEventNotifier19(this));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Ignores null and any group whose id is already in the list. It stores new GangGroup(group)
	 * rather than the instance passed in, then saves the list and posts a notifier.
	 */
	void addJoinedGroup(GangGroup group)
	{
		if(group != null)
		{
			if(joinedGroups == null)
			{
				joinedGroups = new ArrayList();
			}
			
			for(GangGroup g:(List<GangGroup>)joinedGroups)
			{
				if(g.gangGroupId == group.gangGroupId)
				{
					return;
				}
			}

			joinedGroups.add(new GangGroup(group));
			
			saveJoinedGroups();
			
			HandlerUtils.postToMain(new GangGroupEventNotifier19Alt(this));
		}
	}
	/**
	 * When the in-memory list is empty, reloads the row stored for the current uin; lookup
	 * exceptions are ignored. Callers get a new ArrayList, so adding or removing items on it
	 * leaves the field list unchanged.
	 */
	public List getCreatedGroups() {
		
		if(createdGroups == null || createdGroups.size() == 0)
		{
			try {
				MyCreatedGroupList list = (MyCreatedGroupList)createdGroupListManager.findById(PluginConstant.getUin());
				if(list != null && list.groupList != null)
				{
					// The stored list object itself becomes the field, so later saveCreatedGroups
					// calls write this same list back.
					createdGroups = list.groupList;
				}
			} catch (Exception e) {
			}
		}
		
		if(createdGroups == null)
		{
			createdGroups = new ArrayList();
		}
		
		return new ArrayList(createdGroups);
	}

	public List getRecommendDimensions() {
		return recommendDimensionManager.findAll();
	}
	public List getJoinedGroups() {
		
		if(joinedGroups == null || joinedGroups.size() == 0)
		{
			try {
				
				MyJoinGroupList list = (MyJoinGroupList) joinedGroupListManager.findById(PluginConstant.getUin());
				if(list != null && list.groupList != null)
				{
					// As with created groups, the loaded list becomes the field that
					// saveJoinedGroups later persists.
					joinedGroups = list.groupList;
				}
				
			} catch (Exception e) {
			}
			
		}

		if(joinedGroups == null)
		{
			joinedGroups = new ArrayList();
		}
		
		return new ArrayList(joinedGroups);
	}

	
	/**
	 * Copies name, level, related game and head url into the matching entry. The created list is
	 * checked first and returns on a match, so a group in both lists updates only its created
	 * entry.
	 */
	private void updateGroupInList(GangGroup group)
	{
		if(createdGroups != null)for(GangGroup g:(List<GangGroup>)createdGroups)
		{
			if(g.gangGroupId == group.gangGroupId)
			{
				g.groupName = group.groupName;
				g.mLevel = group.mLevel;
				g.relativeGame = group.relativeGame;
				g.headUrl = group.headUrl;
				HandlerUtils.postToMain(new NewMemberNotifier(this));
				saveCreatedGroups();
				return;
			}
		}
		
		
		if(joinedGroups != null)for(GangGroup g:(List<GangGroup>)joinedGroups)
		{
			if(g.gangGroupId == group.gangGroupId)
			{

				g.groupName = group.groupName;
				g.mLevel = group.mLevel;
				g.relativeGame = group.relativeGame;
				g.headUrl = group.headUrl;
				HandlerUtils.postToMain(new MessageNotifyTask(this));
				
				saveJoinedGroups();
				break;
			}
		}
	}
	/**
	 * Finds the first stored row whose groupid column equals groupId and returns its member list
	 * object. Returns null when there is no row or an exception is thrown.
	 */
	public List getGroupMembers(long groupId) {
		
		try {
			Selector selector = Selector.create();
			selector.where("groupid", "=", groupId);
			GroupNewMemberList list = (GroupNewMemberList) groupNewMemberManager.findFirst(selector);
			if(list != null)
			{
				return list.groupUserInfoList;
			}
		} catch (Exception e) {
		}
		
		return null;
	}

	/**
	 * Passes groupId and uin to addGangMember on the DataModel instance built from the shared
	 * plugin context.
	 */
	final void forwardDeleteMember(long groupId, long uin)
	{
		DataModel.getInstance(PluginConstant.context).addGangMember(groupId, uin);
	}
	
	/**
	 * Removes the first member with this uin and breaks at once so the loop stops after the list
	 * changes. The list is saved again only when something was removed.
	 */
	final void removeGroupMember(long groupId, long uin)
	{  
		List list = getGroupMembers(groupId);
		if(list != null && list.size()>0)
		{
			boolean save = false;
			for(GangUserInfo info:(List<GangUserInfo>)list)
			{
				if(info.uin == uin)
				{
					list.remove(info);
					save = true;
					break;
				}
			}
			
			if(save)
			{
				saveGroupMembers(groupId, list);
			}
		}
	}
	
	/**
	 * Re-reads the stored row and, when it holds members, deletes it before saveOrUpdate writes
	 * the given list. An empty or missing stored list goes straight to saveOrUpdate.
	 */
	private void saveGroupMembers(long groupid, List groupUserInfoList) {
		GroupNewMemberList list = new GroupNewMemberList();
		list.groupid = groupid;
		list.groupUserInfoList = getGroupMembers(groupid);
		if(list.groupUserInfoList != null && list.groupUserInfoList.size()>0)
		{
			groupNewMemberManager.delete(list);
		}
		
		list.groupUserInfoList = groupUserInfoList;
		groupNewMemberManager.saveOrUpdate(list);
	}
	
	/**
	 * Stores the group's new-member list from the server in place of the stored one.
	 */
	final void checkNewMember(long groupId, List newMemberList)
	{
		saveGroupMembers(groupId, newMemberList);
	}

	/**
	 * Stores the whole created list as one row keyed by the current uin; saveJoinedGroups does the
	 * same for the joined list.
	 */
	final void saveCreatedGroups()
	{
		MyCreatedGroupList list = new MyCreatedGroupList();
		list.uid = PluginConstant.getUin();
		list.groupList = createdGroups;
		createdGroupListManager.saveOrUpdate(list);
	}
	
	final void saveJoinedGroups()
	{
		MyJoinGroupList list = new MyJoinGroupList();
		list.uid = PluginConstant.getUin();
		list.groupList = joinedGroups;
		joinedGroupListManager.saveOrUpdate(list);
	}
	
	
	/**
	 * Runs ImageUploadTask on the worker looper through this provider's handler.
	 */
	public void postGroupTask(String gameId, long uin) {
		handler.post(new ImageUploadTask(this, gameId, uin));
	}

	/**
	 * Message 5; the uins list is sent as given.
	 */
	public void deleteGroupMembers(long groupId, ArrayList uins) {
		HttpProtocolManager.sendRequest(new DeleteGangGroupMemberRequest(
				handler, 5, groupId, uins));
	}

	/**
	 * Message 6.
	 */
	public void joinGangGroup(long gangGroupId, boolean direct, String leaveWord,
			int fromId) {
		HttpProtocolManager.sendRequest(new JoinGangGroupRequest(handler, 6,
				gangGroupId, direct, leaveWord, fromId));
	}

	/**
	 * Message 8.
	 */
	public void requestMyGroupChart(long gangId) {
		HttpProtocolManager.sendRequest(new BodyGetMyGroupChartInfoequest(
				handler, 8, gangId));
		
	}

	/**
	 * Message 9.
	 */
	public void requestGroupMemberChartList(long groupId) {
		HttpProtocolManager.sendRequest(new GetGroupMemberChartListRequest(
				handler, 9, groupId));
	}

	/**
	 * Reads the stored rank row whose id is the group id.
	 */
	public RankInGroupMain getRankInGroup(long groupId) {
		RankInGroupMain list = (RankInGroupMain) rankManager.findById(groupId);
		return list;
		
	}
	
	/**
	 * Message 10.
	 */
	public void requestGroupMemberGameChart(long gangId, int groupId,
			int gift, String gameId, String selectId) {
		HttpProtocolManager.sendRequest(new GetGroupMemberGameChartRequest(
				handler, 10, gangId, groupId, gift, gameId, selectId));
	}

	/**
	 * Message 7.
	 */
	public void quitGangGroup(long gangId, int fromId) {
		
		HttpProtocolManager.sendRequest(new QuitGangGroupRequest(handler, 7,
				gangId, fromId));
	}

	/**
	 * Sends the names of all packages that getInstalledPackages(0) returns, as message 11.
	 * getCheckGameInfos later checks the installed set against the stored InstalledPackage rows.
	 */
	public void requestCheckGame(Context context) {
		LogUtil.d(TAG,"start requestCheckGame");
		ArrayList packages = new ArrayList();
		List installed = context.getPackageManager().getInstalledPackages(0);
		for (PackageInfo p : (List<PackageInfo>)installed) {
			packages.add(p.packageName);
		}
		LogUtil.d(TAG,"packages:"+installed.size());
		HttpProtocolManager.sendRequest(new CheckGameItemRequest(handler, 11,
				packages));
	}
	
	/**
	 * Posts ClearMembersTask to the worker thread.
	 */
	public void postRecommendRefresh()
	{
		HandlerUtils.postToWorker(new ClearMembersTask(this));
	}
	
	/**
	 * Returns the first cached chart whose group id, chart id, game package and sub chart id match
	 * the request. Entries with an empty package name never match.
	 */
	public GroupMemberChartData findChartData(TBodyGetGroupMemberGameChartReq req)
	{
		for(GroupMemberChartData data:(ArrayList<GroupMemberChartData>)chartDataList)
		{
			if(data.groupId == req.groupId && data.chartId == req.chartId && !TextUtils.isEmpty(data.gamePkgName) && data.gamePkgName.equals(req.gamePkgName) && data.subChartId == req.subChartId)
			{
				return data;
			}
		}
		
		return null;
	}
	
	/**
	 * Takes rsp.nextBatch, then appends users from rsp whose uid is not yet in data, then sorts
	 * and renumbers. Example: data holds uids A and B and rsp holds B and C, so the list becomes
	 * A, B, C with orders 1 to 3 after sorting.
	 */
	void combineChartData(TBodyGetGroupMemberGameChartRsp data, TBodyGetGroupMemberGameChartRsp rsp)
	{
		data.nextBatch = rsp.nextBatch;
		
		ArrayList<TGroupUserInfo4Chart> users = data.groupUserChartInfo.groupUserInfos;

		for(TGroupUserInfo4Chart info:rsp.groupUserChartInfo.groupUserInfos)
		{
			boolean find = false;
			
			for(TGroupUserInfo4Chart i:users)
			{
				if(i.groupUserInfo.uid == info.groupUserInfo.uid)
				{
					find = true;
					break;
				}
			}
			
			if(!find)
			{
				users.add(info);
			}
		}


		  // Chart id 3 keeps arrival order. A sort failure is logged and leaves the list unsorted,
		  // and the renumbering below still runs.
		  if(data.groupUserChartInfo.chartId != 3)
	        {
			  try {
				  
				  Collections.sort(users, new GangGroupUserScoreComparator(this));
			} catch (Exception e) {
				LogUtil.e(TAG, "combineGroupMemberChartDataToCache  sort error");
			}
				  
	        }

		  // Orders are 1-based positions in the final list.
		  for(int i=0;i<users.size();i++)
	        {
	            TGroupUserInfo4Chart user = users.get(i);
	            user.order = i + 1;
	        }

	}
	
	/**
	 * Returns null when either list is null. Otherwise it keeps the old entries first and wraps
	 * each new TGroupUserInfo whose uid matches no old uin. Example: old uins 1 and 2 with new
	 * uids 2 and 3 give 1, 2, 3. Duplicates within newInfos are not checked against each other.
	 */
	ArrayList mergeUserInfos(ArrayList olds, ArrayList newInfos, long groupId)
	{
		ArrayList combined = null;
		
		if(olds != null && newInfos != null)
		{
			int oldSize = olds.size();
			int newSize = newInfos != null?newInfos.size():0;
			
			combined = new ArrayList(oldSize + newSize);
			
			combined.addAll(olds);
			
			for(TGroupUserInfo newInfo:(ArrayList<TGroupUserInfo>)newInfos)
			{
				boolean find = false;
				
				for(GangUserInfo o:(ArrayList<GangUserInfo>)olds)
				{
					if(o.uin == newInfo.uid)
					{
						find = true;
						break;
					}
				}
				
				if(!find)
				{
					combined.add(new GangUserInfo(newInfo, groupId));
				}
			}
		}
		
		return combined;
	}
	
	/**
	 * Message 13; removeRoleMember sends the same request with a trailing true and message 15.
	 */
	public void addRoleMember(long gangId, int roleId, long uin) {

		HttpProtocolManager.sendRequest(new AddOrDeleteGroupRoleMemberReq(handler, 13,
				gangId, roleId, uin));
	
	}
	
	
	public void removeRoleMember(long gangId, int roleId, long uin) {

		HttpProtocolManager.sendRequest(new AddOrDeleteGroupRoleMemberReq(handler, 15,
				gangId, roleId, uin, true));
	
	}

	/**
	 * Uses the caller's handler and message number, like modifyGroupInfo.
	 */
	public void requestNickNameInGroup(Handler handler, int msg, long uin) {
		HttpProtocolManager.sendRequest(new GetNickNameInGroupRequest(handler, msg, uin));
		
	}

	/**
	 * Sends a role-member add for role id 5 as message 17; removeGroupManager sends the delete
	 * form as message 16.
	 */
	public void addGroupManager(long groupId, long uin) {
		HttpProtocolManager.sendRequest(new AddOrDeleteGroupRoleMemberReq(handler, 17,
				groupId, 5, uin));
		
	}
	
	public void removeGroupManager(long groupId, long uin) {
		HttpProtocolManager.sendRequest(new AddOrDeleteGroupRoleMemberReq(handler, 16,
				groupId, 5, uin, true));
	}

	/**
	 * Message 18.
	 */
	public void requestNewMemberList(long groupId) {
		HttpProtocolManager.sendRequest(new GetGroupNewMemberListReq(handler, 18,
				groupId));
		
	}

	/**
	 * The group id is sent as a string; message 19.
	 */
	public void requestGroupGifts(int type, int roleId, long groupId,
			int count, int sendResultFlag) {

		HttpProtocolManager.sendRequest(new GetOneGroupAllGiftRequest(handler, 19, type, roleId, String.valueOf(groupId), count, sendResultFlag));
		
	}

	/**
	 * Message 20.
	 */
	public void requestRecommendGroups() {

		HttpProtocolManager.sendRequest(new GetRecommendGroupDimension(handler, 20));
	}

	/**
	 * Message 21.
	 */
	public void signGang(long groupId)
	{
		HttpProtocolManager.sendRequest(new SignGangRequest(handler, 21, groupId));
	}
	

}
