/*
 * Immutable request carrying a source game id as raw bytes (tag 1) and an unsigned platform type
 * (tag 2). A caller either passes both values to the public constructor or sets them on a Builder
 * and calls build. The private constructor assigns the fields first and only then attaches the
 * builder. Equality compares both fields, and the hash is computed once and cached.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;

public final class GetSybGameIdReq extends Message {

    public static final ByteString DEFAULT_SRC_GAME_ID = ByteString.EMPTY;
    /**
     * The constructors do not use these defaults, so a missing field stays null rather than taking
     * these values.
     */
    public static final Integer DEFAULT_PLAT_TYPE = 0;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString src_game_id;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer plat_type;

    private GetSybGameIdReq(Builder builder) {
        this(builder.src_game_id, builder.plat_type);
        setBuilder(builder);
    }

    public GetSybGameIdReq(ByteString src_game_id, Integer plat_type) {
        this.src_game_id = src_game_id;
        this.plat_type = plat_type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetSybGameIdReq)) return false;
        GetSybGameIdReq o = (GetSybGameIdReq) obj;
        return equals(src_game_id, o.src_game_id)
                && equals(plat_type, o.plat_type);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Each null field counts as 0, so no game id with plat_type 1 gives 0*37+1 = 1. A total of
        // exactly 0 matches the uncomputed marker and is recalculated on every call.
        return hashCode != 0 ? hashCode : (this.hashCode = ((src_game_id != null ? src_game_id.hashCode() : 0) * 37) + (plat_type != null ? plat_type.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<GetSybGameIdReq> {

        public ByteString src_game_id;
        public Integer plat_type;

        public Builder() {
            super();
        }

        public Builder(GetSybGameIdReq message) {
            super(message);
            // A null source leaves every builder field null instead of failing.
            if (message == null) return;
            this.src_game_id = message.src_game_id;
            this.plat_type = message.plat_type;
        }

        public Builder src_game_id(ByteString src_game_id) {
            this.src_game_id = src_game_id;
            return this;
        }

        public Builder plat_type(Integer plat_type) {
            this.plat_type = plat_type;
            return this;
        }

        @Override
        public GetSybGameIdReq build() {
            return new GetSybGameIdReq(this);
        }
    }
}
