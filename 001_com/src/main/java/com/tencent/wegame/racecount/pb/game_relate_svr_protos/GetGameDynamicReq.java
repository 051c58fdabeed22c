/*
 * Holds a request with an optional 64-bit game id, a raw-byte user id and an account type, and
 * converts it to and from protobuf wire format through Wire. All three fields are optional and may
 * be null, so the Builder builds with no checks and the adapter skips null fields when it sizes
 * and writes. Decoding reads tags until the message ends, passes tags 1 to 3 to the builder and
 * keeps any others as unknown fields, which are written back on encode.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameDynamicReq extends Message<GetGameDynamicReq, GetGameDynamicReq.Builder> {
    public static final ProtoAdapter<GetGameDynamicReq> ADAPTER = new ProtoAdapter_GetGameDynamicReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not substituted for null fields anywhere in this class; a request that never set a field
     * decodes with that field null.
     */
    public static final Long DEFAULT_GAME_ID = 0L;

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    /**
     * INT64 is a plain varint, so a negative game_id takes ten bytes on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * Raw bytes; the text encoding of the id is up to the caller.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    /**
     * UINT32 in a Java Integer, so wire values above 2^31-1 read back as negative numbers.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    public GetGameDynamicReq(Long game_id, ByteString user_id, Integer account_type) {
        this(game_id, user_id, account_type, ByteString.EMPTY);
    }

    /**
     * Performs no checks; any field may be null, and unknownFields carries tags this class does
     * not declare.
     */
    public GetGameDynamicReq(Long game_id, ByteString user_id, Integer account_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.user_id = user_id;
        this.account_type = account_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.user_id = user_id;
        builder.account_type = account_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameDynamicReq)) return false;
        GetGameDynamicReq o = (GetGameDynamicReq) other;
        // Internal.equals treats two nulls as equal, and differing unknown fields alone make two
        // requests unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(account_type, o.account_type);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed; a null field contributes
        // 0 before the next multiply by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (account_type != null) builder.append(", account_type=").append(account_type);
        // When every field is null the builder is empty, and StringBuilder.replace clamps the end
        // to the length, so the output is GetGameDynamicReq{}.
        return builder.replace(0, 2, "GetGameDynamicReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameDynamicReq, Builder> {
        public Long game_id;

        public ByteString user_id;

        public Integer account_type;

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        @Override
        public GetGameDynamicReq build() {
            // No field is required, so an empty builder yields a message with all fields null,
            // which encodes to nothing beyond its unknown bytes.
            return new GetGameDynamicReq(game_id, user_id, account_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameDynamicReq extends ProtoAdapter<GetGameDynamicReq> {
        ProtoAdapter_GetGameDynamicReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameDynamicReq.class);
        }

        @Override
        public int encodedSize(GetGameDynamicReq value) {
            // Sums tag plus payload for each non-null field; game_id=1 costs 1+1=2 bytes, while
            // game_id=-1 costs 1+10=11 bytes.
            return (value.game_id != null ? INT64.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.user_id != null ? BYTES.encodedSizeWithTag(2, value.user_id) : 0)
                    + (value.account_type != null ? UINT32.encodedSizeWithTag(3, value.account_type) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameDynamicReq value) throws IOException {
            // Skips null fields under the same tests as encodedSize, so the bytes written match
            // the computed size.
            if (value.game_id != null) INT64.encodeWithTag(writer, 1, value.game_id);
            if (value.user_id != null) BYTES.encodeWithTag(writer, 2, value.user_id);
            if (value.account_type != null) UINT32.encodeWithTag(writer, 3, value.account_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameDynamicReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Ends when nextTag returns -1; a repeated tag keeps the last value read.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.game_id(INT64.decode(reader)); break;
                    case 2: builder.user_id(BYTES.decode(reader)); break;
                    case 3: builder.account_type(UINT32.decode(reader)); break;
                    default: {
                        // Reads an unrecognised tag with the raw adapter for its wire type and
                        // keeps it for re-encoding.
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
        public GetGameDynamicReq redact(GetGameDynamicReq value) {
            // Nothing is marked for redaction, so only the unknown fields are removed and all
            // three declared fields are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
