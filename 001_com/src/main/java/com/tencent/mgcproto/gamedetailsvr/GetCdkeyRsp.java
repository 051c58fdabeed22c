/*
 * Immutable protobuf response carrying a single 32-bit result code. It is built through the nested
 * Builder, whose build() forwards to a private constructor and calls setBuilder.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.INT32;

public final class GetCdkeyRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer result;

    public GetCdkeyRsp(Integer result) {
        this.result = result;
    }

    private GetCdkeyRsp(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetCdkeyRsp)) return false;
        GetCdkeyRsp o = (GetCdkeyRsp) obj;
        return equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field, hence this.result below. The hash is just the
        // Integer's own hash, so a result of 5 caches 5, while a result of 0 hashes to 0, is never
        // cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCdkeyRsp> {

        public Integer result;

        public Builder() {
        }

        /**
         * A null message leaves result null.
         */
        public Builder(GetCdkeyRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public GetCdkeyRsp build() {
            return new GetCdkeyRsp(this);
        }
    }

}
