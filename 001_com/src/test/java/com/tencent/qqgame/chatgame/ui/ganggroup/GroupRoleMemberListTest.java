package com.tencent.qqgame.chatgame.ui.ganggroup;

import static org.junit.Assert.assertEquals;

import com.tencent.qqgame.chatgame.MainActivity;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.friend.select.ContactGroupInfo;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

import BelbeRa.TBodyGetGroupRoleListRsp;
import BelbeRa.TRoleInfo;
import BelbeRa.TRolePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The core and forbid-talk member lists of a gang group, built from its role members. */
@RunWith(RobolectricTestRunner.class)
public class GroupRoleMemberListTest {

    @Test
    public void membersWithoutRoleNameShareOneSection() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GroupCoreMemberListView view = new GroupCoreMemberListView(activity, 7L, null, 20, 1L);
        List members = new ArrayList();
        for (long uin = 1; uin <= 3; uin++) {
            GangUserInfo user = new GangUserInfo();
            user.uin = uin;
            user.nickName = "m" + uin;
            GroupSimpleUersInfoIndexer indexer = new GroupSimpleUersInfoIndexer(user, activity);
            indexer.roleName = uin == 1 ? null : "";
            members.add(indexer);
        }
        List groups = view.groupByRole(members);
        assertEquals(1, groups.size());
        assertEquals(3, ((ContactGroupInfo) groups.get(0)).getMembers().size());
    }

    @Test
    public void forbidTalkListTakesARoleReplyWithoutMembers() {
        MainActivity activity = storeRoles(8L);
        new GroupForbidTalkMemberListView(activity, 8L, null, 1L).refreshFromRoles(null);
    }

    @Test
    public void coreListTakesARoleReplyWithoutMembers() {
        MainActivity activity = storeRoles(9L);
        new GroupCoreMemberListView(activity, 9L, null, 20, 1L).refreshFromRoles(null);
    }

    /** the group's role names as a former role list reply stored them */
    private static MainActivity storeRoles(long groupId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TRoleInfo role = new TRoleInfo();
        role.roleId = 5;
        role.roleName = "forbid";
        role.permissions = new ArrayList<TRolePermission>();
        GroupRoleListBean roles = new GroupRoleListBean();
        roles.groupId = groupId;
        roles.rsp = new TBodyGetGroupRoleListRsp();
        roles.rsp.groupRoleInfoList = new ArrayList<TRoleInfo>();
        roles.rsp.groupRoleInfoList.add(role);
        QMiEntityManagerFactory.getInstance(activity).getEntityManager2(GroupRoleListBean.class, "").saveOrUpdate(roles);
        return activity;
    }
}
