/*
 * Carries one channel's spending ratios as an immutable Wire message with four REQUIRED fields.
 * Builder collects values through chained setters, and build() calls checkRequiredFields first, so
 * a builder missing any field fails before the private constructor runs. The public constructor
 * skips that check and accepts nulls. equals compares all four fields, and hashCode caches its
 * result in the inherited field.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ChannelRatio extends Message {

    /**
     * Defaults for readers; the constructor stores arguments as given and never falls back to
     * these.
     */
    public static final Integer     DEFAULT_CHANNEL_TYPE = 0;
    public static final ByteString  DEFAULT_CHANNEL_NAME = ByteString.EMPTY;
    public static final Float       DEFAULT_SELF_RATIO   = 0F;
    public static final Float       DEFAULT_TOTAL_RATIO  = 0F;
    /**
     * 渠道类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32 )
    public final Integer     channel_type;
    /**
     * 渠道名字
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES )
    public final ByteString  channel_name;
    /**
     * 花费自身占比
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.FLOAT )
    public final Float       self_ratio;
    /**
     * 所有人花费
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.FLOAT )
    public final Float       total_ratio;

    public ChannelRatio( Integer channel_type, ByteString channel_name, Float self_ratio, Float total_ratio ) {
        this.channel_type = channel_type;
        this.channel_name = channel_name;
        this.self_ratio = self_ratio;
        this.total_ratio = total_ratio;
    }

    private ChannelRatio( Builder builder ) {
        this( builder.channel_type, builder.channel_name, builder.self_ratio, builder.total_ratio );
        // Runs after this(...) so the builder's unknown fields are copied onto the finished
        // message.
        setBuilder( builder );
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof ChannelRatio ) ) return false;
        ChannelRatio o = ( ChannelRatio ) other;
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0F and -0.0F differ,
        // consistent with Float.hashCode below.
        return equals( channel_type, o.channel_type ) && equals( channel_name, o.channel_name ) && equals( self_ratio, o.self_ratio ) && equals( total_ratio, o.total_ratio );
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Example: channel_type 2 with the other three null gives 2, then 74, 2738 and 101306;
            // that value is stored and returned on later calls.
            hashCode = channel_type != null ? channel_type.hashCode() : 0;
            hashCode = hashCode * 37 + ( channel_name != null ? channel_name.hashCode() : 0 );
            hashCode = hashCode * 37 + ( self_ratio != null ? self_ratio.hashCode() : 0 );
            hashCode = hashCode * 37 + ( total_ratio != null ? total_ratio.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<ChannelRatio> {

        public Integer     channel_type;
        public ByteString  channel_name;
        public Float       self_ratio;
        public Float       total_ratio;

        public Builder() {
            super();
        }

        /**
         * A null message leaves every field null, so calling build() right away would fail the
         * required check.
         */
        public Builder( ChannelRatio message ) {
            super( message );
            if ( message != null ) {
                this.channel_type = message.channel_type;
                this.channel_name = message.channel_name;
                this.self_ratio = message.self_ratio;
                this.total_ratio = message.total_ratio;
            }
        }

        public Builder channel_type( Integer channel_type ) {
            this.channel_type = channel_type;
            return this;
        }

        public Builder channel_name( ByteString channel_name ) {
            this.channel_name = channel_name;
            return this;
        }

        public Builder self_ratio( Float self_ratio ) {
            this.self_ratio = self_ratio;
            return this;
        }

        public Builder total_ratio( Float total_ratio ) {
            this.total_ratio = total_ratio;
            return this;
        }

        @Override
        public ChannelRatio build() {
            // Must come before construction: it throws if any of the four REQUIRED fields is still
            // null.
            checkRequiredFields();
            return new ChannelRatio( this );
        }
    }
}
