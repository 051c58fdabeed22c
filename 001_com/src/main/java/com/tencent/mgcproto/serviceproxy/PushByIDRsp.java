/*
 * Holds the reply to a point-to-point push: a required unsigned 32-bit result (tag 1) and a
 * repeated list of UserInfo entries (tag 2). It is built through the nested Builder: build()
 * checks required fields, then the private constructor delegates to the public one and calls
 * setBuilder. Equality and the cached hash both use the two fields.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 响应包
 */
public final class PushByIDRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<UserInfo> DEFAULT_SUCCESSUSER = Collections.emptyList();

    /**
     * 响应结果
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * 点播成功过的用户列表
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = UserInfo.class)
    public final List<UserInfo> SuccessUser;

    private PushByIDRsp(Builder builder) {
        this(builder.result, builder.SuccessUser);
        setBuilder(builder);
    }

    /**
     * Java Integer is signed, so the UINT32 result can't hold values above 2147483647 as positive
     * numbers.
     */
    public PushByIDRsp(Integer result, List<UserInfo> SuccessUser) {
        this.result = result;
        this.SuccessUser = immutableCopyOf(SuccessUser);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushByIDRsp)) return false;
        PushByIDRsp o = (PushByIDRsp) other;
        return equals(result, o.result)
                && equals(SuccessUser, o.SuccessUser);
    }

    /**
     * Under the List contract an empty list hashes to 1, the same value a null list adds here.
     * Result 0 with no users therefore gives 0*37+1 = 1 either way.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ?
                    this.result.hashCode() : 0;
            result = result * 37 + (SuccessUser != null ?
                    SuccessUser.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushByIDRsp> {

        public Integer result;
        public List<UserInfo> SuccessUser;

        public Builder() {
        }

        public Builder(PushByIDRsp message) {
            super(message);
            // Returns after super when message is null, so the builder starts empty.
            if (message == null) return;
            this.result = message.result;
            this.SuccessUser = copyOf(message.SuccessUser);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder SuccessUser(List<UserInfo> SuccessUser) {
            // The field name keeps its capital S, and the setter shares it.
            this.SuccessUser = checkForNulls(SuccessUser);
            return this;
        }

        @Override
        public PushByIDRsp build() {
            // Result is required here; SuccessUser may be left unset.
            checkRequiredFields();
            return new PushByIDRsp(this);
        }
    }
}
