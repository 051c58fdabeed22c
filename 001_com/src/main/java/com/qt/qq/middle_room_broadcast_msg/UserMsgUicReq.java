/*
 * Defines an immutable protobuf request message built on the Wire runtime. It carries user,
 * client, business and room identifiers plus a raw message body. Values are set on the nested
 * Builder, whose build() rejects any of the seven required fields left null. Decoding also goes
 * through that Builder, so bytes lacking a required tag fail the same way. The private adapter is
 * the single codec behind ADAPTER: it sizes, writes and reads fields by tags 1 to 9 and carries
 * unrecognised tags through as unknown fields.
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

public final class UserMsgUicReq extends Message<UserMsgUicReq, UserMsgUicReq.Builder> {
    /**
     * Shared codec for this type; every constructor passes it to the Message superclass, so
     * serialising any instance goes through ProtoAdapter_UserMsgUicReq.
     */
    public static final ProtoAdapter<UserMsgUicReq> ADAPTER = new ProtoAdapter_UserMsgUicReq();

    private static final long serialVersionUID = 0L;

    /**
     * Default values for the fields declared below; neither build() nor decode() substitutes them,
     * so an unset optional field stays null.
     */
    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final Integer DEFAULT_BIZ_ID = 0;

    public static final Integer DEFAULT_BIZ_TYPE = 0;

    public static final Long DEFAULT_ROOM_ID = 0L;

    public static final Integer DEFAULT_ROOM_TYPE = 0;

    public static final ByteString DEFAULT_MSG_BODY = ByteString.EMPTY;

    public static final String DEFAULT_STR_ACCOUNT = "";

    public static final Integer DEFAULT_IS_RESPONSE = 0;

    /**
     * u64	用户id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long user_id;

    /**
     * u32	客户端类型
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer client_type;

    /**
     * u32	业务ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_id;

    /**
     * u32	业务类型
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer biz_type;

    /**
     * u64	房间ID
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64",
            label = WireField.Label.REQUIRED
    )
    public final Long room_id;

    /**
     * u32	房间类型
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer room_type;

    /**
     * bytes	消息内容
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString msg_body;

    /**
     * str	账号
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String str_account;

    /**
     * u32	是否需要回包
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_response;

    /**
     * Creates a message with no unknown fields and does not check required fields, so callers
     * bypassing the Builder must pass non-null values themselves, since equals and hashCode call
     * methods on them.
     */
    public UserMsgUicReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, ByteString msg_body, String str_account, Integer is_response) {
        this(user_id, client_type, biz_id, biz_type, room_id, room_type, msg_body, str_account, is_response, ByteString.EMPTY);
    }

    /**
     * unknownFields holds tags this class does not model, so they survive a decode, rebuild and
     * encode round trip.
     */
    public UserMsgUicReq(Long user_id, Integer client_type, Integer biz_id, Integer biz_type, Long room_id, Integer room_type, ByteString msg_body, String str_account, Integer is_response, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.client_type = client_type;
        this.biz_id = biz_id;
        this.biz_type = biz_type;
        this.room_id = room_id;
        this.room_type = room_type;
        this.msg_body = msg_body;
        this.str_account = str_account;
        this.is_response = is_response;
    }

    /**
     * Copies every field, unknown fields included, into a fresh Builder, so changing the Builder
     * never alters this immutable instance.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.client_type = client_type;
        builder.biz_id = biz_id;
        builder.biz_type = biz_type;
        builder.room_id = room_id;
        builder.room_type = room_type;
        builder.msg_body = msg_body;
        builder.str_account = str_account;
        builder.is_response = is_response;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares unknown fields and all nine values. The required fields use equals() directly
     * because build() guarantees they are non-null, while the two optional ones go through
     * Internal.equals to allow null.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserMsgUicReq)) return false;
        UserMsgUicReq o = (UserMsgUicReq) other;
        return unknownFields().equals(o.unknownFields())
                && user_id.equals(o.user_id)
                && client_type.equals(o.client_type)
                && biz_id.equals(o.biz_id)
                && biz_type.equals(o.biz_type)
                && room_id.equals(o.room_id)
                && room_type.equals(o.room_type)
                && msg_body.equals(o.msg_body)
                && Internal.equals(str_account, o.str_account)
                && Internal.equals(is_response, o.is_response);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        // The hash is cached in the superclass field, with 0 meaning not yet computed, so a
        // message whose hash really works out to 0 is recomputed on each call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash in declaration order, so
            // the result depends on field order as well as values; null optional fields add 0.
            result = result * 37 + user_id.hashCode();
            result = result * 37 + client_type.hashCode();
            result = result * 37 + biz_id.hashCode();
            result = result * 37 + biz_type.hashCode();
            result = result * 37 + room_id.hashCode();
            result = result * 37 + room_type.hashCode();
            result = result * 37 + msg_body.hashCode();
            result = result * 37 + (str_account != null ? str_account.hashCode() : 0);
            result = result * 37 + (is_response != null ? is_response.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", user_id=").append(user_id);
        builder.append(", client_type=").append(client_type);
        builder.append(", biz_id=").append(biz_id);
        builder.append(", biz_type=").append(biz_type);
        builder.append(", room_id=").append(room_id);
        builder.append(", room_type=").append(room_type);
        builder.append(", msg_body=").append(msg_body);
        if (str_account != null) builder.append(", str_account=").append(str_account);
        if (is_response != null) builder.append(", is_response=").append(is_response);
        // Every part starts with ", " and user_id is always appended first, so replacing the first
        // two characters swaps that leading separator for the type name: ", user_id=5,
        // client_type=1" becomes "UserMsgUicReq{user_id=5, client_type=1" before the closing
        // brace.
        return builder.replace(0, 2, "UserMsgUicReq{").append('}').toString();
    }

    /**
     * Mutable staging area whose setters only store the value and return this for chaining;
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<UserMsgUicReq, Builder> {
        public Long user_id;

        public Integer client_type;

        public Integer biz_id;

        public Integer biz_type;

        public Long room_id;

        public Integer room_type;

        public ByteString msg_body;

        public String str_account;

        public Integer is_response;

        public Builder() {
        }

        /**
         * 用户id
         */
        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 客户端类型
         */
        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        /**
         * 业务ID
         */
        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        /**
         * 业务类型
         */
        public Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        /**
         * 房间ID
         */
        public Builder room_id(Long room_id) {
            this.room_id = room_id;
            return this;
        }

        /**
         * 房间类型
         */
        public Builder room_type(Integer room_type) {
            this.room_type = room_type;
            return this;
        }

        /**
         * 消息内容
         */
        public Builder msg_body(ByteString msg_body) {
            this.msg_body = msg_body;
            return this;
        }

        /**
         * 账号
         */
        public Builder str_account(String str_account) {
            this.str_account = str_account;
            return this;
        }

        /**
         * 是否需要回包
         */
        public Builder is_response(Integer is_response) {
            this.is_response = is_response;
            return this;
        }

        /**
         * Throws when any of user_id, client_type, biz_id, biz_type, room_id, room_type or
         * msg_body is null, and missingRequiredFields names the null ones. str_account and
         * is_response may stay null, meaning absent.
         */
        @Override
        public UserMsgUicReq build() {
            if (user_id == null
                    || client_type == null
                    || biz_id == null
                    || biz_type == null
                    || room_id == null
                    || room_type == null
                    || msg_body == null) {
                throw Internal.missingRequiredFields(user_id, "user_id",
                        client_type, "client_type",
                        biz_id, "biz_id",
                        biz_type, "biz_type",
                        room_id, "room_id",
                        room_type, "room_type",
                        msg_body, "msg_body");
            }
            // Unknown fields gathered by addUnknownField during decode, or copied in by
            // newBuilder, are attached here.
            return new UserMsgUicReq(user_id, client_type, biz_id, biz_type, room_id, room_type, msg_body, str_account, is_response, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserMsgUicReq extends ProtoAdapter<UserMsgUicReq> {
        ProtoAdapter_UserMsgUicReq() {
            // LENGTH_DELIMITED means that when this message is nested inside another, it is
            // written as a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserMsgUicReq.class);
        }

        /**
         * Must agree with encode byte for byte. Optional fields count only when non-null, exactly
         * when encode writes them, and unknown fields add their raw size.
         */
        @Override
        public int encodedSize(UserMsgUicReq value) {
            return UINT64.encodedSizeWithTag(1, value.user_id)
                    + UINT32.encodedSizeWithTag(2, value.client_type)
                    + UINT32.encodedSizeWithTag(3, value.biz_id)
                    + UINT32.encodedSizeWithTag(4, value.biz_type)
                    + UINT64.encodedSizeWithTag(5, value.room_id)
                    + UINT32.encodedSizeWithTag(6, value.room_type)
                    + BYTES.encodedSizeWithTag(7, value.msg_body)
                    + (value.str_account != null ? STRING.encodedSizeWithTag(8, value.str_account) : 0)
                    + (value.is_response != null ? UINT32.encodedSizeWithTag(9, value.is_response) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserMsgUicReq value) throws IOException {
            UINT64.encodeWithTag(writer, 1, value.user_id);
            UINT32.encodeWithTag(writer, 2, value.client_type);
            UINT32.encodeWithTag(writer, 3, value.biz_id);
            UINT32.encodeWithTag(writer, 4, value.biz_type);
            UINT64.encodeWithTag(writer, 5, value.room_id);
            UINT32.encodeWithTag(writer, 6, value.room_type);
            BYTES.encodeWithTag(writer, 7, value.msg_body);
            if (value.str_account != null) STRING.encodeWithTag(writer, 8, value.str_account);
            if (value.is_response != null) UINT32.encodeWithTag(writer, 9, value.is_response);
            // Unknown fields are appended verbatim after the known ones, so a message decoded from
            // a sender with extra tags re-encodes with those tags intact.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag() returns -1 at the end of this message. The token from
         * beginMessage must be handed back to endMessage to close that message's scope.
         */
        @Override
        public UserMsgUicReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value through the setter, so the last
                    // occurrence wins. Java's Long and Integer are signed, so an unsigned wire
                    // value above their maximum appears negative in these fields.
                    case 1: builder.user_id(UINT64.decode(reader)); break;
                    case 2: builder.client_type(UINT32.decode(reader)); break;
                    case 3: builder.biz_id(UINT32.decode(reader)); break;
                    case 4: builder.biz_type(UINT32.decode(reader)); break;
                    case 5: builder.room_id(UINT64.decode(reader)); break;
                    case 6: builder.room_type(UINT32.decode(reader)); break;
                    case 7: builder.msg_body(BYTES.decode(reader)); break;
                    case 8: builder.str_account(STRING.decode(reader)); break;
                    case 9: builder.is_response(UINT32.decode(reader)); break;
                    // For a tag not listed above, the wire type is peeked so the matching raw
                    // adapter consumes exactly that field's bytes, which are kept rather than
                    // dropped.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Validation happens here, so a stream missing any required tag raises the Builder's
            // missing-fields error only after the whole message has been read.
            return builder.build();
        }

        /**
         * Only unknown fields are dropped. No field here is marked redacted, so every known value
         * is kept, and build() re-checks the required ones.
         */
        @Override
        public UserMsgUicReq redact(UserMsgUicReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
