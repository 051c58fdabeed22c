/*
 * Carries one member's role assignment together with who made it and when. It can be written to a
 * Parcel or through Java serialization.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GroupMemberRoleParam implements Parcelable, Serializable {

    public static final Parcelable.Creator CREATOR = new GroupMemberRoleParamCreator();

    public long uid;//用户id
    public int roleId = -1;//角色id
    public String roleName = "";//角色名称
    public long appointTime = 0;// 设置时间
    public long appointerUid = 0;// 操作人


    public GroupMemberRoleParam(long uid, int roleId, String roleName, long appointTime, long appointerUid) {
        this.uid = uid;//用户id
        this.roleId = roleId;//角色id
        this.roleName = roleName;//角色名称
        this.appointTime = appointTime;// 设置时间
        this.appointerUid = appointerUid;// 操作人
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Fields go out in this order: uid, roleId, roleName, appointTime, appointerUid. Whatever
        // reads them back must follow it.
        dest.writeLong(uid);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeLong(appointTime);
        dest.writeLong(appointerUid);
    }
}
