/*
 * Defines an immutable protobuf response message with a required unsigned result (tag 1) and
 * optional byte strings errmsg (tag 2) and payload (tag 3), along with a Builder and a Wire
 * ProtoAdapter. The adapter's decode fills a Builder per tag and calls build, which rejects a
 * message that lacks result. encode writes result, then whichever optional fields are non-null,
 * then the preserved unknown fields. equals, hashCode and toString treat a null optional field as
 * absent.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetPushPayloadRsp extends Message<GetPushPayloadRsp, GetPushPayloadRsp.Builder> {
    public static final ProtoAdapter<GetPushPayloadRsp> ADAPTER = new ProtoAdapter_GetPushPayloadRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    /**
     * UINT32 is carried in a Java Integer, so wire values above 2147483647 read back as negative
     * numbers; for example, 4294967295 becomes -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer result;

    /**
     * This field is optional. After decode it stays null if tag 2 was absent, because build does
     * not substitute DEFAULT_ERRMSG.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString errmsg;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString payload;

    public GetPushPayloadRsp(Integer result, ByteString errmsg, ByteString payload) {
        this(result, errmsg, payload, ByteString.EMPTY);
    }

    public GetPushPayloadRsp(Integer result, ByteString errmsg, ByteString payload, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.errmsg = errmsg;
        this.payload = payload;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.errmsg = errmsg;
        builder.payload = payload;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPushPayloadRsp)) return false;
        GetPushPayloadRsp o = (GetPushPayloadRsp) other;
        // result is compared directly, relying on it being non-null as build requires. The
        // optional fields go through Internal.equals, so two nulls count as equal.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(errmsg, o.errmsg)
                && Internal.equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null optional field contributes 0 at its step. For example, if unknownFields
            // hashes to 1, result is 5 and both optional fields are null, the hash is
            // ((1*37+5)*37+0)*37+0 = 57498, cached in the inherited hashCode field.
            result = unknownFields().hashCode();
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // result is always appended first, so there is always a leading ", " for replace(0, 2,
        // ...) to turn into the class name. Null optional fields are left out of the text.
        builder.append(", result=").append(result);
        if (errmsg != null) builder.append(", errmsg=").append(errmsg);
        if (payload != null) builder.append(", payload=").append(payload);
        return builder.replace(0, 2, "GetPushPayloadRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetPushPayloadRsp, Builder> {
        public Integer result;

        public ByteString errmsg;

        public ByteString payload;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public GetPushPayloadRsp build() {
            // Only result is required, so errmsg and payload may still be null in the built
            // message.
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new GetPushPayloadRsp(result, errmsg, payload, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetPushPayloadRsp extends ProtoAdapter<GetPushPayloadRsp> {
        ProtoAdapter_GetPushPayloadRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPushPayloadRsp.class);
        }

        @Override
        public int encodedSize(GetPushPayloadRsp value) {
            // The null checks here mirror those in encode, so the computed size equals the number
            // of bytes actually written.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
                    + (value.payload != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.payload) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPushPayloadRsp value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
            if (value.payload != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.payload);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPushPayloadRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are handled in whatever order they arrive. A missing tag 1 makes build throw
            // after the loop, while absent optional tags leave their builder fields null.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unknown tag is decoded with the raw adapter for its wire type and
                        // stored, so a later encode writes it back unchanged.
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
        public GetPushPayloadRsp redact(GetPushPayloadRsp value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are cleared. errmsg and payload are kept as they are because
            // neither is marked for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
