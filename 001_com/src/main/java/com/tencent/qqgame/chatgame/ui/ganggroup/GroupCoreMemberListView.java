/*
 * Shows a floating panel that lists a gang group's core members, meaning holders of every role
 * except role 5, grouped under their role names. The constructor fills memberParams from the role
 * records it is given and titles the panel with a count and maximum. It starts a background load
 * for those uids, passes the non-5 role ids to DataModel and registers two observers there.
 * Display data is built by toIndexers, which copies role details out of memberParams, and then
 * groupByRole, which buckets and sorts the members. refreshFromRoles and onMemberDeleted rebuild
 * memberParams or trim it before re-sorting, and onDestroy unregisters both observers.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupUserInfo;

import android.content.Context;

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
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;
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

public class GroupCoreMemberListView extends BaseFloatPanel implements GangroupPageInterface {

    static final String TAG = GroupCoreMemberListView.class.getSimpleName();
    long groupId;
    private int maxMemberCount;
    private QQGamePullToRefreshListView memberListView = null;
    GroupMemberAdapter adapter = null;
    /**
     * Keyed by member uid, holding each member's GroupMemberRoleParam. Its size drives the title
     * count, and toIndexers reads role id, name, appointer and appoint time from it, so it must be
     * filled before indexers are built.
     */
    private HashMap memberParams = new HashMap();
    /**
     * Role id to role name for every role the provider returns, role 5 included. collectRoleIds
     * adds to it without clearing it.
     */
    private HashMap roleNames = new HashMap();
    private GangGroupMemberDataObserver memberObserver;
    private GangGroupDataObserver groupObserver;

    /**
     * initView runs first so the list view and adapter exist before loadMembers starts loading and
     * registers the observers.
     */
    public GroupCoreMemberListView(Context context, long groupId, ArrayList roleMemberInfo, int maxMemberCount, long ownerUin) {
        super(context);
        this.groupId = groupId;
        this.maxMemberCount = maxMemberCount;
        initView(ownerUin);
        loadMembers(context, roleMemberInfo);
    }

    private void initView(long ownerUin) {
        setTitleMode(2);
        setContentView(R.layout.chatplug_gang_core_member_list);
        memberListView = (QQGamePullToRefreshListView) findViewById(R.id.gang_member_core_list_view);
        // Pull-to-refresh is off, so the list changes only through code in this panel.
        memberListView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new GroupMemberAdapter(getContext(), ownerUin, true);
        memberListView.getRefreshableView().setAdapter(adapter);
        // Both listeners get the owner's uin and this panel.
        memberListView.getRefreshableView().setOnItemLongClickListener(new CoreMemberLongClickListener(this, ownerUin));
        memberListView.getRefreshableView().setOnItemClickListener(new CoreMemberItemClickListener(this, ownerUin));
    }

    /**
     * A null roleMemberInfos leaves memberParams as it is, which is empty at construction, so the
     * title has no count and the loader gets an empty uid list. If a uid appears twice, the later
     * record wins.
     */
    private void loadMembers(Context context, ArrayList roleMemberInfos) {
        if (roleMemberInfos != null) {
            memberParams.clear();
            for (GroupMemberRoleParam roleMemberInfo : (ArrayList<GroupMemberRoleParam>) roleMemberInfos) {
                memberParams.put(roleMemberInfo.uid, roleMemberInfo);
            }
        }

        memberObserver = new CoreMemberListMemberObserver(this);
        groupObserver = new CoreMemberListDataObserver(this);
        // The uid list is a copy of the key set, so later edits to memberParams do not change what
        // the background loader receives.
        ArrayList uidList = new ArrayList(memberParams.keySet());
        updateTitle(uidList == null ? 0 : uidList.size());
        ThreadPool.execute(new CoreMemberListLoader(this, uidList));
        // collectRoleIds also fills roleNames. The ids passed on to addGangMembers exclude role 5.
        ArrayList qids = collectRoleIds();

        DataModel.getInstance(context).addGangMembers(qids, groupId);
        // Registered on the PluginConstant.context instance, which is the same instance onDestroy
        // unregisters from.
        DataModel.getInstance(PluginConstant.context).registerObserver(memberObserver);
        DataModel.getInstance(PluginConstant.context).registerObserver(groupObserver);
    }

    /**
     * For example, size 3 with maxMemberCount 10 gives the base title followed by "  3/10". A size
     * of 0 leaves the plain title.
     */
    private void updateTitle(int size) {
        String title = getContext().getString(R.string.chatplug_group_core_member_manager);
        if (size > 0) {
            title += "  " + size + "/" + maxMemberCount;
        }
        setTitle(title);
    }

    /**
     * The title is set right away, while the list itself is sorted and applied on a background
     * thread.
     */
    void refreshFromRoles(Map roles) {
        final List list = buildMembersFromMap(roles);
        updateListAsync(list);
        updateTitle(list == null ? 0 : list.size());
    }

    /**
     * Returns null for a null or empty map. Returns an empty list when no role names load, and in
     * that case memberParams is left untouched. Otherwise memberParams is cleared and rebuilt from
     * every role in the map, role 5 included. A uid found under two roles keeps only the last
     * param, but it is added to the list twice.
     */
    private ArrayList buildMembersFromMap(Map roles) {
        final ArrayList list;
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
                            // A role id with no name gives a null roleName, and groupByRole later
                            // files that member under "#".
                            String roleName = (String) names.get(role);
                            // The post-decrement gives the members of one role the values 0, -1,
                            // -2 and so on, in list order, restarting for each role.
                            GroupMemberRoleParam roleMemberInfo = new GroupMemberRoleParam(groupUserInfo.uid, role, roleName, count--, 0L);
                            memberParams.put(groupUserInfo.uid, roleMemberInfo);
                            list.add(new GangUserInfo(groupUserInfo, groupId));
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns null when the provider returns null, and an empty map for an empty role list. If a
     * role id repeats, the last name wins.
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
     * For example, roles 1, 2 and 5 give qids [1, 2], while all three names go into roleNames.
     */
    private ArrayList collectRoleIds() {
        ArrayList qids = new ArrayList();
        ArrayList grouproles = GroupRoleProvider.getRoleList(getContext(), groupId);
        if (grouproles != null) {
            if (roleNames == null) {
                roleNames = new HashMap();
            }
            for (GroupRoleBean grouprole : (ArrayList<GroupRoleBean>) grouproles) {
                // role 5 is the forbid-talk role, not a core role
                if (grouprole.roleId != 5) {
                    qids.add(grouprole.roleId);
                }
                roleNames.put(grouprole.roleId, grouprole.roleName);
            }
        }

        return qids;
    }

    /**
     * A null input yields an empty list. A member with no memberParams entry keeps the indexer's
     * default role fields.
     */
    List toIndexers(List groupUsersInfos) {
        ArrayList<GroupSimpleUersInfoIndexer> list = new ArrayList<GroupSimpleUersInfoIndexer>();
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
        }

        return list;
    }

    /**
     * Members whose roleName is null or empty share the "#" bucket. For example, names "A", "A"
     * and "" give bucket "A" with two members and bucket "#" with one. HashMap values have no set
     * order, so the buckets are sorted afterwards, and then the members inside each bucket.
     */
    protected List groupByRole(List data) {
        HashMap<String, ContactGroupInfo> groupMap = new HashMap<String, ContactGroupInfo>();
        for (GroupSimpleUersInfoIndexer indexer : (List<GroupSimpleUersInfoIndexer>) data) {
            String name = indexer.roleName == null || indexer.roleName.equals("") ? "#" : indexer.roleName;
            ContactGroupInfo group = groupMap.get(name);
            if (group == null) {
                group = new ContactGroupInfo();
                group.setName(name);
                groupMap.put(name, group);
            }
            group.getMembers().add(indexer);
        }
        ArrayList<ContactGroupInfo> result = new ArrayList<ContactGroupInfo>(groupMap.values());
        Collections.sort(result, new ContactGroupRoleIdComparator(this));
        for (ContactGroupInfo t : result) {
            Collections.sort(t.getMembers(), new AppointTimeComparator(this));
        }
        return result;
    }

    /**
     * The sort task runs on the ThreadPool and is passed this panel and the list, which may be
     * null.
     */
    void updateListAsync(final List list) {
        ThreadPool.execute(new CoreMemberSortTask(this, list));
    }

    /**
     * Does nothing for a null result or an empty memberParams. Otherwise it drops the deleted uid,
     * retitles and reloads user info for the remaining uids. For example, 4 members with one
     * deleted gives a title of "3/max".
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
     * Unregistering comes before super.onDestroy so DataModel stops holding these observers once
     * the panel is torn down.
     */
    @Override
    protected void onDestroy() {
        DataModel.getInstance(PluginConstant.context).unregisterObserver(memberObserver);
        DataModel.getInstance(PluginConstant.context).unregisterObserver(groupObserver);
        super.onDestroy();
    }

    @Override
    public String getReportId() {
        return "2039";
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
