/*
 * Holds six optional selection settings, five INT32 values and one string, as an immutable Wire
 * protobuf message. Instances come from the constructors, from a Builder, or from the nested
 * adapter, which decodes bytes field by field into a Builder and then calls build. The adapter
 * encodes by writing each non-null field under its tag in ascending order, followed by the
 * retained unknown bytes. Its size calculation must count exactly the same pieces. equals,
 * hashCode and toString all treat a null field as absent, and the unknown bytes take part in
 * equality.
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

public final class GiftSelectInfo extends Message<GiftSelectInfo, GiftSelectInfo.Builder> {
    /**
     * Shared codec instance. The constructors hand it to the superclass, so the static block
     * creates it before any message can exist.
     */
    public static final ProtoAdapter<GiftSelectInfo> ADAPTER;

    /**
     * Zero defaults for the INT32 fields. build and the decoder leave an absent field null rather
     * than filling in these values.
     */
    public static final Integer DEFAULT_CHANNEL_SHOW;

    public static final Integer DEFAULT_PARTITION_SHOW;

    public static final Integer DEFAULT_PLAT_SHOW;

    public static final Integer DEFAULT_ROLE_SHOW;

    public static final Integer DEFAULT_SHOW_TYPE;

    public static final String DEFAULT_WEB_PLAT_SERVICE_TYPE = "";

    private static final long serialVersionUID = 0L;

    /**
     * Each tag number fixes this field's key on the wire. Changing one makes existing encoded data
     * decode into a different field or into the unknown bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer channel_show;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer partition_show;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer plat_show;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer role_show;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer show_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String web_plat_service_type;

    static {
        ADAPTER = new ProtoAdapter_GiftSelectInfo();
        DEFAULT_SHOW_TYPE = Integer.valueOf(0);
        DEFAULT_PLAT_SHOW = Integer.valueOf(0);
        DEFAULT_CHANNEL_SHOW = Integer.valueOf(0);
        DEFAULT_PARTITION_SHOW = Integer.valueOf(0);
        DEFAULT_ROLE_SHOW = Integer.valueOf(0);
    }

    /**
     * Convenience form for messages with no unknown fields, passing ByteString.EMPTY. Any argument
     * may be null to mean the field is absent.
     */
    public GiftSelectInfo(Integer show_type, Integer plat_show, Integer channel_show, Integer partition_show, Integer role_show, String web_plat_service_type) {
        this(show_type, plat_show, channel_show, partition_show, role_show, web_plat_service_type, ByteString.EMPTY);
    }

    /**
     * Stores the references as given, with no null checks. unknownFields holds tags the decoder
     * did not recognize, so they survive a re-encode.
     */
    public GiftSelectInfo(Integer show_type, Integer plat_show, Integer channel_show, Integer partition_show, Integer role_show, String web_plat_service_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.show_type = show_type;
        this.plat_show = plat_show;
        this.channel_show = channel_show;
        this.partition_show = partition_show;
        this.role_show = role_show;
        this.web_plat_service_type = web_plat_service_type;
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so edits to the Builder leave
     * this message untouched.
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

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftSelectInfo)) {
            return false;
        }
        GiftSelectInfo o = (GiftSelectInfo) other;
        // Unknown bytes are compared too, so two messages with identical known fields but
        // different unrecognized data are not equal. Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.show_type, o.show_type) && Internal.equals(this.plat_show, o.plat_show) && Internal.equals(this.channel_show, o.channel_show) && Internal.equals(this.partition_show, o.partition_show) && Internal.equals(this.role_show, o.role_show) && Internal.equals(this.web_plat_service_type, o.web_plat_service_type))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // Reuses the value cached in the inherited hashCode field. A computed result of exactly 0
        // cannot be told apart from "not yet computed", so it is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Folds in the unknown bytes and then each field in declaration order as result = result *
        // 37 + fieldHash, using 0 for a null field. The interleaved multiplications below amount
        // to the same chain.
        int result2 = (unknownFields().hashCode() * 37) + (this.show_type != null ? this.show_type.hashCode() : 0);
        if (this.plat_show != null) {
            hashCode = this.plat_show.hashCode();
        } else {
            hashCode = 0;
        }
        result2 = ((result2 * 37) + hashCode) * 37;
        if (this.channel_show != null) {
            hashCode = this.channel_show.hashCode();
        } else {
            hashCode = 0;
        }
        result2 += hashCode;
        result2 *= 37;
        if (this.partition_show != null) {
            hashCode = this.partition_show.hashCode();
        } else {
            hashCode = 0;
        }
        result2 = ((result2 + hashCode) * 37) + (this.role_show != null ? this.role_show.hashCode() : 0);
        result2 *= 37;
        if (this.web_plat_service_type != null) {
            i = this.web_plat_service_type.hashCode();
        }
        result = result2 + i;
        this.hashCode = result;
        return result;
    }

    /**
     * Each present field is appended with a leading ", " separator, and null fields are omitted.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.show_type != null) {
            builder.append(", show_type=").append(this.show_type);
        }
        if (this.plat_show != null) {
            builder.append(", plat_show=").append(this.plat_show);
        }
        if (this.channel_show != null) {
            builder.append(", channel_show=").append(this.channel_show);
        }
        if (this.partition_show != null) {
            builder.append(", partition_show=").append(this.partition_show);
        }
        if (this.role_show != null) {
            builder.append(", role_show=").append(this.role_show);
        }
        if (this.web_plat_service_type != null) {
            builder.append(", web_plat_service_type=").append(this.web_plat_service_type);
        }
        // Replaces the first two characters, the leading ", ", with the class prefix. With only
        // show_type=1, ", show_type=1" becomes "GiftSelectInfo{show_type=1}"; with nothing set,
        // the empty buffer yields "GiftSelectInfo{}".
        return builder.replace(0, 2, "GiftSelectInfo{").append('}').toString();
    }

    /**
     * Raw-typed adapter whose Object overrides cast to GiftSelectInfo and delegate to the typed
     * methods below, so passing another type fails with a ClassCastException.
     */
    private static final class ProtoAdapter_GiftSelectInfo extends ProtoAdapter {
        @Override
        public Object decode(ProtoReader reader) throws IOException {
            return readMessage(reader);
        }

        @Override
        public void encode(ProtoWriter writer, Object o) throws IOException {
            writeMessage(writer, (GiftSelectInfo) o);
        }

        @Override
        public int encodedSize(Object o) {
            return computeEncodedSize((GiftSelectInfo) o);
        }

        @Override
        public Object redact(Object o) {
            return redactMessage((GiftSelectInfo) o);
        }

        ProtoAdapter_GiftSelectInfo() {
            // LENGTH_DELIMITED marks this message as a length-prefixed value when it is nested
            // inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, GiftSelectInfo.class);
        }

        /**
         * Must stay in step with writeMessage, because the writer uses this figure as the length
         * prefix. For example, show_type=1 costs one key byte plus one varint byte, 2;
         * web_plat_service_type "ab" costs key 1 + length 1 + 2 bytes, 4. The total is 6 plus the
         * size of the unknown bytes.
         */
        public int computeEncodedSize(GiftSelectInfo info) {
            int i = info.show_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, info.show_type) : 0;
            int i1 = (info.plat_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, info.plat_show) : 0) + i
                    + (info.channel_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, info.channel_show) : 0)
                    + (info.partition_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, info.partition_show) : 0);
            return (info.role_show != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, info.role_show) : 0) + i1
                    + (info.web_plat_service_type != null
                    ? ProtoAdapter.STRING.encodedSizeWithTag(6, info.web_plat_service_type) : 0)
                    + info.unknownFields().size();
        }

        /**
         * Skips null fields entirely, so an absent field and a field set to 0 are encoded
         * differently.
         */
        public void writeMessage(ProtoWriter writer, GiftSelectInfo info) throws IOException {
            if (info.show_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, info.show_type);
            }
            if (info.plat_show != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, info.plat_show);
            }
            if (info.channel_show != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, info.channel_show);
            }
            if (info.partition_show != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, info.partition_show);
            }
            if (info.role_show != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, info.role_show);
            }
            if (info.web_plat_service_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, info.web_plat_service_type);
            }
            // Unknown bytes are re-emitted unchanged after the known fields, which keeps fields
            // this class cannot read intact.
            writer.writeBytes(info.unknownFields());
        }

        public GiftSelectInfo readMessage(ProtoReader reader) throws IOException {
            GiftSelectInfo.Builder builder = new GiftSelectInfo.Builder();
            // The token from beginMessage is passed back to endMessage after the loop; the two
            // calls bracket this message's bytes.
            long beginMessage = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are exhausted. An empty payload
                // exits here at once and yields a message with every field null.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // If a tag repeats, the later value overwrites the earlier one in the
                        // Builder.
                        builder.show_type(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 2:
                        builder.plat_show(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 3:
                        builder.channel_show(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 4:
                        builder.partition_show(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 5:
                        builder.role_show(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 6:
                        builder.web_plat_service_type(ProtoAdapter.STRING.decode(reader));
                        continue;
                    default:
                        // keep fields this version does not know about
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, encoding, encoding.rawProtoAdapter().decode(reader));
                        continue;
                }
            }
            reader.endMessage(beginMessage);
            return builder.build();
        }

        /**
         * Keeps all six known fields and drops only the unknown bytes, since none of the fields is
         * marked as redacted.
         */
        public GiftSelectInfo redactMessage(GiftSelectInfo info) {
            GiftSelectInfo.Builder builder = info.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object with public fields; each setter returns this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<GiftSelectInfo, GiftSelectInfo.Builder> {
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
         * Builds from the current field values plus the unknown bytes gathered through
         * addUnknownField or addUnknownFields.
         */
        @Override
        public GiftSelectInfo build() {
            return new GiftSelectInfo(show_type, plat_show, channel_show, partition_show, role_show,
                    web_plat_service_type, super.buildUnknownFields());
        }
    }
}
