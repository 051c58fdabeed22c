/*
 * Protobuf message holding five optional int32 values (tags 1 to 5) and one optional string (tag
 * 6), serialized through the Wire runtime. Instances come from the constructors, from
 * Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and then builds it.
 * ADAPTER.encode and encodedSize walk the same fields in tag order, skipping nulls, and must agree
 * so that a nested length prefix matches the bytes written. Tags the decoder does not recognise
 * are kept as unknown-field bytes. Those bytes are carried through newBuilder, equals and hashCode
 * and written back after the known fields.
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

import okio.ByteString;

public final class GiftSelectInfo extends Message<GiftSelectInfo, GiftSelectInfo.Builder> {
    /**
     * Single shared codec for this message; both constructors hand it to the Message base class,
     * so serializing any instance goes through the nested adapter's encode and encodedSize.
     */
    public static final ProtoAdapter<GiftSelectInfo> ADAPTER = new ProtoAdapter_GiftSelectInfo();

    public static final Integer DEFAULT_CHANNEL_SHOW = 0;
    public static final Integer DEFAULT_PARTITION_SHOW = 0;
    public static final Integer DEFAULT_PLAT_SHOW = 0;
    public static final Integer DEFAULT_ROLE_SHOW = 0;
    public static final Integer DEFAULT_SHOW_TYPE = 0;
    public static final String DEFAULT_WEB_PLAT_SERVICE_TYPE = "";
    private static final long serialVersionUID = 0L;

    /**
     * Fields are declared in alphabetical order, not tag order; only the tag in each annotation
     * fixes the wire layout. A null field means absent and is neither written nor counted in the
     * size.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer channel_show;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer partition_show;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer plat_show;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer role_show;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer show_type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String web_plat_service_type;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY as the unknown-field
     * bytes.
     */
    public GiftSelectInfo(Integer show_type, Integer plat_show, Integer channel_show, Integer partition_show, Integer role_show, String web_plat_service_type) {
        this(show_type, plat_show, channel_show, partition_show, role_show, web_plat_service_type, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build; the trailing bytes are the raw unknown fields kept from decoding, and
     * encode writes them back out.
     */
    public GiftSelectInfo(Integer show_type, Integer plat_show, Integer channel_show, Integer partition_show, Integer role_show, String web_plat_service_type, ByteString byteString) {
        super(ADAPTER, byteString);
        this.show_type = show_type;
        this.plat_show = plat_show;
        this.channel_show = channel_show;
        this.partition_show = partition_show;
        this.role_show = role_show;
        this.web_plat_service_type = web_plat_service_type;
    }

    /**
     * Copies every field plus the unknown fields into a fresh Builder, so newBuilder().build()
     * yields a message equal to this one; redact depends on this full copy before clearing the
     * unknown part.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.show_type = this.show_type;
        builder.plat_show = this.plat_show;
        builder.channel_show = this.channel_show;
        builder.partition_show = this.partition_show;
        builder.role_show = this.role_show;
        builder.web_plat_service_type = this.web_plat_service_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GiftSelectInfo)) {
            return false;
        }
        GiftSelectInfo giftSelectInfo = (GiftSelectInfo) obj;
        // Unknown fields take part in equality, so two messages with the same six values but
        // different undeclared tags are not equal; Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(giftSelectInfo.unknownFields()) && Internal.equals(this.show_type, giftSelectInfo.show_type) && Internal.equals(this.plat_show, giftSelectInfo.plat_show) && Internal.equals(this.channel_show, giftSelectInfo.channel_show) && Internal.equals(this.partition_show, giftSelectInfo.partition_show) && Internal.equals(this.role_show, giftSelectInfo.role_show) && Internal.equals(this.web_plat_service_type, giftSelectInfo.web_plat_service_type))) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // The base class's hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash comes out exactly 0 is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int webPlatHash = 0;
        // Multiply-by-37 fold over the unknown-field hash and the fields in tag order, with a null
        // field contributing 0; any field added to equals must also be folded in here.
        int hashCode = (((((((unknownFields().hashCode() * 37) + (this.show_type != null ? this.show_type.hashCode() : 0)) * 37) + (this.plat_show != null ? this.plat_show.hashCode() : 0)) * 37) + (this.channel_show != null ? this.channel_show.hashCode() : 0)) * 37) + (this.partition_show != null ? this.partition_show.hashCode() : 0);
        int hashCode2 = ((hashCode * 37) + (this.role_show != null ? this.role_show.hashCode() : 0)) * 37;
        if (this.web_plat_service_type != null) {
            webPlatHash = this.web_plat_service_type.hashCode();
        }
        int result = hashCode2 + webPlatHash;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.show_type != null) {
            sb.append(", show_type=");
            sb.append(this.show_type);
        }
        if (this.plat_show != null) {
            sb.append(", plat_show=");
            sb.append(this.plat_show);
        }
        if (this.channel_show != null) {
            sb.append(", channel_show=");
            sb.append(this.channel_show);
        }
        if (this.partition_show != null) {
            sb.append(", partition_show=");
            sb.append(this.partition_show);
        }
        if (this.role_show != null) {
            sb.append(", role_show=");
            sb.append(this.role_show);
        }
        if (this.web_plat_service_type != null) {
            sb.append(", web_plat_service_type=");
            sb.append(this.web_plat_service_type);
        }
        // Overwrites the leading ", " of the first field with the class name. Example: only
        // show_type=1 set gives GiftSelectInfo{show_type=1}. With every field null the buffer is
        // empty, replace clamps its end to 0, and the result is GiftSelectInfo{}.
        StringBuilder replace = sb.replace(0, 2, "GiftSelectInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * LENGTH_DELIMITED means that, when embedded in another message, this one is written as tag,
     * byte length, then the bytes from encode.
     */
    private static final class ProtoAdapter_GiftSelectInfo extends ProtoAdapter<GiftSelectInfo> {
        ProtoAdapter_GiftSelectInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GiftSelectInfo.class);
        }

        /**
         * Sums per-field sizes exactly as encode writes them, plus the raw unknown bytes. Example:
         * show_type=1 costs 2 bytes (tag byte, one varint byte), and a negative int32 costs 11
         * because it is sign-extended to a 10-byte varint. A web_plat_service_type of "abc" costs
         * 5 (tag, length 3, three bytes).
         */
        public int encodedSize(GiftSelectInfo giftSelectInfo) {
            int webPlatSize = 0;
            int encodedSizeWithTag = (giftSelectInfo.show_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, giftSelectInfo.show_type) : 0) + (giftSelectInfo.plat_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, giftSelectInfo.plat_show) : 0) + (giftSelectInfo.channel_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, giftSelectInfo.channel_show) : 0) + (giftSelectInfo.partition_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, giftSelectInfo.partition_show) : 0) + (giftSelectInfo.role_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, giftSelectInfo.role_show) : 0);
            if (giftSelectInfo.web_plat_service_type != null) {
                webPlatSize = ProtoAdapter.STRING.encodedSizeWithTag(6, giftSelectInfo.web_plat_service_type);
            }
            return encodedSizeWithTag + webPlatSize + giftSelectInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, GiftSelectInfo giftSelectInfo) throws IOException {
            if (giftSelectInfo.show_type != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, giftSelectInfo.show_type);
            }
            if (giftSelectInfo.plat_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, giftSelectInfo.plat_show);
            }
            if (giftSelectInfo.channel_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, giftSelectInfo.channel_show);
            }
            if (giftSelectInfo.partition_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, giftSelectInfo.partition_show);
            }
            if (giftSelectInfo.role_show != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, giftSelectInfo.role_show);
            }
            if (giftSelectInfo.web_plat_service_type != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, giftSelectInfo.web_plat_service_type);
            }
            // Unknown fields go last as the exact bytes captured by decode, which is why
            // encodedSize adds unknownFields().size().
            protoWriter.writeBytes(giftSelectInfo.unknownFields());
        }

        /**
         * Reads tags until the end of this message; a tag seen twice keeps its last value because
         * each builder setter overwrites.
         */
        public GiftSelectInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, and endMessage closes
                // the scope opened by beginMessage before the builder is turned into the message.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.show_type(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.plat_show(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.channel_show(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 4) {
                    builder.partition_show(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag != 5) {
                    if (nextTag != 6) {
                        // The nested checks route tag 5 to the outer else and tag 6 to the inner
                        // else. Any other tag is read with the encoding its wire type announces
                        // and kept as an unknown field, so encode can write it back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.web_plat_service_type(ProtoAdapter.STRING.decode(protoReader));
                    }
                } else {
                    builder.role_show(ProtoAdapter.INT32.decode(protoReader));
                }
            }
        }

        /**
         * Keeps every declared field and clears only the unknown fields.
         */
        public GiftSelectInfo redact(GiftSelectInfo giftSelectInfo) {
            Builder newBuilder = giftSelectInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable builder whose public fields can be set directly or through the chained setters;
     * nothing is validated, and a field left null stays absent in the built message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GiftSelectInfo, Builder> {
        public Integer channel_show;
        public Integer partition_show;
        public Integer plat_show;
        public Integer role_show;
        public Integer show_type;
        public String web_plat_service_type;

        public Builder show_type(Integer show_type) {
            this.show_type = show_type;
            return this;
        }

        public Builder plat_show(Integer plat_show) {
            this.plat_show = plat_show;
            return this;
        }

        public Builder channel_show(Integer channel_show) {
            this.channel_show = channel_show;
            return this;
        }

        public Builder partition_show(Integer partition_show) {
            this.partition_show = partition_show;
            return this;
        }

        public Builder role_show(Integer role_show) {
            this.role_show = role_show;
            return this;
        }

        public Builder web_plat_service_type(String web_plat_service_type) {
            this.web_plat_service_type = web_plat_service_type;
            return this;
        }

        /**
         * Hands over the unknown fields gathered through addUnknownField during decode or
         * addUnknownFields in newBuilder.
         */
        public GiftSelectInfo build() {
            return new GiftSelectInfo(this.show_type, this.plat_show, this.channel_show, this.partition_show, this.role_show, this.web_plat_service_type, super.buildUnknownFields());
        }
    }
}
