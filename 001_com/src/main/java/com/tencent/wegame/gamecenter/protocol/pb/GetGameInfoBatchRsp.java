/*
 * Holds a batch reply made of a numeric result code and a list of GameSimpleInfo entries, and
 * converts it to and from protobuf bytes through the Wire library. Instances are immutable:
 * newBuilder copies the fields into a mutable Builder, and build makes a new message from it. The
 * nested adapter reads tags 1 and 2 into a Builder and keeps any other tag as unknown fields, and
 * encode writes those back after the known fields.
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
import java.util.List;

import okio.ByteString;

public final class GetGameInfoBatchRsp extends Message<GetGameInfoBatchRsp, GetGameInfoBatchRsp.Builder> {
    public static final ProtoAdapter<GetGameInfoBatchRsp> ADAPTER = new ProtoAdapter_GetGameInfoBatchRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    /**
     * Tag 1 is unsigned 32-bit on the wire but held in a signed Integer, so wire values above
     * 2147483647 come back negative. Decode leaves it null when the tag is absent and does not put
     * DEFAULT_RESULT in its place.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameSimpleInfo> game_info_list;

    public GetGameInfoBatchRsp(Integer result, List<GameSimpleInfo> game_info_list) {
        this(result, game_info_list, ByteString.EMPTY);
    }

    public GetGameInfoBatchRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The list is copied into an immutable one, so later changes to the caller's list or to a
        // Builder's list do not reach this message.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // A mutable copy is handed out, so a caller editing the builder cannot alter this
        // message's list.
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameInfoBatchRsp)) return false;
        GetGameInfoBatchRsp o = (GetGameInfoBatchRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; the
        // fields are final, so the cached value stays valid.
        int result2 = hashCode;
        if (result2 == 0) {
            result2 = unknownFields().hashCode();
            // Each field folds in as previous * 37 + fieldHash, with null counting as 0; the
            // list's own hash takes element order into account.
            result2 = result2 * 37 + (result != null ? result.hashCode() : 0);
            result2 = result2 * 37 + game_info_list.hashCode();
            hashCode = result2;
        }
        return result2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        // Each appended part starts with ", ", so replacing the first two characters swaps that
        // separator for the class name. Result 3 with an empty list gives
        // "GetGameInfoBatchRsp{result=3}", and with nothing set the empty buffer becomes
        // "GetGameInfoBatchRsp{}".
        return builder.replace(0, 2, "GetGameInfoBatchRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetGameInfoBatchRsp, Builder> {
        public Integer result;

        public List<GameSimpleInfo> game_info_list;

        public Builder() {
            // Starts with an empty list so decode can add elements directly without a null check.
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            // The list is stored as given rather than copied; the constructor called from build
            // makes the immutable copy.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        @Override
        public GetGameInfoBatchRsp build() {
            return new GetGameInfoBatchRsp(result, game_info_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameInfoBatchRsp extends ProtoAdapter<GetGameInfoBatchRsp> {
        ProtoAdapter_GetGameInfoBatchRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameInfoBatchRsp.class);
        }

        @Override
        public int encodedSize(GetGameInfoBatchRsp value) {
            // Must agree byte for byte with encode, since an enclosing message writes this size as
            // the length prefix. A null result adds nothing, and the list adds one tagged entry
            // per element.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGameInfoBatchRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            // Unknown fields kept from decode are written after the known fields, so they survive
            // a round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGameInfoBatchRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes between beginMessage and endMessage are used up.
            // Each tag-2 entry appends one element, so two tag-2 entries give a two-element list.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read raw according to its wire encoding and kept, so
                        // fields this class does not know survive a decode and re-encode.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetGameInfoBatchRsp redact(GetGameInfoBatchRsp value) {
            Builder builder = value.newBuilder();
            // Each list element is redacted through its own adapter and unknown fields are
            // dropped, while result is kept as it is.
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
