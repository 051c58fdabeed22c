/*
 * Carries a request for a user's game role data and converts it to and from protobuf bytes with
 * Wire. It has five optional scalar fields: uid, game_id (int64), platid, partition and
 * access_token, on tags 1–5. The nested adapter decodes tags into a Builder and builds through the
 * six-argument constructor. encode and encodedSize test each field for null in the same tag order
 * and must stay in step. Tags outside 1–5 are kept as unknown fields and written after the known
 * ones; with no lists there is no copying or element checking, and fields are stored as passed,
 * nulls included.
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

/**
 * 查询角色信息
 */
public final class QueryRoleByIdipReq extends Message<QueryRoleByIdipReq, QueryRoleByIdipReq.Builder> {
    /**
     * Shared codec for this type, handed to the superclass so that Message encoding and
     * serialization use it.
     */
    public static final ProtoAdapter<QueryRoleByIdipReq> ADAPTER = new ProtoAdapter_QueryRoleByIdipReq();

    private static final long serialVersionUID = 0L;

    /**
     * These five constants are proto defaults that nothing here applies: a field missing from the
     * wire stays null and is not written back out.
     */
    public static final String DEFAULT_UID = "";

    public static final Long DEFAULT_GAME_ID = 0L;

    public static final Integer DEFAULT_PLATID = 0;

    public static final Integer DEFAULT_PARTITION = 0;

    public static final String DEFAULT_ACCESS_TOKEN = "";

    /**
     * 用户id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * 游戏ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * 平台ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer platid;

    /**
     * 大区
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer partition;

    /**
     * 授权码
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String access_token;

    /**
     * Convenience form that starts with no unknown fields.
     */
    public QueryRoleByIdipReq(String uid, Long game_id, Integer platid, Integer partition, String access_token) {
        this(uid, game_id, platid, partition, access_token, ByteString.EMPTY);
    }

    /**
     * Any argument may be null, which means the field is absent: encode skips it, encodedSize
     * counts 0 for it, and equals treats two nulls as equal.
     */
    public QueryRoleByIdipReq(String uid, Long game_id, Integer platid, Integer partition, String access_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
        this.platid = platid;
        this.partition = partition;
        this.access_token = access_token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.game_id = game_id;
        builder.platid = platid;
        builder.partition = partition;
        builder.access_token = access_token;
        // Carrying the unknown fields into the builder means a message rebuilt via newBuilder()
        // still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryRoleByIdipReq)) return false;
        QueryRoleByIdipReq o = (QueryRoleByIdipReq) other;
        // Compares unknown fields first, then the five fields through Internal.equals, where null
        // equals only null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(platid, o.platid)
                && Internal.equals(partition, o.partition)
                && Internal.equals(access_token, o.access_token);
    }

    @Override
    public int hashCode() {
        // The value is cached in Message.hashCode and recomputed whenever the cache is 0. Each
        // step multiplies by 37 and adds the next field's hash, with null counting as 0, so with
        // only uid set the result is (u*37 + h(uid)) * 37^4, where u is the unknown-fields hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (platid != null ? platid.hashCode() : 0);
            result = result * 37 + (partition != null ? partition.hashCode() : 0);
            result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, and strings appear as-is, access_token included.
        if (uid != null) builder.append(", uid=").append(uid);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (platid != null) builder.append(", platid=").append(platid);
        if (partition != null) builder.append(", partition=").append(partition);
        if (access_token != null) builder.append(", access_token=").append(access_token);
        // The first ", " is swapped for the class prefix: uid "a" and partition 2 give
        // "QueryRoleByIdipReq{uid=a, partition=2}".
        return builder.replace(0, 2, "QueryRoleByIdipReq{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<QueryRoleByIdipReq, Builder> {
        public String uid;

        public Long game_id;

        public Integer platid;

        public Integer partition;

        public String access_token;

        /**
         * All fields start null, and with no list field there is nothing to initialise.
         */
        public Builder() {
        }

        /**
         * 用户id
         */
        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * 游戏ID
         */
        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * 平台ID
         */
        public Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        /**
         * 大区
         */
        public Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        /**
         * 授权码
         */
        public Builder access_token(String access_token) {
            this.access_token = access_token;
            return this;
        }

        @Override
        public QueryRoleByIdipReq build() {
            // No validation happens here: a builder with nothing set yields a message whose
            // encoding holds only its unknown fields, possibly zero bytes.
            return new QueryRoleByIdipReq(uid, game_id, platid, partition, access_token, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QueryRoleByIdipReq extends ProtoAdapter<QueryRoleByIdipReq> {
        ProtoAdapter_QueryRoleByIdipReq() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryRoleByIdipReq.class);
        }

        @Override
        public int encodedSize(QueryRoleByIdipReq value) {
            // Each null field adds 0, mirroring the null checks in encode; if the two diverged,
            // the length prefix written for this message would not match its body.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.platid) : 0)
                    + (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.partition) : 0)
                    + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.access_token) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QueryRoleByIdipReq value) throws IOException {
            // Fields are written in tag order 1–5, then the raw unknown bytes.
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            // game_id is written as an INT64 varint, so a negative id takes 10 bytes; the same
            // holds for negative platid or partition under INT32.
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            if (value.platid != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platid);
            if (value.partition != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.partition);
            if (value.access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.access_token);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QueryRoleByIdipReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, which ends the loop; a field
            // sent twice keeps its last value because each case calls the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.platid(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.partition(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.access_token(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read by wire type only and stored, so encode can
                        // write them back unchanged.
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
        public QueryRoleByIdipReq redact(QueryRoleByIdipReq value) {
            // All five declared fields pass through unchanged, since none is marked for redaction
            // here; only the unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
