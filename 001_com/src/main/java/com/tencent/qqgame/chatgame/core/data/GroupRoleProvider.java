/*
 * Holds group role lists, each role with its member list, in a process-wide cache keyed by gang
 * id, backed by a database store of role-list responses. requestRoleList sends the HTTP request
 * with the worker-looper handler, and the static helpers read and edit the cached lists in place.
 * getRoleList fills the cache from the store on a miss. The member helpers work only once a gang's
 * list is cached, and any error inside them is swallowed and reported as null.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TBodyGetGroupRoleListRsp;
import BelbeRa.TRoleInfo;
import BelbeRa.TRoleMember;

import android.content.Context;
import android.os.Handler;

import com.tencent.component.db.EntityManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.http.GetGroupRoleListReq;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class GroupRoleProvider extends DataObservable
{
    /**
     * Built on the shared worker looper and passed with code 1 to the role-list request.
     */
    Handler handler = new GroupRoleHandler(this, HandlerUtils.getWorkerLooper());

    EntityManager entityManager = null;

    public GroupRoleProvider(Context context)
    {
        this.entityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GroupRoleListBean.class, "");
    }

    public void requestRoleList(long groupId)
    {
        GetGroupRoleListReq req = new GetGroupRoleListReq(this.handler, 1, groupId);
        HttpProtocolManager.sendRequest(req);
    }

    /**
     * Returns a new list over the same GroupRoleBean objects, so edits to a bean show in the
     * cache. With no entry for gangId the copy constructor throws on null, which is caught, giving
     * null.
     */
    public static ArrayList<GroupRoleBean> getCachedRoleList(long gangId)
    {
        try
        {
            return new ArrayList((Collection)GroupRoleCacheManager.getInstance().roleCache.get(Long.valueOf(gangId)));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * On a cache miss, reads the stored response by gang id, converts it and caches the converted
     * list, returning that cached list itself rather than a copy. No stored row, or any failure
     * while converting, leaves the result null.
     */
    public static ArrayList<GroupRoleBean> getRoleList(Context context, long gangId)
    {
        ArrayList roleList = getCachedRoleList(gangId);
        if (roleList == null)
            try {
                EntityManager entityManager = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GroupRoleListBean.class, "");
                GroupRoleListBean bean = (GroupRoleListBean)entityManager.findById(Long.valueOf(gangId));
                ArrayList roleListBean = convertRoleList(bean.rsp);
                if (roleListBean != null) {
                    roleList = roleListBean;
                    GroupRoleCacheManager.getInstance().roleCache.put(Long.valueOf(gangId), roleList);
                }
            } catch (Exception e) {
            }
        return roleList;
    }

    public static GroupRoleBean getRoleBean(long gangId, GangUserInfo user)
    {
        return findRoleBeanByMember(gangId, user.uin);
    }

    /**
     * Returns the first role, in cached order, whose member list contains uin; a gang with no
     * cached list gives null.
     */
    public static GroupRoleBean findRoleBeanByMember(long gangId, long uin) {
        try {
            Iterator itr = ((ArrayList)GroupRoleCacheManager.getInstance().roleCache.get(Long.valueOf(gangId))).iterator();
            while (itr.hasNext()) {
                GroupRoleBean bean = (GroupRoleBean)itr.next();
                if ((bean.extraList != null) && (!bean.extraList.isEmpty())) {
                    Iterator memberItr = bean.extraList.iterator();
                    while (memberItr.hasNext()) {
                        TRoleMember memberInfo = (TRoleMember)memberItr.next();
                        if (uin == memberInfo.memberUid)
                            return bean;
                    } } }
        }
        catch (Exception localException) {
        }

        return null;
    }

    // Adds the member to the given role and removes it from the role it held before; returns the target role
    public static GroupRoleBean addRoleMember(long gangId, long roleId, long uin, long memberRole)
    {
        // checkDelete stays true until the member has been removed from some other role. The loop
        // returns once the target is found and that removal is done, in either order. The new
        // TRoleMember, with 0 as its third value, is always appended to the target. If roleId is
        // absent the result is null, though a removal may already have happened.
        GroupRoleBean roleFind = null;
        boolean checkDelete = true;
        try {
            Iterator itr = ((ArrayList)GroupRoleCacheManager.getInstance().roleCache.get(Long.valueOf(gangId))).iterator();
            while (itr.hasNext()) {
                GroupRoleBean bean = (GroupRoleBean)itr.next();
                if (roleId == bean.roleId)
                {
                    roleFind = bean;

                    if (roleFind.extraList == null) {
                        roleFind.extraList = new ArrayList();
                    }
                    TRoleMember member = new TRoleMember(uin, memberRole, 0L);
                    roleFind.extraList.add(member);
                    if (!checkDelete)
                        return roleFind;
                }
                else {
                    // After one removal, other roles are skipped, so only the first other role
                    // holding uin loses it.
                    if ((!checkDelete) || (bean.extraList == null))
                        continue;
                    Iterator memberItr = bean.extraList.iterator();
                    while (memberItr.hasNext()) {
                        TRoleMember memberInfo = (TRoleMember)memberItr.next();
                        if (uin == memberInfo.memberUid) {
                            memberItr.remove();
                            checkDelete = false;
                            if (roleFind != null) {
                                return roleFind;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as no cached list for the gang, discards a found role and yields
            // null.
            roleFind = null;
        }
        return roleFind;
    }

    /**
     * Removes only the first member equal to uin in the role with the matching id and returns that
     * role. It gives null when the role, the member or the cached list is missing.
     */
    public static GroupRoleBean removeRoleMember(long gangId, long roleId, long uin)
    {
        try {
            Iterator itr = ((ArrayList)GroupRoleCacheManager.getInstance().roleCache.get(Long.valueOf(gangId))).iterator();
            while (itr.hasNext()) {
                GroupRoleBean bean = (GroupRoleBean)itr.next();
                if ((bean.roleId != roleId) || (bean.extraList == null))
                    continue;
                Iterator memberItr = bean.extraList.iterator();
                while (memberItr.hasNext()) {
                    TRoleMember memberInfo = (TRoleMember)memberItr.next();
                    if (uin == memberInfo.memberUid) {
                        memberItr.remove();
                        return bean;
                    }
                }
            } } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds one GroupRoleBean per role, in response order, and attaches the member list keyed by
     * that role's id. A role with no entry gets null; when the member map is null or empty,
     * extraList is left as the constructor set it.
     */
    static ArrayList<GroupRoleBean> convertRoleList(TBodyGetGroupRoleListRsp rsp)
    {
        ArrayList results = new ArrayList();
        Iterator itr = rsp.groupRoleInfoList.iterator();
        while (itr.hasNext()) {
            TRoleInfo roleInfo = (TRoleInfo)itr.next();
            GroupRoleBean roleBean = new GroupRoleBean(roleInfo);
            results.add(roleBean);
            if ((rsp.roleMemberList != null) && (!rsp.roleMemberList.isEmpty()))
                roleBean.extraList = ((ArrayList)rsp.roleMemberList.get(roleInfo.roleId));
        }
        return results;
    }

    /**
     * Lazily created singleton holding the role cache; getInstance does no locking.
     */
    public static class GroupRoleCacheManager
    {
        private static GroupRoleCacheManager instance = null;
        final HashMap<Long, ArrayList<GroupRoleBean>> roleCache = new HashMap();

        private GroupRoleCacheManager() {
        }

        public static GroupRoleCacheManager getInstance() {
            if (instance == null) {
                instance = new GroupRoleCacheManager();
            }
            return instance;
        }
    }
}
