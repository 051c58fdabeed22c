/*
 * Holds one optional 64-bit game id (field tag 1) as an immutable Wire message. It is built either
 * through the public constructor or through the nested Builder, whose build() passes its game_id
 * to the private constructor.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetOneGameGetGiftUserNnumReq extends Message {

    public static final Long DEFAULT_GAME_ID = Long.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long game_id;

    /**
     * The builder's game_id is copied into the final field before setBuilder runs, so later setter
     * calls on the same builder leave this message unchanged.
     */
    private GetOneGameGetGiftUserNnumReq(Builder builder) {
        this(builder.game_id);
        setBuilder(builder);
    }

    public GetOneGameGetGiftUserNnumReq(Long game_id) {
        this.game_id = game_id;
    }

    @Override
    public boolean equals(Object o) {
        return o == this ? true : !(o instanceof GetOneGameGetGiftUserNnumReq) ? false : equals(this.game_id, ((GetOneGameGetGiftUserNnumReq) o).game_id);
    }

    @Override
    public int hashCode() {
        // The field's value 0 means "not computed yet", so a real hash of 0 is simply recomputed
        // on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null id hashes to 0. For game_id 5, Long.hashCode gives 5.
        int result = this.game_id != null ? this.game_id.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<GetOneGameGetGiftUserNnumReq> {
        public Long game_id;

        public Builder() {
        }

        public Builder(GetOneGameGetGiftUserNnumReq message) {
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
        public GetOneGameGetGiftUserNnumReq build() {
            return new GetOneGameGetGiftUserNnumReq(this);
        }
    }
}
