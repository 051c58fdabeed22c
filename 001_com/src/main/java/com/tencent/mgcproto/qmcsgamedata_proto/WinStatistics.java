/*
 * Immutable Wire protobuf message with four optional bytes fields (tags 1 to 4), each kept as a
 * raw ByteString rather than decoded into numbers or text. The nested Builder collects values
 * through chained setters, and build() hands the builder to the private constructor, which copies
 * the four fields and then calls setBuilder. equals and hashCode both cover all four fields, and
 * the hash is computed once and cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class WinStatistics extends Message {

    /**
     * The constructors don't substitute these DEFAULT_ constants, so a field that is never set
     * stays null in the built message.
     */
    public static final ByteString DEFAULT_STAT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_TOTAL_COUNT = ByteString.EMPTY;
    public static final ByteString DEFAULT_WIN_COUNT = ByteString.EMPTY;
    public static final ByteString DEFAULT_WIN_PERCENT = ByteString.EMPTY;
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString stat_name;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString total_count;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString win_count;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString win_percent;

    public WinStatistics(ByteString stat_name, ByteString total_count, ByteString win_count, ByteString win_percent) {
        this.stat_name = stat_name;
        this.total_count = total_count;
        this.win_count = win_count;
        this.win_percent = win_percent;
    }

    /**
     * The fields are copied first through the public constructor, and only then does setBuilder
     * let the Message base take what it keeps from the builder.
     */
    private WinStatistics(Builder builder) {
        this(builder.stat_name, builder.total_count, builder.win_count, builder.win_percent);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Each field is compared with the base class's null-aware equals, so two messages that are
        // both null in a field still match there; an object of another class is never equal.
        return obj == this ? true : obj instanceof WinStatistics ? equals(stat_name, ((WinStatistics) obj).stat_name) && equals(total_count, ((WinStatistics) obj).total_count) && equals(win_count, ((WinStatistics) obj).win_count) && equals(win_percent, ((WinStatistics) obj).win_percent) : false;
    }

    @Override
    public int hashCode() {
        // Zero marks an empty cache, so a message whose hash really is zero recomputes it on every
        // call.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            // The fields are folded in tag order with multiplier 37 and null counting as 0, giving
            // ((h1*37+h2)*37+h3)*37+h4; int overflow simply wraps.
            i = (((stat_name != null ? stat_name.hashCode() : 0) * 37 + (total_count != null ? total_count.hashCode() : 0)) * 37 + (win_count != null ? win_count.hashCode() : 0)) * 37;
            if (win_percent != null) {
                i2 = win_percent.hashCode();
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<WinStatistics> {

        public ByteString stat_name;
        public ByteString total_count;
        public ByteString win_count;
        public ByteString win_percent;

        public Builder() {
        }

        /**
         * A null message leaves every field null, the same as the no-argument constructor.
         */
        public Builder(WinStatistics message) {
            super(message);
            if (message != null) {
                stat_name = message.stat_name;
                total_count = message.total_count;
                win_count = message.win_count;
                win_percent = message.win_percent;
            }
        }

        public Builder stat_name(ByteString stat_name) {
            this.stat_name = stat_name;
            return this;
        }

        public Builder total_count(ByteString total_count) {
            this.total_count = total_count;
            return this;
        }

        public Builder win_count(ByteString win_count) {
            this.win_count = win_count;
            return this;
        }

        public Builder win_percent(ByteString win_percent) {
            this.win_percent = win_percent;
            return this;
        }

        @Override
        public WinStatistics build() {
            return new WinStatistics(this);
        }
    }
}
