/*
 * Immutable protobuf message with three required fields (two unsigned integers and a string), plus
 * the adapter that writes and reads them as tags 1–3. Callers fill a Builder whose build() throws
 * unless all three are set. decode feeds the wire into that same Builder, so input missing any of
 * the tags fails to decode. Unknown tags read from the wire are kept as raw bytes and written back
 * after the known fields, and redact drops them.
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

public final class GetUserIdByRegisterIdReq extends Message<GetUserIdByRegisterIdReq, GetUserIdByRegisterIdReq.Builder> {
    public static final ProtoAdapter<GetUserIdByRegisterIdReq> ADAPTER = new ProtoAdapter_GetUserIdByRegisterIdReq();

    private static final long serialVersionUID = 0L;

    /**
     * Neither build() nor decode() applies these defaults: an unset field makes build() throw
     * instead of taking the value.
     */
    public static final Integer DEFAULT_APPID = 0;

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final String DEFAULT_REGISTER_ID = "";

    /**
     * All three fields are required, so messages from the builder or adapter never hold null here.
     * equals, hashCode, toString and encode use them without null checks.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer appid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer account_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String register_id;

    /**
     * Unlike Builder.build, these constructors do not check that the three required fields are
     * present.
     */
    public GetUserIdByRegisterIdReq(Integer appid, Integer account_type, String register_id) {
        this(appid, account_type, register_id, ByteString.EMPTY);
    }

    public GetUserIdByRegisterIdReq(Integer appid, Integer account_type, String register_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.appid = appid;
        this.account_type = account_type;
        this.register_id = register_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.appid = appid;
        builder.account_type = account_type;
        builder.register_id = register_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserIdByRegisterIdReq)) return false;
        GetUserIdByRegisterIdReq o = (GetUserIdByRegisterIdReq) other;
        // Unknown bytes count toward equality. The known fields use plain equals because build()
        // has already ruled out null.
        return unknownFields().equals(o.unknownFields())
                && appid.equals(o.appid)
                && account_type.equals(o.account_type)
                && register_id.equals(o.register_id);
    }

    @Override
    public int hashCode() {
        // Uses the base class's cached hashCode field and recomputes only while it is 0. It
        // combines the unknown bytes, then appid, account_type and register_id, with multiplier
        // 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + appid.hashCode();
            result = result * 37 + account_type.hashCode();
            result = result * 37 + register_id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every field is appended after a leading ", ", and replace turns the first one into the
        // class name and brace. For example, the result is GetUserIdByRegisterIdReq{appid=1,
        // account_type=2, register_id=abc}.
        StringBuilder builder = new StringBuilder();
        builder.append(", appid=").append(appid);
        builder.append(", account_type=").append(account_type);
        builder.append(", register_id=").append(register_id);
        return builder.replace(0, 2, "GetUserIdByRegisterIdReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetUserIdByRegisterIdReq, Builder> {
        public Integer appid;

        public Integer account_type;

        public String register_id;

        public Builder() {
        }

        public Builder appid(Integer appid) {
            this.appid = appid;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder register_id(String register_id) {
            this.register_id = register_id;
            return this;
        }

        @Override
        public GetUserIdByRegisterIdReq build() {
            // Each value is passed with its name, so the exception can name every missing field
            // rather than stopping at the first.
            if (appid == null
                    || account_type == null
                    || register_id == null) {
                throw Internal.missingRequiredFields(appid, "appid",
                        account_type, "account_type",
                        register_id, "register_id");
            }
            return new GetUserIdByRegisterIdReq(appid, account_type, register_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetUserIdByRegisterIdReq extends ProtoAdapter<GetUserIdByRegisterIdReq> {
        ProtoAdapter_GetUserIdByRegisterIdReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserIdByRegisterIdReq.class);
        }

        @Override
        public int encodedSize(GetUserIdByRegisterIdReq value) {
            // Every field is counted without a null check, matching encode, which always writes
            // all three. For example, appid=1, account_type=2 and register_id="ab" give 2 + 2 + 4
            // = 8 bytes before any unknown fields.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.appid)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.register_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserIdByRegisterIdReq value) throws IOException {
            // Writes tags 1–3 in order, then any kept unknown bytes verbatim.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.appid);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.register_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserIdByRegisterIdReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the end of this message. A repeated tag overwrites
            // the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.register_id(ProtoAdapter.STRING.decode(reader)); break;
                    // An unrecognized tag is decoded with the raw adapter for its wire type and
                    // stored on the builder, so re-encoding reproduces it.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws through build() if any of the three tags never appeared.
            return builder.build();
        }

        @Override
        public GetUserIdByRegisterIdReq redact(GetUserIdByRegisterIdReq value) {
            // Only unknown fields are stripped. All three required values carry over through
            // newBuilder, so build() succeeds.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
