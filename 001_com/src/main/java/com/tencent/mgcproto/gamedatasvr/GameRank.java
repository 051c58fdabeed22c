/*
 * Holds a battle type code, a byte-encoded name and a rank as an immutable Wire message. Only
 * battle_type is REQUIRED: build() checks it, then passes the builder's fields to the public
 * constructor, which stores them without defaults. equals and hashCode cover all three fields, and
 * the hash is cached after its first computation.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GameRank extends Message {

    /**
     * Unlike BattleFlow, battle_type here is an int32 code rather than a string, and these
     * defaults are never applied by the constructor.
     */
    public static final Integer     DEFAULT_BATTLE_TYPE = 0;
    public static final ByteString  DEFAULT_BATTLE_NAME = ByteString.EMPTY;
    public static final Integer     DEFAULT_RANK        = 0;
    /**
     * 战役类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32 )
    public final Integer     battle_type;
    /**
     * 战役名字
     */
    @ProtoField(tag = 2, type = Datatype.BYTES )
    public final ByteString  battle_name;
    /**
     * 排名
     */
    @ProtoField(tag = 3, type = Datatype.INT32 )
    public final Integer     rank;

    public GameRank( Integer battle_type, ByteString battle_name, Integer rank ) {
        this.battle_type = battle_type;
        this.battle_name = battle_name;
        this.rank = rank;
    }

    private GameRank( Builder builder ) {
        this( builder.battle_type, builder.battle_name, builder.rank );
        // Copies the builder's unknown fields, which the three-argument constructor cannot take.
        setBuilder( builder );
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof GameRank ) ) return false;
        GameRank o = ( GameRank ) other;
        // Null-safe per-field comparison, so two messages with null names and ranks can still be
        // equal.
        return equals( battle_type, o.battle_type ) && equals( battle_name, o.battle_name ) && equals( rank, o.rank );
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Example: battle_type 7, battle_name null, rank 3 gives 7, then 7*37 + 0 = 259, then
            // 259*37 + 3 = 9586.
            hashCode = battle_type != null ? battle_type.hashCode() : 0;
            hashCode = hashCode * 37 + ( battle_name != null ? battle_name.hashCode() : 0 );
            hashCode = hashCode * 37 + ( rank != null ? rank.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GameRank> {

        public Integer     battle_type;
        public ByteString  battle_name;
        public Integer     rank;

        public Builder() {
            super();
        }

        /**
         * With a null message the builder starts empty, and build() then fails until battle_type
         * is set.
         */
        public Builder( GameRank message ) {
            super( message );
            if ( message != null ) {
                this.battle_type = message.battle_type;
                this.battle_name = message.battle_name;
                this.rank = message.rank;
            }
        }

        public Builder battle_type( Integer battle_type ) {
            this.battle_type = battle_type;
            return this;
        }

        public Builder battle_name( ByteString battle_name ) {
            this.battle_name = battle_name;
            return this;
        }

        public Builder rank( Integer rank ) {
            this.rank = rank;
            return this;
        }

        @Override
        public GameRank build() {
            // Throws when battle_type is null; a null battle_name or rank passes the check.
            checkRequiredFields();
            return new GameRank( this );
        }
    }
}
