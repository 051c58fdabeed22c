/*
 * Carries three optional 32-bit integers, game_id, area and platid, as a Wire protobuf request
 * message. A null field means not set: it adds nothing to the encoded size or bytes, is left out
 * of toString and compares null-safely. The adapter decodes tag by tag into a Builder and builds
 * an immutable message, while newBuilder copies the values back for editing. Unknown tags are kept
 * and written out again after the known fields.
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

import okio.ByteString;

public final class QueryGameZoneReq extends Message<QueryGameZoneReq, QueryGameZoneReq.Builder> {
    public static final ProtoAdapter<QueryGameZoneReq> ADAPTER = new ProtoAdapter_QueryGameZoneReq();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ values of 0 are not filled in by the constructor, the Builder or the decoder; a
     * field never set stays null and is not encoded, unlike a field set to 0, which encode still
     * writes.
     */
    public static final Integer DEFAULT_GAME_ID = 0;

    public static final Integer DEFAULT_AREA = 0;

    public static final Integer DEFAULT_PLATID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer game_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer area;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer platid;

    public QueryGameZoneReq(Integer game_id, Integer area, Integer platid) {
        this(game_id, area, platid, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no range or null checks; the unknown field bytes travel
     * with the message.
     */
    public QueryGameZoneReq(Integer game_id, Integer area, Integer platid,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.area = area;
        this.platid = platid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = game_id;
        builder.area = area;
        builder.platid = platid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryGameZoneReq)) return false;
        QueryGameZoneReq o = (QueryGameZoneReq) other;
        // Unknown fields count toward equality, and a null field equals only another null field.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(area, o.area)
                && Internal.equals(platid, o.platid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folded as result*37 plus each field's hash, with 0 for null; Integer.hashCode is the
            // int value itself, so a game_id of 5 adds 5 at this step.
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (area != null ? area.hashCode() : 0);
            result = result * 37 + (platid != null ? platid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (area != null) builder.append(", area=").append(area);
        if (platid != null) builder.append(", platid=").append(platid);
        // With only area set to 7 this gives QueryGameZoneReq{area=7}, because the ", " before
        // area is replaced by the prefix.
        return builder.replace(0, 2, "QueryGameZoneReq{").append('}').toString();
    }

    private static final class ProtoAdapter_QueryGameZoneReq extends ProtoAdapter<QueryGameZoneReq> {
        ProtoAdapter_QueryGameZoneReq() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryGameZoneReq.class);
        }

        @Override
        public int encodedSize(QueryGameZoneReq value) {
            // INT32 takes a one-byte key plus a varint: a game_id of 5 takes 1 + 1 = 2 bytes and
            // an area of 300 takes 1 + 2 = 3 bytes, while a negative value is sign-extended to 10
            // varint bytes. Must agree with encode.
            return (value.game_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.game_id) : 0)
                    + (value.area != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.area) : 0)
                    + (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.platid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QueryGameZoneReq value) throws IOException {
            // Fields are written in tag order, then the unknown fields as raw bytes.
            if (value.game_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.game_id);
            if (value.area != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.area);
            if (value.platid != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QueryGameZoneReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    case 1: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.area(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.platid(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // saved so encode can write them back.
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
        public QueryGameZoneReq redact(QueryGameZoneReq value) {
            // The three integers are kept; redaction only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<QueryGameZoneReq, Builder> {
        public Integer game_id;

        public Integer area;

        public Integer platid;

        /**
         * Setters return this so calls chain, as in new Builder().game_id(1).area(2).build(); a
         * field not set stays null.
         */
        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder area(Integer area) {
            this.area = area;
            return this;
        }

        public Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        @Override
        public QueryGameZoneReq build() {
            return new QueryGameZoneReq(game_id, area, platid, super.buildUnknownFields());
        }
    }
}
