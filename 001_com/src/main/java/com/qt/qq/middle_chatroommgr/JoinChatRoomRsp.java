/*
 * Defines the response to a chat-room join request and its binary wire form, using the Wire
 * protobuf runtime. The ProtoAdapter decodes bytes into a Builder, and Builder.build() turns that
 * into an immutable JoinChatRoomRsp, rejecting data that lacks result, room_id or room_admin.
 * Encoding goes the other way: encodedSize and encode walk the same twelve tags in the same order,
 * skip null optional fields and append any unknown fields kept from decoding. newBuilder copies an
 * instance back into a Builder, which is how redact and callers derive a changed copy.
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

public final class JoinChatRoomRsp extends Message<JoinChatRoomRsp, JoinChatRoomRsp.Builder> {
    /**
     * The one adapter every instance hands to the Message superclass; encoding, decoding and
     * serialization of this type go through it.
     */
    public static final ProtoAdapter<JoinChatRoomRsp> ADAPTER = new ProtoAdapter_JoinChatRoomRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Absent fields are never replaced by these defaults: decode and build leave them null, so
     * these constants matter only to code that reads them directly.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Long DEFAULT_ROOM_ADMIN = 0L;

    public static final Integer DEFAULT_ROOM_CREATE_TIME = 0;

    public static final Integer DEFAULT_SVR_CURRENT_TIME = 0;

    public static final String DEFAULT_LOCAL_IP = "";

    public static final Integer DEFAULT_PORT = 0;

    public static final ByteString DEFAULT_VOICE_TOKEN = ByteString.EMPTY;

    public static final Integer DEFAULT_MIC_POS = 0;

    public static final Integer DEFAULT_VOICE_TYPE = 0;

    public static final Integer DEFAULT_TCLOUD_ID = 0;

    /**
     * * 错误码
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer result;

    /**
     * * 错误描述
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2
    )
    public final ByteString err_msg;

    /**
     * * 房间ID
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final Long room_id;

    /**
     * * 房间管理员
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final Long room_admin;

    /**
     * * 房间创建时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 5
    )
    public final Integer room_create_time;

    /**
     * * 服务器当前时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 6
    )
    public final Integer svr_current_time;

    /**
     * UINT32 and UINT64 values sit in signed Integer and Long, so large unsigned values show as
     * negative; a port or time of 4294967295 reads back as -1 while keeping the same bits on the
     * wire.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String local_ip;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 8
    )
    public final Integer port;

    /**
     * Kept as raw bytes, like err_msg; no text decoding is applied here.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 9
    )
    public final ByteString voice_token;

    /**
     * * 麦克风位置
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 10
    )
    public final Integer mic_pos;

    /**
     * * 语音类型
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 11
    )
    public final Integer voice_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 12
    )
    public final Integer tcloud_id;

    /**
     * Convenience form for building by hand; it passes ByteString.EMPTY so the message carries no
     * unknown fields.
     */
    public JoinChatRoomRsp(Integer result, ByteString err_msg, Long room_id, Long room_admin,
            Integer room_create_time, Integer svr_current_time, String local_ip, Integer port,
            ByteString voice_token, Integer mic_pos, Integer voice_type, Integer tcloud_id) {
        this(result, err_msg, room_id, room_admin, room_create_time, svr_current_time, local_ip, port, voice_token, mic_pos, voice_type, tcloud_id, ByteString.EMPTY);
    }

    public JoinChatRoomRsp(Integer result, ByteString err_msg, Long room_id, Long room_admin,
            Integer room_create_time, Integer svr_current_time, String local_ip, Integer port,
            ByteString voice_token, Integer mic_pos, Integer voice_type, Integer tcloud_id,
            ByteString unknownFields) {
        // The superclass keeps the adapter and unknownFields. The fields below are plain
        // references with no null checks, so only Builder.build() enforces the three required
        // fields.
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.room_id = room_id;
        this.room_admin = room_admin;
        this.room_create_time = room_create_time;
        this.svr_current_time = svr_current_time;
        this.local_ip = local_ip;
        this.port = port;
        this.voice_token = voice_token;
        this.mic_pos = mic_pos;
        this.voice_type = voice_type;
        this.tcloud_id = tcloud_id;
    }

    /**
     * Copies every field plus the unknown fields, so newBuilder().build() yields an instance equal
     * to this one; redact depends on that copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.room_id = room_id;
        builder.room_admin = room_admin;
        builder.room_create_time = room_create_time;
        builder.svr_current_time = svr_current_time;
        builder.local_ip = local_ip;
        builder.port = port;
        builder.voice_token = voice_token;
        builder.mic_pos = mic_pos;
        builder.voice_type = voice_type;
        builder.tcloud_id = tcloud_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JoinChatRoomRsp)) return false;
        JoinChatRoomRsp o = (JoinChatRoomRsp) other;
        // Unknown fields take part in equality, so two messages with the same known values but
        // different leftover tags are not equal. The required fields use plain equals and must be
        // non-null, as build() ensures; the optional ones go through Internal.equals, which allows
        // null on either side.
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg)
                && room_id.equals(o.room_id)
                && room_admin.equals(o.room_admin)
                && Internal.equals(room_create_time, o.room_create_time)
                && Internal.equals(svr_current_time, o.svr_current_time)
                && Internal.equals(local_ip, o.local_ip)
                && Internal.equals(port, o.port)
                && Internal.equals(voice_token, o.voice_token)
                && Internal.equals(mic_pos, o.mic_pos)
                && Internal.equals(voice_type, o.voice_type)
                && Internal.equals(tcloud_id, o.tcloud_id);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached field inherited from Message; 0 means not yet computed, so a hash
        // that happens to come out as 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result*37 plus its own hash, with 0 for a null optional
            // field, in the same field order equals uses, so equal messages hash alike.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_admin.hashCode();
            result = result * 37 + (room_create_time != null ? room_create_time.hashCode() : 0);
            result = result * 37 + (svr_current_time != null ? svr_current_time.hashCode() : 0);
            result = result * 37 + (local_ip != null ? local_ip.hashCode() : 0);
            result = result * 37 + (port != null ? port.hashCode() : 0);
            result = result * 37 + (voice_token != null ? voice_token.hashCode() : 0);
            result = result * 37 + (mic_pos != null ? mic_pos.hashCode() : 0);
            result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
            result = result * 37 + (tcloud_id != null ? tcloud_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each part starts with ", ", including the first, and null optional fields are left out
        // entirely.
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_admin=").append(room_admin);
        if (room_create_time != null) builder.append(", room_create_time=").append(room_create_time);
        if (svr_current_time != null) builder.append(", svr_current_time=").append(svr_current_time);
        if (local_ip != null) builder.append(", local_ip=").append(local_ip);
        if (port != null) builder.append(", port=").append(port);
        if (voice_token != null) builder.append(", voice_token=").append(voice_token);
        if (mic_pos != null) builder.append(", mic_pos=").append(mic_pos);
        if (voice_type != null) builder.append(", voice_type=").append(voice_type);
        if (tcloud_id != null) builder.append(", tcloud_id=").append(tcloud_id);
        // Swaps the two leading characters ", " for the type name, e.g. "JoinChatRoomRsp{result=0,
        // room_id=5, room_admin=7}" when only the required fields are set.
        return builder.replace(0, 2, "JoinChatRoomRsp{").append('}').toString();
    }

    /**
     * Mutable, non-thread-safe holder with public fields and chainable setters; nothing is checked
     * until build().
     */
    public static final class Builder extends Message.Builder<JoinChatRoomRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Long room_id;

        public Long room_admin;

        public Integer room_create_time;

        public Integer svr_current_time;

        public String local_ip;

        public Integer port;

        public ByteString voice_token;

        public Integer mic_pos;

        public Integer voice_type;

        public Integer tcloud_id;

        public Builder() {
        }

        /**
         * * 错误码
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * * 错误描述
         */
        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        /**
         * * 房间ID
         */
        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        /**
         * * 房间管理员
         */
        public Builder room_admin(Long room_admin) {
            this.room_admin = room_admin;
            return this;
        }

        /**
         * * 房间创建时间
         */
        public Builder room_create_time(Integer room_create_time) {
            this.room_create_time = room_create_time;
            return this;
        }

        /**
         * * 服务器当前时间
         */
        public Builder svr_current_time(Integer svr_current_time) {
            this.svr_current_time = svr_current_time;
            return this;
        }

        public Builder local_ip(String local_ip) {
            this.local_ip = local_ip;
            return this;
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }

        public Builder voice_token(ByteString voice_token) {
            this.voice_token = voice_token;
            return this;
        }

        /**
         * * 麦克风位置
         */
        public Builder mic_pos(Integer mic_pos) {
            this.mic_pos = mic_pos;
            return this;
        }

        /**
         * * 语音类型
         */
        public Builder voice_type(Integer voice_type) {
            this.voice_type = voice_type;
            return this;
        }

        public Builder tcloud_id(Integer tcloud_id) {
            this.tcloud_id = tcloud_id;
            return this;
        }

        /**
         * Only result, room_id and room_admin are required; every other field may stay null.
         */
        @Override
        public JoinChatRoomRsp build() {
            // A decoded payload missing tag 1, 3 or 4 fails here, so decode throws rather than
            // returning a partial message.
            if (result == null
                    || room_id == null
                    || room_admin == null) {
                // The helper lists only the names whose values are null; the exception it returns
                // is thrown here.
                throw Internal.missingRequiredFields(result, "result",
                        room_id, "room_id",
                        room_admin, "room_admin");
            }
            // super.buildUnknownFields() carries over tags gathered by addUnknownField during
            // decode, so they are written out again on encode.
            return new JoinChatRoomRsp(result, err_msg, room_id, room_admin, room_create_time, svr_current_time, local_ip, port, voice_token, mic_pos, voice_type, tcloud_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JoinChatRoomRsp extends ProtoAdapter<JoinChatRoomRsp> {
        ProtoAdapter_JoinChatRoomRsp() {
            // LENGTH_DELIMITED is the wire type used when this message is nested as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, JoinChatRoomRsp.class);
        }

        @Override
        public int encodedSize(JoinChatRoomRsp value) {
            // Must give exactly the byte count encode writes, since a writer can size buffers or
            // length prefixes from it. Each term is tag plus value: result 0 under tag 1 costs one
            // tag byte and one varint byte, 2 bytes in all. Optional fields add 0 when null,
            // matching the null checks in encode, and unknown fields add their stored byte length.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.room_admin)
                    + (value.room_create_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.room_create_time) : 0)
                    + (value.svr_current_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.svr_current_time) : 0)
                    + (value.local_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.local_ip) : 0)
                    + (value.port != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.port) : 0)
                    + (value.voice_token != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.voice_token) : 0)
                    + (value.mic_pos != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.mic_pos) : 0)
                    + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.voice_type) : 0)
                    + (value.tcloud_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(12, value.tcloud_id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, JoinChatRoomRsp value) throws IOException {
            // Fields are written in tag order; the required ones without a null check, because
            // build() has already guaranteed them.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.room_admin);
            if (value.room_create_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.room_create_time);
            if (value.svr_current_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.svr_current_time);
            if (value.local_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.local_ip);
            if (value.port != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.port);
            if (value.voice_token != null) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.voice_token);
            if (value.mic_pos != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.mic_pos);
            if (value.voice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.voice_type);
            if (value.tcloud_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.tcloud_id);
            // Unknown fields are written after the known ones, as the raw bytes kept at decode
            // time.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public JoinChatRoomRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to close this nested message and
            // restore the reader's bounds; the two calls must stay paired.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A tag seen twice simply
            // overwrites the Builder field, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
                    case 4: builder.room_admin(ProtoAdapter.UINT64.decode(reader)); break;
                    case 5: builder.room_create_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.svr_current_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.local_ip(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.port(ProtoAdapter.UINT32.decode(reader)); break;
                    case 9: builder.voice_token(ProtoAdapter.BYTES.decode(reader)); break;
                    case 10: builder.mic_pos(ProtoAdapter.UINT32.decode(reader)); break;
                    case 11: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 12: builder.tcloud_id(ProtoAdapter.UINT32.decode(reader)); break;
                    // An unrecognized tag is read according to its own wire encoding and kept, not
                    // dropped, so re-encoding passes it through unchanged.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() performs the required-field check, so a bad payload fails only after all of
            // it has been read.
            return builder.build();
        }

        @Override
        public JoinChatRoomRsp redact(JoinChatRoomRsp value) {
            // No field here is marked as redacted, so every known value survives; only the unknown
            // fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            // Rebuilding runs the required-field check again; any instance that came from build()
            // or decode passes it.
            return builder.build();
        }
    }
}
