/*
 * Null-tolerant helpers that pull numeric and string IDs out of game identity, area and role
 * objects, returning 0 or an empty string when the object is absent.
 */
package com.tencent.gamejoy.ui.game.gamearea;

import com.tencent.component.utils.StringUtils;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

public class GameAreaRoleDataTools {

    /**
     * Returns the identity's game app id, or 0 for null.
     */
    public static long getIdentityUin(GameIdentity identity) {
        if (identity != null) {
            return identity.getSybGameAppId();
        }

        return 0;
    }

    public static long getAreaId(GameArea area) {
        if (area != null) {
            return area.getGameAreaId();
        }
        return 0;
    }

    /**
     * The role id is stored as a string and converted with StringUtils.toLong.
     */
    public static long getRoleId(UserRoleInfo role) {
        if (role != null) {
            return StringUtils.toLong(role.getRuid());
        }
        return 0;
    }

    /**
     * Returns 0 when the role, its data items or the role_type entry is missing.
     */
    public static long getRoleType(UserRoleInfo role) {
        if (role != null && role.getDataItems() != null) {
            String roleType = role.getDataItems().get("role_type");
            if (roleType != null)
                return StringUtils.toLong(roleType);
        }
        return 0;
    }

    /**
     * Chooses the WX account's app id when the logged-in user is a WX account. Otherwise,
     * including when no user info is loaded, it chooses the QQ one.
     */
    public static String getIdentityOpenId(GameIdentity gameIdentity) {
        if (gameIdentity == null) {
            return "";
        }

        if (MainLogicCtrl.sybLoginManager.getSybUserInfo() != null && MainLogicCtrl.sybLoginManager.getSybUserInfo().isWXAccount())
            return gameIdentity.getGameAppIdByAccount(GameArea.ACCOUNT_TYPE_WX);
        else {
            return gameIdentity.getGameAppIdByAccount(GameArea.ACCOUNT_TYPE_QQ);
        }
    }

    public static String getAreaOpenId(GameArea area) {
        if (area != null) {
            return area.getGameOpenId();
        }

        return "";
    }

    /**
     * Maps iOS to 3 and any other or unset platform to 5; a null area gives 0.
     */
    public static int getPlatformCode(GameArea area) {
        int result = 0;
        if (area != null) {

            GameArea.PlatId pt = area.getPlatId();
            if (pt != null && pt == GameArea.PlatId.IOS) {
                result = 3;
            } else {
                result = 5;
            }
        }
        return result;
    }
}
