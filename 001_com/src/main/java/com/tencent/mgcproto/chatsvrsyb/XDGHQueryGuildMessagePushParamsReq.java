/*
 * Immutable request message with three required fields at tags 1 to 3: a string uuid, an unsigned
 * client type and a byte-string msgid. It is built through Builder, whose build() refuses unset
 * required fields. It is compared by value through equals and a cached hashCode.
 */
package com.tencent.mgcproto.chatsvrsyb;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class XDGHQueryGuildMessagePushParamsReq extends Message {

    public static final String DEFAULT_UUID = "";

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    public static final ByteString DEFAULT_MSGID = ByteString.EMPTY;

    /**
     * A protobuf string field, encoded as UTF-8 on the wire.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String uuid;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer client_type;

    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString msgid;

    /**
     * This constructor makes no required-field check, so callers can create a message with nulls
     * that build() would have refused.
     */
    public XDGHQueryGuildMessagePushParamsReq(String uuid, Integer client_type, ByteString msgid) {
        this.uuid = uuid;
        this.client_type = client_type;
        this.msgid = msgid;
    }

    private XDGHQueryGuildMessagePushParamsReq(Builder builder) {
        this(builder.uuid, builder.client_type, builder.msgid);
        setBuilder(builder);
    }

    /**
     * All three fields must match; the Message helper treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof XDGHQueryGuildMessagePushParamsReq)) return false;
        XDGHQueryGuildMessagePushParamsReq o = (XDGHQueryGuildMessagePushParamsReq) obj;
        return equals(uuid, o.uuid)
                && equals(client_type, o.client_type)
                && equals(msgid, o.msgid);
    }

    /**
     * Fields are mixed in declaration order with a multiplier of 37, and null counts as 0. For
     * example, uuid null, client_type 2 and msgid null give (0*37+2)*37+0 = 74. The result is
     * cached unless it comes out as 0.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<XDGHQueryGuildMessagePushParamsReq> {

        public String uuid;

        public Integer client_type;

        public ByteString msgid;

        public Builder() {
        }

        /**
         * super(message) copies the unknown fields, and a null message yields an empty builder.
         */
        public Builder(XDGHQueryGuildMessagePushParamsReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.client_type = message.client_type;
            this.msgid = message.msgid;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder msgid(ByteString msgid) {
            this.msgid = msgid;
            return this;
        }

        /**
         * Throws while uuid, client_type or msgid is unset, since all three are REQUIRED.
         */
        public XDGHQueryGuildMessagePushParamsReq build() {
            checkRequiredFields();
            return new XDGHQueryGuildMessagePushParamsReq(this);
        }
    }
}
