/*
 * Wraps two optional nested messages, a GameSimpleInfo under tag 1 and a GameExtroInfo under tag
 * 2, in an immutable Wire protobuf message. Callers create values with the Builder or the
 * constructors. The static ADAPTER sizes, encodes, decodes and redacts them, handing each nested
 * message to that type's own ADAPTER. Bytes under any other tag are carried along as unknown
 * fields through decode, equals, hashCode and re-encoding; only redact drops them.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.gamelist.pb.GameExtroInfo;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;

import java.io.IOException;

import okio.ByteString;

public final class GameDetailInfo extends Message<GameDetailInfo, GameDetailInfo.Builder> {
    public static final ProtoAdapter<GameDetailInfo> ADAPTER = new ProtoAdapter_GameDetailInfo();


    private static final long serialVersionUID = 0;

    /**
     * Null means tag 1 was absent, and every adapter method below checks for null before using it.
     */
    @WireField(
            tag = 1,
            adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER"
    )
    public final GameSimpleInfo game_info;

    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.gameinfo_protos.GameExtroInfo#ADAPTER"
    )
    public final GameExtroInfo game_extro_info;

    public GameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info) {
        this(game_info, game_extro_info, ByteString.EMPTY);
    }

    /**
     * Used by build and decode. unknownFields holds the raw bytes of unrecognised tags; the
     * two-argument form sets it empty, so encode writes nothing extra.
     */
    public GameDetailInfo(GameSimpleInfo game_info, GameExtroInfo game_extro_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_info = game_info;
        this.game_extro_info = game_extro_info;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_info = game_info;
        builder.game_extro_info = game_extro_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameDetailInfo)) return false;
        GameDetailInfo o = (GameDetailInfo) other;
        // Unknown bytes take part in the comparison, so two messages with equal known fields but
        // different unrecognised data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_info, o.game_info)
                && Internal.equals(game_extro_info, o.game_extro_info);
    }

    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed.
        // A hash that works out to zero is therefore recomputed on every call.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
            result = result * 37 + (game_extro_info != null ? game_extro_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_info != null) builder.append(", game_info=").append(game_info);
        if (game_extro_info != null) builder.append(", game_extro_info=").append(game_extro_info);
        // With only game_info set to X, the buffer ', game_info=X' has its leading comma-space
        // replaced, giving 'GameDetailInfo{game_info=X}'. With neither field set, the empty buffer
        // becomes 'GameDetailInfo{}'.
        return builder.replace(0, 2, "GameDetailInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GameDetailInfo, Builder> {
        public GameSimpleInfo game_info;

        public GameExtroInfo game_extro_info;

        public Builder game_info(GameSimpleInfo game_info) {
            this.game_info = game_info;
            return this;
        }

        public Builder game_extro_info(GameExtroInfo game_extro_info) {
            this.game_extro_info = game_extro_info;
            return this;
        }

        @Override
        public GameDetailInfo build() {
            return new GameDetailInfo(game_info, game_extro_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GameDetailInfo extends ProtoAdapter<GameDetailInfo> {
        ProtoAdapter_GameDetailInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GameDetailInfo.class);
        }

        @Override
        public int encodedSize(GameDetailInfo value) {
            // This must match exactly what encode writes, because a parent message writes this
            // size as the length prefix when nesting this one. Unknown bytes are counted at their
            // raw length.
            return (value.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
                    + (value.game_extro_info != null ? GameExtroInfo.ADAPTER.encodedSizeWithTag(2, value.game_extro_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GameDetailInfo value) throws IOException {
            if (value.game_info != null) GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
            if (value.game_extro_info != null) GameExtroInfo.ADAPTER.encodeWithTag(writer, 2, value.game_extro_info);
            // Unknown fields are written after the known ones, so re-encoding moves them to the
            // end.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GameDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed back to endMessage once nextTag returns -1, which marks the
            // end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value in the builder, so the
                        // last occurrence wins.
                        builder.game_info(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.game_extro_info(GameExtroInfo.ADAPTER.decode(reader));
                        break;
                    // Reads the value raw according to its wire type and keeps it, so encode can
                    // write it back out.
                    default: {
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
        public GameDetailInfo redact(GameDetailInfo value) {
            // Redacts each present nested message through its own adapter, then drops all unknown
            // bytes.
            Builder builder = value.newBuilder();
            if (builder.game_info != null) builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
            if (builder.game_extro_info != null)
                builder.game_extro_info = GameExtroInfo.ADAPTER.redact(builder.game_extro_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
