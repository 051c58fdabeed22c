/*
 * Defines an immutable protobuf request message holding a repeated list of int64 game ids under
 * tag 1, serialized with Square's Wire runtime. Code builds it through Builder, or decodes it
 * through ADAPTER, which appends each id to a Builder before calling build(). Tags it does not
 * know are kept as unknownFields and written back after the ids when encoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetGameGiftNumReq extends Message<GetGameGiftNumReq, GetGameGiftNumReq.Builder> {
    public static final ProtoAdapter<GetGameGiftNumReq> ADAPTER = new ProtoAdapter_GetGameGiftNumReq();
    private static final long serialVersionUID = 0;
    /**
     * Never null after construction; an empty list means no ids were sent.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    public final List<Long> game_id_list;

    public GetGameGiftNumReq(List<Long> game_id_list) {
        this(game_id_list, ByteString.EMPTY);
    }

    public GetGameGiftNumReq(List<Long> game_id_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as an immutable copy, so the builder's list can be changed after build without
        // affecting this message.
        this.game_id_list = Internal.immutableCopyOf("game_id_list", game_id_list);
    }

    public GetGameGiftNumReq.Builder newBuilder() {
        GetGameGiftNumReq.Builder builder = new GetGameGiftNumReq.Builder();
        // A mutable copy lets the builder add or remove ids without touching this message.
        builder.game_id_list = Internal.copyOf("game_id_list", game_id_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameGiftNumReq)) return false;
        GetGameGiftNumReq o = (GetGameGiftNumReq) other;
        return unknownFields().equals(o.unknownFields())
                && game_id_list.equals(o.game_id_list);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + game_id_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With ids 5 and 7 the output is "GetGameGiftNumReq{game_id_list=[5, 7]}"; with no ids the
        // empty builder becomes "GetGameGiftNumReq{}".
        if (!game_id_list.isEmpty()) builder.append(", game_id_list=").append(game_id_list);
        return builder.replace(0, 2, "GetGameGiftNumReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetGameGiftNumReq extends ProtoAdapter<GetGameGiftNumReq> {
        ProtoAdapter_GetGameGiftNumReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameGiftNumReq.class);
        }

        public int encodedSize(GetGameGiftNumReq value) {
            // Equals the byte count encode writes: the ids under tag 1, which is 0 for an empty
            // list, plus the raw unknown-field bytes.
            return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.game_id_list)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGameGiftNumReq value) throws IOException {
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.game_id_list);
            writer.writeBytes(value.unknownFields());
        }

        public GetGameGiftNumReq decode(ProtoReader reader) throws IOException {
            GetGameGiftNumReq.Builder builder = new GetGameGiftNumReq.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Reads one int64 per tag-1 occurrence and appends it, so ids keep wire
                        // order and duplicates are kept.
                        builder.game_id_list.add(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded by their wire type and stored so a later encode
                        // writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().
                                decode(reader);
                        builder.addUnknownField(
                                tag,
                                fieldEncoding,
                                value
                        );
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here needs redacting, so only unknown fields are dropped and the ids pass
         * through unchanged.
         */
        public GetGameGiftNumReq redact(GetGameGiftNumReq value) {
            GetGameGiftNumReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetGameGiftNumReq, GetGameGiftNumReq.Builder> {
        public List<Long> game_id_list;

        public Builder() {
            // Begins with an empty mutable list so decode and callers can append ids one at a
            // time.
            game_id_list = Internal.newMutableList();
        }

        public GetGameGiftNumReq.Builder game_id_list(List<Long> game_id_list) {
            // Throws if any element is null; the given list is kept by reference until build
            // copies it.
            Internal.checkElementsNotNull(game_id_list);
            this.game_id_list = game_id_list;
            return this;
        }

        public GetGameGiftNumReq build() {
            // Combines the ids with the unknown fields collected through addUnknownField into a
            // new immutable message.
            return new GetGameGiftNumReq(game_id_list, super.buildUnknownFields());
        }
    }
}
