/*
 * Defines an immutable protobuf response that pairs a numeric result with a list of nested game
 * records, on the Wire runtime. Decoding fills a Builder: each tag 2 is decoded as one nested
 * message through GameSimpleInfo's adapter and appended, and build freezes the list in the
 * constructor. Encoding writes the result, then the list, then the kept unknown bytes, and
 * encodedSize follows encode exactly. Unlike the scalar-only messages, redaction here also passes
 * every nested record through that record's own redaction.
 */
package com.tencent.wegame.gamelist.pb;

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

public final class ReportIncreInstallRsp extends Message<ReportIncreInstallRsp, ReportIncreInstallRsp.Builder> {
    public static final ProtoAdapter<ReportIncreInstallRsp> ADAPTER = new ProtoAdapter_ReportIncreInstallRsp();

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

    private static final long serialVersionUID = 0L;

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

    public ReportIncreInstallRsp(Integer result, List<GameSimpleInfo> game_info_list) {
        this(result, game_info_list, ByteString.EMPTY);
    }

    public ReportIncreInstallRsp(Integer result, List<GameSimpleInfo> game_info_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // The immutable copy keeps the message from changing if the caller or builder later edits
        // its list.
        this.game_info_list = Internal.immutableCopyOf("game_info_list", game_info_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.game_info_list = Internal.copyOf("game_info_list", game_info_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReportIncreInstallRsp)) return false;
        ReportIncreInstallRsp o = (ReportIncreInstallRsp) other;
        // List equality relies on each nested record's equals, in order, and also counts the
        // unknown bytes.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && game_info_list.equals(o.game_info_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            // The list hash depends on the order and on each record's hash.
            result = result * 37 + game_info_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!game_info_list.isEmpty()) builder.append(", game_info_list=").append(game_info_list);
        return builder.replace(0, 2, "ReportIncreInstallRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_ReportIncreInstallRsp extends ProtoAdapter<ReportIncreInstallRsp> {
        ProtoAdapter_ReportIncreInstallRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportIncreInstallRsp.class);
        }

        @Override
        public int encodedSize(ReportIncreInstallRsp value) {
            // For example, result=300 costs 1 tag byte + 2 varint bytes = 3. Each record adds a
            // tag byte, a length varint and its own encoded size, and an empty list adds 0.
            return (value.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameSimpleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_info_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReportIncreInstallRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            GameSimpleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_info_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReportIncreInstallRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        // The nested adapter reads exactly one record for each occurrence of tag
                        // 2, and it is added after any earlier ones.
                        builder.game_info_list.add(GameSimpleInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReportIncreInstallRsp redact(ReportIncreInstallRsp value) {
            Builder builder = value.newBuilder();
            // Replaces each record in the builder's list with its redacted form. That list is
            // newBuilder's mutable copy, so the original message is left unchanged.
            Internal.redactElements(builder.game_info_list, GameSimpleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ReportIncreInstallRsp, Builder> {
        public Integer result;

        public List<GameSimpleInfo> game_info_list;

        public Builder() {
            // Starts empty and mutable because decode adds to it directly.
            game_info_list = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_info_list(List<GameSimpleInfo> game_info_list) {
            // Rejects null records. The list is kept by reference until build copies it.
            Internal.checkElementsNotNull(game_info_list);
            this.game_info_list = game_info_list;
            return this;
        }

        @Override
        public ReportIncreInstallRsp build() {
            return new ReportIncreInstallRsp(result, game_info_list, super.buildUnknownFields());
        }
    }
}
