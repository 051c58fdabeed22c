/*
 * Pairs a required unsigned 64-bit user id with a required unsigned 32-bit position (mic_pos) as
 * an immutable protobuf message. It also carries an optional creation time, an optional numeric
 * extension and an optional text extension. Builder gathers the values, and its build() rejects a
 * missing user_id or mic_pos. The nested adapter reads and writes tags 1 to 5 and keeps every
 * other tag as an unknown field, so those fields survive re-encoding. newBuilder() copies an
 * instance back into a Builder, and redact() uses it to rebuild a copy without unknown fields.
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

public final class MicPosItem extends Message<MicPosItem, MicPosItem.Builder> {
    /**
     * This single adapter is handed to the Message superclass and handles all serialising and
     * parsing for this type.
     */
    public static final ProtoAdapter<MicPosItem> ADAPTER = new ProtoAdapter_MicPosItem();

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is applied by build() or decode(). An absent optional field stays
     * null, which is distinct from an explicit 0 or "" both in equals and in the bytes written.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_MIC_POS = 0;

    public static final Integer DEFAULT_CREATE_TIME = 0;

    public static final Integer DEFAULT_UINT_EXT = 0;

    public static final String DEFAULT_EXT_INFO = "";
    /**
     * 用户ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;
    /**
     * 麦位
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer mic_pos;
    /**
     * 创建时间
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer create_time;
    /**
     * Uint32扩展字段
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer uint_ext;
    /**
     * String扩展字段
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ext_info;

    /**
     * Supplies an empty unknown-field set and performs no required-field check; only
     * Builder.build() enforces user_id and mic_pos.
     */
    public MicPosItem(Long user_id, Integer mic_pos, Integer create_time, Integer uint_ext,
            String ext_info) {
        this(user_id, mic_pos, create_time, uint_ext, ext_info, ByteString.EMPTY);
    }

    public MicPosItem(Long user_id, Integer mic_pos, Integer create_time, Integer uint_ext,
            String ext_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.mic_pos = mic_pos;
        this.create_time = create_time;
        this.uint_ext = uint_ext;
        this.ext_info = ext_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.mic_pos = mic_pos;
        builder.create_time = create_time;
        builder.uint_ext = uint_ext;
        builder.ext_info = ext_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MicPosItem)) return false;
        MicPosItem o = (MicPosItem) other;
        // user_id and mic_pos are compared with plain equals because build() never leaves them
        // null. The three optional fields go through Internal.equals, which treats two nulls as
        // equal.
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && mic_pos.equals(o.mic_pos)
                && Internal.equals(create_time, o.create_time)
                && Internal.equals(uint_ext, o.uint_ext)
                && Internal.equals(ext_info, o.ext_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field with 0 meaning "not computed yet", so
        // a true hash of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Multiplying by 37 before adding each field makes the hash depend on field order.
            // Equal values in different fields therefore do not cancel out.
            result = unknownFields().hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + mic_pos.hashCode();
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (uint_ext != null ? uint_ext.hashCode() : 0);
            result = result * 37 + (ext_info != null ? ext_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The two required fields are always printed and optional ones only when set. For example,
        // user_id=7 and mic_pos=2 with nothing else gives "MicPosItem{user_id=7, mic_pos=2}".
        builder.append(", user_id=").append(user_id);
        builder.append(", mic_pos=").append(mic_pos);
        if (create_time != null) builder.append(", create_time=").append(create_time);
        if (uint_ext != null) builder.append(", uint_ext=").append(uint_ext);
        if (ext_info != null) builder.append(", ext_info=").append(ext_info);
        return builder.replace(0, 2, "MicPosItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MicPosItem, Builder> {
        public Long user_id;

        public Integer mic_pos;

        public Integer create_time;

        public Integer uint_ext;

        public String ext_info;

        public Builder() {
        }

        /**
         * 用户ID
         */
        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 麦位
         */
        public Builder mic_pos(Integer mic_pos) {
            this.mic_pos = mic_pos;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        /**
         * Uint32扩展字段
         */
        public Builder uint_ext(Integer uint_ext) {
            this.uint_ext = uint_ext;
            return this;
        }

        /**
         * String扩展字段
         */
        public Builder ext_info(String ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        @Override
        public MicPosItem build() {
            // Both required fields are checked in one condition, so the thrown exception lists
            // every one of them that is null, not just the first.
            if (user_id == null
                    || mic_pos == null) {
                throw Internal.missingRequiredFields(user_id, "user_id",
                        mic_pos, "mic_pos");
            }
            return new MicPosItem(user_id, mic_pos, create_time, uint_ext, ext_info, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MicPosItem extends ProtoAdapter<MicPosItem> {
        ProtoAdapter_MicPosItem() {
            super(FieldEncoding.LENGTH_DELIMITED, MicPosItem.class);
        }

        @Override
        public int encodedSize(MicPosItem value) {
            // Must match encode() exactly, including the null checks. For example, user_id=300
            // takes a tag byte plus a 2-byte varint (3), mic_pos=1 takes 2, and ext_info "ab"
            // takes tag, length and 2 bytes (4), for a total of 9.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.user_id)
                    + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.mic_pos)
                    + (value.create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.create_time) : 0)
                    + (value.uint_ext != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.uint_ext) : 0)
                    + (value.ext_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.ext_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MicPosItem value) throws IOException {
            // The Long holds the unsigned 64-bit id bit for bit, so ids above Long.MAX_VALUE
            // appear negative in Java but still encode as the same unsigned varint.
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.user_id);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.mic_pos);
            // Optional fields are written only when non-null, and in tag order. decode() does not
            // rely on that order.
            if (value.create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.create_time);
            if (value.uint_ext != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.uint_ext);
            if (value.ext_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ext_info);
            // Unknown fields are appended after the known ones, keeping unrecognised tags through
            // a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MicPosItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 when this message's bytes are used up. A repeated tag
            // overwrites the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 2: builder.mic_pos(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.uint_ext(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.ext_info(ProtoAdapter.STRING.decode(reader)); break;
                    // Tags outside 1 to 5 are read with the raw adapter for their wire type and
                    // stored as unknown fields rather than discarded.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() performs the required-field check, so bytes missing tag 1 or tag 2 make
            // decode throw.
            return builder.build();
        }

        @Override
        public MicPosItem redact(MicPosItem value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; all five known fields are kept unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
