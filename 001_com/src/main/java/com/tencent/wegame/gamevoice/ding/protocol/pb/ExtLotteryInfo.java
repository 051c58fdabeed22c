/*
 * Holds one optional nested LotteryOwnerUserInfo under wire tag 1, as an immutable protobuf
 * message. The existing comment describes that value as the basic user details of the person who
 * started a lottery. A message is made through the constructors or through Builder, whose build()
 * passes the field and any unknown fields to the four-argument constructor. newBuilder() goes the
 * other way, for edits. ADAPTER converts the message to and from bytes: it delegates the inner
 * message to LotteryOwnerUserInfo.ADAPTER and carries unrecognised tags through as raw unknown
 * fields, so they survive a decode/encode round trip.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ExtLotteryInfo extends Message<ExtLotteryInfo, ExtLotteryInfo.Builder> {

    /**
     * One shared codec instance. It is passed to the superclass constructor as this message's
     * adapter and is also used by other messages that nest this one.
     */
    public static final ProtoAdapter<ExtLotteryInfo> ADAPTER = new ProtoAdapter_ExtLotteryInfo();
    private static final long serialVersionUID = 0L;
    /**
     * 发抽奖者用户基本信息
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.LotteryOwnerUserInfo#ADAPTER"
    )
    public final LotteryOwnerUserInfo owner_user_info;

    public ExtLotteryInfo(LotteryOwnerUserInfo owner_user_info) {
        // Uses ByteString.EMPTY for unknown fields, so this message equals a decoded copy only if
        // that copy carried no extra tags either.
        this(owner_user_info, ByteString.EMPTY);
    }

    public ExtLotteryInfo(LotteryOwnerUserInfo owner_user_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.owner_user_info = owner_user_info;
    }

    @Override
    public Builder newBuilder() {
        ExtLotteryInfo.Builder builder = new ExtLotteryInfo.Builder();
        builder.owner_user_info = owner_user_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExtLotteryInfo)) return false;
        ExtLotteryInfo o = (ExtLotteryInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(owner_user_info, o.owner_user_info);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the value, with 0 meaning not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call. Caching holds because every
        // field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (owner_user_info != null ? owner_user_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (owner_user_info != null) builder.append(", owner_user_info=").append(owner_user_info);
        // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for
        // the type name. With owner_user_info null the builder is empty, replace clamps to length
        // 0, and the result is "ExtLotteryInfo{}".
        return builder.replace(0, 2, "ExtLotteryInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ExtLotteryInfo, Builder> {
        /**
         * 发抽奖者用户基本信息
         */
        public LotteryOwnerUserInfo owner_user_info;

        public Builder() {
        }

        /**
         * 发抽奖者用户基本信息
         */
        public Builder owner_user_info(LotteryOwnerUserInfo owner_user_info) {
            this.owner_user_info = owner_user_info;
            return this;
        }

        @Override
        public ExtLotteryInfo build() {
            return new ExtLotteryInfo(owner_user_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ExtLotteryInfo extends ProtoAdapter<ExtLotteryInfo> {
        ProtoAdapter_ExtLotteryInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ExtLotteryInfo.class);
        }

        @Override
        public int encodedSize(ExtLotteryInfo value) {
            // Must count exactly the bytes encode writes. That is the tag, length and body of the
            // nested message when present, plus the raw unknown-field bytes.
            return (value.owner_user_info != null ? LotteryOwnerUserInfo.ADAPTER.encodedSizeWithTag(1, value.owner_user_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExtLotteryInfo value) throws IOException {
            if (value.owner_user_info != null) LotteryOwnerUserInfo.ADAPTER.encodeWithTag(writer, 1, value.owner_user_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExtLotteryInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, as bounded by beginMessage. A
            // second tag 1 replaces the earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.owner_user_info(LotteryOwnerUserInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept, so re-encoding writes them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExtLotteryInfo redact(ExtLotteryInfo value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested message first. Unknown fields are then dropped,
            // since they may hold data that no redaction rule covers.
            if (builder.owner_user_info != null) builder.owner_user_info = LotteryOwnerUserInfo.ADAPTER.redact(builder.owner_user_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
