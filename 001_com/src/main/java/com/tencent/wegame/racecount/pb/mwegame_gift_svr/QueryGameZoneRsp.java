/*
 * Defines an immutable Wire protobuf message with an optional int32 result code under tag 1 and a
 * repeated list of GameZoneItem entries under tag 2, together with its adapter and builder.
 * Decoding runs from the reader through the adapter's decode into a Builder, then build hands the
 * fields to the constructor, which freezes the list; newBuilder goes the other way with a mutable
 * copy. encodedSize and encode walk the same fields with the same null checks. Tags the decoder
 * does not recognise are kept and written back after the known fields on encode.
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

public final class QueryGameZoneRsp extends Message<QueryGameZoneRsp, QueryGameZoneRsp.Builder> {
    public static final ProtoAdapter<QueryGameZoneRsp> ADAPTER = new ProtoAdapter_QueryGameZoneRsp();
    /**
     * Neither the constructor nor the decoder substitutes this value, so a message without tag 1
     * keeps result as null rather than 0.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer result;
    @WireField(
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameZoneItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<GameZoneItem> zone_list;

    public QueryGameZoneRsp(Integer result, List<GameZoneItem> zone_list) {
        this(result, zone_list, ByteString.EMPTY);
    }

    public QueryGameZoneRsp(Integer result, List<GameZoneItem> zone_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // Copies into an unmodifiable list and rejects a null list, so later edits to the
        // builder's list cannot change this message.
        this.zone_list = Internal.immutableCopyOf("zone_list", zone_list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        // A mutable copy, so adding to or clearing the builder's list leaves this immutable
        // message untouched.
        builder.zone_list = Internal.copyOf("zone_list", this.zone_list);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QueryGameZoneRsp)) {
            return false;
        } else {
            QueryGameZoneRsp o = (QueryGameZoneRsp) other;
            // Unknown fields take part in equality, so two messages with equal result and
            // zone_list but different unrecognised tags are not equal.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(this.result, o.result) && this.zone_list.equals(o.zone_list);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero means "not yet computed"; a hash that really is 0 is simply recomputed on each call
        // with the same result.
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + (this.result != null ? this.result
                    .hashCode() : 0);
            result = result * 37 + this.zone_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        if (!this.zone_list.isEmpty()) {
            builder.append(", zone_list=").append(this.zone_list);
        }

        // replace swaps the leading ", " of the first appended field for the prefix; e.g. result=3
        // with an empty list gives "QueryGameZoneRsp{result=3}", and with nothing appended the
        // empty buffer becomes "QueryGameZoneRsp{}".
        return builder.replace(0, 2, "QueryGameZoneRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_QueryGameZoneRsp extends ProtoAdapter<QueryGameZoneRsp> {
        ProtoAdapter_QueryGameZoneRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryGameZoneRsp.class);
        }

        public int encodedSize(QueryGameZoneRsp value) {
            // Must match encode exactly: an absent result adds 0, and each list element adds its
            // own tag, length prefix and body, so an empty zone_list adds nothing.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0) + GameZoneItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.zone_list) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, QueryGameZoneRsp value) throws IOException {
            if (value.result != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            }

            // Each element goes out as a separate tag-2 field in list order; an empty list writes
            // no bytes.
            GameZoneItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.zone_list);
            writer.writeBytes(value.unknownFields());
        }

        public QueryGameZoneRsp decode(ProtoReader reader) throws IOException {
            QueryGameZoneRsp.Builder builder = new QueryGameZoneRsp.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 means the reader has reached the end of this message's bytes.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Every tag-2 occurrence appends one item, so wire order is kept and
                        // repeated entries accumulate.
                        builder.zone_list.add(GameZoneItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read by their wire type and stored on the builder
                        // so a later encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public QueryGameZoneRsp redact(QueryGameZoneRsp value) {
            QueryGameZoneRsp.Builder builder = value.newBuilder();
            // Each element is replaced by GameZoneItem's redacted form on the builder's copy;
            // result is kept as is and unknown fields are dropped.
            Internal.redactElements(builder.zone_list, GameZoneItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<QueryGameZoneRsp, QueryGameZoneRsp.Builder> {
        public Integer result;
        public List<GameZoneItem> zone_list;

        public Builder() {
            // Starts empty and mutable so decode can append items straight into it.
            this.zone_list = Internal.newMutableList();
        }

        public QueryGameZoneRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public QueryGameZoneRsp.Builder zone_list(List<GameZoneItem> zone_list) {
            // Throws on a null list or a null element; the list itself is stored without copying
            // until build copies it.
            Internal.checkElementsNotNull(zone_list);
            this.zone_list = zone_list;
            return this;
        }

        public QueryGameZoneRsp build() {
            return new QueryGameZoneRsp(this.result, this.zone_list, super.buildUnknownFields());
        }
    }
}
