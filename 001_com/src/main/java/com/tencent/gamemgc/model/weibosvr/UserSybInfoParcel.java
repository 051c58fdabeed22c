package com.tencent.gamemgc.model.weibosvr;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.mgcproto.qgs_def_protos.ACCOUNT_TYPE;
import com.tencent.mgcproto.weibosvr.UserSybInfo;

/**
 * Parcelable form of the UserSybInfo proto. It converts both ways with the proto and also carries
 * ticket and token, which the proto conversion does not touch.
 */
public class UserSybInfoParcel implements Parcelable {

    public static final Creator<UserSybInfoParcel> CREATOR = new UserSybInfoParcelCreator();

    private String uuid;
    private int gameId;
    private Integer clientType;
    private SSOAuthType authType;// TODO 确定字段含义
    private String mcode;

    private String ticket;
    private String token;
    private String nickName;// 昵称
    private String headPicUrl;// 头像

    /**
     * The uuid and auth type come from the current session at construction time, so later session
     * changes are not reflected in this object.
     */
    public UserSybInfoParcel(int gameId) {
        this.uuid = MGCContext.getSession().getUuid();
        this.gameId = gameId;
        this.clientType = 301;
        this.authType = MGCContext.getSession().getAuthType();
        this.mcode = BaseProxy.getMachineCode();
    }

    /**
     * Unlike the game-id constructor, the game id here is fixed at 1 and the uuid is the caller's,
     * not the session's.
     */
    public UserSybInfoParcel(String uuid) {
        this.uuid = uuid;
        this.gameId = 1;
        this.clientType = 301;
        this.authType = MGCContext.getSession().getAuthType();
        this.mcode = BaseProxy.getMachineCode();
    }

    /**
     * A null proto leaves every field at its default: uuid, clientType and authType are null and
     * gameId is 0. An absent accouttype leaves authType null, and so does a value other than QQ or
     * WX.
     */
    public UserSybInfoParcel(UserSybInfo userSybInfo) {
        if (userSybInfo != null) {
            this.uuid = BaseProxy.toUtf8String(userSybInfo.uid);
            this.gameId = BaseProxy.intOr(userSybInfo.gameid, 0);
            this.clientType = userSybInfo.clienttype;
            if (userSybInfo.accouttype != null) {
                int localint = BaseProxy.intOr(userSybInfo.accouttype, 0);
                if (localint == ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue()) {
                    this.authType = SSOAuthType.QQ;
                } else if (localint == ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue()) {
                    this.authType = SSOAuthType.WX;
                } else {
                    this.authType = null;
                }
            }
            this.mcode = BaseProxy.toUtf8String(userSybInfo.mcode);
            this.nickName = BaseProxy.toUtf8String(userSybInfo.nick);
            this.headPicUrl = BaseProxy.toUtf8String(userSybInfo.logo);
        }
    }

    /**
     * A null authType, or one other than QQ or WX, leaves accouttype unset in the built proto.
     */
    public UserSybInfo toUserSybInfo() {
        UserSybInfo.Builder builder = new UserSybInfo.Builder();
        builder.uid(BaseProxy.toByteString(uuid));
        builder.gameid(gameId);
        builder.clienttype(clientType);
        if (authType != null) {
            if (authType == SSOAuthType.QQ) {
                builder.accouttype(ACCOUNT_TYPE.ACCOUNT_TYPE_QQ.getValue());
            } else if (authType == SSOAuthType.WX) {
                builder.accouttype(ACCOUNT_TYPE.ACCOUNT_TYPE_WX.getValue());
            }
        }
        builder.mcode(BaseProxy.toByteString(mcode));
        return builder.build();
    }

    public String getUuid() {
        return uuid;
    }

    public int getGameId() {
        return gameId;
    }

    public Integer getClientType() {
        return clientType;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    @Override
    public String toString() {
        return String.format("{uuid = %s, gameId = %d}", uuid, gameId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private Parcel constructor.
        // writeValue is used so that null fields survive the round trip.
        dest.writeValue(uuid);
        dest.writeInt(gameId);
        dest.writeValue(clientType);
        // SSOAuthType goes through writeValue as an enum, and an enum is Serializable.
        dest.writeValue(authType);
        dest.writeValue(mcode);
        dest.writeValue(ticket);
        dest.writeValue(token);
        dest.writeValue(nickName);
        dest.writeValue(headPicUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing one side without
     * the other misassigns every later field.
     */
    private UserSybInfoParcel(Parcel in) {
        uuid = (String) in.readValue(String.class.getClassLoader());
        gameId = in.readInt();
        clientType = (Integer) in.readValue(Integer.class.getClassLoader());
        authType = (SSOAuthType) in.readValue(SSOAuthType.class.getClassLoader());
        mcode = (String) in.readValue(String.class.getClassLoader());
        ticket = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        nickName = (String) in.readValue(String.class.getClassLoader());
        headPicUrl = (String) in.readValue(String.class.getClassLoader());
    }

    static class UserSybInfoParcelCreator implements android.os.Parcelable.Creator<UserSybInfoParcel> {
        @Override
        public UserSybInfoParcel createFromParcel(android.os.Parcel in) {
            return new UserSybInfoParcel(in);
        }

        @Override
        public UserSybInfoParcel[] newArray(int size) {
            return new UserSybInfoParcel[size];
        }
    }
}
