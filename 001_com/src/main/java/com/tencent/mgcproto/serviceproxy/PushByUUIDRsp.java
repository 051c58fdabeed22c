/*
 * Holds a uuid push reply: a required unsigned 32-bit result (tag 1) and a repeated list of uuid
 * strings (tag 2). The nested Builder collects both values, build() runs checkRequiredFields and
 * the private constructor delegates to the public one before setBuilder. The fields and tags match
 * PushByGroupRsp, but the two are separate classes.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 点播应答包
 */
public final class PushByUUIDRsp extends Message {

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

    private PushByUUIDRsp(Builder builder) {
        this(builder.result, builder.str_uuid_success);
        setBuilder(builder);
    }

    public PushByUUIDRsp(Integer result, List<String> str_uuid_success) {
        this.result = result;
        // The list goes through immutableCopyOf and result is stored as given.
        this.str_uuid_success = immutableCopyOf(str_uuid_success);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // A PushByGroupRsp with the same result and list is still unequal, because the instanceof
        // test fails.
        if (!(other instanceof PushByUUIDRsp)) return false;
        PushByUUIDRsp o = (PushByUUIDRsp) other;
        return equals(result, o.result)
                && equals(str_uuid_success, o.str_uuid_success);
    }

    @Override
    public int hashCode() {
        // Zero marks an empty cache. Result 1 with an empty list gives 1*37+1 = 38, and a null
        // list gives the same value, since both add 1.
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

    public static final class Builder extends Message.Builder<PushByUUIDRsp> {

        public Integer result;
        public List<String> str_uuid_success;

        public Builder() {
        }

        public Builder(PushByUUIDRsp message) {
            super(message);
            // With a null message the fields stay null after super.
            if (message == null) return;
            this.result = message.result;
            this.str_uuid_success = copyOf(message.str_uuid_success);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder str_uuid_success(List<String> str_uuid_success) {
            // Each list passed in goes through checkForNulls before it is stored.
            this.str_uuid_success = checkForNulls(str_uuid_success);
            return this;
        }

        @Override
        public PushByUUIDRsp build() {
            // Result is the only REQUIRED field.
            checkRequiredFields();
            return new PushByUUIDRsp(this);
        }
    }
}
