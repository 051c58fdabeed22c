/*
 * Describes a request with three required fields and encodes or decodes it as protobuf through the
 * Wire library: a string user id, an unsigned app id and a coin source. It also has an optional
 * client type. The Builder enforces the required fields, and the adapter's decode sends every
 * parsed tag into a Builder before calling build. Hand-built and received messages must therefore
 * carry all three required fields, or construction fails. The adapter writes fields in tag order 1
 * to 4, skipping only a null client type, then appends any preserved unknown fields.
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

public final class UserEarnCoinReq extends Message<UserEarnCoinReq, UserEarnCoinReq.Builder> {
    /**
     * The single codec instance; every constructor passes it to the superclass, so all
     * serialization of this type uses it.
     */
    public static final ProtoAdapter<UserEarnCoinReq> ADAPTER = new ProtoAdapter_UserEarnCoinReq();

    private static final long serialVersionUID = 0L;

    /**
     * Schema zero values; decode leaves absent fields null, so these only matter to callers who
     * apply them explicitly.
     */
    public static final String DEFAULT_USER_ID = "";

    public static final Integer DEFAULT_APPID = 0;

    public static final Integer DEFAULT_CLIENTTYPE = 0;

    public static final Integer DEFAULT_COIN_SOURCE = 0;

    /**
     * Required: equals, hashCode, toString and the adapter use it without a null check, so it must
     * be non-null; build() ensures that.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String user_id;

    /**
     * Required unsigned 32-bit value held in a Java Integer; ids of 2^31 and above read as
     * negative.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer appid;

    /**
     * The only optional field, and so the only one every method checks for null before use.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer clienttype;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer coin_source;

    public UserEarnCoinReq(String user_id, Integer appid, Integer clienttype, Integer coin_source) {
        this(user_id, appid, clienttype, coin_source, ByteString.EMPTY);
    }

    public UserEarnCoinReq(String user_id, Integer appid, Integer clienttype, Integer coin_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.appid = appid;
        this.clienttype = clienttype;
        this.coin_source = coin_source;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.appid = appid;
        builder.clienttype = clienttype;
        builder.coin_source = coin_source;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserEarnCoinReq)) return false;
        UserEarnCoinReq o = (UserEarnCoinReq) other;
        // Required fields use plain equals because build() guarantees them non-null, while
        // clienttype goes through Internal.equals, which treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && appid.equals(o.appid)
                && Internal.equals(clienttype, o.clienttype)
                && coin_source.equals(o.coin_source);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field; 0 means not yet computed.
        // Example: with unknown-field hash h and null clienttype, the sequence is h, h*37+user_id,
        // then *37+appid, then *37+0, then *37+coin_source.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + appid.hashCode();
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            result = result * 37 + coin_source.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_id=").append(user_id);
        builder.append(", appid=").append(appid);
        if (clienttype != null) builder.append(", clienttype=").append(clienttype);
        builder.append(", coin_source=").append(coin_source);
        // Required fields are always printed and clienttype only when set, e.g.
        // UserEarnCoinReq{user_id=u1, appid=7, coin_source=2}; replace swaps the leading ", " for
        // the prefix.
        return builder.replace(0, 2, "UserEarnCoinReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserEarnCoinReq, Builder> {
        public String user_id;

        public Integer appid;

        public Integer clienttype;

        public Integer coin_source;

        public Builder() {
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder appid(Integer appid) {
            this.appid = appid;
            return this;
        }

        public Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        public Builder coin_source(Integer coin_source) {
            this.coin_source = coin_source;
            return this;
        }

        @Override
        public UserEarnCoinReq build() {
            // All missing names are reported in one exception: with user_id and coin_source unset,
            // the thrown exception names both.
            if (user_id == null
                    || appid == null
                    || coin_source == null) {
                throw Internal.missingRequiredFields(user_id, "user_id",
                        appid, "appid",
                        coin_source, "coin_source");
            }
            return new UserEarnCoinReq(user_id, appid, clienttype, coin_source, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserEarnCoinReq extends ProtoAdapter<UserEarnCoinReq> {
        ProtoAdapter_UserEarnCoinReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserEarnCoinReq.class);
        }

        @Override
        public int encodedSize(UserEarnCoinReq value) {
            // Example: user_id "u1" costs 4 bytes, appid 7 costs 2 and coin_source 2 costs 2; with
            // clienttype null and no unknown fields the total is 8 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
                    + (value.clienttype != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype) : 0)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.coin_source)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserEarnCoinReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
            if (value.clienttype != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
            // Written after the optional tag 3 so output stays in ascending tag order; unknown
            // fields follow raw after all known ones.
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.coin_source);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserEarnCoinReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the end of this message; a tag seen twice keeps
            // the last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.appid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.clienttype(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.coin_source(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read by wire type alone and stored on the builder,
                        // so they are written back on a later encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input lacked any of tags 1, 2 or 4, so a received request is never
            // half-filled.
            return builder.build();
        }

        @Override
        public UserEarnCoinReq redact(UserEarnCoinReq value) {
            Builder builder = value.newBuilder();
            // Drops only unknown fields; no known field is marked redacted, so all four values are
            // kept, and build() still succeeds because the required ones are already set.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
