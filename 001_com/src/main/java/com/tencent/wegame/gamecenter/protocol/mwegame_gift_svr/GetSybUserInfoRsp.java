/*
 * Holds an immutable reply carrying an integer result, two string ids, a nickname, an integer
 * gender and a face string, and converts it to and from protobuf bytes through Wire. Decoding
 * reads tags into a Builder, and its build() produces the message; newBuilder() goes the other
 * way, so a copy can be edited and rebuilt. Any field may be null, meaning it was absent on the
 * wire, and null fields are skipped when sizing, encoding, comparing, hashing and printing. Tags
 * the adapter does not know are kept as unknown fields and written back out after the known ones.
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

public final class GetSybUserInfoRsp extends Message<GetSybUserInfoRsp, GetSybUserInfoRsp.Builder> {
    /**
     * A single shared codec; the constructor hands it to the Message base, which uses it to
     * serialize this type.
     */
    public static final ProtoAdapter<GetSybUserInfoRsp> ADAPTER = new ProtoAdapter_GetSybUserInfoRsp();
    /**
     * Proto default values. A decoded field whose tag is missing stays null rather than taking one
     * of these, so a caller that wants the default substitutes it itself.
     */
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_FACE = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_SYBID = "";
    public static final String DEFAULT_TGPID = "";
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order; the adapter writes fields by tag, 1 through 6, so
     * result (tag 1) comes first on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer gender;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String face;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String tgpid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String sybid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String nickname;

    public GetSybUserInfoRsp(Integer result, String tgpid, String sybid, String nickname, Integer gender, String face) {
        // Convenience form with no unknown fields, for messages built in code rather than decoded.
        this(result, tgpid, sybid, nickname, gender, face, ByteString.EMPTY);
    }

    public GetSybUserInfoRsp(Integer result, String tgpid, String sybid, String nickname, Integer gender, String face, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.tgpid = tgpid;
        this.sybid = sybid;
        this.nickname = nickname;
        this.gender = gender;
        this.face = face;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.tgpid = tgpid;
        builder.sybid = sybid;
        builder.nickname = nickname;
        builder.gender = gender;
        builder.face = face;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetSybUserInfoRsp)) return false;
        GetSybUserInfoRsp o = (GetSybUserInfoRsp) other;
        // Unknown fields take part in equality, so two replies with the same six values but
        // different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && Internal.equals(tgpid, o.tgpid)
                && Internal.equals(sybid, o.sybid)
                && Internal.equals(nickname, o.nickname)
                && Internal.equals(gender, o.gender)
                && Internal.equals(face, o.face);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the value, and 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on each call. The local variable is named
        // result, which is why the field below is read as this.result.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // the fixed field order matters, since swapping two lines changes every hash while
            // equal messages still hash equally.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (tgpid != null ? tgpid.hashCode() : 0);
            result = result * 37 + (sybid != null ? sybid.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (face != null ? face.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a ", name=value" piece, and replace(0, 2, ...) swaps the first
        // leading ", " for the type name and brace. With every field null the builder is empty and
        // the result is "GetSybUserInfoRsp{}".
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (tgpid != null) builder.append(", tgpid=").append(tgpid);
        if (sybid != null) builder.append(", sybid=").append(sybid);
        if (nickname != null) builder.append(", nickname=").append(nickname);
        if (gender != null) builder.append(", gender=").append(gender);
        if (face != null) builder.append(", face=").append(face);
        return builder.replace(0, 2, "GetSybUserInfoRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetSybUserInfoRsp extends ProtoAdapter<GetSybUserInfoRsp> {
        ProtoAdapter_GetSybUserInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSybUserInfoRsp.class);
        }

        @Override
        public int encodedSize(GetSybUserInfoRsp value) {
            // Must count exactly the bytes encode writes. For example, result = 0 at tag 1 is 2
            // bytes (one tag byte, one varint byte), tgpid "abc" at tag 2 is 5 bytes (tag, length,
            // three bytes), and a negative result takes 11 bytes because INT32 sign-extends to a
            // ten-byte varint.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + (value.tgpid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tgpid) : 0)
                    + (value.sybid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sybid) : 0)
                    + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.nickname) : 0)
                    + (value.gender != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.gender) : 0)
                    + (value.face != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.face) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetSybUserInfoRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            if (value.tgpid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tgpid);
            if (value.sybid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sybid);
            if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nickname);
            if (value.gender != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.gender);
            if (value.face != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.face);
            // Unknown fields go out last as raw bytes, so a message that is decoded and then
            // re-encoded keeps data from tags this class does not list.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetSybUserInfoRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket one length-delimited message; the token returned
            // here must be passed back to endMessage.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message. A tag seen twice overwrites the
            // earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.tgpid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.sybid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.nickname(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.gender(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.face(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Any other tag is read as raw data of its wire type and stored on the
                        // builder instead of being dropped.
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
        public GetSybUserInfoRsp redact(GetSybUserInfoRsp value) {
            // No field here is marked redacted, so redaction only drops the unknown fields and
            // keeps all six values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area. The setters accept null and do no checks, and build() does not require
     * any field to be set.
     */
    public static final class Builder extends Message.Builder<GetSybUserInfoRsp, Builder> {
        public Integer result;
        public String tgpid;
        public String sybid;
        public String nickname;
        public Integer gender;
        public String face;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder tgpid(String tgpid) {
            this.tgpid = tgpid;
            return this;
        }

        public Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        public Builder face(String face) {
            this.face = face;
            return this;
        }

        @Override
        public GetSybUserInfoRsp build() {
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into the message's single unknown-field ByteString.
            return new GetSybUserInfoRsp(result, tgpid, sybid, nickname, gender, face, buildUnknownFields());
        }
    }
}
