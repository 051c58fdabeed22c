/*
 * Carries a paged request for an album list as a protobuf message with two unsigned 32-bit fields,
 * a start index and a count. Callers either use the public constructor or fill a Builder and call
 * build, which goes through the private constructor and then hands the builder to setBuilder.
 * Equality and the cached hash cover both fields.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetAlbumsListReq extends Message {

    /**
     * Zero constants kept beside the fields; neither constructor applies them, so a field that is
     * never set stays null.
     */
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_REQ_NUM = 0;

    /**
     * Tag numbers identify the fields on the wire, so changing one breaks decoding by the other
     * side.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer from_index;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer req_num;

    public GetAlbumsListReq(Integer from_index, Integer req_num) {
        this.from_index = from_index;
        this.req_num = req_num;
    }

    private GetAlbumsListReq(Builder builder) {
        this(builder.from_index, builder.req_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetAlbumsListReq)) return false;
        GetAlbumsListReq o = (GetAlbumsListReq) obj;
        return equals(from_index, o.from_index)
                && equals(req_num, o.req_num);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field; a computed value of 0 cannot be told
        // apart from "not yet computed" and is redone on each call. Example: from_index 2 and
        // req_num 5 give 2*37+5 = 79.
        int result = hashCode;
        if (result == 0) {
            result = from_index != null ? from_index.hashCode() : 0;
            result = result * 37 + (req_num != null ? req_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetAlbumsListReq> {

        public Integer from_index;
        public Integer req_num;

        public Builder() {
        }

        public Builder(GetAlbumsListReq message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message != null) {
                from_index = message.from_index;
                req_num = message.req_num;
            }
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder req_num(Integer req_num) {
            this.req_num = req_num;
            return this;
        }

        @Override
        public GetAlbumsListReq build() {
            return new GetAlbumsListReq(this);
        }
    }
}
