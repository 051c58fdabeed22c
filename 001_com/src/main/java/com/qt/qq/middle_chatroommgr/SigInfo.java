/*
 * Holds an immutable four-field protobuf message and converts it to and from bytes through the
 * Wire runtime. A Builder collects the values, and build() refuses to create the message when sig,
 * random or timestamp is null. The nested adapter's decode() fills a Builder tag by tag and then
 * calls build(). encode() writes tags 1 to 4 and then the raw bytes of any tags it did not
 * recognize, so unknown data survives a read-and-write round trip.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SigInfo extends Message<SigInfo, SigInfo.Builder> {
    private static final long serialVersionUID = 0;

    public static final ProtoAdapter<SigInfo> ADAPTER = new ProtoAdapter_SigInfo();

    /**
     * Nothing in this file reads these defaults, so decode() leaves an absent ext_josn as null
     * rather than the empty string.
     */
    public static final ByteString DEFAULT_SIG = ByteString.EMPTY;
    public static final Integer DEFAULT_RANDOM = 0;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final String DEFAULT_EXT_JOSN = "";

    /**
     * Tags 1 to 3 are required, and build() fails when any of them is missing; tag 4 is optional
     * and may stay null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED

    )
    public final ByteString sig;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED

    )
    public final Integer random;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED

    )
    public final Integer timestamp;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"

    )
    public final String ext_josn;

    public SigInfo(ByteString sig, Integer random, Integer timestamp, String ext_josn) {
        this(sig, random, timestamp, ext_josn, ByteString.EMPTY);
    }

    /**
     * The fields are final, so an instance never changes; use newBuilder() to derive an edited
     * copy.
     */
    public SigInfo(ByteString sig, Integer random, Integer timestamp, String ext_josn, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sig = sig;
        this.random = random;
        this.timestamp = timestamp;
        this.ext_josn = ext_josn;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sig = sig;
        builder.random = random;
        builder.timestamp = timestamp;
        builder.ext_josn = ext_josn;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Required fields are compared with equals() directly because build() never lets them be null,
     * while Internal.equals treats two null ext_josn values as equal. Unknown fields count too, so
     * two messages that differ only in unrecognized tags are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SigInfo)) return false;
        SigInfo o = (SigInfo) other;
        return unknownFields().equals(o.unknownFields())
                && sig.equals(o.sig)
                && random.equals(o.random)
                && timestamp.equals(o.timestamp)
                && Internal.equals(ext_josn, o.ext_josn);
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that really is 0 is recomputed on each call.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + sig.hashCode();
            result = result * 37 + random.hashCode();
            result = result * 37 + timestamp.hashCode();
            result = result * 37 + (ext_josn != null ? ext_josn.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", sig=").append(sig);
        builder.append(", random=").append(random);
        builder.append(", timestamp=").append(timestamp);
        if (ext_josn != null) builder.append(", ext_josn=").append(ext_josn);
        // Every part starts with ", ", so the first two characters are swapped for the class name:
        // random=5 and timestamp=9 with no ext_josn give SigInfo{sig=..., random=5, timestamp=9}.
        return builder.replace(0, 2, "SigInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_SigInfo extends ProtoAdapter<SigInfo> {
        ProtoAdapter_SigInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, SigInfo.class);
        }

        /**
         * Must count exactly what encode() writes, because a nested SigInfo's length prefix comes
         * from this value. Every tag is below 16, so each key is one byte: a 3-byte sig, random=5
         * and timestamp=300 give 5 + 2 + 3 = 10, plus any unknown bytes.
         */
        @Override
        public int encodedSize(SigInfo value) {
            int size = 0;
            size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sig);
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.random);
            size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.timestamp);
            size += value.ext_josn != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.ext_josn) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, SigInfo value) throws IOException {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sig);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.random);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.timestamp);
            if (value.ext_josn != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext_josn);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SigInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be handed to endMessage(), and nextTag() returns
            // -1 once this message's bytes run out.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.sig(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.random(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.timestamp(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.ext_josn(ProtoAdapter.STRING.decode(reader)); break;
                    // Unrecognized tags are decoded with the raw adapter for their wire type and
                    // kept as unknown fields instead of being dropped.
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

        /**
         * No field is marked as redacted, so this only strips the unknown fields and keeps all
         * four known values.
         */
        @Override
        public SigInfo redact(SigInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SigInfo, Builder> {
        public ByteString sig;

        public Integer random;

        public Integer timestamp;

        public String ext_josn;

        public Builder() {
        }

        public Builder sig(ByteString sig) {
            this.sig = sig;
            return this;
        }

        public Builder random(Integer random) {
            this.random = random;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder ext_josn(String ext_josn) {
            this.ext_josn = ext_josn;
            return this;
        }

        /**
         * Checks only the required fields: a Builder with sig and random set but no timestamp
         * throws, and the exception names timestamp.
         */
        @Override
        public SigInfo build() {
            if (sig == null
                    || random == null
                    || timestamp == null) {
                throw Internal.missingRequiredFields(sig, "sig", random, "random", timestamp, "timestamp");
            }
            return new SigInfo(sig, random, timestamp, ext_josn, super.buildUnknownFields());
        }
    }
}
