/*
 * Models a game zone as an id and a display name, and holds static helpers for the two channel
 * platforms that isChannelPlat accepts. The helpers build default zones from a GameItem, map
 * display names back to ids, and choose the platform to preselect, which may ask the session
 * service for the account type.
 */
package com.tencent.wegame.bean;

import android.text.TextUtils;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameZone implements Serializable {
    public String zone_id;
    public String zone_name;

    public GameZone(String zone_id, String zone_name) {
        this.zone_id = zone_id;
        this.zone_name = zone_name;
    }

    /**
     * Only the two channel platforms are recognised. With a non-empty support list the result
     * keeps this fixed order and leaves out the absent ones, so a list holding neither gives an
     * empty result. A null or empty list gives both.
     */
    public static List<GameZone> getDefault(GameItem item) {
        List<GameZone> gameZones = new ArrayList<>();
        if (item != null && item.support_plats != null && item.support_plats.size() > 0) {
            if (item.support_plats.contains("wechat")) {
                GameZone weChat = new GameZone("wechat", "微信");
                gameZones.add(weChat);
            }

            if (item.support_plats.contains("qq")) {
                GameZone qq = new GameZone("qq", "QQ");
                gameZones.add(qq);
            }
        } else {
            GameZone weChat = new GameZone("wechat", "微信");
            gameZones.add(weChat);
            GameZone qq = new GameZone("qq", "QQ");
            gameZones.add(qq);
        }

        return gameZones;
    }

    public static boolean isChannelPlat(String plat) {
        return TextUtils.equals(plat, "qq") || TextUtils.equals(plat, "wechat");
    }

    /**
     * Any string other than the two display names, including null, is returned unchanged.
     */
    public static String convert(String plat) {
        String ret = plat;
        if (TextUtils.equals(plat, "微信")) {
            ret = "wechat";
        } else if (TextUtils.equals(plat, "QQ")) {
            ret = "qq";
        }

        return ret;
    }

    /**
     * A game supporting exactly one platform returns that entry even when it is not a channel
     * platform. Otherwise the session's account type decides, and a missing service falls back to
     * the second id.
     */
    public static String getSelectPlatform(GameItem item) {
        if (item != null && item.support_plats != null && item.support_plats.size() == 1) {
            return item.support_plats.get(0);
        }

        SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);
        return service != null && service.getAccountType() == SessionServiceProtocol.AccountType.QQ.getValue() ? "qq" : "wechat";
    }
}
