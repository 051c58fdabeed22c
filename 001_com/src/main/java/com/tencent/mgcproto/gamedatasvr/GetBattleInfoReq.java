/*
 * Wraps one REQUIRED UserIDs value as a Wire request message. Builder.build() checks that user_id
 * is set before constructing, while the public constructor accepts null. Equality and the cached
 * hash depend only on user_id.
 */
package com.tencent.mgcproto.gamedatasvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetBattleInfoReq extends Message {

    /**
     * 游戏玩家ID信息
     */
    @ProtoField(label = Label.REQUIRED, tag = 1 )
    public final UserIDs user_id;

    public GetBattleInfoReq( UserIDs user_id ) {
        this.user_id = user_id;
    }

    private GetBattleInfoReq( Builder builder ) {
        this( builder.user_id );
        setBuilder( builder );
    }

    @Override
    public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof GetBattleInfoReq ) ) return false;
        GetBattleInfoReq o = ( GetBattleInfoReq ) other;
        // Defers to UserIDs' own equals through the null-safe helper, so two requests with null
        // user_id are equal.
        return equals( user_id, o.user_id );
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // A null user_id hashes to 0, which leaves the cache empty and is recomputed on every
            // call.
            hashCode = user_id != null ? user_id.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetBattleInfoReq> {

        public UserIDs user_id;

        public Builder() {
            super();
        }

        public Builder( GetBattleInfoReq message ) {
            super( message );
            // super(message) copies the unknown fields, and only user_id needs copying here.
            if ( message != null ) this.user_id = message.user_id;
        }

        public Builder user_id( UserIDs user_id ) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public GetBattleInfoReq build() {
            // Throws if user_id is still null, so no request leaves the builder without one.
            checkRequiredFields();
            return new GetBattleInfoReq( this );
        }
    }
}
