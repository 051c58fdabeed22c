/*
 * Holds an immutable protobuf message with three int32 fields (mobile_plat, partition, role_level)
 * and two string fields (role_id, role_name), and converts it to and from wire bytes through the
 * Wire library. Callers create it through a constructor or by setting fields on Builder and
 * calling build(), and newBuilder() copies an instance back into a Builder for editing. ADAPTER
 * does the byte work: decode() reads tags into a Builder, encode() writes each non-null field in
 * tag order followed by any unknown bytes kept from decoding, and encodedSize() must count exactly
 * those bytes. A null field means the field is absent on the wire.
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

public final class SelectGameInfo extends Message<SelectGameInfo, SelectGameInfo.Builder> {
    /**
     * One shared codec for all instances, with no per-message state; the constructor hands it to
     * Message so the base class can serialize through it.
     */
    public static final ProtoAdapter<SelectGameInfo> ADAPTER = new ProtoAdapter_SelectGameInfo();
    public static final Integer DEFAULT_MOBILE_PLAT = 0;
    public static final Integer DEFAULT_PARTITION = 0;
    public static final String DEFAULT_ROLE_ID = "";
    public static final String DEFAULT_ROLE_NAME = "";
    public static final Integer DEFAULT_ROLE_LEVEL = 0;
    private static final long serialVersionUID = 0L;

    /**
     * These tag numbers must match the ones used in encodedSize, encode and decode below, or peers
     * will read the fields under the wrong tags.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer mobile_plat;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer partition;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String role_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String role_name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer role_level;

    public SelectGameInfo(Integer mobile_plat, Integer partition, String role_id, String role_name, Integer role_level) {
        this(mobile_plat, partition, role_id, role_name, role_level, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not recognise, so a decode
     * followed by an encode keeps them; the shorter constructor passes ByteString.EMPTY.
     */
    public SelectGameInfo(Integer mobile_plat, Integer partition, String role_id, String role_name, Integer role_level, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mobile_plat = mobile_plat;
        this.partition = partition;
        this.role_id = role_id;
        this.role_name = role_name;
        this.role_level = role_level;
    }

    /**
     * Copies every field and the unknown bytes into a new Builder, so changes made on the builder
     * leave this instance untouched.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mobile_plat = mobile_plat;
        builder.partition = partition;
        builder.role_id = role_id;
        builder.role_name = role_name;
        builder.role_level = role_level;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared first, so two messages with equal known fields but different
     * unrecognised tags are unequal; Internal.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectGameInfo)) return false;
        SelectGameInfo o = (SelectGameInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(mobile_plat, o.mobile_plat)
                && Internal.equals(partition, o.partition)
                && Internal.equals(role_id, o.role_id)
                && Internal.equals(role_name, o.role_name)
                && Internal.equals(role_level, o.role_level);
    }

    /**
     * The result is cached in the base class's hashCode field, and a computed value of 0 cannot be
     * told from "not yet computed", so it is recomputed on each call. Each step multiplies by 37
     * and adds the next field's hash, with null counting as 0; for example, a running value of 10
     * followed by mobile_plat 3 gives 10*37+3 = 373.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (mobile_plat != null ? mobile_plat.hashCode() : 0);
            result = result * 37 + (partition != null ? partition.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
            result = result * 37 + (role_level != null ? role_level.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each non-null field appends ", name=value", and replace(0, 2, ...) swaps the first ", " for
     * the class name, so mobile_plat=1 and role_level=7 give SelectGameInfo{mobile_plat=1,
     * role_level=7}. If every field is null, replace clamps its end to the empty length and the
     * result is SelectGameInfo{}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mobile_plat != null) builder.append(", mobile_plat=").append(mobile_plat);
        if (partition != null) builder.append(", partition=").append(partition);
        if (role_id != null) builder.append(", role_id=").append(role_id);
        if (role_name != null) builder.append(", role_name=").append(role_name);
        if (role_level != null) builder.append(", role_level=").append(role_level);
        return builder.replace(0, 2, "SelectGameInfo{").append('}').toString();
    }

    /**
     * A mutable holder with public fields whose setters return this for chaining; no field is
     * required, so build() accepts any mix of nulls.
     */
    public static final class Builder extends Message.Builder<SelectGameInfo, Builder> {
        public Integer mobile_plat;

        public Integer partition;

        public String role_id;

        public String role_name;

        public Integer role_level;

        public Builder() {
        }

        public Builder mobile_plat(Integer mobile_plat) {
            this.mobile_plat = mobile_plat;
            return this;
        }

        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        public Builder role_id(String role_id) {
            this.role_id = role_id;
            return this;
        }

        public Builder role_name(String role_name) {
            this.role_name = role_name;
            return this;
        }

        public Builder role_level(Integer role_level) {
            this.role_level = role_level;
            return this;
        }

        /**
         * buildUnknownFields() gathers the unknown tags added during decode, or copied in by
         * newBuilder, into one ByteString for the new message.
         */
        @Override
        public SelectGameInfo build() {
            return new SelectGameInfo(mobile_plat, partition, role_id, role_name, role_level, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SelectGameInfo extends ProtoAdapter<SelectGameInfo> {
        ProtoAdapter_SelectGameInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, SelectGameInfo.class);
        }

        /**
         * Must equal the number of bytes encode writes, because Wire uses it for the length prefix
         * when this message is nested. An INT32 with tag 1 and value 3 costs one key byte plus one
         * varint byte, 2 in total; a negative int32 is sign-extended to ten varint bytes; a STRING
         * with tag 3 and value "ab" costs key 1 + length 1 + 2 = 4.
         */
        @Override
        public int encodedSize(SelectGameInfo value) {
            return (value.mobile_plat != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.mobile_plat) : 0)
                    + (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.partition) : 0)
                    + (value.role_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.role_id) : 0)
                    + (value.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.role_name) : 0)
                    + (value.role_level != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.role_level) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Null fields are skipped rather than written as zero, and the unknown bytes go last
         * unchanged.
         */
        @Override
        public void encode(ProtoWriter writer, SelectGameInfo value) throws IOException {
            if (value.mobile_plat != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mobile_plat);
            if (value.partition != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.partition);
            if (value.role_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role_id);
            if (value.role_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.role_name);
            if (value.role_level != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.role_level);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * beginMessage and endMessage must pair around the loop so the reader knows where this
         * message's bytes end, and nextTag returns -1 there. A repeated tag overwrites the earlier
         * value through its setter, and a tag that never appears leaves its field null.
         */
        @Override
        public SelectGameInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.mobile_plat(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.partition(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.role_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.role_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.role_level(ProtoAdapter.INT32.decode(reader)); break;
                    // An unrecognised tag is read with the raw adapter for its wire encoding and
                    // stored on the builder, so it survives re-encoding.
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
         * No field here is marked for redaction, so only the unknown bytes are dropped and all
         * five known fields pass through.
         */
        @Override
        public SelectGameInfo redact(SelectGameInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
