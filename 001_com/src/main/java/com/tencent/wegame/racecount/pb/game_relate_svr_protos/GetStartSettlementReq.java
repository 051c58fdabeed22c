/*
 * Defines an immutable request message with a byte-string user id, a 64-bit game id and an
 * optional unsigned flag, and moves it to and from protobuf bytes using the Wire runtime. Callers
 * fill a Builder and call build(), which rejects a message whose user_id or game_id is unset. The
 * private adapter turns instances into bytes and back: decode feeds each tag into a fresh Builder
 * and ends with build(), so the same required-field rule holds for parsed input. Tags the class
 * does not know are kept as unknown fields and are written back out on encode, until redact drops
 * them.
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

public final class GetStartSettlementReq extends Message<GetStartSettlementReq, GetStartSettlementReq.Builder> {
    /**
     * Single shared codec; every instance hands it to the Message base class, which uses it for
     * serialization.
     */
    public static final ProtoAdapter<GetStartSettlementReq> ADAPTER = new ProtoAdapter_GetStartSettlementReq();
    /**
     * Neither build() nor decode() applies these defaults, so a field missing from the input stays
     * null rather than taking the value here.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_IS_SERVER = 0;
    private static final long serialVersionUID = 0;
    /**
     * Required: build() throws if it is null, so equals and hashCode can call methods on it
     * without a null check.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED)
    public final ByteString user_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long game_id;
    /**
     * Optional and may be null; a uint32 above Integer.MAX_VALUE comes back in this Integer as a
     * negative number.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer is_server;

    public GetStartSettlementReq(ByteString user_id, Long game_id, Integer is_server) {
        this(user_id, game_id, is_server, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not declare, so re-encoding passes
     * them through unchanged.
     */
    public GetStartSettlementReq(ByteString user_id, Long game_id, Integer is_server, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.game_id = game_id;
        this.is_server = is_server;
    }

    /**
     * Copies every field, unknown bytes included, so a Builder can change one field and build a
     * new message without altering this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.game_id = game_id;
        builder.is_server = is_server;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Required fields are compared with equals directly and the optional one through
     * Internal.equals, which treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetStartSettlementReq)) return false;
        GetStartSettlementReq o = (GetStartSettlementReq) other;
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && game_id.equals(o.game_id)
                && Internal.equals(is_server, o.is_server);
    }

    /**
     * The result is cached in the base class field; 0 marks it as not yet computed, so a hash that
     * truly works out to 0 is computed again on every call.
     */
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + game_id.hashCode();
            result = result * 37 + (is_server != null ? is_server.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    /**
     * Each part starts with ", ", and replace(0, 2, ...) swaps the first one for the class prefix,
     * giving e.g. GetStartSettlementReq{user_id=..., game_id=7} when is_server is null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_id=").append(user_id);
        builder.append(", game_id=").append(game_id);
        if (is_server != null) builder.append(", is_server=").append(is_server);
        return builder.replace(0, 2, "GetStartSettlementReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetStartSettlementReq, Builder> {
        public ByteString user_id;

        public Long game_id;

        public Integer is_server;

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder is_server(Integer is_server) {
            this.is_server = is_server;
            return this;
        }

        /**
         * Fails with an exception that names each required field that is still null, for example
         * just game_id when only user_id was set.
         */
        public GetStartSettlementReq build() {
            if (user_id == null
                    || game_id == null) {
                throw Internal.missingRequiredFields(user_id, "user_id",
                        game_id, "game_id");
            }
            return new GetStartSettlementReq(user_id, game_id, is_server, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetStartSettlementReq extends ProtoAdapter<GetStartSettlementReq> {
        ProtoAdapter_GetStartSettlementReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetStartSettlementReq.class);
        }

        /**
         * The total must match what encode writes; an empty user_id and game_id 0 each need one
         * key byte and one byte of length or value, 4 bytes in all.
         */
        @Override
        public int encodedSize(GetStartSettlementReq value) {
            return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id)
                    + (value.is_server != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_server) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetStartSettlementReq value) throws IOException {
            // Fields go out in tag order, and the unknown bytes kept from decoding are appended
            // last.
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            if (value.is_server != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_server);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetStartSettlementReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag appears twice, the later
            // value overwrites the earlier one in the Builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.is_server(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // An unknown tag is read with the raw adapter for its wire type and saved,
                        // not skipped, so it survives a decode-encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws when tag 1 or 2 was never seen in the input.
            return builder.build();
        }

        @Override
        public GetStartSettlementReq redact(GetStartSettlementReq value) {
            // No field here is marked for redaction, so only the unknown fields are dropped and
            // all three declared fields are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
