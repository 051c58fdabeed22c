/*
 * Holds the reply that lists a game's zones and converts it to and from protobuf bytes with Wire.
 * It has an optional int32 result (tag 1) and a repeated GameZoneItem list (tag 2). The nested
 * adapter's decode reads tags into a Builder, and build() hands the values to the three-argument
 * constructor. encode and encodedSize walk the same fields in tag order and must agree, because
 * the size becomes the length prefix when this message is written as a length-delimited value.
 * Tags the adapter does not recognise are kept as raw unknown fields and written back after the
 * known ones, so a decode/encode round trip keeps them.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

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

/**
 * 查询某游戏的所有大区信息
 */
public final class QueryGameZoneRsp extends Message<QueryGameZoneRsp, QueryGameZoneRsp.Builder> {
    /**
     * Single shared codec, passed to the superclass so that Message-level encoding and
     * serialization go through it.
     */
    public static final ProtoAdapter<QueryGameZoneRsp> ADAPTER = new ProtoAdapter_QueryGameZoneRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default for result, not applied anywhere here: a reply without tag 1 decodes with
     * result null, not 0.
     */
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * 结果
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 游戏大区列表
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameZoneItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameZoneItem> zone_list;

    public QueryGameZoneRsp(Integer result, List<GameZoneItem> zone_list) {
        this(result, zone_list, ByteString.EMPTY);
    }

    /**
     * A null zone_list is rejected here by Internal.immutableCopyOf, so "no zones" must be passed
     * as an empty list; the stored list is unmodifiable.
     */
    public QueryGameZoneRsp(Integer result, List<GameZoneItem> zone_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.zone_list = Internal.immutableCopyOf("zone_list", zone_list);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // The builder needs its own mutable list, because decode appends to it and redact rewrites
        // its elements in place.
        builder.zone_list = Internal.copyOf("zone_list", zone_list);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryGameZoneRsp)) return false;
        QueryGameZoneRsp o = (QueryGameZoneRsp) other;
        // Unknown fields count toward equality, so two replies with the same result and zones but
        // different unrecognised tags are unequal; a null result matches only another null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && zone_list.equals(o.zone_list);
    }

    @Override
    public int hashCode() {
        // The hashCode field from Message caches the value, with 0 meaning "not computed yet", so
        // a hash that really comes out as 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + zone_list.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!zone_list.isEmpty()) builder.append(", zone_list=").append(zone_list);
        // Each present field adds a leading ", ", and replacing the first two characters turns
        // that into the class prefix: result=3 with no zones gives ", result=3" and then
        // "QueryGameZoneRsp{result=3}". With nothing set, the empty builder becomes
        // "QueryGameZoneRsp{}".
        return builder.replace(0, 2, "QueryGameZoneRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<QueryGameZoneRsp, Builder> {
        public Integer result;

        public List<GameZoneItem> zone_list;

        public Builder() {
            // An empty mutable list from the start lets decode call zone_list.add directly,
            // without going through the setter.
            zone_list = Internal.newMutableList();
        }

        /**
         * 结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 游戏大区列表
         */
        public Builder zone_list(List<GameZoneItem> zone_list) {
            // Throws on a null list or a null element, so the fault shows at the call site rather
            // than later in build(); the list itself is kept as passed.
            Internal.checkElementsNotNull(zone_list);
            this.zone_list = zone_list;
            return this;
        }

        @Override
        public QueryGameZoneRsp build() {
            // Folds in the unknown fields gathered through addUnknownField or addUnknownFields.
            return new QueryGameZoneRsp(result, zone_list, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QueryGameZoneRsp extends ProtoAdapter<QueryGameZoneRsp> {
        ProtoAdapter_QueryGameZoneRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryGameZoneRsp.class);
        }

        @Override
        public int encodedSize(QueryGameZoneRsp value) {
            // Must equal the byte count that encode writes: a null result adds 0 just as encode
            // skips it, and an empty zone_list adds 0 because the repeated adapter writes nothing
            // for it.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameZoneItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.zone_list)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QueryGameZoneRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // Each GameZoneItem goes out as its own tag-2 record, in list order.
            GameZoneItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.zone_list);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QueryGameZoneRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; the token must be handed
            // back so the reader can return to the enclosing scope.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    // Every tag-2 record appends one item, keeping wire order, while a repeated
                    // tag 1 just overwrites, so the last result wins.
                    case 2: builder.zone_list.add(GameZoneItem.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded by its wire type alone and saved, so that
                        // encode can later write it back unchanged.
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
        public QueryGameZoneRsp redact(QueryGameZoneRsp value) {
            Builder builder = value.newBuilder();
            // Only the zone items are redacted, each through its own adapter; result is kept, and
            // unknown fields are dropped because their content cannot be inspected.
            Internal.redactElements(builder.zone_list, GameZoneItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
