/*
 * Defines a protobuf request with a user_id as raw bytes (tag 1) and a repeated list of int32 gift
 * ids (tag 2), which the Wire runtime reads through the ProtoField annotations. You create one
 * either with the public constructor or by filling the nested Builder and calling build(), which
 * goes through the private constructor. Equality compares both fields, and the hash is computed on
 * first use and cached.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetShareGiftCountReq extends Message {

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final List<Integer> DEFAULT_GIFT_ID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> gift_id;

    /**
     * Sets both fields through the public constructor before setBuilder hands the builder to the
     * Message base.
     */
    private GetShareGiftCountReq(Builder builder) {
        this(builder.user_id, builder.gift_id);
        setBuilder(builder);
    }

    public GetShareGiftCountReq(ByteString user_id, List<Integer> gift_id) {
        this.user_id = user_id;
        this.gift_id = immutableCopyOf(gift_id);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetShareGiftCountReq)) return false;
        GetShareGiftCountReq o = (GetShareGiftCountReq) obj;
        return equals(user_id, o.user_id)
                && equals(gift_id, o.gift_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            // A null list adds 1 where a null user_id adds 0, so a request with both fields null
            // hashes to 0*37+1 = 1 and is cached. Any total that comes out 0 is recomputed on
            // every call.
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetShareGiftCountReq> {

        public ByteString user_id;
        public List<Integer> gift_id;

        public Builder() {
        }

        public Builder(GetShareGiftCountReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.gift_id = copyOf(message.gift_id);
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder gift_id(List<Integer> gift_id) {
            this.gift_id = checkForNulls(gift_id);
            return this;
        }

        @Override
        public GetShareGiftCountReq build() {
            return new GetShareGiftCountReq(this);
        }
    }
}
