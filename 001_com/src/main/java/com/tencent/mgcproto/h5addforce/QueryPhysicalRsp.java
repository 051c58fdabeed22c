/*
 * Holds the reply to a physical query: a REQUIRED result code, an optional error message kept as
 * raw bytes, and an optional physical value. Instances are immutable and come from the public
 * constructor or from the nested Builder. Builder.build() checks required fields first, so a reply
 * without result is rejected before it is constructed. equals and hashCode compare and combine all
 * three fields in declaration order.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class QueryPhysicalRsp extends Message {

    /**
     * Defaults to apply when the matching field is null because it was never set; errmsg falls
     * back to an empty byte string.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    public static final Integer DEFAULT_PHYSICAL = 0;

    @ProtoField(tag = 1, type = Message.Datatype.SINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, type = Message.Datatype.SINT32)
    public final Integer physical;

    public QueryPhysicalRsp(Integer result, ByteString errmsg, Integer physical) {
        this.result = result;
        this.errmsg = errmsg;
        this.physical = physical;
    }

    private QueryPhysicalRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.physical);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPhysicalRsp)) return false;
        QueryPhysicalRsp other = (QueryPhysicalRsp) o;
        return equals(result, other.result)
                && equals(errmsg, other.errmsg)
                && equals(physical, other.physical);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field of the same name, hence this.result below; a computed
        // hash of 0 matches the "not cached" marker and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (physical != null ? physical.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<QueryPhysicalRsp> {

        public Integer result;

        public ByteString errmsg;

        public Integer physical;

        public Builder() {
        }

        /**
         * A null message yields an empty builder; otherwise each field reference is copied, so the
         * new builder starts from the message's values.
         */
        public Builder(QueryPhysicalRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.physical = message.physical;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder physical(Integer physical) {
            this.physical = physical;
            return this;
        }

        @Override
        public QueryPhysicalRsp build() {
            checkRequiredFields();
            return new QueryPhysicalRsp(this);
        }
    }

}
