/*
 * Builds a group role from a TRoleInfo record by copying its id, name, creator data and member
 * count. It converts each TRolePermission through GroupAccessBean.of into the permissions list.
 * Equality depends only on roleId.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

import BelbeRa.TRoleInfo;
import BelbeRa.TRolePermission;

import java.util.ArrayList;

public class GroupRoleBean {

    public final int roleId;
    public final String roleName;
    public final long roleCreateTime;
    public final long roleCreatorUid;
    public long roleMemberNum;
    public ArrayList permissions;
    /**
     * The constructor does not set this, so it is null until something assigns it.
     */
    public ArrayList extraList;

    public GroupRoleBean(TRoleInfo roleInfo) {
        roleId = roleInfo.roleId;
        roleName = roleInfo.roleName;
        roleCreateTime = roleInfo.roleCreateTime;
        roleCreatorUid = roleInfo.roleCreatorUid;
        roleMemberNum = roleInfo.roleMemberNum;
        permissions = new ArrayList();
        final ArrayList list = roleInfo.permissions;
        // The raw list is cast to TRolePermission elements, so an element of another type fails
        // here.
        for (TRolePermission record : (ArrayList<TRolePermission>) list) {
            permissions.add(GroupAccessBean.of(record.permissionBit, record.permissionName));
        }
    }

    public boolean isCreator() {
        // Role id 1 counts as creator and 5 as manager; no other id matches either check.
        return 1 == roleId;
    }

    public boolean isManager() {
        return 5 == roleId;
    }

    public String toString() {
        return String.format("[RoleId:= %d, RoleName = %s]", roleId, roleName);
    }

    @Override
    public boolean equals(Object o) {
        return (o != null) && (o instanceof GroupRoleBean) && (this.roleId == ((GroupRoleBean) o).roleId);
    }

    public ArrayList getPermissions() {
        // Returns a shallow copy, so callers can add or remove entries without changing this
        // bean's list, though the entries themselves are shared.
        return new ArrayList(permissions);
    }
}
