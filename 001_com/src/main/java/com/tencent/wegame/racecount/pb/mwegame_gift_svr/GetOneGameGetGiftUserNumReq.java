/*
 * Wraps a single optional 64-bit game id (tag 1) in an immutable Wire message. Callers either pass
 * the id to the public constructor or set it on the nested Builder and call build(), which goes
 * through the private constructor.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNumReq extends Message {

    public static final Long DEFAULT_GAME_ID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long game_id;

    public GetOneGameGetGiftUserNumReq(Long game_id) {
        this.game_id = game_id;
    }

    /**
     * The private constructor delegates to the public one for the field, then calls setBuilder
     * with the same builder.
     */
    private GetOneGameGetGiftUserNumReq(Builder builder) {
        this(builder.game_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this ? true : !(o instanceof GetOneGameGetGiftUserNumReq) ? false : equals(this.game_id, ((GetOneGameGetGiftUserNumReq) o).game_id);
    }

    @Override
    public int hashCode() {
        // The field's value 0 marks the hash as uncomputed, so zero results are never served from
        // the cache.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null game_id yields 0. A game_id of 12 yields 12 from Long.hashCode.
        int result = this.game_id != null ? this.game_id.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNumReq> {
        public Long game_id;

        public Builder() {
        }

        public Builder(GetOneGameGetGiftUserNumReq message) {
            super(message);
            if (message != null) {
                this.game_id = message.game_id;
            }
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public GetOneGameGetGiftUserNumReq build() {
            return new GetOneGameGetGiftUserNumReq(this);
        }
    }
}
