/*
 * Holds a response message with a required result code and a repeated list of UserInfo entries
 * named SuccessUser, plus its Builder. build() checks result; the private constructor then stores
 * the list through immutableCopyOf. Equality and the cached hash use result first, then the list.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KickByIDRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<UserInfo> DEFAULT_SUCCESSUSER = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, label = Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> SuccessUser;

    private KickByIDRsp(Builder builder) {
        this(builder.result, builder.SuccessUser);
        setBuilder(builder);
    }

    public KickByIDRsp(Integer result, List<UserInfo> SuccessUser) {
        this.result = result;
        this.SuccessUser = immutableCopyOf(SuccessUser);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KickByIDRsp)) return false;
        KickByIDRsp o = (KickByIDRsp) obj;
        return equals(result, o.result)
                && equals(SuccessUser, o.SuccessUser);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is written out because the local variable result shadows the field.
            // Example: result 0 and SuccessUser null give 0, then 0*37+1 = 1.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (SuccessUser != null ? SuccessUser.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickByIDRsp> {

        public Integer result;
        public List<UserInfo> SuccessUser;

        public Builder() {
        }

        public Builder(KickByIDRsp message) {
            super(message);
            // With a null message both Builder fields stay null, so result must then be set before
            // build().
            if (message == null) return;
            this.result = message.result;
            this.SuccessUser = copyOf(message.SuccessUser);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder SuccessUser(List<UserInfo> SuccessUser) {
            this.SuccessUser = checkForNulls(SuccessUser);
            return this;
        }

        @Override
        public KickByIDRsp build() {
            checkRequiredFields();
            return new KickByIDRsp(this);
        }
    }
}
