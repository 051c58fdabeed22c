/*
 * Defines an immutable Wire protobuf request message with five optional scalar fields, each null
 * when absent: uid and access_token as strings, game_id as int64, and platid and partition as
 * int32. It also holds its adapter and builder. decode fills a Builder tag by tag, and build
 * passes the values to the constructor. encodedSize and encode skip the same null fields, so the
 * computed size and the bytes written agree. Tags the decoder does not recognise are kept as
 * unknown fields and written back after the known ones.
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

public final class QueryRoleByIdipReq extends Message<QueryRoleByIdipReq, QueryRoleByIdipReq.Builder> {
    public static final ProtoAdapter<QueryRoleByIdipReq> ADAPTER = new ProtoAdapter_QueryRoleByIdipReq();
    /**
     * None of these DEFAULT_ constants is applied by the constructor, builder or decoder; an
     * absent field stays null, not "" or 0.
     */
    public static final String DEFAULT_UID = "";
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final Integer DEFAULT_PLATID = 0;
    public static final Integer DEFAULT_PARTITION = 0;
    public static final String DEFAULT_ACCESS_TOKEN = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String uid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long game_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer platid;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer partition;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String access_token;

    public QueryRoleByIdipReq(String uid, Long game_id, Integer platid, Integer partition, String access_token) {
        this(uid, game_id, platid, partition, access_token, ByteString.EMPTY);
    }

    /**
     * Stores the values as given; all are immutable strings or boxed numbers, so no copying is
     * needed and null is allowed for each.
     */
    public QueryRoleByIdipReq(String uid, Long game_id, Integer platid, Integer partition, String access_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
        this.platid = platid;
        this.partition = partition;
        this.access_token = access_token;
    }

    /**
     * Copying the references is enough because every field is immutable; setters on the builder
     * cannot alter this message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.game_id = this.game_id;
        builder.platid = this.platid;
        builder.partition = this.partition;
        builder.access_token = this.access_token;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QueryRoleByIdipReq)) {
            return false;
        } else {
            QueryRoleByIdipReq o = (QueryRoleByIdipReq) other;
            // Fields are compared null-safely one by one, and unknown fields must match too.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(this.uid, o.uid) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.platid, o.platid) && Internal.equals(this.partition, o.partition) && Internal.equals(this.access_token, o.access_token);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Zero marks the cached hash as not yet computed; each null field adds 0 before the next
        // multiply by 37.
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + (this.uid != null ? this.uid
                    .hashCode() : 0);
            result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
            result = result * 37 + (this.platid != null ? this.platid.hashCode() : 0);
            result = result * 37 + (this.partition != null ? this.partition.hashCode() : 0);
            result = result * 37 + (this.access_token != null ? this.access_token
                    .hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }

        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }

        if (this.platid != null) {
            builder.append(", platid=").append(this.platid);
        }

        if (this.partition != null) {
            builder.append(", partition=").append(this.partition);
        }

        if (this.access_token != null) {
            builder.append(", access_token=").append(this.access_token);
        }

        // The first ", " is replaced by the prefix; e.g. only game_id=7 set gives
        // "QueryRoleByIdipReq{game_id=7}".
        return builder.replace(0, 2, "QueryRoleByIdipReq{").append('}').toString();
    }

    private static final class ProtoAdapter_QueryRoleByIdipReq extends ProtoAdapter<QueryRoleByIdipReq> {
        ProtoAdapter_QueryRoleByIdipReq() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryRoleByIdipReq.class);
        }

        public int encodedSize(QueryRoleByIdipReq value) {
            // Sum of the tagged sizes of the fields that are present plus the raw unknown bytes.
            // For example, game_id=1 costs 1 key byte plus 1 varint byte = 2, and platid=-1 costs
            // 11 because a negative int32 is sign-extended to a 10-byte varint.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0) + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0) + (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.platid) : 0) + (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.partition) : 0) + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.access_token) : 0) + value.unknownFields().size();
        }

        /**
         * Known fields are written in tag order 1 to 5 and skipped when null, then any unknown
         * fields are appended.
         */
        public void encode(ProtoWriter writer, QueryRoleByIdipReq value) throws IOException {
            if (value.uid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            }

            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            }

            if (value.platid != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platid);
            }

            if (value.partition != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.partition);
            }

            if (value.access_token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.access_token);
            }

            writer.writeBytes(value.unknownFields());
        }

        public QueryRoleByIdipReq decode(ProtoReader reader) throws IOException {
            QueryRoleByIdipReq.Builder builder = new QueryRoleByIdipReq.Builder();
            long token = reader.beginMessage();

            while (true) {
                // nextTag returns -1 once the bytes of this message are used up, which ends the
                // loop through build.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A setter replaces the earlier value, so if a scalar tag occurs twice the
                        // last occurrence wins.
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.platid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.partition(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.access_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded by wire type and kept so that re-encoding does
                        // not lose them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public QueryRoleByIdipReq redact(QueryRoleByIdipReq value) {
            // The copy keeps all five known fields unchanged and only drops unknown fields.
            com.tencent.wegame.racecount.pb.mwegame_gift_svr.QueryRoleByIdipReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * All fields start null; a setter given null clears that field, so it is left out when
     * encoding.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<QueryRoleByIdipReq, QueryRoleByIdipReq.Builder> {
        public String uid;
        public Long game_id;
        public Integer platid;
        public Integer partition;
        public String access_token;

        public Builder() {
        }

        public QueryRoleByIdipReq.Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public QueryRoleByIdipReq.Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public QueryRoleByIdipReq.Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        public QueryRoleByIdipReq.Builder partition(Integer partition) {
            this.partition = partition;
            return this;
        }

        public QueryRoleByIdipReq.Builder access_token(String access_token) {
            this.access_token = access_token;
            return this;
        }

        /**
         * No validation takes place: any field may be null, and unknown fields collected by decode
         * are attached.
         */
        public QueryRoleByIdipReq build() {
            return new QueryRoleByIdipReq(this.uid, this.game_id, this.platid, this.partition, this.access_token, super.buildUnknownFields());
        }
    }
}
