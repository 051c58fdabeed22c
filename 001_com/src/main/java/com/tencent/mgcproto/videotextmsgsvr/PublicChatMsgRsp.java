/*
 * Carries the reply to a public chat message: a required Result code plus an optional Uin and Msg.
 * It is built either through the public constructor, which does no checks, or through
 * Builder.build(), which checks the REQUIRED field first. Its equals and hashCode follow the same
 * field-by-field pattern as the request type, and hashCode caches its result in the inherited
 * field.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PublicChatMsgRsp extends Message {

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Long DEFAULT_UIN = Long.valueOf(0);
    public static final ByteString DEFAULT_MSG = ByteString.EMPTY;

    /**
     * Result is the only REQUIRED field, and it uses signed INT32, unlike the unsigned request
     * fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Result;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long Uin;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Msg;

    public PublicChatMsgRsp(Integer result, Long uin, ByteString msg) {
        this.Result = result;
        this.Uin = uin;
        this.Msg = msg;
    }

    /**
     * Used only by build(). setBuilder lets the inherited Message take over any builder-held state
     * beyond these three fields.
     */
    private PublicChatMsgRsp(Builder builder) {
        this(builder.Result, builder.Uin, builder.Msg);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PublicChatMsgRsp) {
            PublicChatMsgRsp publicChatMsgRsp = (PublicChatMsgRsp) obj;
            return equals(this.Result, publicChatMsgRsp.Result) && equals(this.Uin, publicChatMsgRsp.Uin) && equals(this.Msg, publicChatMsgRsp.Msg);
        }
        return false;
    }

    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // Computed as (Result * 37 + Uin) * 37 + Msg, with null counting as 0. For example,
            // Result = 0 with Uin and Msg both null gives 0, which is never kept as a cached
            // value, so that message is rehashed on every call.
            int hash2 = ((((this.Result != null ? this.Result.hashCode() : 0) * 37) + (this.Uin != null ? this.Uin.hashCode() : 0)) * 37) + (this.Msg != null ? this.Msg.hashCode() : 0);
            this.hashCode = hash2;
            return hash2;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<PublicChatMsgRsp> {
        public Integer Result;
        public Long Uin;
        public ByteString Msg;

        public Builder Result(Integer result) {
            this.Result = result;
            return this;
        }

        public Builder Uin(Long uin) {
            this.Uin = uin;
            return this;
        }

        public Builder Msg(ByteString msg) {
            this.Msg = msg;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PublicChatMsgRsp build() {
            // Rejects a builder whose Result is unset before the private constructor runs.
            checkRequiredFields();
            return new PublicChatMsgRsp(this);
        }

        public Builder() {
        }

        public Builder(PublicChatMsgRsp publicChatMsgRsp) {
            super(publicChatMsgRsp);
            // A null source yields an empty builder. Otherwise all three fields are copied by
            // reference.
            if (publicChatMsgRsp != null) {
                this.Result = publicChatMsgRsp.Result;
                this.Uin = publicChatMsgRsp.Uin;
                this.Msg = publicChatMsgRsp.Msg;
            }
        }
    }
}
