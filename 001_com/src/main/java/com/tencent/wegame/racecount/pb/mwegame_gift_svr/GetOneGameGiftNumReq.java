/*
 * Describes a request made of a 64-bit game_id (tag 1) and a 32-bit mobile_os (tag 2) as an
 * immutable Wire message. Both fields are optional and may be null. Instances come from the
 * two-argument constructor or from the Builder, whose build() feeds the private constructor.
 * equals and hashCode cover exactly these two fields.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGiftNumReq extends Message {

    public static final Long DEFAULT_GAME_ID = Long.valueOf(0);
    public static final Integer DEFAULT_MOBILE_OS = 0;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long game_id;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer mobile_os;

    /**
     * game_id goes first and mobile_os second, matching the public constructor's parameter order.
     */
    private GetOneGameGiftNumReq(Builder builder) {
        this(builder.game_id, builder.mobile_os);
        setBuilder(builder);
    }

    public GetOneGameGiftNumReq(Long game_id, Integer mobile_os) {
        this.game_id = game_id;
        this.mobile_os = mobile_os;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetOneGameGiftNumReq)) {
            return false;
        }
        GetOneGameGiftNumReq other = (GetOneGameGiftNumReq) o;
        // If either field differs, the messages are unequal. Matching nulls count as equal.
        if (!equals(this.game_id, other.game_id) || !equals(this.mobile_os, other.mobile_os)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero is the "uncomputed" marker, so a hash that is truly 0 is recalculated on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // game_id contributes via Long.hashCode, and nulls count as 0. For game_id 3 and mobile_os
        // 1 the hash is 3 * 37 + 1 = 112.
        int hash = ((this.game_id != null ? this.game_id.hashCode() : 0) * 37) + (this.mobile_os != null ? this.mobile_os.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    public static final class Builder extends Message.Builder<GetOneGameGiftNumReq> {
        public Long game_id;
        public Integer mobile_os;

        public Builder() {
        }

        /**
         * With a non-null message both fields are carried over. With null, both stay null.
         */
        public Builder(GetOneGameGiftNumReq message) {
            super(message);
            if (message != null) {
                this.game_id = message.game_id;
                this.mobile_os = message.mobile_os;
            }
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder mobile_os(Integer mobile_os) {
            this.mobile_os = mobile_os;
            return this;
        }

        @Override
        public GetOneGameGiftNumReq build() {
            return new GetOneGameGiftNumReq(this);
        }
    }
}
