/*
 * Holds a channel role's id, name, color text and permission bit set, with checks that test bits
 * of role_perm_set against the constants below.
 */
package com.tencent.wegame.bean;

import android.graphics.Color;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

/**
 * 频道角色信息
 */
public class ChannelRoleInfo implements NonProguard, Serializable {
    /**
     * Pinned so Java serialization stays compatible across builds of this class.
     */
    private static final long serialVersionUID = 8482243673047871584L;

    public int role_id;
    public String role_name;
    public String role_color;
    public int role_perm_set;

    public int getParsedColor() {
        // White is the fallback when role_color is null or cannot be parsed.
        int color = Color.WHITE;
        try {
            color = Color.parseColor(role_color);
        } catch (Throwable e) {
        }
        return color;
    }

    public boolean hasChannelMgrPermission() {
        // All three bits must be set, mask 7: role_perm_set 7 or 15 gives true, while 5 lacks bit
        // 2 and gives false.
        if (((role_perm_set & E_CHANNEL_PERM_SET_FREE_MIC) > 0)
                && ((role_perm_set & E_CHANNEL_PERM_SET_HOMEPAGE_TOP) > 0)
                && ((role_perm_set & E_CHANNEL_PERM_CALL_MEMBERS_BACK) > 0)) {
            return true;
        }
        return false;
    }

    public boolean hasMemberMgrPermission() {
        // Tests only bit 32; for example 33 gives true, 31 gives false.
        if ((role_perm_set & E_CHANNEL_PERM_TAKE_C_POS) > 0) {
            return true;
        }
        return false;
    }

    public void copy(ChannelRoleInfo channelRoleInfo) {
        // A null source leaves this role unchanged; otherwise all four fields are overwritten.
        if (channelRoleInfo == null) {
            return;
        }

        this.role_id = channelRoleInfo.role_id;
        this.role_name = channelRoleInfo.role_name;
        this.role_color = channelRoleInfo.role_color;
        this.role_perm_set = channelRoleInfo.role_perm_set;
    }

    public static final int E_CHANNEL_PERM_SET_HOMEPAGE_TOP = 1;        // 设置首页置顶

    public static final int E_CHANNEL_PERM_CALL_MEMBERS_BACK = 2;      // 召唤麦下成员

    public static final int E_CHANNEL_PERM_SET_FREE_MIC = 4;            // 设置免提

    public static final int E_CHANNEL_PERM_SET_CHANNEL_GAME = 8;        // 编辑频道游戏

    public static final int E_CHANNEL_PERM_SET_MIC_POS_NUM = 16;        // 设置麦位数

    public static final int E_CHANNEL_PERM_TAKE_C_POS = 32;            // 成员管理

}
