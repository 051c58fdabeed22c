/*
 * Immutable protobuf request with four optional numeric fields: two 64-bit ids (syb_id, game_id)
 * and two 32-bit codes (platform, account_type). Callers build it through the nested Builder,
 * whose build() routes to a private constructor that forwards the fields and then calls
 * setBuilder. No field is REQUIRED, so build() runs no required-field check. equals and hashCode
 * cover all four fields.
 */
package com.tencent.mgcproto.gamedetailsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Datatype.INT64;

public final class GetCdkeyReq extends Message {

    /**
     * One default per field; the constructors do not read them, so unset fields stay null.
     */
    public static final Long DEFAULT_SYB_ID = 0L;
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    @ProtoField(tag = 1, type = INT64)
    public final Long syb_id;

    @ProtoField(tag = 2, type = INT64)
    public final Long game_id;

    /**
     * platform is declared as a plain INT32 rather than as an enum, so any integer is accepted
     * here, including values outside PlatForm's 0 and 1.
     */
    @ProtoField(tag = 3, type = INT32)
    public final Integer platform;

    @ProtoField(tag = 4, type = INT32)
    public final Integer account_type;

    public GetCdkeyReq(Long syb_id, Long game_id, Integer platform, Integer account_type) {
        this.syb_id = syb_id;
        this.game_id = game_id;
        this.platform = platform;
        this.account_type = account_type;
    }

    private GetCdkeyReq(Builder builder) {
        this(builder.syb_id, builder.game_id, builder.platform, builder.account_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetCdkeyReq)) return false;
        GetCdkeyReq o = (GetCdkeyReq) obj;
        return equals(syb_id, o.syb_id)
                && equals(game_id, o.game_id)
                && equals(platform, o.platform)
                && equals(account_type, o.account_type);
    }

    @Override
    public int hashCode() {
        // Fields are folded in with a multiplier of 37, and null counts as 0. For example, syb_id
        // 1 and game_id 2 with the others null give 1*37+2=39, then 39*37=1443, then
        // 1443*37=53391, which is then cached.
        int result = hashCode;
        if (result == 0) {
            result = syb_id != null ? syb_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCdkeyReq> {

        public Long syb_id;
        public Long game_id;
        public Integer platform;
        public Integer account_type;

        public Builder() {
        }

        /**
         * With a null message only super(message) runs, and all four fields stay null.
         */
        public Builder(GetCdkeyReq message) {
            super(message);
            if (message == null) return;
            this.syb_id = message.syb_id;
            this.game_id = message.game_id;
            this.platform = message.platform;
            this.account_type = message.account_type;
        }

        public Builder syb_id(Long syb_id) {
            this.syb_id = syb_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder platform(Integer platform) {
            this.platform = platform;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        @Override
        public GetCdkeyReq build() {
            return new GetCdkeyReq(this);
        }
    }

}
