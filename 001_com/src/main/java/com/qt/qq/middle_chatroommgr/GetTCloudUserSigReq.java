/*
 * Defines a Wire protobuf request message with six required fields: a uint64 user id, four uint32
 * numbers and a bytes field named priv_key. The nested Builder gathers the values and build throws
 * unless all six are set, so every built or decoded instance has non-null fields. The shared
 * ADAPTER encodes the fields in tag order, then any unknown fields, and decodes by feeding each
 * tag into a Builder before calling build. equals, hashCode and toString read every field without
 * null checks, which depends on that build rule.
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

public final class GetTCloudUserSigReq extends Message<GetTCloudUserSigReq, GetTCloudUserSigReq.Builder> {
    /**
     * One adapter serves every instance; it is passed to Message in the constructor and does all
     * encoding, decoding and redaction.
     */
    public static final ProtoAdapter<GetTCloudUserSigReq> ADAPTER = new ProtoAdapter_GetTCloudUserSigReq();

    private static final long serialVersionUID = 0L;

    /**
     * Default values are here for callers to read only; Builder never applies them, so a missing
     * field causes build to throw.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Integer DEFAULT_TCLOUD_APPID = 0;

    public static final ByteString DEFAULT_PRIV_KEY = ByteString.EMPTY;

    /**
     * uint64 goes into a signed Long, so wire values above Long.MAX_VALUE come out negative.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;

    /**
     * The uint32 fields use a signed Integer, so for example 4294967295 on the wire reads as -1.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer tcloud_appid;

    /**
     * Required as well, and it is printed by toString and compared in equals like the other
     * fields.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString priv_key;

    public GetTCloudUserSigReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Integer tcloud_appid, ByteString priv_key) {
        // Convenience form with no unknown fields.
        this(user_id, client_type, biz_id, biz_type, tcloud_appid, priv_key, ByteString.EMPTY);
    }

    public GetTCloudUserSigReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Integer tcloud_appid, ByteString priv_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.client_type = client_type;
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.tcloud_appid = tcloud_appid;
        this.priv_key = priv_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.client_type = client_type;
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.tcloud_appid = tcloud_appid;
        builder.priv_key = priv_key;
        // Passes the retained unknown fields on, so a message rebuilt from this builder encodes
        // them again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetTCloudUserSigReq)) return false;
        GetTCloudUserSigReq o = (GetTCloudUserSigReq) other;
        // Both messages must agree on the unknown fields as well as all six known fields.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && client_type.equals(o.client_type)
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && tcloud_appid.equals(o.tcloud_appid)
                && priv_key.equals(o.priv_key);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet. Each step multiplies by 37 and adds the next field's hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + tcloud_appid.hashCode();
            result = result * 37 + priv_key.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part has a ", " prefix that the replace below turns into the class name and brace.
        builder.append(", user_id=").append(user_id);
        builder.append(", client_type=").append(client_type);
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", tcloud_appid=").append(tcloud_appid);
        builder.append(", priv_key=").append(priv_key);
        // For example ", user_id=1, client_type=2, ..." becomes "GetTCloudUserSigReq{user_id=1,
        // client_type=2, ...}".
        return builder.replace(0, 2, "GetTCloudUserSigReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetTCloudUserSigReq extends ProtoAdapter<GetTCloudUserSigReq> {
        ProtoAdapter_GetTCloudUserSigReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetTCloudUserSigReq.class);
        }

        @Override
        public int encodedSize(GetTCloudUserSigReq value) {
            // This must equal the bytes encode writes, or a length prefix around this message
            // would be wrong. For example user_id 300 takes 3 bytes (1 key byte and 2 varint
            // bytes), and a 5-byte priv_key takes 7 (key, length byte, data).
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.client_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.biz_type)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.tcloud_appid)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.priv_key)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetTCloudUserSigReq value) throws IOException {
            // Writes fields in tag order, 1 to 6, with no null checks, so the value must come from
            // build or decode.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.client_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.biz_type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.tcloud_appid);
            ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.priv_key);
            // Unknown fields come after the known ones, as raw bytes taken from decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetTCloudUserSigReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up; fields may come in any
            // order, and a repeated tag keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.tcloud_appid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.priv_key(ProtoAdapter.BYTES.decode(reader)); break;
                    // An unknown tag is read with the raw adapter for its wire encoding and kept,
                    // so it is not lost when the message is encoded again.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the message opened by beginMessage using its token; build then throws if any
            // of tags 1 to 6 were missing.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetTCloudUserSigReq redact(GetTCloudUserSigReq value) {
            // Only unknown fields are removed; all six declared fields keep their values in the
            // redacted copy.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetTCloudUserSigReq, Builder> {
        public Long user_id;

        public Integer client_type;

        public Integer biz_id;

        public Integer biz_type;

        public Integer tcloud_appid;

        public ByteString priv_key;

        /**
         * Every field starts as null, so build fails until each setter has been called with a
         * non-null value.
         */
        public Builder() {
        }

        /**
         * Setters store the value as given and return this, so calls can be chained; null is
         * accepted here and only rejected by build.
         */
        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder tcloud_appid(Integer tcloud_appid) {
            this.tcloud_appid = tcloud_appid;
            return this;
        }

        public Builder priv_key(ByteString priv_key) {
            this.priv_key = priv_key;
            return this;
        }

        @Override
        public GetTCloudUserSigReq build() {
            // A single null among the six fields is enough to fail.
            if (user_id == null
                    || client_type == null
                    || biz_id == null
                    || biz_type == null
                    || tcloud_appid == null
                    || priv_key == null) {
                // The exception names each field that is still null, taking pairs of value and
                // field name in tag order.
                throw Internal.missingRequiredFields(user_id, "user_id",
                        client_type, "client_type",
                        biz_id, "biz_id",
                        biz_type, "biz_type",
                        tcloud_appid, "tcloud_appid",
                        priv_key, "priv_key");
            }
            return new GetTCloudUserSigReq(user_id, client_type, biz_id, biz_type, tcloud_appid, priv_key, super.buildUnknownFields());
        }
    }
}
