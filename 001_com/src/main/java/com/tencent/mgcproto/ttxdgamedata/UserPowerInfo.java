/*
 * Immutable protobuf message holding an optional timestamp, power and win rate. Callers fill a
 * Builder, and build() passes the builder's values to the private constructor, which copies them
 * into final fields. equals and hashCode then work over those same three fields in tag order.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UserPowerInfo extends Message {

    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_POWER = 0;
    public static final Float DEFAULT_WIN_RATE = 0F;

    /**
     * Tags 1 to 3 identify the fields on the wire, so changing a tag breaks decoding of data
     * written with the old number.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer timestamp;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer power;

    @ProtoField(tag = 3, type = Datatype.FLOAT)
    public final Float win_rate;

    public UserPowerInfo(Integer timestamp, Integer power, Float win_rate) {
        this.timestamp = timestamp;
        this.power = power;
        this.win_rate = win_rate;
    }

    private UserPowerInfo(Builder builder) {
        this(builder.timestamp, builder.power, builder.win_rate);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPowerInfo)) return false;
        UserPowerInfo other = (UserPowerInfo) o;
        return equals(timestamp, other.timestamp)
                && equals(power, other.power)
                && equals(win_rate, other.win_rate);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
        // timestamp 1, power 2 and a null win_rate it is (1*37+2)*37+0 = 1443. An all-null message
        // hashes to 0 and so is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = timestamp != null ? timestamp.hashCode() : 0;
            result = result * 37 + (power != null ? power.hashCode() : 0);
            result = result * 37 + (win_rate != null ? win_rate.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserPowerInfo> {

        public Integer timestamp;
        public Integer power;
        public Float win_rate;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message for editing; a null message leaves every
         * field null, as the empty constructor does.
         */
        public Builder(UserPowerInfo message) {
            super(message);
            if (message == null) return;
            this.timestamp = message.timestamp;
            this.power = message.power;
            this.win_rate = message.win_rate;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder power(Integer power) {
            this.power = power;
            return this;
        }

        public Builder win_rate(Float win_rate) {
            this.win_rate = win_rate;
            return this;
        }

        @Override
        public UserPowerInfo build() {
            return new UserPowerInfo(this);
        }
    }
}
