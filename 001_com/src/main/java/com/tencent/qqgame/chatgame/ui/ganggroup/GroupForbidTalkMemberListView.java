/*
 * Shows a floating panel listing a gang group's members who hold role 5, the forbid-talk role, as
 * one flat list. Its flow matches the core member panel: the constructor fills memberParams,
 * titles the panel with a bare count, starts a background load and registers DataModel observers.
 * It also sends the role 5 id to removeGangMembers and attaches a DataSetObserver to the adapter.
 * Entries from memberParams become indexers in toIndexersSorted, which sorts them by a comparator
 * that receives this panel. refreshFromRoles keeps only role 5 entries, onMemberDeleted trims
 * memberParams before reloading, and onDestroy detaches the adapter observer and both DataModel
 * observers.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupUserInfo;

import android.content.Context;
import android.database.DataSetObserver;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupMemberRoleParam;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;
import com.tencent.qqgame.chatgame.core.http.AddOrDeleteGroupRoleMemberReq;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupForbidTalkMemberListView extends BaseFloatPanel implements GangroupPageInterface {

    static final String TAG = GroupForbidTalkMemberListView.class.getSimpleName();
    long groupId;
    QQGamePullToRefreshListView memberListView = null;
    GroupMemberForbidTalkAdapter forbidTalkAdapter = null;
    /**
     * Keyed by member uid, holding each member's GroupMemberRoleParam. Its size is the title count
     * and it supplies role details to toIndexersSorted.
     */
    private HashMap memberParams = new HashMap();
    private HashMap roleNames = new HashMap();
    /**
     * Registered on the adapter in loadMembers and removed in onDestroy.
     */
    private DataSetObserver adapterObserver = new ForbidTalkEmptyObserver(this);
    private GangGroupMemberDataObserver memberObserver;
    private GangGroupDataObserver groupObserver;

    public GroupForbidTalkMemberListView(Context context, long groupId, ArrayList roleMemberInfos, long masterId) {
        super(context);
        this.groupId = groupId;
        initView(masterId);
        loadMembers(context, roleMemberInfos);
    }

    private void initView(long masterId) {
        setTitleMode(2);
        setContentView(R.layout.chatplug_gang_forbidtalk_member_list);
        memberListView = (QQGamePullToRefreshListView) findViewById(R.id.gang_member_forbidtalk_list_view);
        memberListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter starts with null data, and its contents arrive later through the sort task.
        forbidTalkAdapter = new GroupMemberForbidTalkAdapter(getContext(), null, masterId);
        memberListView.getRefreshableView().setAdapter(forbidTalkAdapter);
        memberListView.getRefreshableView().setOnItemLongClickListener(new ForbidTalkMemberLongClickListener(this, masterId));
        memberListView.getRefreshableView().setOnItemClickListener(new ForbidTalkMemberItemClickListener(this, masterId));
    }

    /**
     * memberParams is not cleared here and is only added to. Since it is empty at construction, it
     * ends up holding just the records passed in, and a repeated uid keeps the later record.
     */
    private void loadMembers(Context context, ArrayList roleMemberInfos) {

        if (roleMemberInfos != null) {

            for (GroupMemberRoleParam roleMemberInfo : (ArrayList<GroupMemberRoleParam>) roleMemberInfos) {
                memberParams.put(roleMemberInfo.uid, roleMemberInfo);
            }
        }
        memberObserver = new ForbidTalkMemberObserver(this);
        groupObserver = new ForbidTalkDataObserver(this);

        // A copy of the keys, so the background loader sees a fixed list.
        ArrayList uidList = new ArrayList(memberParams.keySet());
        updateTitle(uidList == null ? 0 : uidList.size());
        ThreadPool.execute(new ForbidTalkMemberLoader(this, uidList));

        // qids holds only role 5 ids, and collectRoleIds also records every role's name in
        // roleNames.
        ArrayList qids = collectRoleIds();

        DataModel.getInstance(context).removeGangMembers(qids, groupId);
        forbidTalkAdapter.registerDataSetObserver(adapterObserver);
        DataModel.getInstance(PluginConstant.context).registerObserver(memberObserver);
        DataModel.getInstance(PluginConstant.context).registerObserver(groupObserver);
    }

    /**
     * The title updates at once, while the sorted list is applied from a background task.
     */
    void refreshFromRoles(Map roles) {
        List list = buildMembersFromMap(roles);
        updateListAsync(list);
        updateTitle(list == null ? 0 : list.size());

    }

    /**
     * Returns null for a null or empty map, and an empty list when role names cannot be loaded,
     * leaving memberParams unchanged. Otherwise memberParams is rebuilt with only role 5 members,
     * so members of other roles drop out of it.
     */
    private ArrayList buildMembersFromMap(Map roles) {
        ArrayList list;
        if (roles == null || roles.size() <= 0) {
            list = null;
        } else {
            list = new ArrayList();
            HashMap names = loadRoleNames();

            if (names != null && !names.isEmpty()) {
                memberParams.clear();
                for (Map.Entry entry : (Set<Map.Entry>) roles.entrySet()) {
                    Integer role = (Integer) entry.getKey();
                    ArrayList group = (ArrayList) entry.getValue();
                    if (group != null) {
                        int count = 0;
                        for (TGroupUserInfo groupUserInfo : (ArrayList<TGroupUserInfo>) group) {
                            // only members of role 5, the forbid-talk role
                            if (role == 5) {
                                String roleName = (String) names.get(role);
                                // count is decremented only for role 5 members, giving them 0, -1,
                                // -2 and so on, in order.
                                GroupMemberRoleParam roleMemberInfo = new GroupMemberRoleParam(groupUserInfo.uid, role, roleName, count--, 0L);
                                memberParams.put(groupUserInfo.uid, roleMemberInfo);
                                list.add(new GangUserInfo(groupUserInfo, groupId));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns null when the provider returns null. If a role id repeats, its later name wins.
     */
    private HashMap loadRoleNames() {
        List grouproles = GroupRoleProvider.getRoleList(getContext(), groupId);
        HashMap names = null;

        if (grouproles != null) {
            names = new HashMap();
            for (GroupRoleBean grouprole : (List<GroupRoleBean>) grouproles) {
                names.put(grouprole.roleId, grouprole.roleName);
            }

        }
        return names;
    }

    /**
     * For example, roles 1, 5 and 7 give qids [5], while all three names go into roleNames.
     */
    private ArrayList collectRoleIds() {

        ArrayList qids = new ArrayList();
        ArrayList groupRoles = GroupRoleProvider.getRoleList(getContext(), groupId);
        if (groupRoles != null) {
            if (roleNames == null) {
                roleNames = new HashMap();
            }
            for (GroupRoleBean grouprole : (ArrayList<GroupRoleBean>) groupRoles) {
                if (grouprole.roleId == 5) {
                    qids.add(grouprole.roleId);
                }

                roleNames.put(grouprole.roleId, grouprole.roleName);
            }
        }

        return qids;
    }

    /**
     * For example, 2 members give the base title followed by "  2", with no maximum shown. A count
     * of 0 leaves the plain title.
     */
    private void updateTitle(int size) {
        String title = getContext().getString(R.string.chatplug_group_forbidtalk_member_manager);
        if (size > 0) {
            title += "  " + size;
        }
        setTitle(title);
    }

    /**
     * A null input returns an empty list and skips the sort. Members missing from memberParams
     * keep the indexer's default role fields.
     */
    List toIndexersSorted(List groupUsersInfos) {
        // 转GroupSimpleUersInfoIndexer
        ArrayList list = new ArrayList();
        if (groupUsersInfos != null) {
            for (GangUserInfo s : (List<GangUserInfo>) groupUsersInfos) {
                GroupSimpleUersInfoIndexer indexer = new GroupSimpleUersInfoIndexer(s, getContext());
                GroupMemberRoleParam param = (GroupMemberRoleParam) memberParams.get(s.uin);
                if (param != null) {
                    indexer.roleId = param.roleId;
                    indexer.roleName = param.roleName;
                    indexer.appointerUid = param.appointerUid;
                    indexer.appointTime = param.appointTime;
                }
                list.add(indexer);
            }

            Collections.sort(list, new ForbidTalkAppointTimeComparator(this));
        }

        return list;
    }

    /**
     * The sort and adapter update run on the ThreadPool. The list may be null.
     */
    void updateListAsync(final List list) {
        ThreadPool.execute(new ForbidTalkSortTask(this, list));
    }

    /**
     * Ignored when result is null or memberParams is empty. Otherwise it removes the uid, retitles
     * with the new count and reloads user info for the uids that remain.
     */
    void onMemberDeleted(AddOrDeleteGroupRoleMemberReq.DeleteRoleMemberResult result) {

        if (result != null && memberParams != null && memberParams.size() > 0) {
            memberParams.remove(result.roleMemberUid);
            ArrayList uidList = new ArrayList(memberParams.keySet());
            updateTitle(uidList == null ? 0 : uidList.size());
            updateListAsync(DataModel.getInstance(getContext()).getBatchSimpleUserInfo(uidList, false));
        }
    }

    /**
     * The adapter observer and the DataModel observers are detached before the base teardown.
     */
    @Override
    protected void onDestroy() {
        forbidTalkAdapter.unregisterDataSetObserver(adapterObserver);
        DataModel.getInstance(PluginConstant.context).unregisterObserver(memberObserver);
        DataModel.getInstance(PluginConstant.context).unregisterObserver(groupObserver);
        super.onDestroy();
    }

    @Override
    public String getReportId() {
        return "2040";
    }

    @Override
    public String getPageTitle() {
        // The page title reuses the report id string.
        return getReportId();
    }

    @Override
    public String registerLifecycleCallbacks() {
        // Returns the title field inherited from the base panel.
        return title;
    }
}
