/*
 * Holds a request to enter a chat room as an immutable protobuf message, with a Builder that
 * assembles it and a nested ProtoAdapter that sizes, encodes, decodes and redacts it. Tags 1 to 5
 * are required, and Builder.build() throws when any of them is null, so equals, hashCode, toString
 * and encode treat them as non-null. Tags 6 to 15 are optional and are skipped wherever they are
 * null. Decoding fills a Builder tag by tag and ends in build(), so a payload that lacks a
 * required tag fails to decode. Unknown tags are carried through newBuilder, equality, hashing and
 * re-encoding, but redact drops them.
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

public final class EnterChatRoomReq extends Message<EnterChatRoomReq, EnterChatRoomReq.Builder> {
    /**
     * The one adapter instance for this type; the constructor hands it to the Message superclass,
     * and nested-field annotations elsewhere can refer to it by the name ADAPTER.
     */
    public static final ProtoAdapter<EnterChatRoomReq> ADAPTER = new ProtoAdapter_EnterChatRoomReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of these DEFAULT_ constants is read by the constructor, the Builder or the decoder, so
     * an absent optional field stays null rather than taking its default; a caller who wants the
     * default must substitute it.
     */
    public static final String DEFAULT_BATTLE_ID = "";

    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;

    public static final Long DEFAULT_THIRD_ID = 0L;

    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_MAX_NUM = 0;

    public static final Integer DEFAULT_IS_ALLOW_MULTIROOM = 0;

    public static final Integer DEFAULT_IS_CHAT = 0;

    public static final Integer DEFAULT_IS_NEED_TCLOUD = 0;

    public static final Integer DEFAULT_IS_NOTICE = 0;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final ByteString DEFAULT_USER_EXTINFO = ByteString.EMPTY;

    public static final Long DEFAULT_USER_ID = 0L;

    /**
     * A uint32 on the wire held in a signed Integer, so values above 2147483647 read back as
     * negative, for example 4294967295 becomes -1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer room_type;

    /**
     * A uint64 held in a signed Long, so wire values of 2^63 or more appear negative in Java.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    /**
     * A nested message, and the only field that redact descends into.
     */
    @WireField(
            tag = 6,
            adapter = "com.qt.qq.middle_chatroommgr.SigInfo#ADAPTER"
    )
    public final SigInfo sig_info;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer max_num;

    /**
     * Sent as a UTF-8 length-delimited string under tag 8.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String battle_id;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_chat;

    /**
     * Opaque bytes; this class never inspects their content.
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_extinfo;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long third_id;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_allow_multiroom;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_notice;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString nickname;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_need_tcloud;

    /**
     * Convenience form that starts with no unknown fields. Required fields are not checked here;
     * only Builder.build() validates them.
     */
    public EnterChatRoomReq(Integer biz_id, Integer biz_type, Integer room_type, Long user_id,
                            Integer client_type, SigInfo sig_info, Integer max_num, String battle_id,
                            Integer is_chat, ByteString user_extinfo, Long third_id,
                            Integer is_allow_multiroom, Integer is_notice, ByteString nickname,
                            Integer is_need_tcloud) {
        this(biz_id, biz_type, room_type, user_id, client_type, sig_info, max_num, battle_id, is_chat, user_extinfo, third_id, is_allow_multiroom, is_notice, nickname, is_need_tcloud, ByteString.EMPTY);
    }

    /**
     * The superclass stores unknownFields and returns it from unknownFields(), which equality,
     * hashing and encoding all read.
     */
    public EnterChatRoomReq(Integer biz_id, Integer biz_type, Integer room_type, Long user_id, Integer client_type, SigInfo sig_info, Integer max_num, String battle_id, Integer is_chat, ByteString user_extinfo, Long third_id, Integer is_allow_multiroom, Integer is_notice, ByteString nickname, Integer is_need_tcloud, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_type = room_type;
        this.user_id = user_id;
        this.client_type = client_type;
        this.sig_info = sig_info;
        this.max_num = max_num;
        this.battle_id = battle_id;
        this.is_chat = is_chat;
        this.user_extinfo = user_extinfo;
        this.third_id = third_id;
        this.is_allow_multiroom = is_allow_multiroom;
        this.is_notice = is_notice;
        this.nickname = nickname;
        this.is_need_tcloud = is_need_tcloud;
    }

    /**
     * Copies every field plus the unknown fields, so calling build() on the untouched copy yields
     * an equal message; redact starts from this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_type = room_type;
        builder.user_id = user_id;
        builder.client_type = client_type;
        builder.sig_info = sig_info;
        builder.max_num = max_num;
        builder.battle_id = battle_id;
        builder.is_chat = is_chat;
        builder.user_extinfo = user_extinfo;
        builder.third_id = third_id;
        builder.is_allow_multiroom = is_allow_multiroom;
        builder.is_notice = is_notice;
        builder.nickname = nickname;
        builder.is_need_tcloud = is_need_tcloud;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EnterChatRoomReq)) return false;
        EnterChatRoomReq o = (EnterChatRoomReq) other;
        // Unknown fields are compared first. The five required fields use equals directly because
        // build() made them non-null, while optional fields go through Internal.equals, under
        // which two nulls count as equal.
        return unknownFields().equals(o.unknownFields())
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_type.equals(o.room_type)
                && user_id.equals(o.user_id)
                && client_type.equals(o.client_type)
                && Internal.equals(sig_info, o.sig_info)
                && Internal.equals(max_num, o.max_num)
                && Internal.equals(battle_id, o.battle_id)
                && Internal.equals(is_chat, o.is_chat)
                && Internal.equals(user_extinfo, o.user_extinfo)
                && Internal.equals(third_id, o.third_id)
                && Internal.equals(is_allow_multiroom, o.is_allow_multiroom)
                && Internal.equals(is_notice, o.is_notice)
                && Internal.equals(nickname, o.nickname)
                && Internal.equals(is_need_tcloud, o.is_need_tcloud);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash; with a
            // running value of 2 and biz_id 1 this step gives 2 * 37 + 1 = 75.
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + user_id.hashCode();
            result = result * 37 + client_type.hashCode();
            // A null optional field adds 0, which is also Integer 0's hash, so max_num null and
            // max_num 0 hash the same even though equals tells them apart.
            result = result * 37 + (sig_info != null ? sig_info.hashCode() : 0);
            result = result * 37 + (max_num != null ? max_num.hashCode() : 0);
            result = result * 37 + (battle_id != null ? battle_id.hashCode() : 0);
            result = result * 37 + (is_chat != null ? is_chat.hashCode() : 0);
            result = result * 37 + (user_extinfo != null ? user_extinfo.hashCode() : 0);
            result = result * 37 + (third_id != null ? third_id.hashCode() : 0);
            result = result * 37 + (is_allow_multiroom != null ? is_allow_multiroom.hashCode() : 0);
            result = result * 37 + (is_notice != null ? is_notice.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (is_need_tcloud != null ? is_need_tcloud.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part is written with a leading ", ", and biz_id is always appended, so the buffer
        // always starts with those two characters.
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_type=").append(room_type);
        builder.append(", user_id=").append(user_id);
        builder.append(", client_type=").append(client_type);
        if (sig_info != null) builder.append(", sig_info=").append(sig_info);
        if (max_num != null) builder.append(", max_num=").append(max_num);
        if (battle_id != null) builder.append(", battle_id=").append(battle_id);
        if (is_chat != null) builder.append(", is_chat=").append(is_chat);
        if (user_extinfo != null) builder.append(", user_extinfo=").append(user_extinfo);
        if (third_id != null) builder.append(", third_id=").append(third_id);
        if (is_allow_multiroom != null) builder.append(", is_allow_multiroom=").append(is_allow_multiroom);
        if (is_notice != null) builder.append(", is_notice=").append(is_notice);
        if (nickname != null) builder.append(", nickname=").append(nickname);
        if (is_need_tcloud != null) builder.append(", is_need_tcloud=").append(is_need_tcloud);
        // Replaces the first ", " with the type name and brace, giving for example
        // EnterChatRoomReq{biz_id=1, biz_type=2, ...}.
        return builder.replace(0, 2, "EnterChatRoomReq{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because an embedded message of this type is written as a length
     * prefix followed by its bytes.
     */
    private static final class ProtoAdapter_EnterChatRoomReq extends ProtoAdapter<EnterChatRoomReq> {
        ProtoAdapter_EnterChatRoomReq() {
            super(FieldEncoding.LENGTH_DELIMITED, EnterChatRoomReq.class);
        }

        @Override
        public int encodedSize(EnterChatRoomReq value) {
            // Must count exactly the bytes encode writes, using the same null skips; for example
            // tag 1 with value 5 costs one key byte plus one varint byte, 2 bytes. Unknown fields
            // add their raw size.
            return UINT32.encodedSizeWithTag(1, value.biz_id)
                    + UINT32.encodedSizeWithTag(2, value.biz_type)
                    + UINT32.encodedSizeWithTag(3, value.room_type)
                    + UINT64.encodedSizeWithTag(4, value.user_id)
                    + UINT32.encodedSizeWithTag(5, value.client_type)
                    + (value.sig_info != null ? SigInfo.ADAPTER.encodedSizeWithTag(6, value.sig_info) : 0)
                    + (value.max_num != null ? UINT32.encodedSizeWithTag(7, value.max_num) : 0)
                    + (value.battle_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.battle_id) : 0)
                    + (value.is_chat != null ? UINT32.encodedSizeWithTag(9, value.is_chat) : 0)
                    + (value.user_extinfo != null ? ProtoAdapter.BYTES.encodedSizeWithTag(10, value.user_extinfo) : 0)
                    + (value.third_id != null ? UINT64.encodedSizeWithTag(11, value.third_id) : 0)
                    + (value.is_allow_multiroom != null ? UINT32.encodedSizeWithTag(12, value.is_allow_multiroom) : 0)
                    + (value.is_notice != null ? UINT32.encodedSizeWithTag(13, value.is_notice) : 0)
                    + (value.nickname != null ? ProtoAdapter.BYTES.encodedSizeWithTag(14, value.nickname) : 0)
                    + (value.is_need_tcloud != null ? UINT32.encodedSizeWithTag(15, value.is_need_tcloud) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, EnterChatRoomReq value) throws IOException {
            // Writes in ascending tag order: required fields unconditionally, optional ones only
            // when non-null, then the raw unknown-field bytes last.
            UINT32.encodeWithTag(writer, 1, value.biz_id);
            UINT32.encodeWithTag(writer, 2, value.biz_type);
            UINT32.encodeWithTag(writer, 3, value.room_type);
            UINT64.encodeWithTag(writer, 4, value.user_id);
            UINT32.encodeWithTag(writer, 5, value.client_type);
            if (value.sig_info != null) SigInfo.ADAPTER.encodeWithTag(writer, 6, value.sig_info);
            if (value.max_num != null) UINT32.encodeWithTag(writer, 7, value.max_num);
            if (value.battle_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.battle_id);
            if (value.is_chat != null) UINT32.encodeWithTag(writer, 9, value.is_chat);
            if (value.user_extinfo != null) ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.user_extinfo);
            if (value.third_id != null) UINT64.encodeWithTag(writer, 11, value.third_id);
            if (value.is_allow_multiroom != null) UINT32.encodeWithTag(writer, 12, value.is_allow_multiroom);
            if (value.is_notice != null) UINT32.encodeWithTag(writer, 13, value.is_notice);
            if (value.nickname != null) ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.nickname);
            if (value.is_need_tcloud != null) UINT32.encodeWithTag(writer, 15, value.is_need_tcloud);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public EnterChatRoomReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be passed back to endMessage once nextTag reports
            // -1 at the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each case calls a Builder setter, so if a tag appears twice the later value
                    // replaces the earlier one, including for the nested sig_info message.
                    case 1: builder.biz_id(UINT32.decode(reader)); break;
                    case 2: builder.biz_type(UINT32.decode(reader)); break;
                    case 3: builder.room_type(UINT32.decode(reader)); break;
                    case 4: builder.user_id(UINT64.decode(reader)); break;
                    case 5: builder.client_type(UINT32.decode(reader)); break;
                    case 6: builder.sig_info(SigInfo.ADAPTER.decode(reader)); break;
                    case 7: builder.max_num(UINT32.decode(reader)); break;
                    case 8: builder.battle_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.is_chat(UINT32.decode(reader)); break;
                    case 10: builder.user_extinfo(ProtoAdapter.BYTES.decode(reader)); break;
                    case 11: builder.third_id(UINT64.decode(reader)); break;
                    case 12: builder.is_allow_multiroom(UINT32.decode(reader)); break;
                    case 13: builder.is_notice(UINT32.decode(reader)); break;
                    case 14: builder.nickname(ProtoAdapter.BYTES.decode(reader)); break;
                    case 15: builder.is_need_tcloud(UINT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with the raw adapter for their wire encoding
                        // and kept together with that encoding, so encode can write them back
                        // unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() throws here when any of tags 1 to 5 was absent from the input, so the whole
            // decode fails rather than returning a partial message.
            return builder.build();
        }

        @Override
        public EnterChatRoomReq redact(EnterChatRoomReq value) {
            // Only sig_info is passed through its own adapter's redact, and unknown fields are
            // cleared; every other field is copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.sig_info != null) builder.sig_info = SigInfo.ADAPTER.redact(builder.sig_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message; its fields are public and may be set directly or through
     * the chainable setters, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<EnterChatRoomReq, Builder> {
        public Integer biz_id;

        public Integer biz_type;

        public Integer room_type;

        public Long user_id;

        public Integer client_type;

        public SigInfo sig_info;

        public Integer max_num;

        public String battle_id;

        public Integer is_chat;

        public ByteString user_extinfo;

        public Long third_id;

        public Integer is_allow_multiroom;

        public Integer is_notice;

        public ByteString nickname;

        public Integer is_need_tcloud;

        public Builder() {
        }

        /**
         * Each setter stores its argument as given, including null, which clears the field, and
         * returns this for chaining.
         */
        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder sig_info(SigInfo sig_info) {
            this.sig_info = sig_info;
            return this;
        }

        public Builder max_num(Integer max_num) {
            this.max_num = max_num;
            return this;
        }

        public Builder battle_id(String battle_id) {
            this.battle_id = battle_id;
            return this;
        }

        public Builder is_chat(Integer is_chat) {
            this.is_chat = is_chat;
            return this;
        }

        public Builder user_extinfo(ByteString user_extinfo) {
            this.user_extinfo = user_extinfo;
            return this;
        }

        public Builder third_id(Long third_id) {
            this.third_id = third_id;
            return this;
        }

        public Builder is_allow_multiroom(Integer is_allow_multiroom) {
            this.is_allow_multiroom = is_allow_multiroom;
            return this;
        }

        public Builder is_notice(Integer is_notice) {
            this.is_notice = is_notice;
            return this;
        }

        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder is_need_tcloud(Integer is_need_tcloud) {
            this.is_need_tcloud = is_need_tcloud;
            return this;
        }

        @Override
        public EnterChatRoomReq build() {
            // These checks are the only ones that enforce the required fields; optional fields may
            // stay null.
            if (biz_id == null
                    || biz_type == null
                    || room_type == null
                    || user_id == null
                    || client_type == null) {
                // Builds an exception naming only the fields that are null; for example, if only
                // user_id is missing, user_id is the single name reported.
                throw Internal.missingRequiredFields(biz_id, "biz_id",
                        biz_type, "biz_type",
                        room_type, "room_type",
                        user_id, "user_id",
                        client_type, "client_type");
            }
            // buildUnknownFields returns whatever was gathered through addUnknownField or
            // addUnknownFields, such as the copy newBuilder adds or the tags collected by decode.
            return new EnterChatRoomReq(biz_id, biz_type, room_type, user_id, client_type, sig_info, max_num, battle_id, is_chat, user_extinfo, third_id, is_allow_multiroom, is_notice, nickname, is_need_tcloud, super.buildUnknownFields());
        }
    }
}
