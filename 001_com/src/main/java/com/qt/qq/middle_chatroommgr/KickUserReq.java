/*
 * Defines an immutable protobuf request message with seven required numeric fields (biz_id,
 * biz_type, room_id, room_type, op_user_id, dst_user_id, client_type) and four optional ones:
 * is_notice, kick_type, forbid_time and a nested SigInfo message. A Builder collects the values,
 * and build() rejects a null required field. The nested adapter's decode() fills a Builder tag by
 * tag before calling build(), and encode() writes the set fields in tag order followed by any
 * retained unknown fields. The nested SigInfo is sized, written, read and redacted through
 * SigInfo.ADAPTER. newBuilder() copies a message back into a Builder for making changed copies.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class KickUserReq extends Message<KickUserReq, KickUserReq.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<KickUserReq> ADAPTER = new ProtoAdapter_KickUserReq();

    /**
     * These are zero defaults for each field, but build() does not apply them, so an unset
     * optional field such as kick_type stays null and is absent from the encoded bytes.
     */
    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final Long DEFAULT_OP_USER_ID = 0L;

    public static final Long DEFAULT_DST_USER_ID = 0L;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_IS_NOTICE = 0;

    public static final Integer DEFAULT_KICK_TYPE = 0;

    public static final Integer DEFAULT_FORBID_TIME = 0;

    /**
     * This uint32 is held in a signed Integer: a wire value of 2147483648 reads back as
     * Integer.MIN_VALUE, and the bits round-trip unchanged on encode. The other UINT32 fields
     * behave the same way.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer biz_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final Integer biz_type;

    /**
     * This uint64 is held in a signed Long, so ids above Long.MAX_VALUE appear negative in Java
     * but encode back to the same bytes. op_user_id and dst_user_id work the same way.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long room_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Integer room_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 5
    )
    public final Long op_user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 6
    )
    public final Long dst_user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 7
    )
    public final Integer client_type;

    /**
     * From tag 8 on, every field is optional and null means absent. Each one is checked for null
     * before it is sized, written, compared, hashed or printed.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 8
    )
    public final Integer is_notice;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 9
    )
    public final Integer kick_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 10
    )
    public final Integer forbid_time;

    /**
     * This is a nested message whose sizing, encoding, decoding and redaction are all delegated to
     * SigInfo.ADAPTER.
     */
    @WireField(
            adapter = "com.qt.qq.middle_chatroommgr.SigInfo#ADAPTER",
            tag = 11
    )
    public final SigInfo sig_info;

    public KickUserReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Long op_user_id, Long dst_user_id, Integer client_type, Integer is_notice, Integer kick_type, Integer forbid_time, SigInfo sig_info) {
        this(biz_id, biz_type, room_id, room_type, op_user_id, dst_user_id, client_type, is_notice, kick_type, forbid_time, sig_info, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not know. encode() appends them as
     * they are, which keeps them across a decode-encode round trip.
     */
    public KickUserReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Long op_user_id, Long dst_user_id, Integer client_type, Integer is_notice, Integer kick_type, Integer forbid_time, SigInfo sig_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.op_user_id = op_user_id;
        this.dst_user_id = dst_user_id;
        this.client_type = client_type;
        this.is_notice = is_notice;
        this.kick_type = kick_type;
        this.forbid_time = forbid_time;
        this.sig_info = sig_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.op_user_id = op_user_id;
        builder.dst_user_id = dst_user_id;
        builder.client_type = client_type;
        builder.is_notice = is_notice;
        builder.kick_type = kick_type;
        builder.forbid_time = forbid_time;
        builder.sig_info = sig_info;
        // Copying the unknown fields keeps them in any message rebuilt from this builder, unless
        // clearUnknownFields() is called, as redact() does.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KickUserReq)) return false;
        KickUserReq o = (KickUserReq) other;
        // The seven required fields use plain equals, relying on build() leaving none of them
        // null. The four optional fields use Internal.equals so that null equals null, and
        // sig_info is compared by its own equals.
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && op_user_id.equals(o.op_user_id)
                && dst_user_id.equals(o.dst_user_id)
                && client_type.equals(o.client_type)
                && Internal.equals(is_notice, o.is_notice)
                && Internal.equals(kick_type, o.kick_type)
                && Internal.equals(forbid_time, o.forbid_time)
                && Internal.equals(sig_info, o.sig_info);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and stored in the inherited hashCode field, with 0 standing
        // for not yet computed. Because every message field is final, the cached value stays
        // valid.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded in as result*37 plus its hash. With an unknown-fields hash of 1
            // and a biz_id of 3, the running value is 1*37+3 = 40, and biz_type is then added to
            // 40*37. A null optional field contributes 0.
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + op_user_id.hashCode();
            result = result * 37 + dst_user_id.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
            result = result * 37 + (kick_type != null ? kick_type.hashCode() : 0);
            result = result * 37 + (forbid_time != null ? forbid_time.hashCode() : 0);
            result = result * 37 + (sig_info != null ? sig_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        builder.append(", op_user_id=").append(op_user_id);
        builder.append(", dst_user_id=").append(dst_user_id);
        builder.append(", client_type=").append(client_type);
        if (is_notice != null) builder.append(", is_notice=").append(is_notice);
        if (kick_type != null) builder.append(", kick_type=").append(kick_type);
        if (forbid_time != null) builder.append(", forbid_time=").append(forbid_time);
        if (sig_info != null) builder.append(", sig_info=").append(sig_info);
        // The leading ", " of the first part is overwritten, so a buffer starting ", biz_id=1,
        // biz_type=2, ..." becomes "KickUserReq{biz_id=1, biz_type=2, ...}". sig_info is printed
        // through its own toString.
        return builder.replace(0, 2, "KickUserReq{").append('}').toString();
    }

    private static final class ProtoAdapter_KickUserReq extends ProtoAdapter<KickUserReq> {
        ProtoAdapter_KickUserReq() {
            // Being declared LENGTH_DELIMITED means that, when nested inside another message, this
            // one is written as a byte length followed by its contents.
            super(FieldEncoding.LENGTH_DELIMITED, KickUserReq.class);
        }

        @Override
        public int encodedSize(KickUserReq value) {
            // This has to equal the byte count encode() produces, field for field and including
            // unknown fields, because length prefixes for this message are computed from it. A new
            // field must be added here and in encode() alike.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.op_user_id)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(6, value.dst_user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(7, value.client_type)
                    + (value.is_notice != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.is_notice) : 0)
                    + (value.kick_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.kick_type) : 0)
                    + (value.forbid_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.forbid_time) : 0)
                    + (value.sig_info != null ? SigInfo.ADAPTER.encodedSizeWithTag(11, value.sig_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KickUserReq value) throws IOException {
            // Fields are written in ascending tag order, 1 to 11. The required ones are written
            // without a null check, relying on build() having set them.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.op_user_id);
            ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.dst_user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.client_type);
            if (value.is_notice != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.is_notice);
            if (value.kick_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.kick_type);
            if (value.forbid_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.forbid_time);
            if (value.sig_info != null) SigInfo.ADAPTER.encodeWithTag(writer, 11, value.sig_info);
            // Unknown fields come last, so a message decoded with unknown or out-of-order tags
            // re-encodes with its known fields first, in tag order.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public KickUserReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tag/value pairs are read until nextTag() returns -1 at the end of this message. A
            // repeated tag overwrites the earlier value in the Builder, and a repeated tag 11
            // replaces the whole nested SigInfo.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.op_user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 6: builder.dst_user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 7: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.is_notice(ProtoAdapter.UINT32.decode(reader)); break;
                    case 9: builder.kick_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 10: builder.forbid_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 11: builder.sig_info(SigInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and stored,
                        // so input with extra tags still decodes and encode() passes the extra
                        // tags on.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Once the message is closed, build() throws if any of the seven required tags was
            // missing, so partial input fails to decode rather than yielding null fields.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public KickUserReq redact(KickUserReq value) {
            // Redaction drops the unknown fields here and, through SigInfo.ADAPTER.redact, redacts
            // the nested sig_info. No field of this class is itself marked redacted, so all its
            // own values are kept.
            Builder builder = value.newBuilder();
            if (builder.sig_info != null) builder.sig_info = SigInfo.ADAPTER.redact(builder.sig_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<KickUserReq, Builder> {
        /**
         * These builder fields are public and mutable, so callers may assign them directly.
         * Nothing is validated until build().
         */
        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public Long op_user_id;

        public Long dst_user_id;

        public Integer client_type;

        public Integer is_notice;

        public Integer kick_type;

        public Integer forbid_time;

        public SigInfo sig_info;

        public Builder() {
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        public Builder op_user_id(Long op_user_id) {
            this.op_user_id = op_user_id;
            return this;
        }

        public Builder dst_user_id(Long dst_user_id) {
            this.dst_user_id = dst_user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder is_notice(Integer is_notice) {
            this.is_notice = is_notice;
            return this;
        }

        public Builder kick_type(Integer kick_type) {
            this.kick_type = kick_type;
            return this;
        }

        public Builder forbid_time(Integer forbid_time) {
            this.forbid_time = forbid_time;
            return this;
        }

        public Builder sig_info(SigInfo sig_info) {
            this.sig_info = sig_info;
            return this;
        }

        @Override
        public KickUserReq build() {
            // Only the seven required fields are checked. For example, a Builder with everything
            // set except client_type throws an exception that names client_type.
            if (biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null
                    || op_user_id == null
                    || dst_user_id == null
                    || client_type == null) {
                throw Internal.missingRequiredFields(biz_id, "biz_id",
                        biz_type, "biz_type",
                        room_id, "room_id",
                        room_type, "room_type",
                        op_user_id, "op_user_id",
                        dst_user_id, "dst_user_id",
                        client_type, "client_type");
            }
            // buildUnknownFields() packs the unknown fields collected through addUnknownField or
            // addUnknownFields into a single ByteString for the new message.
            return new KickUserReq(biz_id, biz_type, room_id, room_type, op_user_id, dst_user_id, client_type, is_notice, kick_type, forbid_time, sig_info, super.buildUnknownFields());
        }
    }
}
