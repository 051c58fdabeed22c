/*
 * Pairs one channel role with the list of members holding it, as a serializable bean with no
 * logic.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;
import java.util.List;

public class ChannelRoleMemberList implements NonProguard, Serializable {
    private static final long serialVersionUID = -2972035786511991977L;
    public ChannelRoleInfo channel_role_info;
    public List<MicUserInfosBean> member_infos;

}
