/*
 * Carries two optional 32-bit integers, result (tag 1) and user_num (tag 2), in an immutable Wire
 * message. Values reach it through the two-argument constructor or through the Builder's chained
 * setters followed by build(). Equality and hashing are defined over both fields together.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNumRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_USER_NUM = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer user_num;

    /**
     * Field values are taken from the builder at this moment. Because Integer is immutable, later
     * builder changes do not reach this message.
     */
    private GetOneGameGetGiftUserNumRsp(Builder builder) {
        this(builder.result, builder.user_num);
        setBuilder(builder);
    }

    public GetOneGameGetGiftUserNumRsp(Integer result, Integer user_num) {
        this.result = result;
        this.user_num = user_num;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetOneGameGetGiftUserNumRsp)) {
            return false;
        }
        GetOneGameGetGiftUserNumRsp other = (GetOneGameGetGiftUserNumRsp) o;
        // A message is equal only when both result and user_num match, and a null field matches
        // only another null.
        if (!equals(this.result, other.result) || !equals(this.user_num, other.user_num)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Once a nonzero hash has been stored, it is returned without reading the fields again.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each null field contributes 0. For result 0 and user_num 7 the hash is 0 * 37 + 7 = 7,
        // and for result 3 and user_num 4 it is 111 + 4 = 115.
        int hash = ((this.result != null ? this.result.hashCode() : 0) * 37) + (this.user_num != null ? this.user_num.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNumRsp> {
        public Integer result;
        public Integer user_num;

        public Builder() {
        }

        /**
         * This constructor copies an existing message so single fields can be changed before
         * building a new one. A null message gives an empty builder.
         */
        public Builder(GetOneGameGetGiftUserNumRsp message) {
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
        public GetOneGameGetGiftUserNumRsp build() {
            return new GetOneGameGetGiftUserNumRsp(this);
        }
    }
}
