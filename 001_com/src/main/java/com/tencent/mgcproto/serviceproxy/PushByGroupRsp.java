/*
 * Holds a group-push reply: a required unsigned 32-bit result code (tag 1) and a repeated list of
 * uuid strings (tag 2). Values are set on the nested Builder, whose build() runs
 * checkRequiredFields and then the private constructor. That constructor forwards to the public
 * one and then calls setBuilder. Instances compare field by field and cache their hash in the
 * inherited hashCode field.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 广播应答包
 */
public final class PushByGroupRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<String> DEFAULT_STR_UUID_SUCCESS = Collections.emptyList();

    /**
     * 应答结果
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * 投递成功的设备的uuid列表（string类型）
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> str_uuid_success;

    /**
     * Delegating to the public constructor means both creation paths store fields the same way,
     * including the immutableCopyOf step for the list.
     */
    private PushByGroupRsp(Builder builder) {
        this(builder.result, builder.str_uuid_success);
        setBuilder(builder);
    }

    public PushByGroupRsp(Integer result, List<String> str_uuid_success) {
        this.result = result;
        this.str_uuid_success = immutableCopyOf(str_uuid_success);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof test rejects other message types even when they have the same fields,
        // such as PushByUUIDRsp.
        if (!(other instanceof PushByGroupRsp)) return false;
        PushByGroupRsp o = (PushByGroupRsp) other;
        return equals(result, o.result)
                && equals(str_uuid_success, o.str_uuid_success);
    }

    /**
     * A cached 0 means not yet computed. A null result adds 0 and a null list adds 1, so result 2
     * with a null list gives 2*37+1 = 75.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ?
                    this.result.hashCode() : 0;
            result = result * 37 + (str_uuid_success != null ?
                    str_uuid_success.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushByGroupRsp> {

        public Integer result;
        public List<String> str_uuid_success;

        public Builder() {
        }

        public Builder(PushByGroupRsp message) {
            super(message);
            // With a null message, only the super call runs and every field stays null.
            if (message == null) return;
            this.result = message.result;
            this.str_uuid_success = copyOf(message.str_uuid_success);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder str_uuid_success(List<String> str_uuid_success) {
            this.str_uuid_success = checkForNulls(str_uuid_success);
            return this;
        }

        @Override
        public PushByGroupRsp build() {
            // Result is the only field marked REQUIRED, and this check runs before any instance
            // exists.
            checkRequiredFields();
            return new PushByGroupRsp(this);
        }
    }
}
