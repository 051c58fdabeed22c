/*
 * Holds one reply made of a status code and an optional nested game-detail message, and converts
 * it to and from protobuf bytes through the Wire library. The static ADAPTER does the wire work:
 * encode writes each non-null field under its tag and then the kept unknown bytes, while decode
 * walks the tags into a Builder whose build produces the immutable message. newBuilder copies a
 * message back into a Builder, so any change yields a new instance. equals and hashCode cover the
 * unknown bytes as well as both declared fields.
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

public final class GetNewGameDetailRsp extends Message<GetNewGameDetailRsp, GetNewGameDetailRsp.Builder> {
    public static final ProtoAdapter<GetNewGameDetailRsp> ADAPTER = new ProtoAdapter_GetNewGameDetailRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Reference default only; decode does not apply it, so a reply without tag 1 leaves result
     * null rather than 0.
     */
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * Declared as UINT32 but held in an Integer, so codes above Integer.MAX_VALUE come back as
     * negative Java values, for example 4294967295 arrives as -1.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer result;

    @WireField(
            adapter = "com.tencent.protocol.gameinfo_protos.NewGameDetailInfo#ADAPTER",
            tag = 2
    )
    public final NewGameDetailInfo game_info_detail;

    public GetNewGameDetailRsp(Integer result, NewGameDetailInfo game_info_detail) {
        this(result, game_info_detail, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the bytes of tags this class does not know, so they survive a decode
     * followed by an encode.
     */
    public GetNewGameDetailRsp(Integer result, NewGameDetailInfo game_info_detail, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.game_info_detail = game_info_detail;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.game_info_detail = game_info_detail;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNewGameDetailRsp)) return false;
        GetNewGameDetailRsp o = (GetNewGameDetailRsp) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(game_info_detail, o.game_info_detail);
    }

    @Override
    public int hashCode() {
        // The cache lives in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that really comes out as 0 is recomputed on each call. Example with result 5: h =
        // unknownHash*37 + 5, then h*37 + the detail's hash, or + 0 when the detail is absent.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (game_info_detail != null ? game_info_detail.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (game_info_detail != null) builder.append(", game_info_detail=").append(game_info_detail);
        // Every field part starts with ", ", so replacing the first two characters turns that
        // separator into the prefix; with both fields null the builder is empty and the output is
        // "GetNewGameDetailRsp{}".
        return builder.replace(0, 2, "GetNewGameDetailRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetNewGameDetailRsp extends ProtoAdapter<GetNewGameDetailRsp> {
        ProtoAdapter_GetNewGameDetailRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetNewGameDetailRsp.class);
        }

        @Override
        public int encodedSize(GetNewGameDetailRsp value) {
            // Must agree byte for byte with encode, because this size is used as the length prefix
            // when the message is nested in another. A result of 0 costs 2 bytes: one tag byte and
            // one varint byte.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.game_info_detail != null ? NewGameDetailInfo.ADAPTER.encodedSizeWithTag(2, value.game_info_detail) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetNewGameDetailRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.game_info_detail != null)
                NewGameDetailInfo.ADAPTER.encodeWithTag(writer, 2, value.game_info_detail);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetNewGameDetailRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; a tag seen twice keeps its
            // last value, since each case overwrites the builder field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.game_info_detail(NewGameDetailInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are read with the raw adapter for their wire type and kept
                        // on the builder, not dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Must pair with the token from beginMessage, which closes this message's region of
            // the reader.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetNewGameDetailRsp redact(GetNewGameDetailRsp value) {
            // Redaction rebuilds through a Builder: the nested detail is redacted by its own
            // adapter and all unknown bytes are discarded.
            Builder builder = value.newBuilder();
            if (builder.game_info_detail != null)
                builder.game_info_detail = NewGameDetailInfo.ADAPTER.redact(builder.game_info_detail);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart used by decode and newBuilder; fields are public, setters return this so
     * calls chain, and nothing is checked before build.
     */
    public static final class Builder extends Message.Builder<GetNewGameDetailRsp, Builder> {
        public Integer result;

        public NewGameDetailInfo game_info_detail;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_info_detail(NewGameDetailInfo game_info_detail) {
            this.game_info_detail = game_info_detail;
            return this;
        }

        @Override
        public GetNewGameDetailRsp build() {
            // buildUnknownFields turns the unknown fields gathered by decode or newBuilder into
            // the bytes stored in the new message.
            return new GetNewGameDetailRsp(result, game_info_detail, super.buildUnknownFields());
        }
    }
}
