/*
 * Defines an immutable protobuf message, built on the Wire library, holding an int gameid, two
 * byte-string fields and a repeated list of ZoneInfo entries, each with two byte-string fields of
 * its own. Values are set on the nested Builder classes and frozen by build. Each type's private
 * ProtoAdapter turns instances to and from wire bytes: decode fills a Builder, and encode writes
 * tags in order. The outer adapter hands every zone entry to ZoneInfo.ADAPTER, so the two adapters
 * must agree on ZoneInfo's layout. Unknown tags met while decoding are kept and written back out
 * on encode.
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
import java.util.List;

import okio.ByteString;

public final class PlayedGameDetail extends Message<PlayedGameDetail, PlayedGameDetail.Builder> {
    /**
     * Shared adapter given to every instance through super(ADAPTER, ...); the base Message class
     * serializes this type through it.
     */
    public static final ProtoAdapter<PlayedGameDetail> ADAPTER = new PlayedGameDetail.ProtoAdapter_PlayedGameDetail();
    /**
     * Schema defaults; the constructors do not apply them, so an unset gameid, appid or openid
     * stays null and is skipped on encode.
     */
    public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);
    public static final ByteString DEFAULT_APPID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gameid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString appid;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString openid;
    @WireField(
            tag = 4,
            adapter = "com.tencent.protocol.game_relate_svr_protos.PlayedGameDetail$ZoneInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PlayedGameDetail.ZoneInfo> zone;

    /**
     * For callers with no unknown fields; passing ByteString.EMPTY means the message carries no
     * extra bytes.
     */
    public PlayedGameDetail(Integer gameid, ByteString appid, ByteString openid, List<PlayedGameDetail.ZoneInfo> zone) {
        this(gameid, appid, openid, zone, ByteString.EMPTY);
    }

    public PlayedGameDetail(Integer gameid, ByteString appid, ByteString openid, List<PlayedGameDetail.ZoneInfo> zone, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gameid = gameid;
        this.appid = appid;
        this.openid = openid;
        // equals, hashCode, toString and encode all call methods on zone without a null check,
        // unlike the three scalar fields.
        this.zone = Internal.immutableCopyOf("zone", zone);
    }

    /**
     * Returns a Builder filled from this message, unknown fields included; redact starts from it
     * and then edits the builder's zone list and unknown fields.
     */
    public PlayedGameDetail.Builder newBuilder() {
        PlayedGameDetail.Builder builder = new PlayedGameDetail.Builder();
        builder.gameid = this.gameid;
        builder.appid = this.appid;
        builder.openid = this.openid;
        builder.zone = Internal.copyOf("zone", this.zone);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PlayedGameDetail)) {
            return false;
        } else {
            PlayedGameDetail o = (PlayedGameDetail) other;
            // Unknown fields are compared first, so messages with equal known fields but different
            // retained unknown tags are unequal; Internal.equals treats two nulls as equal, and
            // zone uses List.equals, which is order-sensitive.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.gameid, o.gameid) && Internal.equals(this.appid, o.appid) && Internal.equals(this.openid, o.openid) && this.zone.equals(o.zone);
        }
    }

    public int hashCode() {
        // The cache is the base class's hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // for unknown-field hash u and gameid 5 this line gives u*37+5.
            result = result * 37 + (this.gameid != null ? this.gameid.hashCode() : 0);
            result = result * 37 + (this.appid != null ? this.appid.hashCode() : 0);
            result = result * 37 + (this.openid != null ? this.openid.hashCode() : 0);
            result = result * 37 + this.zone.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        // Each present field adds a leading ", "; the final replace swaps the first two characters
        // for the class name, so ", gameid=7" becomes "PlayedGameDetail{gameid=7}", and with
        // nothing present the empty buffer becomes "PlayedGameDetail{}".
        StringBuilder builder = new StringBuilder();
        if (this.gameid != null) {
            builder.append(", gameid=").append(this.gameid);
        }

        if (this.appid != null) {
            builder.append(", appid=").append(this.appid);
        }

        if (this.openid != null) {
            builder.append(", openid=").append(this.openid);
        }

        if (!this.zone.isEmpty()) {
            builder.append(", zone=").append(this.zone);
        }

        return builder.replace(0, 2, "PlayedGameDetail{").append('}').toString();
    }

    private static final class ProtoAdapter_PlayedGameDetail extends ProtoAdapter<PlayedGameDetail> {
        ProtoAdapter_PlayedGameDetail() {
            super(FieldEncoding.LENGTH_DELIMITED, PlayedGameDetail.class);
        }

        /**
         * Must match exactly what encode writes, since an enclosing message uses this size as a
         * length prefix; a null field adds 0, gameid 5 adds 2 bytes (one key byte, one varint
         * byte), and a negative gameid adds 11 because INT32 sign-extends to a ten-byte varint.
         */
        public int encodedSize(PlayedGameDetail value) {
            return (value.gameid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gameid) : 0) + (value.appid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.appid) : 0) + (value.openid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.openid) : 0) + PlayedGameDetail.ZoneInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.zone) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PlayedGameDetail value) throws IOException {
            if (value.gameid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gameid);
            }

            if (value.appid != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.appid);
            }

            if (value.openid != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.openid);
            }

            // Each ZoneInfo goes out as its own tag-4 length-delimited record; an empty zone list
            // writes nothing.
            PlayedGameDetail.ZoneInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.zone);
            // Unknown fields are re-emitted last as raw bytes, so they follow the known fields
            // whatever their position in the input.
            writer.writeBytes(value.unknownFields());
        }

        public PlayedGameDetail decode(ProtoReader reader) throws IOException {
            PlayedGameDetail.Builder builder = new PlayedGameDetail.Builder();
            // The token from beginMessage must be passed back to endMessage once nextTag reports
            // -1, which marks the end of this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag 1, 2 or 3 simply overwrites the builder field, so the
                        // last value read wins.
                        builder.gameid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.appid(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 3:
                        builder.openid(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 4:
                        // Each tag-4 record adds one entry, so the builder's zone list must accept
                        // add.
                        builder.zone.add(PlayedGameDetail.ZoneInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and stored as an unknown field, so re-encoding keeps it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Redacts each ZoneInfo through its own adapter and drops this message's unknown fields;
         * gameid, appid and openid pass through unchanged.
         */
        public PlayedGameDetail redact(PlayedGameDetail value) {
            PlayedGameDetail.Builder builder = value.newBuilder();
            Internal.redactElements(builder.zone, PlayedGameDetail.ZoneInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Nested message stored in PlayedGameDetail.zone, following the outer type's builder,
     * equality, hashing and adapter pattern with two optional byte-string fields at tags 1 and 2.
     */
    public static final class ZoneInfo extends Message<PlayedGameDetail.ZoneInfo, PlayedGameDetail.ZoneInfo.Builder> {
        public static final ProtoAdapter<PlayedGameDetail.ZoneInfo> ADAPTER = new PlayedGameDetail.ZoneInfo.ProtoAdapter_ZoneInfo();
        public static final ByteString DEFAULT_PLATID = ByteString.EMPTY;
        public static final ByteString DEFAULT_PARTITION = ByteString.EMPTY;
        private static final long serialVersionUID = 0L;
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        public final ByteString platid;
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        public final ByteString partition;

        public ZoneInfo(ByteString platid, ByteString partition) {
            this(platid, partition, ByteString.EMPTY);
        }

        public ZoneInfo(ByteString platid, ByteString partition, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.platid = platid;
            this.partition = partition;
        }

        public PlayedGameDetail.ZoneInfo.Builder newBuilder() {
            PlayedGameDetail.ZoneInfo.Builder builder = new PlayedGameDetail.ZoneInfo.Builder();
            builder.platid = this.platid;
            builder.partition = this.partition;
            builder.addUnknownFields(this.unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PlayedGameDetail.ZoneInfo)) {
                return false;
            } else {
                PlayedGameDetail.ZoneInfo o = (PlayedGameDetail.ZoneInfo) other;
                // Same rules as the outer equals: unknown fields first, then each field, with null
                // equal to null.
                return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.platid, o.platid) && Internal.equals(this.partition, o.partition);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.unknownFields().hashCode();
                result = result * 37 + (this.platid != null ? this.platid.hashCode() : 0);
                result = result * 37 + (this.partition != null ? this.partition.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.platid != null) {
                builder.append(", platid=").append(this.platid);
            }

            if (this.partition != null) {
                builder.append(", partition=").append(this.partition);
            }

            return builder.replace(0, 2, "ZoneInfo{").append('}').toString();
        }

        private static final class ProtoAdapter_ZoneInfo extends ProtoAdapter<PlayedGameDetail.ZoneInfo> {
            ProtoAdapter_ZoneInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, PlayedGameDetail.ZoneInfo.class);
            }

            public int encodedSize(PlayedGameDetail.ZoneInfo value) {
                // Each present field costs a key byte, a varint length and its bytes, so a 4-byte
                // platid adds 6; ZoneInfo.ADAPTER.asRepeated() in the outer adapter adds this up
                // for every entry.
                return (value.platid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.platid) : 0) + (value.partition != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.partition) : 0) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, PlayedGameDetail.ZoneInfo value) throws IOException {
                if (value.platid != null) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.platid);
                }

                if (value.partition != null) {
                    ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.partition);
                }

                writer.writeBytes(value.unknownFields());
            }

            public PlayedGameDetail.ZoneInfo decode(ProtoReader reader) throws IOException {
                PlayedGameDetail.ZoneInfo.Builder builder = new PlayedGameDetail.ZoneInfo.Builder();
                long token = reader.beginMessage();

                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.platid(ProtoAdapter.BYTES.decode(reader));
                            break;
                        case 2:
                            builder.partition(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }

            /**
             * Neither byte-string field is changed; only the unknown fields are dropped.
             */
            public PlayedGameDetail.ZoneInfo redact(PlayedGameDetail.ZoneInfo value) {
                PlayedGameDetail.ZoneInfo.Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<PlayedGameDetail.ZoneInfo, PlayedGameDetail.ZoneInfo.Builder> {
            public ByteString platid;
            public ByteString partition;

            public Builder() {
            }

            public PlayedGameDetail.ZoneInfo.Builder platid(ByteString platid) {
                this.platid = platid;
                return this;
            }

            public PlayedGameDetail.ZoneInfo.Builder partition(ByteString partition) {
                this.partition = partition;
                return this;
            }

            public PlayedGameDetail.ZoneInfo build() {
                return new PlayedGameDetail.ZoneInfo(this.platid, this.partition, super.buildUnknownFields());
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PlayedGameDetail, PlayedGameDetail.Builder> {
        public Integer gameid;
        public ByteString appid;
        public ByteString openid;
        /**
         * Starts as a mutable list because decode appends to it one entry at a time.
         */
        public List<PlayedGameDetail.ZoneInfo> zone = Internal.newMutableList();

        public Builder() {
        }

        public PlayedGameDetail.Builder gameid(Integer gameid) {
            this.gameid = gameid;
            return this;
        }

        public PlayedGameDetail.Builder appid(ByteString appid) {
            this.appid = appid;
            return this;
        }

        public PlayedGameDetail.Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        /**
         * Rejects a list with null entries via Internal.checkElementsNotNull, then keeps the
         * caller's list itself, so changes the caller makes to it before build are seen by build.
         */
        public PlayedGameDetail.Builder zone(List<PlayedGameDetail.ZoneInfo> zone) {
            Internal.checkElementsNotNull(zone);
            this.zone = zone;
            return this;
        }

        /**
         * No field is required, so build makes no presence check; unset scalars reach the message
         * as null.
         */
        public PlayedGameDetail build() {
            return new PlayedGameDetail(this.gameid, this.appid, this.openid, this.zone, super.buildUnknownFields());
        }
    }
}
