/*
 * Returns the outcome of a game-detail query: a result code, a game flag and a nested GameInfo
 * message. The fields are final and set once by the constructor; the Builder collects them in
 * mutable public fields and build turns them into a message. All three fields feed equals and the
 * cached hashCode, in tag order.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetGameDetailRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_GAME_FLAG = 0;

    /**
     * Declared unsigned 32-bit on the wire but held in a signed Integer, so values at or above
     * 2^31 read as negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_flag;

    @ProtoField(tag = 3)
    public final GameInfo game_info;

    public GetGameDetailRsp(Integer result, Integer game_flag, GameInfo game_info) {
        this.result = result;
        this.game_flag = game_flag;
        this.game_info = game_info;
    }

    private GetGameDetailRsp(Builder builder) {
        this(builder.result, builder.game_flag, builder.game_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGameDetailRsp)) return false;
        GetGameDetailRsp o = (GetGameDetailRsp) obj;
        return equals(result, o.result)
                && equals(game_flag, o.game_flag)
                && equals(game_info, o.game_info);
    }

    @Override
    public int hashCode() {
        // This local shadows the result field, hence this.result on the next lines.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (game_flag != null ? game_flag.hashCode() : 0);
            // Example: result 0, game_flag 1 and game_info null give 0*37+1 = 1, then 1*37+0 = 37.
            result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDetailRsp> {

        public Integer result;
        public Integer game_flag;
        public GameInfo game_info;

        public Builder() {
        }

        public Builder(GetGameDetailRsp message) {
            super(message);
            // With a null message the builder starts empty, as with the no-argument constructor.
            if (message != null) {
                result = message.result;
                game_flag = message.game_flag;
                game_info = message.game_info;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_flag(Integer game_flag) {
            this.game_flag = game_flag;
            return this;
        }

        /**
         * A null GameInfo is accepted here and simply left out of equality and hashing as 0.
         */
        public Builder game_info(GameInfo game_info) {
            this.game_info = game_info;
            return this;
        }

        @Override
        public GetGameDetailRsp build() {
            return new GetGameDetailRsp(this);
        }
    }
}
