/*
 * Holds an immutable request with a string uid, a 64-bit game id and a string access token, and
 * converts it to and from protobuf bytes through Wire. A caller fills a Builder and calls build(),
 * and the adapter's decode fills a Builder from a ProtoReader in the same way. encode writes the
 * non-null fields in tag order, followed by any unknown fields kept from decoding. Null means a
 * field is absent, and such fields are skipped in sizing, encoding, equality, hashing and
 * printing.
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

public final class GetUserRoleReq extends Message<GetUserRoleReq, GetUserRoleReq.Builder> {
    public static final ProtoAdapter<GetUserRoleReq> ADAPTER = new ProtoAdapter_GetUserRoleReq();
    /**
     * Proto defaults. A field missing from the bytes stays null instead of taking one of these.
     */
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_ACCESS_TOKEN = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String uid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long game_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String access_token;

    public GetUserRoleReq(String uid, Long game_id, String access_token) {
        // Delegates with ByteString.EMPTY, so a message made in code carries no unknown fields.
        this(uid, game_id, access_token, ByteString.EMPTY);
    }

    public GetUserRoleReq(String uid, Long game_id, String access_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
        this.access_token = access_token;
    }

    @Override
    public Builder newBuilder() {
        // Field-by-field copy that includes the unknown fields; editing the Builder does not touch
        // this immutable message.
        Builder builder = new Builder();
        builder.uid = uid;
        builder.game_id = game_id;
        builder.access_token = access_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserRoleReq)) return false;
        GetUserRoleReq o = (GetUserRoleReq) other;
        // Unknown-field bytes count toward equality along with the three values.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(access_token, o.access_token);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 marks "not computed", so a
        // real hash of 0 is recomputed each time. Fields are mixed in the fixed order uid,
        // game_id, access_token with a multiplier of 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear, and the first ", " is replaced by the type name, which
        // gives "GetUserRoleReq{}" when all three fields are null.
        if (uid != null) builder.append(", uid=").append(uid);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (access_token != null) builder.append(", access_token=").append(access_token);
        return builder.replace(0, 2, "GetUserRoleReq{").append('}').toString();
    }

    private static final class ProtoAdapter_GetUserRoleReq extends ProtoAdapter<GetUserRoleReq> {
        ProtoAdapter_GetUserRoleReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserRoleReq.class);
        }

        @Override
        public int encodedSize(GetUserRoleReq value) {
            // Must match encode byte for byte. For example, game_id = 300 at tag 2 takes 3 bytes:
            // one tag byte and a two-byte varint, because 300 is larger than 127.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.access_token) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserRoleReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            if (value.access_token != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.access_token);
            // Unknown bytes are appended after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserRoleReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1. When a scalar tag repeats, each occurrence
            // overwrites the last, so the final value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.access_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Unlisted tags are kept as unknown fields with their wire encoding, so
                        // they survive a re-encode.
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
        public GetUserRoleReq redact(GetUserRoleReq value) {
            // Only the unknown fields are dropped; uid, game_id and access_token pass through
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields with chained setters and no null or range checks; build() requires nothing to
     * be set.
     */
    public static final class Builder extends Message.Builder<GetUserRoleReq, Builder> {
        public String uid;
        public Long game_id;
        public String access_token;

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder access_token(String access_token) {
            this.access_token = access_token;
            return this;
        }

        @Override
        public GetUserRoleReq build() {
            // Unknown fields gathered on this builder become the message's unknownFields.
            return new GetUserRoleReq(uid, game_id, access_token, buildUnknownFields());
        }
    }
}
