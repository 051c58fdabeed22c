/*
 * Holds a response with two optional 32-bit fields, result (tag 1) and user_num (tag 2), as an
 * immutable Wire message. The nested Builder collects values through chained setters, and build()
 * hands them to the private constructor. equals and hashCode both read exactly these two fields,
 * so responses with equal values compare and hash alike.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNnumRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_USER_NUM = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer user_num;

    /**
     * Arguments go in the order result, user_num, the same order the public constructor expects.
     */
    private GetOneGameGetGiftUserNnumRsp(Builder builder) {
        this(builder.result, builder.user_num);
        setBuilder(builder);
    }

    public GetOneGameGetGiftUserNnumRsp(Integer result, Integer user_num) {
        this.result = result;
        this.user_num = user_num;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetOneGameGetGiftUserNnumRsp)) {
            return false;
        }
        GetOneGameGetGiftUserNnumRsp other = (GetOneGameGetGiftUserNnumRsp) o;
        // The base class's two-argument equals treats two nulls as equal, so an unset field
        // matches an unset field.
        if (!equals(this.result, other.result) || !equals(this.user_num, other.user_num)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 counts as "not yet computed", so a hash that really is 0 is recomputed on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Nulls count as 0 here. For example, result 1 and user_num 2 give 1 * 37 + 2 = 39.
        int hash = ((this.result != null ? this.result.hashCode() : 0) * 37) + (this.user_num != null ? this.user_num.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNnumRsp> {
        public Integer result;
        public Integer user_num;

        public Builder() {
        }

        /**
         * With a null message both fields stay null, and build() then yields a message with both
         * fields unset.
         */
        public Builder(GetOneGameGetGiftUserNnumRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.user_num = message.user_num;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder user_num(Integer user_num) {
            this.user_num = user_num;
            return this;
        }

        @Override
        public GetOneGameGetGiftUserNnumRsp build() {
            return new GetOneGameGetGiftUserNnumRsp(this);
        }
    }
}
