/*
 * Defines an immutable protobuf message with two required byte-string fields, account (tag 1) and
 * kid (tag 2), along with a Builder and a Wire ProtoAdapter. The adapter's decode fills a Builder
 * tag by tag and then calls build, so a message missing either field fails there. encode writes
 * both fields and then replays any unknown fields kept from decoding. newBuilder copies an
 * instance back into a Builder, and redact uses it to derive new messages.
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

public final class GetPushPayloadReq extends Message<GetPushPayloadReq, GetPushPayloadReq.Builder> {
    /**
     * This single adapter is passed to the Message superclass by the constructor every instance
     * goes through, and it drives encode, decode and redact for this type.
     */
    public static final ProtoAdapter<GetPushPayloadReq> ADAPTER = new ProtoAdapter_GetPushPayloadReq();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_ACCOUNT = ByteString.EMPTY;
    public static final ByteString DEFAULT_KID = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString account;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString kid;

    /**
     * Creates a message with no unknown fields. Neither constructor checks for null, so the
     * required fields are enforced only by Builder.build.
     */
    public GetPushPayloadReq(ByteString account, ByteString kid) {
        this(account, kid, ByteString.EMPTY);
    }

    public GetPushPayloadReq(ByteString account, ByteString kid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.account = account;
        this.kid = kid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.account = account;
        builder.kid = kid;
        // Copies the unknown fields too, so a message built from this Builder re-encodes the same
        // extra bytes the original was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPushPayloadReq)) return false;
        GetPushPayloadReq o = (GetPushPayloadReq) other;
        return unknownFields().equals(o.unknownFields())
                && account.equals(o.account)
                && kid.equals(o.kid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
        // example, if unknownFields hashes to 1, account to 2 and kid to 3, the result is
        // (1*37+2)*37+3 = 1446.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + account.hashCode();
            result = result * 37 + kid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", account=").append(account);
        builder.append(", kid=").append(kid);
        // Each field is appended with a leading ", ". replace(0, 2, ...) swaps the first separator
        // for the class name and brace, giving GetPushPayloadReq{account=..., kid=...}.
        return builder.replace(0, 2, "GetPushPayloadReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetPushPayloadReq, Builder> {
        public ByteString account;

        public ByteString kid;

        public Builder() {
        }

        public Builder account(ByteString account) {
            this.account = account;
            return this;
        }

        public Builder kid(ByteString kid) {
            this.kid = kid;
            return this;
        }

        @Override
        public GetPushPayloadReq build() {
            // Both fields are required. If either is null, the build throws the exception made by
            // Internal.missingRequiredFields, which is given each value paired with its name.
            if (account == null
                    || kid == null) {
                throw Internal.missingRequiredFields(account, "account",
                        kid, "kid");
            }
            return new GetPushPayloadReq(account, kid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetPushPayloadReq extends ProtoAdapter<GetPushPayloadReq> {
        ProtoAdapter_GetPushPayloadReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetPushPayloadReq.class);
        }

        @Override
        public int encodedSize(GetPushPayloadReq value) {
            // This must match encode byte for byte: the size of each tagged field plus the raw
            // length of the stored unknown fields.
            return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.account)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.kid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetPushPayloadReq value) throws IOException {
            ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.account);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.kid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetPushPayloadReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds. If a tag appears twice, the
            // later value wins because the setter simply overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.account(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.kid(ProtoAdapter.BYTES.decode(reader)); break;
                    // An unrecognised tag is read with the raw adapter for its wire type and kept
                    // on the builder, so it survives a decode and re-encode round trip.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the bounds opened by beginMessage, using the token that beginMessage
            // returned.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetPushPayloadReq redact(GetPushPayloadReq value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so redacting only drops the unknown fields and
            // rebuilds the message.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
