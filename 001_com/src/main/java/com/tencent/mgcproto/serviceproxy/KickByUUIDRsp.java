/*
 * Holds a response message with a required result code and a repeated list of uuid strings in
 * str_uuid_success, together with its Builder. Setters chain on the Builder. build() checks
 * result; the private constructor then stores the list through immutableCopyOf. Equality and the
 * cached hash walk result, then the list.
 */
package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KickByUUIDRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<String> DEFAULT_STR_UUID_SUCCESS = Collections.emptyList();

    /**
     * A UINT32 held in an Integer, so a wire value of 2^31 or more reads back negative in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> str_uuid_success;

    private KickByUUIDRsp(Builder builder) {
        this(builder.result, builder.str_uuid_success);
        setBuilder(builder);
    }

    public KickByUUIDRsp(Integer result, List<String> str_uuid_success) {
        this.result = result;
        this.str_uuid_success = immutableCopyOf(str_uuid_success);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KickByUUIDRsp)) return false;
        KickByUUIDRsp o = (KickByUUIDRsp) obj;
        return equals(result, o.result)
                && equals(str_uuid_success, o.str_uuid_success);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The cache in the inherited hashCode field treats 0 as unset. Example: result 3 and a
            // null list give 3, then 3*37+1 = 112.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (str_uuid_success != null ? str_uuid_success.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickByUUIDRsp> {

        public Integer result;
        public List<String> str_uuid_success;

        public Builder() {
        }

        public Builder(KickByUUIDRsp message) {
            super(message);
            // A null message leaves result null, which build() rejects until result is set.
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
        public KickByUUIDRsp build() {
            checkRequiredFields();
            return new KickByUUIDRsp(this);
        }
    }
}
