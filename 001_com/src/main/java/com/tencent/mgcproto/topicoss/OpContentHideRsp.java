/*
 * Immutable protobuf response model holding a required numeric result and an optional error_msg.
 * Builder.build() checks result before constructing, equals compares both fields, and hashCode
 * combines them and caches the value in the inherited hashCode field.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class OpContentHideRsp extends Message {
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_RESULT = 0;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    public static final class Builder extends com.squareup.wire1.Message.Builder<OpContentHideRsp> {
        public String error_msg;
        public Integer result;

        public Builder() {
        }

        public Builder(OpContentHideRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.error_msg = message.error_msg;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public OpContentHideRsp build() {
            checkRequiredFields();
            return new OpContentHideRsp(this);
        }
    }

    /**
     * Stores both values as given. Unlike build(), this constructor does not check that result is
     * set, so null is accepted here.
     */
    public OpContentHideRsp(Integer result, String error_msg) {
        this.result = result;
        this.error_msg = error_msg;
    }

    private OpContentHideRsp(Builder builder) {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OpContentHideRsp)) {
            return false;
        }
        OpContentHideRsp other = (OpContentHideRsp) o;
        if (equals(this.result, other.result) && equals(this.error_msg, other.error_msg)) {
            return true;
        }
        return false;
    }

    /**
     * Example: result 1 and a null error_msg give 1 * 37 + 0 = 37, which is then cached. A result
     * of 0 with a null error_msg hashes to 0, which also marks an empty cache, so that message is
     * rehashed on each call.
     */
    public int hashCode() {
        int hashCode;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.result != null) {
            hashCode = this.result.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.error_msg != null) {
            i = this.error_msg.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
