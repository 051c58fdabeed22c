/*
 * Immutable Wire message with a required int32 result (tag 1), an optional byte-string errmsg (tag
 * 2) and a nested TGameBriefingBaseInfo (tag 3), built either directly or through Builder. equals
 * and hashCode walk the same three fields in tag order.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetGameBaseInfoByIdRsp extends Message {

    /**
     * The constructor does not apply these defaults, so an unset field stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3)
    public final TGameBriefingBaseInfo base_info;

    public GetGameBaseInfoByIdRsp(Integer result, ByteString errmsg, TGameBriefingBaseInfo base_info) {
        this.result = result;
        this.errmsg = errmsg;
        this.base_info = base_info;
    }

    private GetGameBaseInfoByIdRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.base_info);
        // Runs only after all three fields have been assigned, and passes the builder to the base
        // class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameBaseInfoByIdRsp)) return false;
        GetGameBaseInfoByIdRsp o = (GetGameBaseInfoByIdRsp) other;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(base_info, o.base_info);
    }

    @Override
    public int hashCode() {
        // Zero means not yet cached. A message that hashes to zero, such as result 0 with errmsg
        // and base_info null (0, then 0*37+0, then 0*37+0), is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // The local result shadows the field, which is why this.result is needed here.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (base_info != null ? base_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameBaseInfoByIdRsp> {

        public Integer result;
        public ByteString errmsg;
        public TGameBriefingBaseInfo base_info;

        public Builder() {
        }

        public Builder(GetGameBaseInfoByIdRsp message) {
            super(message);
            // A null message leaves every field null, as the no-argument builder does.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.base_info = message.base_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder base_info(TGameBriefingBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        @Override
        public GetGameBaseInfoByIdRsp build() {
            // result is REQUIRED, so the build is refused while it is still null.
            checkRequiredFields();
            return new GetGameBaseInfoByIdRsp(this);
        }
    }
}
