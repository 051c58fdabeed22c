/*
 * Defines an immutable protocol-buffer message with seventeen numbered fields: seven required ones
 * (unsigned 32-bit integers and two 64-bit ids) and ten optional integers, ids and byte strings.
 * It also holds the Wire adapter and builder that move the message to and from the wire format.
 * Decoding runs through the private adapter, which reads tags one at a time into a Builder and
 * then calls build(); build() rejects any message missing a required field. Encoding goes the
 * other way: encodedSize predicts the byte count, and encode writes the required fields, then the
 * optional ones that are set, then any unrecognised fields kept from decoding. newBuilder copies
 * an instance back into a Builder so a changed copy can be made, and equals and hashCode count the
 * kept unknown bytes as part of the value.
 */
package com.qt.qq.middle_room_broadcast_msg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MiddleRoomBroadcastMsg extends Message<MiddleRoomBroadcastMsg, MiddleRoomBroadcastMsg.Builder> {
    /**
     * Shared adapter passed to the Message superclass; callers use ADAPTER.encode and
     * ADAPTER.decode to convert whole messages to and from bytes.
     */
    public static final ProtoAdapter<MiddleRoomBroadcastMsg> ADAPTER = new ProtoAdapter_MiddleRoomBroadcastMsg();
    /**
     * Proto default values: zero for every numeric field and ByteString.EMPTY for every byte
     * field. The builder does not copy these in, so an optional field absent from the input stays
     * null rather than taking these values.
     */
    public static final Integer DEFAULT_BIZ_ID = 0;
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    public static final Integer DEFAULT_BROADCAST_SUBTYPE = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final ByteString DEFAULT_EXT_INFO = ByteString.EMPTY;
    public static final Integer DEFAULT_MSG_ID = 0;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ONLINE_NUM = 0;
    public static final Long DEFAULT_ROOM_ADMIN = 0L;
    public static final Long DEFAULT_ROOM_ID = 0L;
    public static final Integer DEFAULT_ROOM_TYPE = 0;
    public static final Integer DEFAULT_TCLOUD_ID = 0;
    public static final Long DEFAULT_THIRD_ID = 0L;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_USER_ID = 0L;
    public static final Integer DEFAULT_VOICE_TYPE = 0;
    /**
     * Fixed serial version, so Java serialisation compatibility depends only on the shape of this
     * class.
     */
    private static final long serialVersionUID = 0;
    /**
     * Each annotation names the Wire adapter for the field's wire type and its field number, and
     * REQUIRED marks the seven fields that build() insists on. Fields are declared alphabetically,
     * but their tags run from user_id as 1 to msg_id as 17. Java Integer and Long are signed, so a
     * uint32 value above 2147483647 is held here as a negative Integer, and likewise for uint64 in
     * a Long.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer biz_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer biz_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 12)
    public final Integer broadcast_subtype;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 6)
    public final Integer client_type;
    /**
     * Byte fields are kept as raw Okio ByteString values; no text decoding happens here, so any
     * character encoding is up to the caller.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 10)
    public final ByteString content;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 9)
    public final ByteString ext_info;
    /**
     * Tag 17, like tag 16, needs a two-byte field key on the wire, because keys for tags 16 and
     * above no longer fit in one varint byte.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 17)
    public final Integer msg_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 13)
    public final ByteString nickname;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 7)
    public final Integer online_num;
    /**
     * Optional 64-bit id; null means the field was absent and it is then left out of the encoded
     * bytes.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 8)
    public final Long room_admin;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.REQUIRED, tag = 4)
    public final Long room_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED, tag = 5)
    public final Integer room_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 15)
    public final Integer tcloud_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", tag = 11)
    public final Long third_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 16)
    public final Integer timestamp;
    /**
     * Tag 1, the first field written by encode and the first one compared in equals and hashCode.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long user_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 14)
    public final Integer voice_type;

    /**
     * Convenience form for messages with no unrecognised fields: it delegates with an empty
     * unknown-field buffer.
     */
    public MiddleRoomBroadcastMsg(Long user_id, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Integer online_num, Long room_admin, ByteString ext_info, ByteString content, Long third_id, Integer broadcast_subtype, ByteString nickname, Integer voice_type, Integer tcloud_id, Integer timestamp, Integer msg_id) {
        this(user_id, biz_id, biz_type, room_id, room_type, client_type, online_num, room_admin, ext_info, content, third_id, broadcast_subtype, nickname, voice_type, tcloud_id, timestamp, msg_id, ByteString.EMPTY);
    }

    /**
     * Stores the values as given and performs no null checks; the required-field check lives only
     * in Builder.build(). The argument order is the tag order 1 to 17, not the alphabetical field
     * order.
     */
    public MiddleRoomBroadcastMsg(Long user_id, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer client_type, Integer online_num, Long room_admin, ByteString ext_info, ByteString content, Long third_id, Integer broadcast_subtype, ByteString nickname, Integer voice_type, Integer tcloud_id, Integer timestamp, Integer msg_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.client_type = client_type;
        this.online_num = online_num;
        this.room_admin = room_admin;
        this.ext_info = ext_info;
        this.content = content;
        this.third_id = third_id;
        this.broadcast_subtype = broadcast_subtype;
        this.nickname = nickname;
        this.voice_type = voice_type;
        this.tcloud_id = tcloud_id;
        this.timestamp = timestamp;
        this.msg_id = msg_id;
    }

    /**
     * Copies every field, including the unknown-field bytes, into a fresh Builder, so build() on
     * an unchanged builder yields an equal message. ByteString is immutable, so sharing the same
     * instances between the message and the builder is harmless.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.biz_id = this.biz_id;
        builder.biz_type = this.biz_type;
        builder.room_id = this.room_id;
        builder.room_type = this.room_type;
        builder.client_type = this.client_type;
        builder.online_num = this.online_num;
        builder.room_admin = this.room_admin;
        builder.ext_info = this.ext_info;
        builder.content = this.content;
        builder.third_id = this.third_id;
        builder.broadcast_subtype = this.broadcast_subtype;
        builder.nickname = this.nickname;
        builder.voice_type = this.voice_type;
        builder.tcloud_id = this.tcloud_id;
        builder.timestamp = this.timestamp;
        builder.msg_id = this.msg_id;
        // Without this, a message rebuilt from the builder would lose the tags it could not
        // interpret, and equals against the original would fail.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match as well as all seventeen
     * fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MiddleRoomBroadcastMsg)) {
            return false;
        }
        MiddleRoomBroadcastMsg middleRoomBroadcastMsg = (MiddleRoomBroadcastMsg) obj;
        // The seven required fields are compared with plain equals, since build() guarantees they
        // are non-null. The ten optional ones go through Internal.equals, which treats two nulls
        // as equal.
        if (!(unknownFields().equals(middleRoomBroadcastMsg.unknownFields()) && this.user_id.equals(middleRoomBroadcastMsg.user_id) && this.biz_id.equals(middleRoomBroadcastMsg.biz_id) && this.biz_type.equals(middleRoomBroadcastMsg.biz_type) && this.room_id.equals(middleRoomBroadcastMsg.room_id) && this.room_type.equals(middleRoomBroadcastMsg.room_type) && this.client_type.equals(middleRoomBroadcastMsg.client_type) && this.online_num.equals(middleRoomBroadcastMsg.online_num) && Internal.equals(this.room_admin, middleRoomBroadcastMsg.room_admin) && Internal.equals(this.ext_info, middleRoomBroadcastMsg.ext_info) && Internal.equals(this.content, middleRoomBroadcastMsg.content) && Internal.equals(this.third_id, middleRoomBroadcastMsg.third_id) && Internal.equals(this.broadcast_subtype, middleRoomBroadcastMsg.broadcast_subtype) && Internal.equals(this.nickname, middleRoomBroadcastMsg.nickname) && Internal.equals(this.voice_type, middleRoomBroadcastMsg.voice_type) && Internal.equals(this.tcloud_id, middleRoomBroadcastMsg.tcloud_id) && Internal.equals(this.timestamp, middleRoomBroadcastMsg.timestamp) && Internal.equals(this.msg_id, middleRoomBroadcastMsg.msg_id))) {
            return false;
        }
        return true;
    }

    /**
     * Uses the cached hashCode field inherited from Message; zero doubles as "not yet computed",
     * so a message whose hash works out to exactly 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        // Running hash h starts as the unknown-fields hash, and each field in tag order 1 to 17
        // applies h = h * 37 + fieldHash. For example, starting from 1, a user_id hash of 2 gives
        // 39, and that is multiplied by 37 before biz_id is added.
        int hashCode2 = ((((((((((((((unknownFields().hashCode() * 37) + this.user_id.hashCode()) * 37) + this.biz_id.hashCode()) * 37) + this.biz_type.hashCode()) * 37) + this.room_id.hashCode()) * 37) + this.room_type.hashCode()) * 37) + this.client_type.hashCode()) * 37) + this.online_num.hashCode()) * 37;
        // From here on, each optional field adds 0 when it is null, so an absent field and a field
        // whose hash is 0 affect the result the same way.
        if (this.room_admin != null) {
            hashCode = this.room_admin.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.ext_info != null) {
            i2 = this.ext_info.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.content != null) {
            i3 = this.content.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 + i3) * 37;
        if (this.third_id != null) {
            i4 = this.third_id.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i3 + i4) * 37;
        if (this.broadcast_subtype != null) {
            i5 = this.broadcast_subtype.hashCode();
        } else {
            i5 = 0;
        }
        i5 = (i4 + i5) * 37;
        if (this.nickname != null) {
            i6 = this.nickname.hashCode();
        } else {
            i6 = 0;
        }
        i6 = (i5 + i6) * 37;
        if (this.voice_type != null) {
            i7 = this.voice_type.hashCode();
        } else {
            i7 = 0;
        }
        // i6 and i7 are reused as running accumulators from here on. They still carry the hash
        // forward strictly in tag order: voice_type, then tcloud_id, then timestamp, then msg_id.
        i7 = (i6 + i7) * 37;
        if (this.tcloud_id != null) {
            i6 = this.tcloud_id.hashCode();
        } else {
            i6 = 0;
        }
        i6 = (i7 + i6) * 37;
        if (this.timestamp != null) {
            i7 = this.timestamp.hashCode();
        } else {
            i7 = 0;
        }
        i = ((i6 + i7) * 37) + (this.msg_id != null ? this.msg_id.hashCode() : 0);
        // Stores the result so later calls return it straight from the check at the top. Integer
        // overflow during the multiply-and-add chain simply wraps, as Java int arithmetic does.
        this.hashCode = i;
        return i;
    }

    /**
     * Lists the required fields always and the optional ones only when they are non-null;
     * unknown-field bytes are not shown. ByteString fields print through ByteString.toString, not
     * as decoded text.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each entry starts with ", " so fields can be appended uniformly. The leading separator
        // of the first entry is swapped for the class name afterwards.
        stringBuilder.append(", user_id=");
        stringBuilder.append(this.user_id);
        stringBuilder.append(", biz_id=");
        stringBuilder.append(this.biz_id);
        stringBuilder.append(", biz_type=");
        stringBuilder.append(this.biz_type);
        stringBuilder.append(", room_id=");
        stringBuilder.append(this.room_id);
        stringBuilder.append(", room_type=");
        stringBuilder.append(this.room_type);
        stringBuilder.append(", client_type=");
        stringBuilder.append(this.client_type);
        stringBuilder.append(", online_num=");
        stringBuilder.append(this.online_num);
        if (this.room_admin != null) {
            stringBuilder.append(", room_admin=");
            stringBuilder.append(this.room_admin);
        }
        if (this.ext_info != null) {
            stringBuilder.append(", ext_info=");
            stringBuilder.append(this.ext_info);
        }
        if (this.content != null) {
            stringBuilder.append(", content=");
            stringBuilder.append(this.content);
        }
        if (this.third_id != null) {
            stringBuilder.append(", third_id=");
            stringBuilder.append(this.third_id);
        }
        if (this.broadcast_subtype != null) {
            stringBuilder.append(", broadcast_subtype=");
            stringBuilder.append(this.broadcast_subtype);
        }
        if (this.nickname != null) {
            stringBuilder.append(", nickname=");
            stringBuilder.append(this.nickname);
        }
        if (this.voice_type != null) {
            stringBuilder.append(", voice_type=");
            stringBuilder.append(this.voice_type);
        }
        if (this.tcloud_id != null) {
            stringBuilder.append(", tcloud_id=");
            stringBuilder.append(this.tcloud_id);
        }
        if (this.timestamp != null) {
            stringBuilder.append(", timestamp=");
            stringBuilder.append(this.timestamp);
        }
        if (this.msg_id != null) {
            stringBuilder.append(", msg_id=");
            stringBuilder.append(this.msg_id);
        }
        // Replaces the first two characters, the ", " before user_id, with the opening text. For
        // example, ", user_id=5, biz_id=1" becomes "MiddleRoomBroadcastMsg{user_id=5, biz_id=1"
        // and then gets a closing brace. This relies on user_id always being appended first.
        StringBuilder replace = stringBuilder.replace(0, 2, "MiddleRoomBroadcastMsg{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Adapter that knows this message's field layout; LENGTH_DELIMITED means that, when nested in
     * another message, this one is written as a length prefix followed by its bytes.
     */
    private static final class ProtoAdapter_MiddleRoomBroadcastMsg extends ProtoAdapter<MiddleRoomBroadcastMsg> {
        ProtoAdapter_MiddleRoomBroadcastMsg() {
            super(FieldEncoding.LENGTH_DELIMITED, MiddleRoomBroadcastMsg.class);
        }

        /**
         * Fills a Builder tag by tag, so fields may arrive in any order. If a tag repeats, the
         * setter call for the later value overwrites the earlier one.
         */
        @Override
        public MiddleRoomBroadcastMsg decode(ProtoReader protoReader) throws IOException {
            MiddleRoomBroadcastMsg.Builder builder = new MiddleRoomBroadcastMsg.Builder();
            // beginMessage returns a token that must be handed back to endMessage once the loop
            // ends, so the reader can leave this message's bounds correctly.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 once the bytes belonging to this message are used up, which
                // ends the loop.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.user_id(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 2:
                        builder.biz_id(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 3:
                        builder.biz_type(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 4:
                        builder.room_id(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 5:
                        builder.room_type(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 6:
                        builder.client_type(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 7:
                        builder.online_num(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 8:
                        builder.room_admin(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 9:
                        builder.ext_info(ProtoAdapter.BYTES.decode(protoReader));
                        break;
                    case 10:
                        builder.content(ProtoAdapter.BYTES.decode(protoReader));
                        break;
                    case 11:
                        builder.third_id(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 12:
                        builder.broadcast_subtype(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 13:
                        builder.nickname(ProtoAdapter.BYTES.decode(protoReader));
                        break;
                    case 14:
                        builder.voice_type(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 15:
                        builder.tcloud_id(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 16:
                        builder.timestamp(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    case 17:
                        builder.msg_id(ProtoAdapter.UINT32.decode(protoReader));
                        break;
                    // Tags not listed above are read with the raw adapter for their wire encoding
                    // and kept as unknown fields. Because of this, encode can write them back
                    // instead of silently dropping them.
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            // Throws if any of the seven required tags never appeared in the input, so a truncated
            // or partial payload does not yield a message.
            return builder.build();
        }

        /**
         * Field order on output is fixed: tags 1 to 7, then set optional tags 8 to 17 in ascending
         * order, then the stored unknown bytes.
         */
        @Override
        public void encode(ProtoWriter protoWriter, MiddleRoomBroadcastMsg middleRoomBroadcastMsg) throws IOException {
            // Required fields 1 to 7 are written without a null test; build() is what ensures they
            // are present. A single local adapter variable is reassigned for each field's wire
            // type.
            ProtoAdapter protoAdapter = ProtoAdapter.UINT64;
            Long userId = middleRoomBroadcastMsg.user_id;
            protoAdapter.encodeWithTag(protoWriter, 1, userId);
            protoAdapter = ProtoAdapter.UINT32;
            Integer num = middleRoomBroadcastMsg.biz_id;
            protoAdapter.encodeWithTag(protoWriter, 2, num);
            protoAdapter = ProtoAdapter.UINT32;
            num = middleRoomBroadcastMsg.biz_type;
            protoAdapter.encodeWithTag(protoWriter, 3, num);
            protoAdapter = ProtoAdapter.UINT64;
            Long roomId = middleRoomBroadcastMsg.room_id;
            protoAdapter.encodeWithTag(protoWriter, 4, roomId);
            protoAdapter = ProtoAdapter.UINT32;
            num = middleRoomBroadcastMsg.room_type;
            protoAdapter.encodeWithTag(protoWriter, 5, num);
            protoAdapter = ProtoAdapter.UINT32;
            num = middleRoomBroadcastMsg.client_type;
            protoAdapter.encodeWithTag(protoWriter, 6, num);
            protoAdapter = ProtoAdapter.UINT32;
            num = middleRoomBroadcastMsg.online_num;
            protoAdapter.encodeWithTag(protoWriter, 7, num);
            // Optional fields are written only when non-null. A field explicitly set to 0 or to an
            // empty ByteString is still written, so it remains distinguishable from an absent
            // field after decoding.
            if (middleRoomBroadcastMsg.room_admin != null) {
                ProtoAdapter.UINT64.encodeWithTag(protoWriter, 8, middleRoomBroadcastMsg.room_admin);
            }
            if (middleRoomBroadcastMsg.ext_info != null) {
                ProtoAdapter.BYTES.encodeWithTag(protoWriter, 9, middleRoomBroadcastMsg.ext_info);
            }
            if (middleRoomBroadcastMsg.content != null) {
                ProtoAdapter.BYTES.encodeWithTag(protoWriter, 10, middleRoomBroadcastMsg.content);
            }
            if (middleRoomBroadcastMsg.third_id != null) {
                ProtoAdapter.UINT64.encodeWithTag(protoWriter, 11, middleRoomBroadcastMsg.third_id);
            }
            if (middleRoomBroadcastMsg.broadcast_subtype != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 12, middleRoomBroadcastMsg.broadcast_subtype);
            }
            if (middleRoomBroadcastMsg.nickname != null) {
                ProtoAdapter.BYTES.encodeWithTag(protoWriter, 13, middleRoomBroadcastMsg.nickname);
            }
            if (middleRoomBroadcastMsg.voice_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 14, middleRoomBroadcastMsg.voice_type);
            }
            if (middleRoomBroadcastMsg.tcloud_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 15, middleRoomBroadcastMsg.tcloud_id);
            }
            if (middleRoomBroadcastMsg.timestamp != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 16, middleRoomBroadcastMsg.timestamp);
            }
            if (middleRoomBroadcastMsg.msg_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 17, middleRoomBroadcastMsg.msg_id);
            }
            // Re-emits the unknown-field bytes exactly as they were kept, so unrecognised tags
            // survive a decode and encode round trip. They do move to the end of the message,
            // after all the known fields.
            protoWriter.writeBytes(middleRoomBroadcastMsg.unknownFields());
        }

        /**
         * Must equal, byte for byte, what encode writes, because the writer relies on this size
         * when a length prefix is needed. Any field added to encode has to be added here under the
         * same null rule.
         */
        @Override
        public int encodedSize(MiddleRoomBroadcastMsg middleRoomBroadcastMsg) {
            int i;
            // Each term is the field key plus the varint value. For example, user_id = 300 at tag
            // 1 costs 1 key byte plus 2 value bytes, 3 in total, while biz_id = 1 at tag 2 costs 2
            // bytes.
            int encodedSizeWithTag = (((ProtoAdapter.UINT64.encodedSizeWithTag(1, middleRoomBroadcastMsg.user_id) + ProtoAdapter.UINT32.encodedSizeWithTag(2, middleRoomBroadcastMsg.biz_id)) + ProtoAdapter.UINT32.encodedSizeWithTag(3, middleRoomBroadcastMsg.biz_type)) + ProtoAdapter.UINT64.encodedSizeWithTag(4, middleRoomBroadcastMsg.room_id)) + ProtoAdapter.UINT32.encodedSizeWithTag(5, middleRoomBroadcastMsg.room_type);
            int encodedSizeWithTag2 = ProtoAdapter.UINT32.encodedSizeWithTag(6, middleRoomBroadcastMsg.client_type);
            int encodedSizeWithTag3 = ProtoAdapter.UINT32.encodedSizeWithTag(7, middleRoomBroadcastMsg.online_num);
            // Optional terms contribute 0 when the field is null, mirroring the null checks in
            // encode.
            if (middleRoomBroadcastMsg.room_admin != null) {
                i = ProtoAdapter.UINT64.encodedSizeWithTag(8, middleRoomBroadcastMsg.room_admin);
            } else {
                i = 0;
            }
            encodedSizeWithTag = (((encodedSizeWithTag + encodedSizeWithTag2) + encodedSizeWithTag3) + i) + (middleRoomBroadcastMsg.ext_info != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, middleRoomBroadcastMsg.ext_info) : 0);
            int encodedSizeWithTag4;
            if (middleRoomBroadcastMsg.content != null) {
                encodedSizeWithTag4 = ProtoAdapter.BYTES.encodedSizeWithTag(10, middleRoomBroadcastMsg.content);
            } else {
                encodedSizeWithTag4 = 0;
            }
            encodedSizeWithTag4 = (encodedSizeWithTag + encodedSizeWithTag4) + (middleRoomBroadcastMsg.third_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(11, middleRoomBroadcastMsg.third_id) : 0);
            if (middleRoomBroadcastMsg.broadcast_subtype != null) {
                i = ProtoAdapter.UINT32.encodedSizeWithTag(12, middleRoomBroadcastMsg.broadcast_subtype);
            } else {
                i = 0;
            }
            encodedSizeWithTag = (encodedSizeWithTag4 + i) + (middleRoomBroadcastMsg.nickname != null ? ProtoAdapter.BYTES.encodedSizeWithTag(13, middleRoomBroadcastMsg.nickname) : 0);
            int encodedSizeWithTag5;
            if (middleRoomBroadcastMsg.voice_type != null) {
                encodedSizeWithTag5 = ProtoAdapter.UINT32.encodedSizeWithTag(14, middleRoomBroadcastMsg.voice_type);
            } else {
                encodedSizeWithTag5 = 0;
            }
            encodedSizeWithTag5 = (encodedSizeWithTag + encodedSizeWithTag5) + (middleRoomBroadcastMsg.tcloud_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(15, middleRoomBroadcastMsg.tcloud_id) : 0);
            // Tags 16 and 17 carry two-byte keys, so for example a timestamp of 1 costs 3 bytes
            // rather than 2.
            if (middleRoomBroadcastMsg.timestamp != null) {
                i = ProtoAdapter.UINT32.encodedSizeWithTag(16, middleRoomBroadcastMsg.timestamp);
            } else {
                i = 0;
            }
            encodedSizeWithTag = (encodedSizeWithTag5 + i) + (middleRoomBroadcastMsg.msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(17, middleRoomBroadcastMsg.msg_id) : 0);
            // The unknown-field bytes are counted at their stored length, since encode writes them
            // out unchanged.
            encodedSizeWithTag5 = middleRoomBroadcastMsg.unknownFields().size();
            return encodedSizeWithTag + encodedSizeWithTag5;
        }

        /**
         * No field here is marked as redacted, so redacting keeps every known value and only
         * discards the unknown-field bytes.
         */
        @Override
        public MiddleRoomBroadcastMsg redact(MiddleRoomBroadcastMsg middleRoomBroadcastMsg) {
            MiddleRoomBroadcastMsg.Builder newBuilder = middleRoomBroadcastMsg.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable holder used both by decode and by callers that construct messages; every field
     * starts null until set. Setters return the builder so calls can be chained, and nothing is
     * validated until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MiddleRoomBroadcastMsg, Builder> {
        public Integer biz_id;
        public Integer biz_type;
        public Integer broadcast_subtype;
        public Integer client_type;
        public ByteString content;
        public ByteString ext_info;
        public Integer msg_id;
        public ByteString nickname;
        public Integer online_num;
        public Long room_admin;
        public Long room_id;
        public Integer room_type;
        public Integer tcloud_id;
        public Long third_id;
        public Integer timestamp;
        public Long user_id;
        public Integer voice_type;

        /**
         * Each setter only stores its argument; passing null clears the field. For a required
         * field, that makes a later build() fail.
         */
        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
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

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder online_num(Integer online_num) {
            this.online_num = online_num;
            return this;
        }

        public Builder room_admin(Long room_admin) {
            this.room_admin = room_admin;
            return this;
        }

        public Builder ext_info(ByteString ext_info) {
            this.ext_info = ext_info;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder third_id(Long third_id) {
            this.third_id = third_id;
            return this;
        }

        public Builder broadcast_subtype(Integer broadcast_subtype) {
            this.broadcast_subtype = broadcast_subtype;
            return this;
        }

        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder voice_type(Integer voice_type) {
            this.voice_type = voice_type;
            return this;
        }

        public Builder tcloud_id(Integer tcloud_id) {
            this.tcloud_id = tcloud_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder msg_id(Integer msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        /**
         * Checks the seven required fields and throws the exception produced by
         * Internal.missingRequiredFields, which names each field that is missing. Otherwise it
         * builds the message with the optional fields as they stand, null meaning absent.
         */
        @Override
        public MiddleRoomBroadcastMsg build() {
            if (this.user_id == null || this.biz_id == null || this.biz_type == null || this.room_id == null || this.room_type == null || this.client_type == null || this.online_num == null) {
                throw Internal.missingRequiredFields(this.user_id, "user_id", this.biz_id, "biz_id", this.biz_type, "biz_type", this.room_id, "room_id", this.room_type, "room_type", this.client_type, "client_type", this.online_num, "online_num");
            }
            // buildUnknownFields collects any fields added through addUnknownField or
            // addUnknownFields, for example those kept by decode, so they travel with the new
            // message.
            return new MiddleRoomBroadcastMsg(this.user_id, this.biz_id, this.biz_type, this.room_id, this.room_type, this.client_type, this.online_num, this.room_admin, this.ext_info, this.content, this.third_id, this.broadcast_subtype, this.nickname, this.voice_type, this.tcloud_id, this.timestamp, this.msg_id, super.buildUnknownFields());
        }
    }
}
