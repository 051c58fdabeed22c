/*
 * Immutable protobuf message for the Wire runtime that describes a chosen game role: mobile
 * platform, partition, role id, role name and role level. Callers gather values in Builder and
 * freeze them with build(), and newBuilder() copies them back out for edits. ADAPTER encodes a
 * message by writing each non-null field in tag order 1 to 5, then any unknown-field bytes. It
 * decodes by filling a Builder tag by tag. equals, hashCode and toString all treat a null field as
 * absent.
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

public final class SelectGameInfo extends Message<SelectGameInfo, SelectGameInfo.Builder> {
    /**
     * One shared codec; the constructor passes it to Message, so every instance is serialized
     * through it.
     */
    public static final ProtoAdapter<SelectGameInfo> ADAPTER = new ProtoAdapter_SelectGameInfo();

    /**
     * These defaults are for callers only: the adapter never fills them in, so a field missing on
     * the wire decodes as null rather than 0 or an empty string.
     */
    public static final Integer DEFAULT_MOBILE_PLAT = 0;

    public static final Integer DEFAULT_PARTITION = 0;

    public static final String DEFAULT_ROLE_ID = "";

    public static final String DEFAULT_ROLE_NAME = "";

    public static final Integer DEFAULT_ROLE_LEVEL = 0;

    private static final long serialVersionUID = 0L;

    /**
     * 手游平台
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer mobile_plat;

    /**
     * 大区
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer partition;

    /**
     * 角色 ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String role_id;

    /**
     * Tag 4, written as a length-prefixed UTF-8 string; null means the field is left off the wire
     * entirely.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String role_name;

    /**
     * Tag 5, varint-encoded; as INT32 sign-extends to 64 bits, a negative level takes ten value
     * bytes on the wire.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer role_level;

    public SelectGameInfo(Integer mobile_plat, Integer partition, String role_id, String role_name, Integer role_level) {
        this(mobile_plat, partition, role_id, role_name, role_level, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, nulls included; unknownFields holds bytes for tags this class
     * does not know, so they survive a decode followed by a re-encode.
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
     * Copies all fields and the unknown bytes into a fresh Builder and leaves this instance
     * untouched, so a changed copy is made as newBuilder().partition(x).build().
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

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SelectGameInfo)) return false;
        SelectGameInfo o = (SelectGameInfo) other;
        // Unknown-field bytes take part, so two messages with equal known fields but different
        // unrecognized data are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(mobile_plat, o.mobile_plat)
                && Internal.equals(partition, o.partition)
                && Internal.equals(role_id, o.role_id)
                && Internal.equals(role_name, o.role_name)
                && Internal.equals(role_level, o.role_level);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed; a
        // hash that really works out to 0 is therefore recomputed on every call.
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

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mobile_plat != null) builder.append(", mobile_plat=").append(mobile_plat);
        if (partition != null) builder.append(", partition=").append(partition);
        if (role_id != null) builder.append(", role_id=").append(role_id);
        if (role_name != null) builder.append(", role_name=").append(role_name);
        if (role_level != null) builder.append(", role_level=").append(role_level);
        // Each present field adds a leading ", ", and replacing the first two characters with the
        // prefix turns ", partition=7" into "SelectGameInfo{partition=7}"; with nothing set the
        // empty buffer becomes "SelectGameInfo{}".
        return builder.replace(0, 2, "SelectGameInfo{").append('}').toString();
    }

    /**
     * Mutable collector with public fields and chained setters; it keeps no link to a message
     * after build(), so one builder can produce several independent instances.
     */
    public static final class Builder extends Message.Builder<SelectGameInfo, Builder> {
        public Integer mobile_plat;

        public Integer partition;

        public String role_id;

        public String role_name;

        public Integer role_level;

        public Builder() {
        }

        /**
         * 手游平台
         */
        public Builder mobile_plat(Integer mobile_plat) {
            this.mobile_plat = mobile_plat;
            return this;
        }

        /**
         * 大区
         */
        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        /**
         * 角色 ID
         */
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

        @Override
        public SelectGameInfo build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields, so a decoded message keeps the tags it did not recognize.
            return new SelectGameInfo(mobile_plat, partition, role_id, role_name, role_level, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SelectGameInfo extends ProtoAdapter<SelectGameInfo> {
        ProtoAdapter_SelectGameInfo() {
            // LENGTH_DELIMITED means that, when nested in another message, this type is written as
            // a length prefix followed by its own fields.
            super(FieldEncoding.LENGTH_DELIMITED, SelectGameInfo.class);
        }

        @Override
        public int encodedSize(SelectGameInfo value) {
            return encodedSizeOfSelectGameInfo(value);
        }

        @Override
        public void encode(ProtoWriter writer, SelectGameInfo value) throws IOException {
            writeSelectGameInfo(writer, value);
        }

        @Override
        public SelectGameInfo decode(ProtoReader reader) throws IOException {
            return readSelectGameInfo(reader);
        }

        @Override
        public SelectGameInfo redact(SelectGameInfo value) {
            return redactSelectGameInfo(value);
        }

        public int encodedSizeOfSelectGameInfo(SelectGameInfo value) {
            // Sums key plus value size for each non-null field. For example, mobile_plat=1 costs 2
            // bytes (one key byte, one varint byte), and role_id="abc" costs 5 (key, length, three
            // characters).
            int result = (value.mobile_plat != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.mobile_plat) : 0);
            result += (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.partition) : 0);
            result += (value.role_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.role_id) : 0);
            result += (value.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.role_name) : 0);
            result += (value.role_level != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.role_level) : 0);
            // Unknown bytes are written back verbatim, so their raw length is added unchanged.
            result += value.unknownFields().size();
            return result;
        }

        public void writeSelectGameInfo(ProtoWriter writer, SelectGameInfo value) throws IOException {
            if (value.mobile_plat != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mobile_plat);
            if (value.partition != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.partition);
            if (value.role_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role_id);
            if (value.role_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.role_name);
            if (value.role_level != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.role_level);
            // Unknown fields always come after the known ones, so re-encoded output can order tags
            // differently from the bytes originally read.
            writer.writeBytes(value.unknownFields());
        }

        public SelectGameInfo readSelectGameInfo(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage to close this same message
            // scope; nextTag returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each setter overwrites, so a tag seen twice keeps its last value, and a tag
                    // never seen leaves its field null.
                    case 1: builder.mobile_plat(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.partition(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.role_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.role_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.role_level(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored rather than skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public SelectGameInfo redactSelectGameInfo(SelectGameInfo value) {
            // All five known fields are kept because none is marked redacted; only the unknown
            // bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
