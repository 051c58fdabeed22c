/*
 * Builds, compares and serializes a request with four optional fields: a raw-byte user_id (tag 1),
 * an unsigned account_type (tag 2), a string mobile_id (tag 3) and a signed middle_flag (tag 4).
 * Values are set on the Builder and fixed by build(), or read from bytes by ADAPTER.decode into a
 * fresh Builder. encode and encodedSize walk the same four fields in tag order, skip nulls, then
 * add the unknown bytes retained from decoding, so the two must be changed together.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPlayedGameReq extends Message<GetPlayedGameReq, GetPlayedGameReq.Builder> {
    public static final ProtoAdapter<GetPlayedGameReq> ADAPTER = new ProtoAdapter_GetPlayedGameReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is substituted in this class; a field that is never set stays null
     * and is not written.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final String DEFAULT_MOBILE_ID = "";

    public static final Integer DEFAULT_MIDDLE_FLAG = 0;

    /**
     * 用户ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mobile_id;

    /**
     * Unlike account_type, this field is a signed varint, so negative values are accepted but take
     * ten bytes on the wire.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer middle_flag;

    public GetPlayedGameReq(ByteString user_id, Integer account_type, String mobile_id, Integer middle_flag) {
        this(user_id, account_type, mobile_id, middle_flag, ByteString.EMPTY);
    }

    /**
     * Fields are kept exactly as passed, nulls included; nothing here checks or normalizes them.
     */
    public GetPlayedGameReq(ByteString user_id, Integer account_type, String mobile_id, Integer middle_flag,
                            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.account_type = account_type;
        this.mobile_id = mobile_id;
        this.middle_flag = middle_flag;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.account_type = account_type;
        builder.mobile_id = mobile_id;
        builder.middle_flag = middle_flag;
        // Carrying the unknown fields into the builder keeps them when the message is modified and
        // rebuilt.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlayedGameReq)) return false;
        GetPlayedGameReq o = (GetPlayedGameReq) other;
        // ByteString equality compares content, so two messages whose user_id bytes match are
        // equal even when the bytes sit in different objects.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(account_type, o.account_type)
                && Internal.equals(mobile_id, o.mobile_id)
                && Internal.equals(middle_flag, o.middle_flag);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The result is cached in the inherited hashCode field, with 0 meaning not yet
            // computed, so it is built only once per message unless the hash itself is 0.
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (mobile_id != null ? mobile_id.hashCode() : 0);
            result = result * 37 + (middle_flag != null ? middle_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        if (mobile_id != null) builder.append(", mobile_id=").append(mobile_id);
        if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
        // Only non-null fields appear, and the leading separator is replaced by the prefix; with
        // only account_type=2 set, the text is GetPlayedGameReq{account_type=2}.
        return builder.replace(0, 2, "GetPlayedGameReq{").append('}').toString();
    }

    /**
     * Builder fields are public and mutable, and build() reads them at that moment, so one Builder
     * can be changed and built again to produce further messages.
     */
    public static final class Builder extends Message.Builder<GetPlayedGameReq, Builder> {
        public ByteString user_id;

        public Integer account_type;

        public String mobile_id;

        public Integer middle_flag;

        public Builder() {
        }

        /**
         * 用户ID
         */
        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder mobile_id(String mobile_id) {
            this.mobile_id = mobile_id;
            return this;
        }

        public Builder middle_flag(Integer middle_flag) {
            this.middle_flag = middle_flag;
            return this;
        }

        @Override
        public GetPlayedGameReq build() {
            return new GetPlayedGameReq(user_id, account_type, mobile_id, middle_flag, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetPlayedGameReq extends ProtoAdapter<GetPlayedGameReq> {
        ProtoAdapter_GetPlayedGameReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPlayedGameReq.class);
        }

        @Override
        public int encodedSize(GetPlayedGameReq value) {
            // Worked sizes, each with a one-byte key: account_type=-1 under UINT32 is the unsigned
            // varint for 0xFFFFFFFF, 5 bytes plus key, which is 6. middle_flag=-1 under INT32 is
            // sign-extended to 10 bytes plus key, which is 11. mobile_id "abc" is key, length and
            // three UTF-8 bytes, which is 5.
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type) : 0)
                    + (value.mobile_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.mobile_id) : 0)
                    + (value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.middle_flag) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPlayedGameReq value) throws IOException {
            // Fields go out in tag order; a null field emits nothing, so a decoder sees it as
            // absent rather than zero.
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
            if (value.mobile_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mobile_id);
            if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.middle_flag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPlayedGameReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // These tag numbers and adapters must match the WireField annotations and
                    // encode, or a value would be read with the wrong type.
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.mobile_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read by the raw adapter for its wire type and
                        // stored on the builder, so it is re-emitted when the message is encoded
                        // again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the message scope opened by beginMessage; the same token must be passed back.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetPlayedGameReq redact(GetPlayedGameReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are stripped; all four known fields are kept as they are, since
            // none is marked for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
