/*
 * Holds a response with a 32-bit result (tag 1) and a 32-bit gift_num (tag 2) as an immutable Wire
 * message. Values come through the two-argument constructor, which takes result first, or through
 * the Builder, whose build() forwards to the private constructor. equals and hashCode both use the
 * two fields.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGiftNumRsp extends Message {

    public static final Integer DEFAULT_GIFT_NUM = 0;
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * This field is declared before result, but its tag is 2. The tag, not the declaration order,
     * identifies it.
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer gift_num;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer result;

    /**
     * result must come first here even though gift_num is declared first, because that is the
     * public constructor's parameter order.
     */
    private GetOneGameGiftNumRsp(Builder builder) {
        this(builder.result, builder.gift_num);
        setBuilder(builder);
    }

    public GetOneGameGiftNumRsp(Integer result, Integer gift_num) {
        this.result = result;
        this.gift_num = gift_num;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetOneGameGiftNumRsp)) {
            return false;
        }
        GetOneGameGiftNumRsp other = (GetOneGameGiftNumRsp) o;
        // Both fields must match for equality, and null matches only null.
        if (!equals(this.result, other.result) || !equals(this.gift_num, other.gift_num)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // result is weighted by 37 and nulls count as 0. For result 2 and gift_num 10 the hash is
        // 2 * 37 + 10 = 84.
        int hash = ((this.result != null ? this.result.hashCode() : 0) * 37) + (this.gift_num != null ? this.gift_num.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    public static final class Builder extends Message.Builder<GetOneGameGiftNumRsp> {
        public Integer gift_num;
        public Integer result;

        public Builder() {
        }

        /**
         * A null message leaves result and gift_num null in the builder.
         */
        public Builder(GetOneGameGiftNumRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.gift_num = message.gift_num;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder gift_num(Integer gift_num) {
            this.gift_num = gift_num;
            return this;
        }

        @Override
        public GetOneGameGiftNumRsp build() {
            return new GetOneGameGiftNumRsp(this);
        }
    }
}
