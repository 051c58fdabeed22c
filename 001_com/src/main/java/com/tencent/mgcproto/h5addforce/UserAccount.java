/*
 * Identifies a user as an immutable protobuf message made of a REQUIRED AccountType plus optional
 * identifier fields: a signed 64-bit qq_uin and the byte-string fields wx_openid and wx_appid. No
 * check ties which identifier is set to the chosen type; build() only verifies that type is
 * present. QueryPhysicalReq and SavePlayPhysicalReq embed it as their uid field. Because equality
 * compares all four fields, two accounts with the same type and qq_uin but different wx_appid
 * values are distinct.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserAccount extends Message {

    /**
     * Fallback values for unset fields: type falls back to the AccountType_QQ constant, while the
     * numeric and byte fields fall back to 0 and empty.
     */
    public static final AccountType DEFAULT_TYPE = AccountType.AccountType_QQ;

    public static final Long DEFAULT_QQ_UIN = 0L;
    public static final ByteString DEFAULT_WX_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_WX_APPID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final AccountType type;

    @ProtoField(tag = 2, type = Message.Datatype.SINT64)
    public final Long qq_uin;

    /**
     * Tags jump from 2 to 10; the tag number, not the field order, identifies each field on the
     * wire, so these tags must stay fixed for compatibility.
     */
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString wx_openid;

    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString wx_appid;

    public UserAccount(AccountType type, Long qq_uin, ByteString wx_openid, ByteString wx_appid) {
        this.type = type;
        this.qq_uin = qq_uin;
        this.wx_openid = wx_openid;
        this.wx_appid = wx_appid;
    }

    private UserAccount(Builder builder) {
        this(builder.type, builder.qq_uin, builder.wx_openid, builder.wx_appid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserAccount)) return false;
        UserAccount other = (UserAccount) o;
        return equals(type, other.type)
                && equals(qq_uin, other.qq_uin)
                && equals(wx_openid, other.wx_openid)
                && equals(wx_appid, other.wx_appid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An enum's hashCode is identity-based and can differ between runs, so this hash is
            // stable only within one process, unlike equals, which compares values.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (qq_uin != null ? qq_uin.hashCode() : 0);
            result = result * 37 + (wx_openid != null ? wx_openid.hashCode() : 0);
            result = result * 37 + (wx_appid != null ? wx_appid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserAccount> {

        public AccountType type;

        public Long qq_uin;

        public ByteString wx_openid;

        public ByteString wx_appid;

        public Builder() {
        }

        public Builder(UserAccount message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.qq_uin = message.qq_uin;
            this.wx_openid = message.wx_openid;
            this.wx_appid = message.wx_appid;
        }

        public Builder type(AccountType type) {
            this.type = type;
            return this;
        }

        public Builder qq_uin(Long qq_uin) {
            this.qq_uin = qq_uin;
            return this;
        }

        public Builder wx_openid(ByteString wx_openid) {
            this.wx_openid = wx_openid;
            return this;
        }

        public Builder wx_appid(ByteString wx_appid) {
            this.wx_appid = wx_appid;
            return this;
        }

        @Override
        public UserAccount build() {
            checkRequiredFields();
            return new UserAccount(this);
        }
    }

}
