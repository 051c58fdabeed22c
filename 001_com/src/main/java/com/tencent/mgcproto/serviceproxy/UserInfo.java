/*
 * Holds one user target: a required unsigned 64-bit uin (tag 1) and a required unsigned 32-bit
 * client type (tag 2). It is built through the nested Builder, where build() checks both required
 * fields before the private constructor delegates to the public one and calls setBuilder.
 * PushByIDReq and PushByIDRsp use it as list elements, so its equals and hashCode drive their list
 * comparisons.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 用户信息
 */
public final class UserInfo extends Message {

    public static final Long DEFAULT_UIN = 0L;
    public static final Integer DEFAULT_CLIENTTYPE = 0;

    /**
     * 用户uin号
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long uin;

    /**
     * 客户端类型
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer clientType;

    private UserInfo(Builder builder) {
        this(builder.uin, builder.clientType);
        setBuilder(builder);
    }

    public UserInfo(Long uin, Integer clientType) {
        this.uin = uin;
        this.clientType = clientType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo o = (UserInfo) other;
        return equals(uin, o.uin)
                && equals(clientType, o.clientType);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not computed". If both fields are 0, Long 0 and Integer 0 hash to 0 and
        // the result is 0*37+0 = 0, so the hash is rebuilt on every call.
        int result = hashCode;
        if (result == 0) {
            result = uin != null ? uin.hashCode() : 0;
            result = result * 37 + (clientType != null ? clientType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserInfo> {

        public Long uin;
        public Integer clientType;

        public Builder() {
        }

        public Builder(UserInfo message) {
            super(message);
            // A null message leaves both fields null.
            if (message == null) return;
            this.uin = message.uin;
            this.clientType = message.clientType;
        }

        public Builder uin(Long uin) {
            this.uin = uin;
            return this;
        }

        public Builder clientType(Integer clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public UserInfo build() {
            // Both fields are REQUIRED, so uin and clientType must both be set before build().
            checkRequiredFields();
            return new UserInfo(this);
        }
    }
}
