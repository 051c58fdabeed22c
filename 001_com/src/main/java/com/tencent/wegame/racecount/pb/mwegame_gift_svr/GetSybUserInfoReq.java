/*
 * A Wire protobuf request with two optional strings, tgpid and real_userid, and an int32 uid_type.
 * Built instances never change. Builder gathers the values, and build() passes them with buffered
 * unknown fields to the full constructor. The nested adapter encodes each non-null field by tag
 * and decodes tag by tag into a fresh Builder, keeping unrecognised tags. Its sizes must match
 * encode byte for byte. A null field is skipped when encoding and printing, and adds 0 to the
 * hash.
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

public final class GetSybUserInfoReq extends Message<GetSybUserInfoReq, GetSybUserInfoReq.Builder> {
    public static final ProtoAdapter<GetSybUserInfoReq> ADAPTER = new ProtoAdapter_GetSybUserInfoReq();

    public static final String DEFAULT_TGPID = "";

    public static final Integer DEFAULT_UID_TYPE = 0;

    public static final String DEFAULT_REAL_USERID = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tgpid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer uid_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String real_userid;

    public GetSybUserInfoReq(String tgpid, Integer uid_type, String real_userid) {
        this(tgpid, uid_type, real_userid, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, with no checks. An empty string is a present value, distinct
     * from null, and is still encoded.
     */
    public GetSybUserInfoReq(String tgpid, Integer uid_type, String real_userid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tgpid = tgpid;
        this.uid_type = uid_type;
        this.real_userid = real_userid;
    }

    public Builder newBuilder() {
        GetSybUserInfoReq.Builder builder = new GetSybUserInfoReq.Builder();
        builder.tgpid = tgpid;
        builder.uid_type = uid_type;
        builder.real_userid = real_userid;
        // The unknown fields go along too, so a message rebuilt from this builder re-emits them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSybUserInfoReq)) return false;
        GetSybUserInfoReq o = (GetSybUserInfoReq) other;
        // Strings compare by content. Internal.equals also treats null on both sides as equal, and
        // the unknown fields must match too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(tgpid, o.tgpid)
                && Internal.equals(uid_type, o.uid_type)
                && Internal.equals(real_userid, o.real_userid);
    }

    @Override
    public int hashCode() {
        // This uses the same lazy cache as the other messages: 0 marks the hash as not yet
        // computed. Each field folds in as result*37 plus its hash, and a null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (tgpid != null ? tgpid.hashCode() : 0);
            result = result * 37 + (uid_type != null ? uid_type.hashCode() : 0);
            result = result * 37 + (real_userid != null ? real_userid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (tgpid != null) builder.append(", tgpid=").append(tgpid);
        if (uid_type != null) builder.append(", uid_type=").append(uid_type);
        if (real_userid != null) builder.append(", real_userid=").append(real_userid);
        // With tgpid "abc" and nothing else set, the output is "GetSybUserInfoReq{tgpid=abc}".
        // Strings print without quotes, so a comma inside a value looks the same as a separator.
        return builder.replace(0, 2, "GetSybUserInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetSybUserInfoReq extends ProtoAdapter<GetSybUserInfoReq> {
        ProtoAdapter_GetSybUserInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSybUserInfoReq.class);
        }

        @Override
        public int encodedSize(GetSybUserInfoReq value) {
            // A string field costs its tag byte, a varint length and its UTF-8 bytes, so tgpid
            // "abc" costs 1 + 1 + 3 = 5 bytes. An empty string still costs 2 bytes.
            return (value.tgpid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.tgpid) : 0)
                    + (value.uid_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid_type) : 0)
                    + (value.real_userid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.real_userid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetSybUserInfoReq value) throws IOException {
            if (value.tgpid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tgpid);
            if (value.uid_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid_type);
            if (value.real_userid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.real_userid);
            // Unknown bytes are written last, after every known field.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSybUserInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of this message. A field seen twice
            // keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.tgpid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.uid_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.real_userid(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // The value is read with the raw adapter for its wire encoding, so its
                        // bytes are consumed even though the tag is unknown.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetSybUserInfoReq redact(GetSybUserInfoReq value) {
            // Only the unknown fields are removed. tgpid, uid_type and real_userid pass through
            // unchanged, since none of them is marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each setter returns this so calls can chain. Nothing is validated before build.
     */
    public static final class Builder extends Message.Builder<GetSybUserInfoReq, Builder> {
        public String tgpid;

        public Integer uid_type;

        public String real_userid;

        public Builder() {
        }

        public Builder tgpid(String tgpid) {
            this.tgpid = tgpid;
            return this;
        }

        public Builder uid_type(Integer uid_type) {
            this.uid_type = uid_type;
            return this;
        }

        public Builder real_userid(String real_userid) {
            this.real_userid = real_userid;
            return this;
        }

        @Override
        public GetSybUserInfoReq build() {
            return new GetSybUserInfoReq(tgpid, uid_type, real_userid, super.buildUnknownFields());
        }
    }
}
