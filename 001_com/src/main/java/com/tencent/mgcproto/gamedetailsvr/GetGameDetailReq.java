/*
 * Immutable protobuf request for a game's details, keyed by game_id (tag 1, the only field marked
 * REQUIRED), with an optional 64-bit syb_id and a 32-bit is_zip_rsp value. Callers set fields on
 * the Builder and call build(). build() runs checkRequiredFields, and only then does the private
 * constructor forward the values and call setBuilder. The public constructor performs no such
 * check, so it can produce a message whose game_id is null.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Datatype.INT64;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetGameDetailReq extends Message {

    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Long DEFAULT_SYB_ID = 0L;
    public static final Integer DEFAULT_IS_ZIP_RSP = 0;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long game_id;

    @ProtoField(tag = 2, type = INT64)
    public final Long syb_id;

    @ProtoField(tag = 3, type = INT32)
    public final Integer is_zip_rsp;

    public GetGameDetailReq(Long game_id, Long syb_id, Integer is_zip_rsp) {
        this.game_id = game_id;
        this.syb_id = syb_id;
        this.is_zip_rsp = is_zip_rsp;
    }

    private GetGameDetailReq(Builder builder) {
        this(builder.game_id, builder.syb_id, builder.is_zip_rsp);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGameDetailReq)) return false;
        GetGameDetailReq o = (GetGameDetailReq) obj;
        return equals(game_id, o.game_id)
                && equals(syb_id, o.syb_id)
                && equals(is_zip_rsp, o.is_zip_rsp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, game_id 7 with syb_id and is_zip_rsp null gives 7, then 7*37=259, then
            // 259*37=9583, which is cached.
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (syb_id != null ? syb_id.hashCode() : 0);
            result = result * 37 + (is_zip_rsp != null ? is_zip_rsp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDetailReq> {

        public Long game_id;
        public Long syb_id;
        public Integer is_zip_rsp;

        public Builder() {
        }

        /**
         * With a null message only super(message) runs, so game_id stays null until set and
         * build() reaches checkRequiredFields with it unset.
         */
        public Builder(GetGameDetailReq message) {
            super(message);
            if (message == null) return;
            this.game_id = message.game_id;
            this.syb_id = message.syb_id;
            this.is_zip_rsp = message.is_zip_rsp;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder syb_id(Long syb_id) {
            this.syb_id = syb_id;
            return this;
        }

        public Builder is_zip_rsp(Integer is_zip_rsp) {
            this.is_zip_rsp = is_zip_rsp;
            return this;
        }

        @Override
        public GetGameDetailReq build() {
            // Runs before the message is constructed, so a builder still missing the REQUIRED
            // game_id is checked here; syb_id and is_zip_rsp may stay null.
            checkRequiredFields();
            return new GetGameDetailReq(this);
        }
    }

}
