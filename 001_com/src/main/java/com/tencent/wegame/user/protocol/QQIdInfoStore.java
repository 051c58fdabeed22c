/*
 * Defines a Wire protobuf message with uin, qq_openid and qq_commonid, all stored as strings,
 * along with a Builder and a binary adapter for tags 1 to 3. Unlike QQIdInfo, uin here is a STRING
 * field, so its text goes on the wire and this file does no numeric conversion. Decoding fills a
 * Builder and keeps unknown tags, which encode writes back after the known fields. Null fields are
 * absent on the wire.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class QQIdInfoStore extends Message<QQIdInfoStore, QQIdInfoStore.Builder> {
    public static final ProtoAdapter<QQIdInfoStore> ADAPTER = new ProtoAdapter_QQIdInfoStore();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied: a field left null stays null and is omitted from the
     * encoding.
     */
    public static final String DEFAULT_UIN = "";

    public static final String DEFAULT_QQ_OPENID = "";

    public static final String DEFAULT_QQ_COMMONID = "";

    /**
     * Tag 1 is length-delimited here but a varint in QQIdInfo, so the uin values of the two
     * messages are not interchangeable on the wire.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String uin;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String qq_openid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String qq_commonid;

    public QQIdInfoStore(String uin, String qq_openid, String qq_commonid) {
        // Passes ByteString.EMPTY, so the message starts with no unknown fields.
        this(uin, qq_openid, qq_commonid, ByteString.EMPTY);
    }

    public QQIdInfoStore(String uin, String qq_openid, String qq_commonid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uin = uin;
        this.qq_openid = qq_openid;
        this.qq_commonid = qq_commonid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uin = uin;
        builder.qq_openid = qq_openid;
        builder.qq_commonid = qq_commonid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QQIdInfoStore)) return false;
        QQIdInfoStore o = (QQIdInfoStore) other;
        // Comparison is null-safe, and a null field is not equal to an empty string; the
        // unknown-field bytes must match as well.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uin, o.uin)
                && Internal.equals(qq_openid, o.qq_openid)
                && Internal.equals(qq_commonid, o.qq_commonid);
    }

    @Override
    public int hashCode() {
        // The cache is the inherited Message field, where 0 means not yet computed; with u as the
        // hash of the unknown fields, the result is ((u*37 + h(uin))*37 + h(qq_openid))*37 +
        // h(qq_commonid), with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uin != null ? uin.hashCode() : 0);
            result = result * 37 + (qq_openid != null ? qq_openid.hashCode() : 0);
            result = result * 37 + (qq_commonid != null ? qq_commonid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // For example, only qq_openid="a" builds ", qq_openid=a", and replacing the leading ", "
        // gives "QQIdInfoStore{qq_openid=a}"; with all fields null the result is
        // "QQIdInfoStore{}".
        StringBuilder builder = new StringBuilder();
        if (uin != null) builder.append(", uin=").append(uin);
        if (qq_openid != null) builder.append(", qq_openid=").append(qq_openid);
        if (qq_commonid != null) builder.append(", qq_commonid=").append(qq_commonid);
        return builder.replace(0, 2, "QQIdInfoStore{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<QQIdInfoStore, Builder> {
        public String uin;

        public String qq_openid;

        public String qq_commonid;

        public Builder() {
        }

        public Builder uin(String uin) {
            this.uin = uin;
            return this;
        }

        public Builder qq_openid(String qq_openid) {
            this.qq_openid = qq_openid;
            return this;
        }

        public Builder qq_commonid(String qq_commonid) {
            this.qq_commonid = qq_commonid;
            return this;
        }

        @Override
        public QQIdInfoStore build() {
            // Any unknown fields collected during decode are attached here; the three string
            // fields are passed through unchecked.
            return new QQIdInfoStore(uin, qq_openid, qq_commonid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QQIdInfoStore extends ProtoAdapter<QQIdInfoStore> {
        ProtoAdapter_QQIdInfoStore() {
            super(FieldEncoding.LENGTH_DELIMITED, QQIdInfoStore.class);
        }

        @Override
        public int encodedSize(QQIdInfoStore value) {
            // Each non-null string adds a tag byte, a length varint and its UTF-8 bytes; for
            // example, uin "12" takes 1 + 1 + 2 = 4 bytes.
            return (value.uin != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uin) : 0)
                    + (value.qq_openid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.qq_openid) : 0)
                    + (value.qq_commonid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.qq_commonid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QQIdInfoStore value) throws IOException {
            if (value.uin != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uin);
            if (value.qq_openid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.qq_openid);
            if (value.qq_commonid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.qq_commonid);
            // The retained unknown bytes follow the known fields, matching the final term of
            // encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QQIdInfoStore decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1, and a repeated tag overwrites the earlier
            // value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uin(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.qq_openid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.qq_commonid(ProtoAdapter.STRING.decode(reader)); break;
                    // For an unknown tag, its wire encoding is peeked, its raw value is read, and
                    // both are kept in the builder so that re-encoding preserves them.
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

        @Override
        public QQIdInfoStore redact(QQIdInfoStore value) {
            // Only the unknown fields are dropped; uin and both ids are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
