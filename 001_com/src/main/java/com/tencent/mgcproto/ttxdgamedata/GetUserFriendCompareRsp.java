/*
 * Immutable response comparing two players' power: a UINT32 result, a PowerDetail each for the
 * caller and the friend, and a UINT32 total for each. Fields flow from the Builder through the
 * private constructor, which assigns them and calls setBuilder. equals and hashCode use all five
 * fields in tag order. The totals sit beside the PowerDetail messages as separate fields, and
 * nothing here derives one from the other.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserFriendCompareRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_OWN_TOTAL_POWER = 0;
    public static final Integer DEFAULT_FRIEND_TOTAL_POWER = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    /**
     * own_power and friend_power share the PowerDetail type, so only their tags (2 and 3) tell
     * them apart on the wire.
     */
    @ProtoField(tag = 2)
    public final PowerDetail own_power;

    @ProtoField(tag = 3)
    public final PowerDetail friend_power;

    /**
     * The UINT32 totals live in Integer, so a total above 2147483647 appears negative in Java.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer own_total_power;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer friend_total_power;

    /**
     * Argument order matters here: the two PowerDetail parameters share a type, as do the two
     * Integer totals, so swapping either pair still compiles.
     */
    public GetUserFriendCompareRsp(Integer result, PowerDetail own_power, PowerDetail friend_power, Integer own_total_power, Integer friend_total_power) {
        this.result = result;
        this.own_power = own_power;
        this.friend_power = friend_power;
        this.own_total_power = own_total_power;
        this.friend_total_power = friend_total_power;
    }

    private GetUserFriendCompareRsp(Builder builder) {
        this(builder.result, builder.own_power, builder.friend_power, builder.own_total_power, builder.friend_total_power);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetUserFriendCompareRsp)) return false;
        GetUserFriendCompareRsp o = (GetUserFriendCompareRsp) obj;
        // Each pair is compared with null handled on either side, so a null own_power matches only
        // another null own_power.
        return equals(result, o.result)
                && equals(own_power, o.own_power)
                && equals(friend_power, o.friend_power)
                && equals(own_total_power, o.own_total_power)
                && equals(friend_total_power, o.friend_total_power);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, result = 0, both details null, own_total_power = 10 and
            // friend_total_power = 20 give 0, 0, 0, then 10, then 10 * 37 + 20 = 390.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (own_power != null ? own_power.hashCode() : 0);
            result = result * 37 + (friend_power != null ? friend_power.hashCode() : 0);
            result = result * 37 + (own_total_power != null ? own_total_power.hashCode() : 0);
            result = result * 37 + (friend_total_power != null ? friend_total_power.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserFriendCompareRsp> {

        public Integer result;
        public PowerDetail own_power;
        public PowerDetail friend_power;
        public Integer own_total_power;
        public Integer friend_total_power;

        public Builder() {
        }

        /**
         * Shares both PowerDetail references with the source message.
         */
        public Builder(GetUserFriendCompareRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.own_power = message.own_power;
            this.friend_power = message.friend_power;
            this.own_total_power = message.own_total_power;
            this.friend_total_power = message.friend_total_power;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder own_power(PowerDetail own_power) {
            this.own_power = own_power;
            return this;
        }

        public Builder friend_power(PowerDetail friend_power) {
            this.friend_power = friend_power;
            return this;
        }

        public Builder own_total_power(Integer own_total_power) {
            this.own_total_power = own_total_power;
            return this;
        }

        public Builder friend_total_power(Integer friend_total_power) {
            this.friend_total_power = friend_total_power;
            return this;
        }

        @Override
        public GetUserFriendCompareRsp build() {
            return new GetUserFriendCompareRsp(this);
        }
    }
}
