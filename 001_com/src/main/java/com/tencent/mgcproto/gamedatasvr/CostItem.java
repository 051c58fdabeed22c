/*
 * Describes spending in one currency as an immutable Wire message: four REQUIRED fields (type,
 * name, image link bytes, amount), an optional percentile, a repeated list of ChannelRatio entries
 * and an optional count. Builder gathers values, build() runs checkRequiredFields, then the
 * private constructor delegates to the public one and copies the builder's unknown fields.
 * channel_ratio becomes an unmodifiable shallow copy, so the ChannelRatio elements are shared but
 * the list itself cannot change. equals and hashCode cover all seven fields in declaration order.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class CostItem extends Message {

    /**
     * Defaults for readers of unset fields; the constructor does not apply them.
     */
    public static final Integer             DEFAULT_COST_TYPE    = 0;
    public static final ByteString          DEFAULT_COST_NAME    = ByteString.EMPTY;
    public static final ByteString          DEFAULT_COST_IMG_URL = ByteString.EMPTY;
    public static final Integer             DEFAULT_COST_NUM     = 0;
    public static final Integer             DEFAULT_COST_ABOVE   = 0;
    public static final List<ChannelRatio>  DEFAULT_CHANNEL_RATIO = Collections.emptyList();
    public static final Integer             DEFAULT_CHANNEL_NUM  = 0;
    /**
     * 货币类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32 )
    public final Integer             cost_type;
    /**
     * 货币名字
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES )
    public final ByteString          cost_name;
    /**
     * 货币图片链接
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES )
    public final ByteString          cost_img_url;
    /**
     * 当前货币的花费
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT32 )
    public final Integer             cost_num;
    /**
     * 超过该货币的人占比
     */
    @ProtoField(tag = 5, type = Datatype.INT32 )
    public final Integer             cost_above;
    /**
     * 渠道人数数据
     */
    @ProtoField(label = Label.REPEATED, tag = 6, messageType = ChannelRatio.class )
    public final List<ChannelRatio>  channel_ratio;
    /**
     * 渠道人数
     */
    @ProtoField(tag = 7, type = Datatype.INT32 )
    public final Integer             channel_num;

    /**
     * Arguments follow tag order 1 to 7, and four of them are Integer, so swapping cost_type,
     * cost_num, cost_above or channel_num still compiles and silently mislabels data.
     */
    public CostItem( Integer cost_type, ByteString cost_name, ByteString cost_img_url, Integer cost_num, Integer cost_above, List<ChannelRatio> channel_ratio,Integer channel_num ) {
        this.cost_type = cost_type;
        this.cost_name = cost_name;
        this.cost_img_url = cost_img_url;
        this.cost_num = cost_num;
        this.cost_above = cost_above;
        // A null channel_ratio becomes an empty unmodifiable list, and a non-null one is copied,
        // so caller edits afterwards have no effect.
        this.channel_ratio = immutableCopyOf( channel_ratio );
        this.channel_num = channel_num;
    }

    private CostItem( Builder builder ) {
        this( builder.cost_type, builder.cost_name, builder.cost_img_url, builder.cost_num, builder.cost_above, builder.channel_ratio, builder.channel_num );
        setBuilder( builder );
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof CostItem ) ) return false;
        CostItem o = ( CostItem ) other;
        // Uses Message's null-safe equals helper for each field; list equality compares
        // ChannelRatio elements in order.
        return equals( cost_type, o.cost_type ) && equals( cost_name, o.cost_name ) && equals( cost_img_url, o.cost_img_url ) && equals( cost_num, o.cost_num ) && equals( cost_above, o.cost_above ) && equals( channel_ratio, o.channel_ratio ) && equals( channel_num, o.channel_num );
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The hash is built once and cached; a real result of 0 is recomputed each call. Example
        // with cost_type 1, an empty channel_ratio and all else null: 1, 37, 1369, 50653, 1874161,
        // then 69343957 + 1 = 69343958, and 69343958*37 = 2565726446 overflows int and wraps to
        // -1729240850, which is harmless for hashing.
        if ( hashCode == 0 ) {
            hashCode = cost_type != null ? cost_type.hashCode() : 0;
            hashCode = hashCode * 37 + ( cost_name != null ? cost_name.hashCode() : 0 );
            hashCode = hashCode * 37 + ( cost_img_url != null ? cost_img_url.hashCode() : 0 );
            hashCode = hashCode * 37 + ( cost_num != null ? cost_num.hashCode() : 0 );
            hashCode = hashCode * 37 + ( cost_above != null ? cost_above.hashCode() : 0 );
            // A null list adds 1, where null scalar fields add 0.
            hashCode = hashCode * 37 + ( channel_ratio != null ? channel_ratio.hashCode() : 1 );
            hashCode = hashCode * 37 + ( channel_num != null ? channel_num.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<CostItem> {

        public Integer             cost_type;
        public ByteString          cost_name;
        public ByteString          cost_img_url;
        public Integer             cost_num;
        public Integer             cost_above;
        public List<ChannelRatio>  channel_ratio;
        public Integer             channel_num;

        public Builder() {
            super();
        }

        public Builder( CostItem message ) {
            super( message );
            if ( message != null ) {
                this.cost_type = message.cost_type;
                this.cost_name = message.cost_name;
                this.cost_img_url = message.cost_img_url;
                this.cost_num = message.cost_num;
                this.cost_above = message.cost_above;
                // copyOf gives the builder a separate list, so editing it cannot reach the source
                // message.
                this.channel_ratio = copyOf( message.channel_ratio );
                this.channel_num = message.channel_num;
            }
        }

        public Builder cost_type( Integer cost_type ) {
            this.cost_type = cost_type;
            return this;
        }

        public Builder cost_name( ByteString cost_name ) {
            this.cost_name = cost_name;
            return this;
        }

        public Builder cost_img_url( ByteString cost_img_url ) {
            this.cost_img_url = cost_img_url;
            return this;
        }

        public Builder cost_num( Integer cost_num ) {
            this.cost_num = cost_num;
            return this;
        }

        public Builder cost_above( Integer cost_above ) {
            this.cost_above = cost_above;
            return this;
        }

        public Builder channel_ratio( List<ChannelRatio> channel_ratio ) {
            // checkForNulls rejects a list holding a null element when it is set, rather than at
            // build().
            this.channel_ratio = checkForNulls( channel_ratio );
            return this;
        }

        public Builder channel_num( Integer channel_num ) {
            this.channel_num = channel_num;
            return this;
        }

        @Override
        public CostItem build() {
            // Only cost_type, cost_name, cost_img_url and cost_num are checked here; cost_above
            // and channel_num may stay null, and a null channel_ratio still builds.
            checkRequiredFields();
            return new CostItem( this );
        }
    }
}
