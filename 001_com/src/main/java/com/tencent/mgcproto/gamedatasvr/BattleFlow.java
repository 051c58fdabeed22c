/*
 * Holds one battle record as an immutable Wire protobuf message: a type string, a byte-encoded
 * name, a timestamp, a state code and a list of HeroItem entries. Messages come either from the
 * public constructor or from Builder, whose chained setters fill public fields that build() hands
 * to the private constructor. No field is marked REQUIRED, so build() runs no required-field check
 * and every scalar field may stay null. equals and hashCode both walk all five fields, and the
 * hash is cached after its first computation.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BattleFlow extends Message {

    /**
     * Defaults for readers of unset fields; the constructor never substitutes them, so a field
     * left unset stays null in the message.
     */
    public static final String           DEFAULT_BATTLE_TYPE  = "";
    public static final ByteString       DEFAULT_BATTLE_NAME  = ByteString.EMPTY;
    public static final Long             DEFAULT_TIMESTAMP    = 0L;
    public static final Integer          DEFAULT_BATTLE_STATE = 0;
    public static final List<HeroItem>   DEFAULT_HERO_ITEMS   = Collections.emptyList();
    /**
     * 战役类型
     */
    @ProtoField(tag = 1, type = Datatype.STRING )
    public final String         battle_type;
    /**
     * 战役名字
     */
    @ProtoField(tag = 2, type = Datatype.BYTES )
    public final ByteString     battle_name;
    /**
     * 时间戳
     */
    @ProtoField(tag = 3, type = Datatype.INT64 )
    public final Long           timestamp;
    /**
     * 战役对应状态
     */
    @ProtoField(tag = 4, type = Datatype.INT32 )
    public final Integer        battle_state;
    /**
     * 阵容组合
     */
    @ProtoField(label = Label.REPEATED, tag = 5, messageType = HeroItem.class )
    public final List<HeroItem> hero_items;

    public BattleFlow( String battle_type, ByteString battle_name, Long timestamp, Integer battle_state, List<HeroItem> hero_items ) {
        this.battle_type = battle_type;
        this.battle_name = battle_name;
        this.timestamp = timestamp;
        this.battle_state = battle_state;
        // Copying here means later edits to the caller's or the builder's list cannot change this
        // message's hero_items.
        this.hero_items = immutableCopyOf( hero_items );
    }

    private BattleFlow( Builder builder ) {
        this( builder.battle_type, builder.battle_name, builder.timestamp, builder.battle_state, builder.hero_items );
        // Copies the builder's unknown fields onto the message, which the five-argument
        // constructor has no way to receive.
        setBuilder( builder );
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof BattleFlow ) ) return false;
        BattleFlow o = ( BattleFlow ) other;
        // Each two-argument equals is Message's null-safe helper, so two null fields count as
        // equal.
        return equals( battle_type, o.battle_type ) && equals( battle_name, o.battle_name ) && equals( timestamp, o.timestamp ) && equals( battle_state, o.battle_state ) && equals( hero_items, o.hero_items );
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is 0 until computed, so a message whose real hash is 0
        // recomputes it on every call. With all scalars null and an empty hero_items, the steps
        // give 0, 0, 0, 0, then 0*37 + 1 = 1, since an empty list hashes to 1.
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            hashCode = battle_type != null ? battle_type.hashCode() : 0;
            hashCode = hashCode * 37 + ( battle_name != null ? battle_name.hashCode() : 0 );
            hashCode = hashCode * 37 + ( timestamp != null ? timestamp.hashCode() : 0 );
            hashCode = hashCode * 37 + ( battle_state != null ? battle_state.hashCode() : 0 );
            // A null list adds 1 here, where a null scalar field adds 0.
            hashCode = hashCode * 37 + ( hero_items != null ? hero_items.hashCode() : 1 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<BattleFlow> {

        public String         battle_type;
        public ByteString     battle_name;
        public Long           timestamp;
        public Integer        battle_state;
        public List<HeroItem> hero_items;

        public Builder() {
            super();
        }

        public Builder( BattleFlow message ) {
            super( message );
            if ( message != null ) {
                this.battle_type = message.battle_type;
                this.battle_name = message.battle_name;
                this.timestamp = message.timestamp;
                this.battle_state = message.battle_state;
                // copyOf gives the builder its own list, so editing builder.hero_items leaves the
                // source message untouched.
                this.hero_items = copyOf( message.hero_items );
            }
        }

        public Builder battle_type( String battle_type ) {
            this.battle_type = battle_type;
            return this;
        }

        public Builder battle_name( ByteString battle_name ) {
            this.battle_name = battle_name;
            return this;
        }

        public Builder timestamp( Long timestamp ) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder battle_state( Integer battle_state ) {
            this.battle_state = battle_state;
            return this;
        }

        public Builder hero_items( List<HeroItem> hero_items ) {
            // checkForNulls rejects a list holding a null element when it is set, not later at
            // build().
            this.hero_items = checkForNulls( hero_items );
            return this;
        }

        @Override
        public BattleFlow build() {
            // No checkRequiredFields call is needed because none of the five fields is REQUIRED.
            return new BattleFlow( this );
        }
    }
}
