/*
 * Holds one user's game account data (app, platform, area, open id, nickname, level, guild and
 * ruid) and converts it between the UserGameInfo protobuf message, its serialized ByteString, the
 * GameAcountInfo bean and an Android Parcel. fromUserGameInfo and fromByteString read the protobuf
 * form, and toUserGameInfo and toByteString write it. The GameAcountInfo constructor and
 * toAccountInfo do the same for the bean. Level is stored as text, so bean conversions format or
 * parse the integer level. The static helpers orDefaultNick and formatLevel prepare nickname and
 * level text for display.
 */
package com.tencent.gamemgc.model.weibosvr;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.mgcproto.gamectx.UserGameInfo;

import java.io.IOException;

import okio.ByteString;

/**
 * 
 * 用户信息
 */
public class UserGameInfoParcel implements Parcelable {

    /** 游戏的appId */
    protected String appId;
    /** 平台ID */
    protected int platformId;
    /** 游戏account类型 */
    protected int accountType;
    /** 大区ID */
    protected int areaId;
    /** 大区名字 */
    protected String areaName;
    /** 大区别名 */
    protected String areaAlias;
    /** 用户对应游戏的OPEN ID */
    protected String openId;
    /** 昵称 */
    protected String nickName;
    /** 等级 */
    protected String level;
    /** 公会id */
    protected String guildId;
    /** 公会名字 */
    protected String guildName;
    /** RUID */
    protected String ruid;

    /**
     * Private, so fromUserGameInfo is the only place that builds an instance field by field; other
     * callers use the public bean constructor or the Parcel constructor.
     */
    private UserGameInfoParcel() {
        super();
    }

    /**
     * Returns null for a null message. Missing integer fields become 0 through intOr, and byte
     * fields become Strings through toUtf8String.
     */
    public static UserGameInfoParcel fromUserGameInfo(UserGameInfo userGameInfo) {
        UserGameInfoParcel item = null;
        if (userGameInfo != null) {
            item = new UserGameInfoParcel();
            item.appId = BaseProxy.toUtf8String(userGameInfo.game_account_appid);
            item.platformId = BaseProxy.intOr(userGameInfo.game_plat_id, 0);
            item.accountType = BaseProxy.intOr(userGameInfo.game_account_type, 0);
            item.areaId = BaseProxy.intOr(userGameInfo.game_areaid, 0);
            item.areaName = BaseProxy.toUtf8String(userGameInfo.game_areaid_name);
            item.areaAlias = BaseProxy.toUtf8String(userGameInfo.game_areaid_alias);
            item.openId = BaseProxy.toUtf8String(userGameInfo.game_openid);
            item.nickName = BaseProxy.toUtf8String(userGameInfo.game_nick);
            item.level = BaseProxy.toUtf8String(userGameInfo.game_level);
            item.guildId = BaseProxy.toUtf8String(userGameInfo.game_guild_id);
            item.guildName = BaseProxy.toUtf8String(userGameInfo.game_guild_nick);
            item.ruid = BaseProxy.toUtf8String(userGameInfo.game_ttxd_ruid);
        }
        return item;
    }

    /**
     * Returns null when ctxData is null. It also returns null when parsing throws IOException,
     * because userGameInfo then stays null and fromUserGameInfo returns null for it.
     */
    public static UserGameInfoParcel fromByteString(ByteString ctxData) {

        UserGameInfoParcel userGameInfoParcel = null;

        if (null != ctxData) {
            UserGameInfo userGameInfo = null;
            try {
                userGameInfo = ProtoUtils.parseFrom(ctxData.toByteArray(), UserGameInfo.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            userGameInfoParcel = fromUserGameInfo(userGameInfo);
        }
        return userGameInfoParcel;
    }

    /**
     * A null bean leaves every String null and every int 0. The integer level becomes text, for
     * example 35 becomes "35".
     */
    public UserGameInfoParcel(GameAcountInfo gameAccountInfo) {
        if (null != gameAccountInfo) {
            appId = gameAccountInfo.gameAppId;
            platformId = gameAccountInfo.userPlatformId;
            accountType = gameAccountInfo.userAccountType;
            areaId = gameAccountInfo.gameAreaId;
            areaName = gameAccountInfo.gameAreaName;
            areaAlias = gameAccountInfo.gameAreaAlias;
            openId = gameAccountInfo.userOpenId;
            nickName = gameAccountInfo.userNameInRole;
            level = String.valueOf(gameAccountInfo.userLevel);
            guildId = gameAccountInfo.userSociatyId;
            guildName = gameAccountInfo.userSociatyName;
            ruid = gameAccountInfo.userRUID;
        }

    }

    /**
     * Reverses the bean constructor. Level text is parsed with 0 as the fallback, so "35" gives
     * 35, and a null level gives 0 without parsing.
     */
    public GameAcountInfo toAccountInfo() {
        GameAcountInfo info = new GameAcountInfo();
        info.gameAppId = appId;
        info.userPlatformId = platformId;
        info.userAccountType = accountType;
        info.gameAreaId = areaId;
        info.gameAreaName = areaName;
        info.gameAreaAlias = areaAlias;
        info.userOpenId = openId;
        info.userNameInRole = nickName;
        if (null != level) {
            info.userLevel = StringUtils.parseIntOrDefault(level, 0);
        } else {
            info.userLevel = 0;
        }
        info.userSociatyId = guildId;
        info.userSociatyName = guildName;
        info.userRUID = ruid;
        return info;
    }

    /**
     * Every field is set, with Strings converted through toByteString; fromUserGameInfo reads the
     * result back.
     */
    public UserGameInfo toUserGameInfo() {
        UserGameInfo.Builder builder = new UserGameInfo.Builder();
        builder.game_openid(BaseProxy.toByteString(openId));
        builder.game_areaid(areaId);
        builder.game_plat_id(platformId);
        builder.game_account_type(accountType);
        builder.game_account_appid(BaseProxy.toByteString(appId));
        builder.game_areaid_name(BaseProxy.toByteString(areaName));
        builder.game_areaid_alias(BaseProxy.toByteString(areaAlias));
        builder.game_level(BaseProxy.toByteString(level));
        builder.game_guild_id(BaseProxy.toByteString(guildId));
        builder.game_guild_nick(BaseProxy.toByteString(guildName));
        builder.game_nick(BaseProxy.toByteString(nickName));
        builder.game_ttxd_ruid(BaseProxy.toByteString(ruid));
        return builder.build();
    }

    /**
     * Serialized bytes of toUserGameInfo, the form that fromByteString parses.
     */
    public ByteString toByteString() {
        UserGameInfo ugi = toUserGameInfo();
        return ByteString.of(ugi.toByteArray());
    }

    public String getAppId() {
        return appId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaAlias() {
        return areaAlias;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * A null or empty nickname is replaced by the app's default nickname string resource; any
     * other value is returned as is.
     */
    public static String orDefaultNick(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return DLApp.getAppContext().getString(R.string.mgc_topic_nick_name_default);
        } else {
            return nickName;
        }
    }

    public String getLevel() {
        return level;
    }

    /**
     * Only non-empty, all-digit text is prefixed, so "12" becomes "Lv12". Text such as "max", and
     * null or empty input, are returned unchanged.
     */
    public static String formatLevel(String level) {
        String str = level;
        if (!TextUtils.isEmpty(level) && TextUtils.isDigitsOnly(level)) {
            str = String.format("Lv%s", level);
        }
        return str;
    }

    public String getGuildId() {
        return guildId;
    }

    public String getGuildName() {
        return guildName;
    }

    @Override
    public String toString() {
        return String
                .format(
                        "{game = {appId = %s, areaId = %d, areaName = %s, areaAlias = %s}, user = {platform = %d, accountType = %d, openId = %s, name = %s, level = %s, guildId = %s, guildName = %s, ruid = %s}}",
                        appId, areaId, areaName, areaAlias, platformId, accountType, openId,
                        nickName, level, guildId, guildName, ruid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.appId);
        dest.writeInt(this.platformId);
        dest.writeInt(this.accountType);
        dest.writeInt(this.areaId);
        dest.writeValue(this.areaName);
        dest.writeValue(this.areaAlias);
        dest.writeValue(this.openId);
        dest.writeValue(this.nickName);
        dest.writeValue(this.level);
        dest.writeValue(this.guildId);
        dest.writeValue(this.guildName);
        dest.writeValue(this.ruid);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other would
     * shift every later field.
     */
    protected UserGameInfoParcel(Parcel in) {
        this.appId = (String) in.readValue(String.class.getClassLoader());
        this.platformId = in.readInt();
        this.accountType = in.readInt();
        this.areaId = in.readInt();
        this.areaName = (String) in.readValue(String.class.getClassLoader());
        this.areaAlias = (String) in.readValue(String.class.getClassLoader());
        this.openId = (String) in.readValue(String.class.getClassLoader());
        this.nickName = (String) in.readValue(String.class.getClassLoader());
        this.level = (String) in.readValue(String.class.getClassLoader());
        this.guildId = (String) in.readValue(String.class.getClassLoader());
        this.guildName = (String) in.readValue(String.class.getClassLoader());
        this.ruid = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android rebuilds Parcelable instances through this public static CREATOR field.
     */
    public static final Parcelable.Creator<UserGameInfoParcel> CREATOR = new UserGameInfoParcelCreator();

    /**
     * Creates instances from a Parcel through the protected constructor, and creates typed arrays
     * of the requested size.
     */
    static class UserGameInfoParcelCreator implements Parcelable.Creator<UserGameInfoParcel> {
        @Override
        public UserGameInfoParcel createFromParcel(Parcel in) {
            return new UserGameInfoParcel(in);
        }

        @Override
        public UserGameInfoParcel[] newArray(int size) {
            return new UserGameInfoParcel[size];
        }
    }
}
