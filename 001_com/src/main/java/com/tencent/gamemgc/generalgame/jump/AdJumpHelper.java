/*
 * Opens ad links for the game identity held by the JumpHelper base class. jumpByAd picks one of
 * two rewrites before passing the url to jumpTo. Gift ads get query parameters appended from the
 * game info held for the identity. Other ads have their $name placeholders replaced with values
 * from the matching game area and the cached user role. setIdentity should run first, because
 * without an identity both rewrites leave the url untouched or return null.
 */
package com.tencent.gamemgc.generalgame.jump;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.gamemgc.common.ClientPlatform;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.generalgame.gameinfo.GameInfoHolder;
import com.tencent.gamemgc.generalgame.gameinfo.GeneralGameInfo;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

public class AdJumpHelper extends JumpHelper {
    private static final ALog.ALogger logger = new ALog.ALogger("Jump", "AdJumpHelper");

    public AdJumpHelper(Context ctx) {
        super(ctx);
    }

    public boolean jumpByAd(String url, String title, String type) {
        // A type containing gift, e.g. gift_pack, goes through buildGiftUrl; any other type,
        // including null, goes through replaceUrlParams.
        return jumpTo(type != null && type.contains("gift") ? buildGiftUrl(getIdentity(), url) : replaceUrlParams(getIdentity(), url), title);
    }

    /**
     * Each placeholder is replaced only in its exact key=$key form. When the identity, url or game
     * area is missing, an error is logged and the url is returned as given.
     */
    public String replaceUrlParams(GameIdentity gameIdentity, String url) {
        if (gameIdentity == null) {
            logger.e("gameIdentity is null");
        } else if (TextUtils.isEmpty(url)) {
            logger.e("url is null");
        } else {
            logger.debug(url);
            GameAreaManager gameAreaManager = GameAreaManager.getInstance(InterfaceLayforGameJoy.getAppContext());
            GameArea gameArea = gameAreaManager.getGameAreaByIdentity(gameIdentity);
            if (gameArea == null) {
                logger.e("gameArea is null");
            } else {
                // String.replace swaps every occurrence, so a placeholder that appears twice is
                // filled both times.
                if (url.contains("gameAppid=$gameAppid")) {
                    url = url.replace("gameAppid=$gameAppid", "gameAppid=" + gameIdentity.getGameAppIdByAccount(gameArea.getAccountType()));
                }
                if (url.contains("accountType=$accountType")) {
                    url = url.replace("accountType=$accountType", "accountType=" + gameArea.getAccountType());
                }
                if (url.contains("platformId=$platformId")) {
                    url = url.replace("platformId=$platformId", "platformId=" + gameArea.getPlatformId());
                }
                if (url.contains("gameAreaId=$gameAreaId")) {
                    url = url.replace("gameAreaId=$gameAreaId", "gameAreaId=" + gameArea.getGameAreaId());
                }
                if (url.contains("gameId=$gameId")) {
                    String gameId = "" + gameIdentity.getGameId();
                    url = url.replace("gameId=$gameId", "gameId=" + gameId);
                }
                // Only the area name is percent-encoded with Uri.encode, e.g. an area name of Area
                // 1 becomes Area%201; the other values are inserted as they are.
                if (url.contains("gameAreaName=$gameAreaName")) {
                    String gameAreaName = gameArea.getGameAreaName();
                    url = url.replace("gameAreaName=$gameAreaName", "gameAreaName=" + (gameAreaName == null ? "" : Uri.encode(gameAreaName)));
                }
                if (url.contains("gameOpenId=$gameOpenId")) {
                    String gameOpenId = gameArea.getGameOpenId();
                    url = url.replace("gameOpenId=$gameOpenId", "gameOpenId=" + (gameOpenId == null ? "" : gameOpenId));
                }

                // One cached lookup serves both role placeholders; a null result fills each of
                // them with an empty string.
                UserRoleInfo userRoleInfo = UserInfoManager.getInstance().getCachedUserInfo(gameIdentity.getGameId(), gameArea);

                if (url.contains("roleId=$roleId")) {
                    String roleId = "";
                    if (userRoleInfo != null) {
                        roleId = userRoleInfo.getRuid();
                    }
                    url = url.replace("roleId=$roleId", "roleId=" + (roleId == null ? "" : roleId));
                }

                if (url.contains("roleType=$roleType")) {
                    String roleType = "";
                    if (userRoleInfo != null) {
                        // role_type is read from the role's data items; a null entry is written as
                        // an empty value.
                        roleType = userRoleInfo.getDataItems().get("role_type");
                    }
                    url = url.replace("roleType=$roleType", "roleType=" + (roleType == null ? "" : roleType));
                }

                logger.info(url);
            }
        }
        return url;
    }

    /**
     * Appends areaid, nickingame, roleid, platformtype and, when known, accountype with a leading
     * &, so the url is expected to already hold a query. Returns null when identity or url is
     * null, and the url unchanged when GameInfoHolder has no info for the identity.
     */
    public String buildGiftUrl(GameIdentity identity, String url) {
        String giftUrl = null;
        if (identity != null && url != null) {
            StringBuilder giftUrlBuilder = new StringBuilder(url);
            GameInfoHolder gameInfoHolder = GameInfoHolder.getInstance();
            GeneralGameInfo gameInfo = gameInfoHolder.getGameInfo(identity);
            if (gameInfo != null) {
                giftUrlBuilder.append("&areaid=" + gameInfo.areaId);
                giftUrlBuilder.append("&nickingame=" + (gameInfo.nickInGame != null ? Uri.encode(gameInfo.nickInGame) : ""));
                giftUrlBuilder.append("&roleid=" + gameInfo.roleId);
                // Android maps to 0 and iOS to 1; any other platform also becomes 0.
                giftUrlBuilder.append("&platformtype=" + (gameInfo.platformType == ClientPlatform.ANDROID ? 0 : (gameInfo.platformType == ClientPlatform.IOS ? 1 : 0)));
                if (gameInfo.accountType != null) {
                    giftUrlBuilder.append("&accountype=" + gameInfo.accountType.getValue());
                }

            }
            logger.debug("giftUrlWithParam:" + giftUrlBuilder.toString());
            giftUrl = giftUrlBuilder.toString();
        }
        return giftUrl;
    }

}
