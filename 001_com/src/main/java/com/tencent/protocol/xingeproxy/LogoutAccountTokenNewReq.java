/*
 * Defines an immutable protobuf request message with five required fields: the unsigned
 * client_type (tag 1) and m_appid (tag 5), and the byte strings account, token and uuid (tags 2 to
 * 4). It comes with a Builder and a Wire ProtoAdapter. Messages are made either through
 * Builder.build, which rejects any null field, or through the adapter's decode, which fills a
 * Builder tag by tag and calls the same build. encode writes the five fields in tag order and then
 * the unknown fields kept from decoding. newBuilder copies every field and the unknown fields for
 * redact and edits.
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

public final class LogoutAccountTokenNewReq extends Message<LogoutAccountTokenNewReq, LogoutAccountTokenNewReq.Builder> {
    public static final ProtoAdapter<LogoutAccountTokenNewReq> ADAPTER = new ProtoAdapter_LogoutAccountTokenNewReq();

    private static final long serialVersionUID = 0L;

    /**
     * A default is declared for each field, but build never falls back to them, so every field
     * must be set explicitly.
     */
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_ACCOUNT = ByteString.EMPTY;
    public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_M_APPID = 0;

    /**
     * client_type and m_appid are UINT32 values held in a Java Integer, so wire values above
     * 2147483647 read back as negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString account;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString token;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString uuid;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer m_appid;

    /**
     * Neither constructor checks its arguments. equals and hashCode dereference all five fields,
     * relying on the non-null values that build ensures.
     */
    public LogoutAccountTokenNewReq(Integer client_type, ByteString account, ByteString token, ByteString uuid, Integer m_appid) {
        this(client_type, account, token, uuid, m_appid, ByteString.EMPTY);
    }

    public LogoutAccountTokenNewReq(Integer client_type, ByteString account, ByteString token, ByteString uuid, Integer m_appid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.client_type = client_type;
        this.account = account;
        this.token = token;
        this.uuid = uuid;
        this.m_appid = m_appid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.client_type = client_type;
        builder.account = account;
        builder.token = token;
        builder.uuid = uuid;
        builder.m_appid = m_appid;
        // Copies the unknown fields as well, so a rebuilt message encodes the same extra bytes it
        // was decoded with.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LogoutAccountTokenNewReq)) return false;
        LogoutAccountTokenNewReq o = (LogoutAccountTokenNewReq) other;
        // The unknown fields are compared first, then each of the five fields by value. ByteString
        // equality compares content, not identity.
        return unknownFields().equals(o.unknownFields())
                && client_type.equals(o.client_type)
                && account.equals(o.account)
                && token.equals(o.token)
                && uuid.equals(o.uuid)
                && m_appid.equals(o.m_appid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The fields are folded in declaration order with a multiplier of 37, so reordering
            // them changes every hash. The result is cached in the inherited hashCode field, where
            // 0 means not yet computed.
            result = unknownFields().hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + account.hashCode();
            result = result * 37 + token.hashCode();
            result = result * 37 + uuid.hashCode();
            result = result * 37 + m_appid.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", client_type=").append(client_type);
        builder.append(", account=").append(account);
        builder.append(", token=").append(token);
        builder.append(", uuid=").append(uuid);
        builder.append(", m_appid=").append(m_appid);
        // replace(0, 2, ...) turns the leading ", " before client_type into
        // LogoutAccountTokenNewReq{, then a closing brace is appended.
        return builder.replace(0, 2, "LogoutAccountTokenNewReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LogoutAccountTokenNewReq, Builder> {
        public Integer client_type;

        public ByteString account;

        public ByteString token;

        public ByteString uuid;

        public Integer m_appid;

        public Builder() {
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder account(ByteString account) {
            this.account = account;
            return this;
        }

        public Builder token(ByteString token) {
            this.token = token;
            return this;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder m_appid(Integer m_appid) {
            this.m_appid = m_appid;
            return this;
        }

        @Override
        public LogoutAccountTokenNewReq build() {
            // Any null field fails the build. missingRequiredFields receives each value paired
            // with its name so it can report which ones are null.
            if (client_type == null
                    || account == null
                    || token == null
                    || uuid == null
                    || m_appid == null) {
                throw Internal.missingRequiredFields(client_type, "client_type",
                        account, "account",
                        token, "token",
                        uuid, "uuid",
                        m_appid, "m_appid");
            }
            return new LogoutAccountTokenNewReq(client_type, account, token, uuid, m_appid, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LogoutAccountTokenNewReq extends ProtoAdapter<LogoutAccountTokenNewReq> {
        ProtoAdapter_LogoutAccountTokenNewReq() {
            super(FieldEncoding.LENGTH_DELIMITED, LogoutAccountTokenNewReq.class);
        }

        @Override
        public int encodedSize(LogoutAccountTokenNewReq value) {
            // These sizes must match the bytes encode writes: five tagged fields plus the raw
            // length of the unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.client_type)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.account)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.token)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.uuid)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.m_appid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LogoutAccountTokenNewReq value) throws IOException {
            // Fields are written in tag order 1 to 5. decode dispatches on each tag as it arrives,
            // so it does not depend on this order.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.client_type);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.account);
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.token);
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.uuid);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.m_appid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogoutAccountTokenNewReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // This local token is the reader's bookmark for this message's bounds, unrelated to
            // the token field set in case 3, and it must be handed back to endMessage.
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1. A repeated tag keeps the later value, because
            // each setter simply overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.account(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.token(ProtoAdapter.BYTES.decode(reader)); break;
                    case 4: builder.uuid(ProtoAdapter.BYTES.decode(reader)); break;
                    case 5: builder.m_appid(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so it is written back when the message is encoded again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // If any of the five tags never appeared in the input, build throws here, after the
            // whole message has been consumed.
            return builder.build();
        }

        @Override
        public LogoutAccountTokenNewReq redact(LogoutAccountTokenNewReq value) {
            Builder builder = value.newBuilder();
            // Redaction only drops the unknown fields. All five required fields are copied
            // unchanged, so the rebuild cannot fail.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
